package com.altelix.fulbright;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

final class FulbrightKeyMappings {
	private static Object cachedCategory;
	private static Class<?> cachedCategoryClass;

	private FulbrightKeyMappings() {
	}

	// in some versions Mojang expects a declared category string while others require an actual KeyMapping.Category object
	// we grab both constructor options and sort them so constructors taking a category object are tried before the string ones
	static class_304 create(String translationKey, int keyCode) {
		List<Constructor<?>> candidates = new ArrayList<>();
		for (Constructor<?> constructor : class_304.class.getDeclaredConstructors()) {
			Class<?>[] parameters = constructor.getParameterTypes();
			if (parameters.length == 4 && parameters[0] == String.class && parameters[2] == int.class) {
				candidates.add(constructor);
			}
		}

		candidates.sort((left, right) -> Boolean.compare(
			left.getParameterTypes()[3] == String.class,
			right.getParameterTypes()[3] == String.class
		));

		for (Constructor<?> constructor : candidates) {
			Class<?> categoryType = constructor.getParameterTypes()[3];
			try {
				constructor.setAccessible(true);
				Object category = categoryType == String.class
					? "key.categories.fulbright"
					: getOrCreateCategory(categoryType);
				// Null means no factory produced a category; move on to the next constructor,
				// normally the string form.
				if (category == null) {
					continue;
				}
				return (class_304) constructor.newInstance(translationKey, class_3675.class_307.field_1668, keyCode, category);
			} catch (ReflectiveOperationException | RuntimeException failure) {
				Fulbright.LOGGER.debug("A KeyMapping constructor candidate didn't work, trying the next one.", failure);
			}
		}

		throw new IllegalStateException("Fulbright couldn't find any usable KeyMapping constructor on this game version.");
	}

	// some mc versions expect a category built by a static factory; this is fragile and may need maintenance if mc moves stuff around
	private static Object getOrCreateCategory(Class<?> categoryClass) {
		// The cache is keyed by class, so repeated create calls reuse one category object. A null
		// result is never served from cache and is retried each time.
		if (cachedCategory != null && categoryClass == cachedCategoryClass) {
			return cachedCategory;
		}

		class_2960 id = class_2960.method_60655("fulbright", "main");
		for (Method method : categoryClass.getDeclaredMethods()) {
			// Only static single-argument methods returning the category type qualify; one whose
			// parameter rejects the id throws IllegalArgumentException and the next is tried.
			if (!Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1 || !categoryClass.isAssignableFrom(method.getReturnType())) {
				continue;
			}
			try {
				method.setAccessible(true);
				Object category = method.invoke(null, id);
				cachedCategory = category;
				cachedCategoryClass = categoryClass;
				return category;
			} catch (ReflectiveOperationException | IllegalArgumentException ignored) {
			}
		}
		return null;
	}
}
