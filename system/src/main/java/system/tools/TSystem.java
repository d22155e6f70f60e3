package system.tools;

import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;

/**
 * Methods for the system the program runs on.
 */
public class TSystem {

	/**
	 * Puts the text on the system clipboard; call it on the FX thread.
	 */
	public static void copyStringToClipboard(String s) {
		ClipboardContent content = new ClipboardContent();
		content.putString(s);
		// Replaces everything on the clipboard, not only its text content.
		Clipboard.getSystemClipboard().setContent(content);
	}
}
