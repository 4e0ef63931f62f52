// Stand-in for the game's screen: holds its widgets, draws them and passes clicks to them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {

	private final Component title;
	private final List<AbstractWidget> widgets = new ArrayList<>();
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	/** Lays the screen out anew for the window. */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		widgets.clear();
		init();
	}

	protected void init() {
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		widgets.forEach(widget -> widget.extractWidgetRenderState(graphics, mouseX, mouseY, partialTick));
	}

	/** Passes a left click to the widget under it and returns that widget, or null. */
	public AbstractWidget mouseClicked(double x, double y) {
		final AbstractWidget widget = widgets.stream().filter(w -> w.isMouseOver(x, y)).findFirst().orElse(null);
		if (widget != null) {
			widget.onClick(x, y);
		}
		return widget;
	}

	public boolean isPauseScreen() {
		return true;
	}

	public void onClose() {
		minecraft.gui.setScreen(null);
	}
}
