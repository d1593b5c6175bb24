/*
 * Builds a seven-entry text color palette from a font color and a background color, passed between
 * methods as "#rrggbb" strings. generatePalette turns both ints into hex and darkens the font
 * color with adjustToContrast when its luminance is above 0.183. It then collects 10% shades and
 * tints made by shiftColor and shiftChannel, uses luminance to decide when to stop, and permutes
 * the list with reorderPalette. Each helper parses its hex input again through parseRgb, so no
 * channel values are kept between calls.
 */
package colorpalette;

import java.util.ArrayList;
import java.util.Collections;

import androidx.annotation.ColorInt;

public class ColorMath {

    /**
     * Scales each channel to 0–1, applies the sRGB gamma curve to it and then weights red, green
     * and blue, so "#ffffff" gives 1.0 and "#000000" gives 0.0.
     */
    public final Double luminance(String color) {
        // Extract rgb values from one color
        ArrayList<Integer> rgb = parseRgb(color);

        // Calculate the relative luminance
        ArrayList<Double> rgbl = new ArrayList<>();
        for (Integer i : rgb) {
            Double temp = i.doubleValue() / 255;
            if (temp <= 0.03938) {
                temp = temp / 12.92;
            } else {
                temp = Math.pow(((temp + 0.055) / 1.055), 2.4);
            }
            rgbl.add(temp);
        }
        return 0.2126 * rgbl.get(0)
                + 0.7152 * rgbl.get(1)
                + 0.0722 * rgbl.get(2);
    }

    /**
     * Skips the first character and reads hex digits after it. A 4-character form such as "#abc"
     * doubles each digit to "aabbcc", giving 170, 187 and 204. A non-hex digit throws
     * NumberFormatException.
     */
    public final ArrayList<Integer> parseRgb(String color) {
        // Extract the rgb values from a color hex

        ArrayList<Integer> rgb = new ArrayList<>();
        int a;
        int b;
        int c;
        if (color.length() == 4) {
            a = Integer.parseInt(color.substring(1, 2)
                    + color.substring(1, 2), 16);
            b = Integer.parseInt(color.substring(2, 3)
                    + color.substring(2, 3), 16);
            c = Integer.parseInt(color.substring(3, 4)
                    + color.substring(3, 4), 16);
        } else {
            // Any length other than 7 gets "00" appended so the substrings below can reach index
            // 7; characters after the sixth digit are ignored.
            if (color.length() != 7) {
                color = color + "00";
            }
            a = Integer.parseInt(color.substring(1, 3), 16);
            b = Integer.parseInt(color.substring(3, 5), 16);
            c = Integer.parseInt(color.substring(5, 7), 16);
        }
        rgb.add(a);
        rgb.add(b);
        rgb.add(c);
        return rgb;
    }

    public final String adjustToContrast(String colorHex, String backgroundHex) {
        // changes the text color luminance steps down until it fulfills
        // a contrast ratio of 4.5 or the steps run out

        ArrayList<Integer> rgb = parseRgb(colorHex);

        Double lumBackground = luminance(backgroundHex);
        Double lumColor = luminance(colorHex);

        Double contrastRatio = contrastRatio(lumBackground, lumColor);

        // Allows at most ten darkening steps, so the result may still be below 4.5 when they run
        // out. Each step keeps 0.9 of every channel, e.g. 200 → 180 → 162.
        int count = 10;
        while (contrastRatio < 4.5 && count > 0) {
            colorHex = shiftColor(rgb, -0.1);
            rgb = parseRgb(colorHex);
            lumColor = luminance(colorHex);
            contrastRatio = contrastRatio(lumBackground, lumColor);
            --count;
        }
        return colorHex;
    }

