// Stand-in for Minecraft 1.21.1's DrawContext: only the members called.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashSet;
import java.util.Set;
import javax.imageio.ImageIO;

/** Draws into an image; textures come from the class path. */
public class class_332 {
    public final BufferedImage image;
    /** What was drawn, once each, for the console to print. */
    public final Set<String> drawn = new LinkedHashSet<>();
    private final Graphics2D graphics;
    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 9));
    }
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }
    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.method_12836() + "/" + texture.method_12832();
        try (InputStream in = class_332.class.getClassLoader().getResourceAsStream(path)) {
            // Minecraft draws its missing-texture pattern for a texture it cannot find; this stub
            // draws nothing and only records the miss.
            if (in == null) {
                drawn.add("missing texture " + texture);
                return;
            }
            BufferedImage source = ImageIO.read(in);
            int sx = Math.round(u * source.getWidth() / textureWidth);
            int sy = Math.round(v * source.getHeight() / textureHeight);
            graphics.drawImage(source, x, y, x + width, y + height, sx, sy,
                    sx + width * source.getWidth() / textureWidth, sy + height * source.getHeight() / textureHeight, null);
            drawn.add("texture " + texture);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    /**
     * The shadow flag and the text renderer are ignored here, whereas Minecraft, when shadow is
     * true, also draws a darker copy of the text one pixel down and right.
     */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        String string = text.getString();
        graphics.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        graphics.drawString(string, x, y + 8);
        drawn.add("text \"" + string + "\" at " + x + " " + y);
        return x + graphics.getFontMetrics().stringWidth(string);
    }
}
