/*
 * Maps each named UI role to a fixed JavaFX Color and renders colors as "#RRGGBB" hex strings.
 */
package system.tools;

import javafx.scene.paint.Color;

public enum TColor {
    positive(Color.GREEN),
    neutral(Color.DARKBLUE),
    warning(Color.ORANGE.darker()),
    error(Color.DARKRED),
    black(Color.BLACK),
    white(Color.ANTIQUEWHITE),
    help(Color.YELLOW),
    grey(Color.GREY),
    red(Color.RED);

    private final Color color;

    TColor(Color color) {
        this.color = color;
    }

    public Color get() {
        return color;
    }
    
    @Override
    public String toString(){
        // Gives the Color's own text, not the constant name.
        return color.toString();
    }
    
    public static String toRGBCode(Color color){
        if (color==null) return null;
        // Each 0.0–1.0 channel is scaled by 255 and truncated, e.g. 0.5 gives 127, printed "7F";
        // opacity is left out.
        return String.format("#%02X%02X%02X", (int)( color.getRed() * 255 ), (int)( color.getGreen() * 255 ), (int)( color.getBlue() * 255 ));
    }
    
    public String toRGBCode(){
        return toRGBCode(color);
    }
    
}
