/*
 * Wraps a JavaFX Button so that an icon glyph and a TStyle can be given at construction. Each icon
 * or text constructor funnels into the four-argument one, which swaps null styles for the
 * defaults; the no-argument constructor applies nothing. The icon is drawn by an XLabel set as the
 * button's graphic, and the chosen TStyle is kept in a field and applied as an inline CSS string.
 */
package system.ui;

import javafx.scene.control.Button;

import system.tools.TColor;
import system.tools.TIcons;
import system.tools.TStyle;

public final class XButton extends Button {

	private XLabel iconLabel;
	private TStyle style;

	public XButton() {
	}

	public XButton(TIcons icon, String text) {
		this(icon, text, null, null);
	}

	public XButton(TIcons icon, TColor iconColor, String text) {
		this(icon, text, TStyle.getDefaultIconStyle().setForegroundColor(iconColor), null);
	}

	/**
	 * Falls null übergeben wird, wird das Standard-Layout verwendet
	 *
	 * @param icon
	 * @param text
	 * @param styleIcon
	 * @param styleButton
     */
	public XButton(TIcons icon, String text, final TStyle styleIcon, final TStyle styleButton) {
		super(text);
		TStyle usedStyleButton = styleButton;
		if (usedStyleButton == null) {
			usedStyleButton = TStyle.getDefaultButtonStyle();
		}
		//--
		TStyle usedStyleIcon = styleIcon;
		if (usedStyleIcon == null) {
			usedStyleIcon = TStyle.getDefaultIconStyle();
		}
		// The icon is placed before the button style is applied; a null icon leaves the button
		// without a graphic.
		setIcon(icon, usedStyleIcon);
		setStyle(usedStyleButton);
	}

	public XButton(String text) {
		this(null, text, null, null);
	}

	public void setIcon(TIcons icon, TColor color) {
		setIcon(icon, TStyle.getDefaultIconStyle().setForegroundColor(color));
	}

	/**
	 * Falls null übergeben wird, wird das Standard-Layout verwendet
	 *
	 * @param icon
	 * @param style
     */
	public void setIcon(TIcons icon, final TStyle style) {
		if (icon == null) {
			return;
		}
		iconLabel = new XLabel(icon, style);
		setGraphic(iconLabel);
	}

	public void setStyle(TStyle tStyle) {
		style = tStyle;
		setStyle(style.getStyle());
	}

}
