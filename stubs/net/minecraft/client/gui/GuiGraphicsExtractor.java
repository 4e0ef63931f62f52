// Stand-in for the game's GUI renderer: draws into an image, so a screen can be saved and looked at.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {

	/** Image pixels per GUI unit. */
	private static final int SCALE = 2;

	private final BufferedImage image;
	private final Graphics2D graphics;

	public GuiGraphicsExtractor(int width, int height) {
		image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_RGB);
		graphics = image.createGraphics();
		graphics.scale(SCALE, SCALE);
		graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

	/** Fills the rectangle between the two corners with an ARGB colour. */
	public void fill(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	/** Draws the text with its top left corner at x, y. */
	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		graphics.setColor(new Color(color, true));
		// This stub ignores the shadow flag; the game draws a shadow when the flag is set.
		graphics.drawString(text.getString(), x, y + 8);
	}

	public void save(Path file) throws IOException {
		ImageIO.write(image, "png", file.toFile());
	}
}
