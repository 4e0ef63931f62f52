package com.altelix.fulbright.gui.widget;

import java.util.function.DoubleConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * A continuous slider that maps onto an arbitrary numeric range.
 *
 * <p>The value logic lives in {@link AbstractSliderButton}; only
 * {@link #extractWidgetRenderState} draws anything, using plain {@code fill}
 * and {@code text} calls.</p>
 */
public class FulbrightSlider extends AbstractSliderButton {

	private static final int TRACK_COLOR = 0xFF232B27;
	private static final int FILL_COLOR = 0xFF3CDB74;
	private static final int HANDLE_COLOR = 0xFFF2FFF5;
	private static final int TEXT_COLOR = 0xFFE7F5EA;

	private final String label;
	private final double min;
	private final double max;
	private final String unit;
	private final DoubleConsumer onChange;

	public FulbrightSlider(int x, int y, int width, int height, String label, double initial,
	                       double min, double max, String unit, DoubleConsumer onChange) {
		// The superclass stores a 0..1 position. Initial values outside [min, max] are clamped to
		// the ends.
		super(x, y, width, height, Component.empty(), normalize(initial, min, max));
		this.label = label;
		this.min = min;
		this.max = max;
		this.unit = unit;
		this.onChange = onChange;
		// The superclass received an empty message, so the real label is set once the fields are
		// assigned.
		updateMessage();
	}

	private static double normalize(double value, double min, double max) {
		// Example: 15.0 in [1, 100] gives (15 - 1) / 99 ≈ 0.141. max must differ from min, or this
		// yields NaN or infinity.
		final double v = (value - min) / (max - min);
		return Math.max(0.0, Math.min(1.0, v));
	}

	/** The real value in [min, max], derived from the normalized 0..1 slider position. */
	private double actualValue() {
		// Example: position 0.5 in [1, 50] gives 25.5.
		return min + (max - min) * this.value;
	}

	@Override
	protected void updateMessage() {
		// One decimal place, e.g. "15.0x". String.format uses the default locale, so the separator
		// may be a comma.
		setMessage(Component.literal(label + ": " + String.format("%.1f%s", actualValue(), unit)));
	}

	@Override
	protected void applyValue() {
		// Passes the unrounded value, although the label shows only one decimal.
		onChange.accept(actualValue());
	}

	@Override
	public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		// Track.
		graphics.fill(getX(), getY() + getHeight() / 2 - 2, getX() + getWidth(), getY() + getHeight() / 2 + 2, TRACK_COLOR);

		// Filled portion up to the handle.
		final int filledWidth = (int) (getWidth() * this.value);
		graphics.fill(getX(), getY() + getHeight() / 2 - 2, getX() + filledWidth, getY() + getHeight() / 2 + 2, FILL_COLOR);

		// Handle.
		final int handleX = getX() + filledWidth - 2;
		// The 4-pixel handle is centred on the fill edge, so at position 0 it overhangs the left
		// end by 2 pixels.
		graphics.fill(handleX, getY(), handleX + 4, getY() + getHeight(), HANDLE_COLOR);

		// Label drawn above the track.
		final Component message = getMessage();
		final int textWidth = Minecraft.getInstance().font.width(message);
		final int textX = getX() + getWidth() / 2 - textWidth / 2;
		// Drawn 10 pixels above the widget, outside its bounds. Layouts must leave that space
		// free.
		graphics.text(Minecraft.getInstance().font, message, textX, getY() - 10, TEXT_COLOR, false);
	}
}
