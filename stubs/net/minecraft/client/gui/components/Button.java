// Stand-in for the game's plain button.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {

	private final OnPress onPress;

	private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	@Override
	public void onPress(InputWithModifiers input) {
		onPress.onPress(this);
	}

	@Override
	protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.fill(getX(), getY(), getX() + getWidth(), getY() + getHeight(), 0xFF5A5A5A);
		final int textWidth = Minecraft.getInstance().font.width(getMessage());
		graphics.text(Minecraft.getInstance().font, getMessage(),
				getX() + (getWidth() - textWidth) / 2, getY() + (getHeight() - 8) / 2, 0xFFFFFFFF, true);
	}

	public interface OnPress {

		void onPress(Button button);
	}

	public static final class Builder {

		private final Component message;
		private final OnPress onPress;
		private int x;
		private int y;
		/**
		 * Unset bounds stay at 0 here, so a button built without bounds can't be clicked. The
		 * game's builder starts at 150 by 20.
		 */
		private int width;
		private int height;

		private Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder bounds(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public Button build() {
			return new Button(x, y, width, height, message, onPress);
		}
	}
}
