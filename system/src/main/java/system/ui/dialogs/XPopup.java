/*
 * Shows a short message with an icon in a popup centered over an owner window, which hides on a
 * click, on Escape or after a timeout. The constructor replaces a null window with the main window
 * from Global. Each show call builds a fresh Popup through createPopup, moves it to the center
 * once it is shown and its size is known, and starts a PauseTransition that hides it after timeOut
 * seconds. show(double) overwrites the stored timeout, so later show() calls reuse it.
 */
package system.ui.dialogs;

import javafx.animation.PauseTransition;
import javafx.event.ActionEvent;
import javafx.geometry.Insets;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.stage.Popup;
import javafx.stage.Window;
import javafx.stage.WindowEvent;
import javafx.util.Duration;

import system.global.Global;
import system.tools.TColor;
import system.tools.TIcons;
import system.tools.TSize;
import system.tools.TStyle;
import system.ui.XLabel;

public class XPopup {
	private String text;
	private TIcons icon;
	/**
	 * Seconds before the popup hides itself: 2.5 by default, and replaced for good by
	 * show(double).
	 */
	private double timeOut=2.5;
	private Window window;
	private TColor iconColor;

	public XPopup() {
	}
	
	public XPopup(Window window, TIcons icon, TColor iconColor, String text) {
		this.text = text;
		this.icon = icon;
		// Falling back to the main window gives show an owner to center over and to attach the
		// popup to.
		if (window == null) {
			window = Global.get().getMainWindow();
		}
		this.window = window;
		this.iconColor=iconColor;
	}

	public XPopup(Window window, TIcons icon, String text) {
		this(window, icon, null, text);
	}

	
	public void setIconColor(TColor iconColor) {
		this.iconColor=iconColor;
	}

	private Popup createPopup(String message) {
		final Popup popup = new Popup();
		popup.setAutoFix(true);
		popup.setAutoHide(true);
		popup.setHideOnEscape(true);
		XLabel label = new XLabel(message);
		// Large icon in the configured color; iconColor stays null when the three-argument
		// constructor is used.
		label.setIcon(icon, TStyle.getDefaultIconStyle().setIconSize(TSize.iconLarge).setForegroundColor(iconColor));
		label.setOnMouseReleased((MouseEvent e) -> {
			popup.hide();
		});
		label.setStyle(getCSS());
		label.setBackground(new Background(
			    new BackgroundFill(Color.LIGHTGRAY,CornerRadii.EMPTY,Insets.EMPTY)));		
		popup.getContent().add(label);
		return popup;
	}

	public void show(double seconds) {
		this.timeOut = seconds;
		show();
	}

	public void show() {
		final Popup popup = createPopup(text);

		// center the popup over the owner window once its size is known
		popup.setOnShown((WindowEvent e) -> {
			// Example: a window at x=100 with width 800 and a popup 200 wide gives 100 + 400 - 100
			// = 400.
			popup.setX(window.getX() + window.getWidth() / 2 - popup.getWidth() / 2);
			popup.setY(window.getY() + window.getHeight() / 2 - popup.getHeight() / 2);
		});
		popup.setOpacity(1);
		popup.show(window);

		// Each show call starts its own timer, so the popup is hidden after timeOut seconds even
		// if the user already closed it by a click or Escape.
		PauseTransition delay = new PauseTransition(Duration.seconds(timeOut));
		delay.setOnFinished((ActionEvent e) -> {
			popup.hide();
		});
		delay.play();
	}

	private static String getCSS() {
		return   ".popup {\n"
				+ "    -fx-background-color: cornsilk;\n"
				+ "    -fx-padding: 10;\n"
				+ "    -fx-border-color: blue; \n"
				+ "    -fx-border-width: 2;\n"
				+ "    -fx-font-size: 14;\n"
				+ "}";
	}
}
