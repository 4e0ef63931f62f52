// Stand-in for the game's button: a click presses it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {

	protected AbstractButton(int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public abstract void onPress(InputWithModifiers input);

	protected abstract void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

	@Override
	public void onClick(double mouseX, double mouseY) {
		// Any click presses the button with an empty input, whereas the game passes on the click
		// event itself.
		onPress(new InputWithModifiers() {
		});
	}

	@Override
	public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		extractContents(graphics, mouseX, mouseY, partialTick);
	}
}
