package com.altelix.fulbright.gui.widget;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

/**
 * A labelled on/off switch rendered as a sliding toggle, not a button.
 *
 * <p>Clicking anywhere on the row flips the value and fires {@link #onChange}
 * immediately, so there is no separate confirm step.</p>
 */
public class ToggleRow extends AbstractButton {

	private static final int TRACK_ON = 0xFF3CDB74;
	private static final int TRACK_OFF = 0xFF32403A;
	private static final int KNOB_COLOR = 0xFFF2FFF5;
	private static final int LABEL_COLOR = 0xFFE7F5EA;

	private static final int SWITCH_WIDTH = 28;
	private static final int SWITCH_HEIGHT = 14;

	private boolean value;
	private final Consumer<Boolean> onChange;

	public ToggleRow(int x, int y, int width, int height, Component label, boolean initial,
	                 Consumer<Boolean> onChange) {
		// The label becomes the button message and is drawn through getMessage().
		super(x, y, width, height, label);
		this.value = initial;
		this.onChange = onChange;
	}

	@Override
	public void onPress(InputWithModifiers input) {
		this.value = !this.value;
		// The value flips first, so the callback always receives the new state.
		onChange.accept(this.value);
	}

	@Override
	protected void updateWidgetNarration(NarrationElementOutput builder) {
		// Intentionally empty: no narration output.
	}

	@Override
	protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		// The switch is right-aligned, inset 2 pixels from the row's right edge.
		final int switchX = getX() + getWidth() - SWITCH_WIDTH - 2;
		// Example: row height 20 and switch height 14 place the switch 3 pixels down.
		final int switchY = getY() + (getHeight() - SWITCH_HEIGHT) / 2;

		graphics.text(Minecraft.getInstance().font, getMessage(),
				getX() + 2, getY() + (getHeight() - 8) / 2, LABEL_COLOR, false);

		// Track.
		graphics.fill(switchX, switchY, switchX + SWITCH_WIDTH, switchY + SWITCH_HEIGHT,
				this.value ? TRACK_ON : TRACK_OFF);

		// Knob slides between the two ends of the track.
		final int knobSize = SWITCH_HEIGHT - 4;
		// The knob is 10 pixels wide with a 2-pixel inset. When on, it sits at switchX + 16.
		final int knobX = this.value ? switchX + SWITCH_WIDTH - knobSize - 2 : switchX + 2;
		final int knobY = switchY + 2;
		graphics.fill(knobX, knobY, knobX + knobSize, knobY + knobSize, KNOB_COLOR);
	}
}