    public ArrayList<String> generatePalette(@ColorInt int cFont,
                                             @ColorInt int cBackground) {

        // The mask drops the alpha byte and %06x zero-pads the rest, so 0xFF00FF00 becomes
        // "#00ff00".
        String colorHex = String.format("%06x", 0xFFFFFF & cFont);
        colorHex = "#" + colorHex;

        String backgroundHex = String.format("%06x", 0xFFFFFF & cBackground);
        backgroundHex = "#" + backgroundHex;

        Double lumColor = luminance(colorHex);

        ArrayList<String> exportArray = new ArrayList<>();

        // adjust the text color contrast if necessary
        if (lumColor > 0.183) {
            colorHex = adjustToContrast(colorHex, backgroundHex);
        }

        // The possibly adjusted font color is entry 0, and neither swap in reorderPalette moves
        // it.
        exportArray.add(colorHex);

        // generates darker and lighter variants of the color in 10% steps
        String shadeColorStr = shiftColor(parseRgb(colorHex), -0.1);
        String tintColorStr = shiftColor(parseRgb(colorHex), 0.1);
        Double shadeColor = luminance(shadeColorStr);
        Double tintColor = luminance(tintColorStr);


        // Each pass adds at least one entry (a shade, a tint, or in the else branch the current
        // shade again), so the loop ends at exactly seven entries. The size check before adding a
        // tint stops a pass that has just reached seven from adding an eighth.
        while (exportArray.size() < 7) {
            if (shadeColor > 0 || tintColor < 0.183) {
                if (shadeColor > 0) {
                    exportArray.add(shadeColorStr);
                    shadeColorStr =
                            shiftColor(parseRgb(shadeColorStr), -0.1);
                    shadeColor = luminance(shadeColorStr);
                }
                if (tintColor < 0.183 && exportArray.size() <= 6) {
                    // Tints go in at index 1, so the latest and lightest tint sits right after the
                    // base color while shades pile up at the end. Three of each give [base, t3,
                    // t2, t1, s1, s2, s3].
                    exportArray.add(1, tintColorStr);
                    tintColorStr =
                            shiftColor(parseRgb(tintColorStr), 0.1);
                    tintColor = luminance(tintColorStr);
                }
            } else {
                exportArray.add(shadeColorStr);
            }
        }

        // reorders the palette entries
        reorderPalette(exportArray);

        return exportArray;
    }

    public final String shiftColor(ArrayList<Integer> rgb, double frac) {
        // Calculates the new color values and returns them as a
        // HTML hex color tag
        String a = Integer.toHexString(shiftChannel(rgb.get(0), frac));
        String b = Integer.toHexString(shiftChannel(rgb.get(1), frac));
        String c = Integer.toHexString(shiftChannel(rgb.get(2), frac));

        // A single hex digit gets a leading zero so each channel keeps two digits, e.g. 10 becomes
        // "0a".
        a = "#"
                + (a.length() == 1 ? "0" + a : a)
                + (b.length() == 1 ? "0" + b : b)
                + (c.length() == 1 ? "0" + c : c);

        return a;
    }

    /**
     * The list needs at least seven entries, or swap throws IndexOutOfBoundsException. It turns
     * [base, t3, t2, t1, s1, s2, s3] into [base, s3, t2, s2, s1, t1, t3].
     */
    public final void reorderPalette(ArrayList<String> list) {
        Collections.swap(list, 1, 6);
        Collections.swap(list, 3, 5);
    }

    /**
     * Blends the channel toward 255 when frac is positive and toward 0 otherwise, by |frac|. For
     * example, 100 with 0.1 gives round(90 + 25.5) = 116, and a frac of 0 returns the channel
     * unchanged.
     */
    public final int shiftChannel(int number, double frac) {
        // calculates the color values
        int a = number;
        int b = frac > 0 ? 255 : 0;
        return (int) Math.round(a * (1 - Math.abs(frac))
                + b * Math.abs(frac));
    }

    /**
     * The arguments are not sorted. adjustToContrast passes the background first, so a darker text
     * color raises the ratio: a white background (1.0) against luminance 0.183 gives 1.05 / 0.233
     * ≈ 4.5.
     */
    public final Double contrastRatio(Double l1, Double l2) {
        // calculates the contrast ratio between two luminance values
        return (l1 + 0.05) / (l2 + 0.05);
    }
}
