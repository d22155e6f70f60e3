package system.tools;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Control;
import javafx.scene.control.ListView;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.ToolBar;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Pane;

/**
 * Methods for javaFX's GUI objects.
 * For example to set documents read only.
 *
 */
public class TFx {

	public static void setTabToCycle(TextArea... textAreas) {
		for (final TextArea textArea : textAreas) {
			// true while the Ctrl+Tab below is handled by the TextArea itself
			final boolean[] traversing = { false };
			textArea.addEventFilter(KeyEvent.KEY_PRESSED, event -> {
				if (event.getCode() == KeyCode.TAB && !traversing[0]) {
					// Ctrl+Tab still inserts a tab where the area is editable; Tab, with or without
					// Shift, moves focus to the next control, which the TextArea itself does on Ctrl+Tab.
					if (event.isControlDown()) {
						if (textArea.isEditable())
							textArea.replaceSelection("\t");
					} else {
						traversing[0] = true;
						textArea.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.TAB, false, true, false, false));
						traversing[0] = false;
					}
					event.consume();
				}
			});
		}
	}

	public static void setEditable(boolean editable, TextInputControl... controls) {
		for (TextInputControl control : controls) {
			control.setEditable(editable);
		}
	}

	public static void setEditable(boolean editable, Pane pane) {
		for (Node node : pane.getChildrenUnmodifiable()) {
			Class<?> cls = node.getClass();
			// Recurses into nested panes. Controls inside non-Pane containers such as ToolBar or
			// ScrollPane are not reached.
			if (Pane.class.isAssignableFrom(cls)) {
				setEditable(editable, (Pane)node);
			} else if (TextInputControl.class.isAssignableFrom(cls)) {
				// Goes through the varargs overload with one element.
				setEditable(editable, (TextInputControl)node);
			}
		}
	}

	public static void setDisabled(boolean disabled, Control... controls) {
		for (Control control : controls) {
			control.setDisable(disabled);
		}
	}

	public static void setDefaultCss(ListView listView) {
		listView.getStylesheets().add("css/list.css");
	}

	public static void setDefaultCss(TableView tableView) {
		tableView.getStylesheets().add("css/table.css");
	}

	/**
	 * Puts the given buttons into one new toggle group, so at most one of them is selected.
	 */
	public static ToggleGroup setToggleGroup(ToggleButton... btns) {
		// Null elements in the array throw; null as the whole array returns null.
		if (btns == null) {
			return null;
		} else {
			ToggleGroup group = new ToggleGroup();
			for (ToggleButton btn : btns) {
				btn.setToggleGroup(group);
			}
			return group;
		}
	}

	/**
	 * Removes the node from its parent if the parent is a Pane or a ToolBar.
	 */
	public static void removeNodeFromParent(Node node) {
		if (node == null) {
			return;
		}
		Parent parent = node.getParent();
		if (parent == null) {
			return;
		} else {
			// Other parent types are left alone and the node stays attached.
			if (parent instanceof Pane) {
				Pane parentPane = (Pane)parent;
				parentPane.getChildren().remove(node);
			} else if (parent instanceof ToolBar) {
				ToolBar parentToolBar = (ToolBar)parent;
				parentToolBar.getItems().remove(node);
			}
		}
	}

}
