/*
 * Turns fixed design values into sizes for the current default font. Constants built from a double
 * are multiples of the default font size, and constants built from an int are pixel values scaled
 * by the measured height of an empty Text. Each constant computes its size once, when the enum is
 * initialised.
 */
package system.tools;

import javafx.scene.text.Font;
import javafx.scene.text.Text;

/**
 * Größenangaben, um die Programmoberflaeche zu skalieren. Alle Werte sind auf 100%
 * bezogen.
 *
 */
public enum TSize {

    /*
     * Icongroessen ---------------------------------------------------------------
     */
    iconVerySmall(1.0),
    iconSmall(1.2),
    iconMedium(1.8),
    iconLarge(2.7),
    iconExtraLarge(4.0),

    /*
     * Textgroessen ---------------------------------------------------------------
     */
    textTabTitle(1.7),

    /**
     * Standardschriftgroesse (1 em)
     */
    emFont(1.0),
    em110pc(1.1),
    em125pc(1.25),
    em150pc(1.5),
    em200pc(2.0),

    /*
     * Fensterbezogene Groessen ---------------------------------------------------------------
     */
    hgap(10),
    vgap(10),
    spacing(10),
    window1360(1360),
    window800(800),
    window720(720),
    window600(600),
    window450(450),
    window300(300),
    window200(200);
    
    private final double size;
    private static double emFontsize;
    private static double emPixels;

    private static void initEm() {
        emFontsize = Font.getDefault().getSize();
        emPixels = Math.rint(new Text("").getLayoutBounds().getHeight());
    }

    private TSize(double multiplier) {
        this.size = scalePt(multiplier);
    }

    private TSize(int pixelAt100) {
        this.size = scalePx(pixelAt100);

    }

    public double get() {
        return size;
    }

    /**
     * Example: with emPixels 20, window300 becomes 300 * 20 / 16 = 375, and with emPixels 16
     * values stay unchanged. A zero field means it has not been measured, so a measurement that
     * rounds to zero is taken again on every call.
     */
    public static double scalePx(double px) {
        if (emPixels == 0) {
            initEm();
        }
        return px * emPixels / 16.0;
    }

    public static double scalePt(double multiplier) {
        if (emFontsize == 0) {
            initEm();
        }
        return emFontsize * multiplier;
    }

}
