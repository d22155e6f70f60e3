/*
 * Toggle-button counterpart of XButton. XPaneContainer uses it as tab selectors through the
 * text-only constructor, which applies no TStyle.
 */
package system.ui;

import javafx.scene.control.ToggleButton;

import system.tools.TIcons;
import system.tools.TStyle;

public final class XToggleButton extends ToggleButton {

	private XLabel iconLabel;
	private TStyle style;

	public XToggleButton(final TIcons icon, final String text, TStyle style) {
		super(text);
		// A null style is replaced by the default button style, and that same style is used for
		// both the icon label and the button.
		if (style == null) {
			style = TStyle.getDefaultButtonStyle();
		}
		setIcon(icon, style);
		setStyle(style);
	}

	public XToggleButton(String text) {
		super(text);
	}

	/**
	 * Falls null übergeben wird, wird ds Standard-Layout verwendet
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
