/*
 * Builds an inline JavaFX CSS string from typed style fields plus free-form key/value pairs, and
 * applies it to controls. Setters return the same instance so calls can be chained, and the static
 * factories preset icon, title and button styles. getStyle writes the typed fields first through
 * getBaseCss, then each styleMap entry, and getCssString renders each one as a "-fx-key: value; "
 * declaration. The DropShadow used for hover effects is a single static instance.
 */
package system.tools;

import java.util.HashMap;

import javafx.scene.control.Control;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;

public class TStyle {
	/**
	 * A single instance is shared by every control passed to addMouseShadow.
	 */
	private static final DropShadow shadow = new DropShadow();

	// - - - - attributes - - - -
	private final HashMap<String, Object> styleMap = new HashMap<>();

	private boolean fontBold = false;
	private boolean fontItalic = false;
	/**
	 * Any of these fields left null adds no declaration, because getCssString returns null for a
	 * null value.
	 */
	private TSize fontSize;
	private TColor baseColor;
	private TColor backgroundColor;
	private TColor foregroundColor;
	private TColor borderColor;
	private TSize iconSize;

	// - - - - - - - - - - - -

	public static TStyle getDefaultIconStyle() {
		TStyle style = new TStyle();
		style.iconSize = TSize.iconMedium;
		style.foregroundColor = TColor.neutral;
		return style;
	}

	public static TStyle getDefaultTitleStyle() {
		TStyle style = new TStyle();
		style.fontSize = TSize.em125pc;
		style.fontBold = true;
		return style;
	}

	public static TStyle getDefaultButtonStyle() {
		TStyle style = new TStyle();
		style.fontSize = TSize.em110pc;
		style.setFontBold(true);
		return style;
	}

	// - - - - - - - - - - - -

	public TSize getFontSize() {
		return fontSize;
	}

	public TSize getIconSize() {
		return iconSize;
	}

	public TStyle setIconSize(TSize iconSize) {
		this.iconSize = iconSize;
		return this;
	}

	public TStyle setFontBold(boolean fontBold) {
		this.fontBold = fontBold;
		return this;
	}

	public TStyle setFontItalic(boolean fontItalic) {
		this.fontItalic = fontItalic;
		return this;
	}

	public TStyle setFontSize(TSize fontSize) {
		this.fontSize = fontSize;
		return this;
	}

	public TStyle setBaseColor(TColor baseColor) {
		this.baseColor = baseColor;
		return this;
	}

	public TStyle setBackgroundColor(TColor backgroundColor) {
		this.backgroundColor = backgroundColor;
		return this;
	}

	public TStyle setForegroundColor(TColor foregroundColor) {
		this.foregroundColor = foregroundColor;
		return this;
	}

	public TStyle setBorderColor(TColor borderColor) {
		this.borderColor = borderColor;
		return this;
	}

	/**
	 * sets an individual attribute
	 * 
	 * @param key
	 *            any css key
	 * @param val
	 *            any value TColor, TSize, String
	 * @return this instance of TStyle-builder
	 */
	public TStyle set(String key, Object val) {
		styleMap.put(key, val);
		return this;
	}

	// - - - - - - - - - - - -

	public String getStyle() {
		TStringBuilder b = new TStringBuilder();

		// Typed fields come first, so a matching key in styleMap is written after them.
		b.addLn(getBaseCss());

		styleMap.entrySet().stream().forEach((entry) -> {
			String s = getCssString(entry.getKey(), entry.getValue());
			if (s != null)
				b.addLn(s);
		});

		return b.toString();
	}

	private String getBaseCss() {
		TStringBuilder b = new TStringBuilder();

		b.addLn(getCssString("base", baseColor));
		b.addLn(getCssString("background-color", backgroundColor));
		b.addLn(getCssString("border-color", borderColor));
		// The foreground colour becomes -fx-text-fill.
		b.addLn(getCssString("text-fill", foregroundColor));

		b.addLn(getCssString("font-size", fontSize));

		// Bold wins over italic; only one value is written, a font-weight or a font-style.
		String fontWeight = null;
		String fontStyle = null;
		if (fontBold)
			fontWeight = "bold";
		else if (fontItalic)
			fontStyle = "italic";
		b.addLn(getCssString("font-weight", fontWeight));
		b.addLn(getCssString("font-style", fontStyle));

		return b.toString();
	}

	private static String getCssString(String key, Object val) {
		// An empty key or a null value yields null, which getStyle uses to skip the declaration.
		if (TString.isEmpty(key) || val == null)
			return null;

		String ret = null;

		TStringBuilder b = new TStringBuilder();
		// Example: key "font-size" with a TSize gives "-fx-font-size: ", then size.get(), then ";
		// ".
		b.add("-fx-" + key + ": ");

		if (val instanceof String) {
			String s = (String) val;
			if (s.contains(" "))
				s = "\"" + s + "\"";
			b.addLn((String) val);

		} else if (val instanceof TSize) {
			TSize size = (TSize) val;
			b.add(size.get());

		} else if (val instanceof TColor) {
			TColor color = (TColor) val;
			b.add(color.toRGBCode());

		} else if (val instanceof Color) {
			// A plain JavaFX Color is converted by the static TColor helper rather than an
			// instance method.
			b.add(TColor.toRGBCode((Color) val));

		} else {
			// Any other type is appended as it is, for example an Integer.
			b.add(val);

		}

		b.add("; ");
		ret = b.toString();

		return ret;
	}

	// - - - - - - - - - - - -

	public void apply(Control... controls) {
		for (Control control : controls) {
			// The CSS string is rebuilt for each control, and null entries in the array are
			// skipped.
			if (control != null)
				control.setStyle(getStyle());
		}
	}

	@Override
	public String toString() {
		return getStyle();
	}

	// - - - - - - - - - - - -

	public static void addMouseShadow(Control control) {
		// Entering the control sets the shared shadow and leaving sets the effect to null, which
		// also removes any other effect the control had. Each call registers new handlers, so
		// calling this twice on one control adds both pairs again.
		control.addEventHandler(MouseEvent.MOUSE_ENTERED, e -> control.setEffect(shadow));
		control.addEventHandler(MouseEvent.MOUSE_EXITED, e -> control.setEffect(null));
	}
}
