// Stand-in for the app's PHP backend: what a handler answers. JSON answers are maps (built with
// ok/fail); a Reply carries any other body (the slider page, images).
package com.cn.tordeto.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {

    final String contentType;
    final byte[] body;

    private Reply(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    static Map<String, Object> ok(String msg) {
        return status(1, msg);
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = status(1, msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        return status(0, msg);
    }

    static Map<String, Object> status(int status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> notLoggedIn() {
        return fail("登录已失效，请重新登录");
    }

    /** Text made safe to put in an HTML page or attribute. */
    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A body as it is, e.g. an uploaded file. */
    static Reply bytes(String contentType, byte[] body) {
        return new Reply(contentType, body);
    }

    static Reply html(String html) {
        return new Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A PNG of one solid colour; digits, when given, are drawn on it as seven-segment figures in a
     * contrasting colour (no fonts are needed, so it works on a headless machine).
     */
    static Reply png(int width, int height, int rgb, String digits) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        Color back = new Color(rgb);
        boolean dark = back.getRed() * 299 + back.getGreen() * 587 + back.getBlue() * 114 < 128000;
        g.setColor(dark ? Color.WHITE : Color.BLACK);
        int n = digits == null ? 0 : digits.length();
        int cell = n == 0 ? 0 : width / n;
        for (int i = 0; i < n; i++) {
            drawDigit(g, digits.charAt(i) - '0', i * cell + cell / 4, height / 6, cell / 2, height * 2 / 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply("image/png", out.toByteArray());
    }

    // Segments a-g of the digits 0-9, one bit each (a = top, then clockwise, g = middle).
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private static void drawDigit(Graphics2D g, int digit, int x, int y, int w, int h) {
        if (digit < 0 || digit > 9) {
            return;
        }
        int s = SEGMENTS[digit];
        int t = Math.max(2, w / 5);
        int half = h / 2;
        if ((s & 1) != 0) g.fillRect(x, y, w, t);
        if ((s & 2) != 0) g.fillRect(x + w - t, y, t, half);
        if ((s & 4) != 0) g.fillRect(x + w - t, y + half, t, half);
        if ((s & 8) != 0) g.fillRect(x, y + h - t, w, t);
        if ((s & 16) != 0) g.fillRect(x, y + half, t, half);
        if ((s & 32) != 0) g.fillRect(x, y, t, half);
        if ((s & 64) != 0) g.fillRect(x, y + half - t / 2, w, t);
    }
}
