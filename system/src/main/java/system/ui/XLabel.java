package system.ui;

import javafx.scene.control.Label;
import javafx.scene.text.Font;

import system.tools.TColor;
import system.tools.TFonts;
import system.tools.TIcons;
import system.tools.TStyle;

/**
 * Label that shows either plain text or an icon glyph rendered with the icon's own font.
 */
public final class XLabel extends Label {

	private XLabel iconLabel;
	private TStyle style;

	public XLabel() {
	}

	public XLabel(TIcons icon) {
		this(icon, TStyle.getDefaultIconStyle());
	}

	/**
	 * Falls null übergeben wird, wird ds Standard-Layout verwendet
	 *
	 * @param icon
	 * @param style
	 */
	public XLabel(TIcons icon, final TStyle style) {
		super();
		// The icon is shown as text in its icon font, so a null icon fails here, unlike in
		// setIcon.
		setText(icon.toString());
		TStyle usedStyle = style;
		if (usedStyle == null) {
			usedStyle = TStyle.getDefaultIconStyle();
		}
		// The font size comes from the style, so the icon size follows the chosen TStyle.
		Font iconFont = TFonts.getFont(icon.getFont(), usedStyle.getIconSize());
		setFont(iconFont);
		setStyle(usedStyle);
	}

	public XLabel(TIcons icon, TColor color) {
		this(icon, TStyle.getDefaultIconStyle().setForegroundColor(color));
	}

	public XLabel(String text) {
		super(text);
	}

	/**
	 * @param text
	 * @param styleText
     */
	public XLabel(String text, final TStyle styleText) {
		// styleText must not be null; setStyle reads it at once.
		super(text);
		setStyle(styleText);
	}

	/**
	 * Falls null übergeben wird, wird ds Standard-Layout verwendet
	 *
	 * @param icon
	 * @param styleIcon
     */
	public void setIcon(TIcons icon, final TStyle styleIcon) {
		// Same as in XButton: null keeps the current graphic.
		if (icon == null) {
			return;
		}
		iconLabel = new XLabel(icon, styleIcon);
		setGraphic(iconLabel);
	}

	public void setStyle(TStyle tStyle) {
		style = tStyle;
		setStyle(style.getStyle());
	}
}
