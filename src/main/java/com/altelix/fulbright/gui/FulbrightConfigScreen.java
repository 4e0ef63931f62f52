package com.altelix.fulbright.gui;

import com.altelix.fulbright.FulbrightClient;
import com.altelix.fulbright.config.FulbrightConfig;
import com.altelix.fulbright.gui.widget.FulbrightSlider;
import com.altelix.fulbright.gui.widget.ToggleRow;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * In-game settings screen.
 *
 * <p>Draws a dim overlay over the world and a centered panel with a header slab
 * and an accent line, holding the sliders, toggles and buttons.</p>
 */
public class FulbrightConfigScreen extends Screen {

	private static final int PANEL_WIDTH = 280;
	private static final int PANEL_TOP_MARGIN = 24;

	/**
	 * Colors are ARGB. The top byte is alpha, so the overlay and panel are translucent and the
	 * border is opaque.
	 */
	private static final int COLOR_BG_OVERLAY = 0xB0060706;
	private static final int COLOR_PANEL = 0xF0121614;
	private static final int COLOR_PANEL_BORDER = 0xFF3CDB74;
	private static final int COLOR_HEADER = 0xFF17231C;
	private static final int COLOR_ACCENT = 0xFF52E77C;
	private static final int COLOR_TEXT_DIM = 0xFF8FA79A;

	private final Screen parent;
	private final FulbrightConfig config;

	public FulbrightConfigScreen(Screen parent) {
		super(Component.translatable("gui.fulbright.title"));
		this.parent = parent;
		// Widgets write straight into the shared instance, so changes apply live before anything
		// is saved.
		this.config = FulbrightConfig.get();
	}

	@Override
	protected void init() {
		final int panelLeft = this.width / 2 - PANEL_WIDTH / 2;
		final int contentLeft = panelLeft + 16;
		final int contentWidth = PANEL_WIDTH - 32;

		// 56 clears the 42-pixel header and accent line plus the first slider's label, which is
		// drawn 10 pixels above its track.
		int y = PANEL_TOP_MARGIN + 56;

		// Range 1 to 100. A stored value outside it only shows at the slider end; it changes only
		// once the slider is moved.
		addRenderableWidget(new FulbrightSlider(
				contentLeft, y, contentWidth, 14,
				Component.translatable("gui.fulbright.brightness").getString(),
				config.brightnessMultiplier,
				1.0, 100.0, "x",
				value -> config.brightnessMultiplier = value));
		// 14 for the slider plus room for the next slider's label above it.
		y += 30;

		addRenderableWidget(new FulbrightSlider(
				contentLeft, y, contentWidth, 14,
				Component.translatable("gui.fulbright.transition_speed").getString(),
				config.transitionSpeed,
				1.0, 50.0, "/s",
				value -> config.transitionSpeed = value));
		y += 32;

		addRenderableWidget(new ToggleRow(
				contentLeft, y, contentWidth, 20,
				Component.translatable("gui.fulbright.smooth_transition"),
				config.smoothTransition, value -> config.smoothTransition = value));
		y += 24;

		addRenderableWidget(new ToggleRow(
				contentLeft, y, contentWidth, 20,
				Component.translatable("gui.fulbright.enable_on_launch"),
				config.enabledOnLaunch, value -> config.enabledOnLaunch = value));
		y += 24;

		addRenderableWidget(new ToggleRow(
				contentLeft, y, contentWidth, 20,
				Component.translatable("gui.fulbright.show_message"),
				config.showToggleMessage, value -> config.showToggleMessage = value));
		y += 30;

		// Two buttons share the content width with an 8-pixel gap: (248 - 8) / 2 = 120 each.
		final int buttonWidth = (contentWidth - 8) / 2;

		addRenderableWidget(Button.builder(Component.translatable("gui.fulbright.reset"), button -> {
			config.resetToDefaults();
			// Rebuilding the screen makes every widget re-read the reset values. The reset is
			// saved only by Done or closing.
			minecraft.gui.setScreen(new FulbrightConfigScreen(parent));
		}).bounds(contentLeft, y, buttonWidth, 20).build());

		addRenderableWidget(Button.builder(Component.translatable("gui.fulbright.done"), button -> {
			config.save();
			minecraft.gui.setScreen(parent);
		}).bounds(contentLeft + buttonWidth + 8, y, buttonWidth, 20).build());
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		// Dim overlay over the world.
		graphics.fill(0, 0, width, height, COLOR_BG_OVERLAY);

		final int centerX = width / 2;
		final int panelLeft = centerX - PANEL_WIDTH / 2;
		final int panelTop = PANEL_TOP_MARGIN;
		// The panel fills the window height, minus the same margin at the bottom.
		final int panelBottom = height - PANEL_TOP_MARGIN;
		final int panelRight = panelLeft + PANEL_WIDTH;

		graphics.fill(panelLeft - 2, panelTop - 2, panelRight + 2, panelBottom + 2, COLOR_PANEL_BORDER);
		graphics.fill(panelLeft, panelTop, panelRight, panelBottom, COLOR_PANEL);

		// Header slab with an accent underline.
		graphics.fill(panelLeft, panelTop, panelRight, panelTop + 40, COLOR_HEADER);
		graphics.fill(panelLeft, panelTop + 40, panelRight, panelTop + 42, COLOR_ACCENT);

		drawCentered(graphics, Component.translatable("gui.fulbright.header"), centerX, panelTop + 10, COLOR_ACCENT);
		drawCentered(graphics, Component.translatable("gui.fulbright.subheader"), centerX, panelTop + 24, COLOR_TEXT_DIM);

		// Widgets draw after the panel so they sit on top of it.
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);

		// Drawn last so it stays on top of the panel chrome. It reads the live
		// binding rather than hardcoding "G", which matters once a user rebinds.
		final Component keyHint = Component.translatable("gui.fulbright.key_hint",
				FulbrightClient.toggleKey.getTranslatedKeyMessage());
		drawCentered(graphics, keyHint, centerX, panelBottom - 14, COLOR_TEXT_DIM);
	}

	private void drawCentered(GuiGraphicsExtractor graphics, Component text, int centerX, int y, int color) {
		final int width = font.width(text);
		graphics.text(font, text, centerX - width / 2, y, color, false);
	}

	@Override
	public boolean isPauseScreen() {
		// Not pausing keeps the world running, so the brightness fade stays visible while settings
		// change.
		return false;
	}

	@Override
	public void onClose() {
		// Escape saves as well, so closing never drops changes.
		config.save();
		minecraft.gui.setScreen(parent);
	}
}
