package system.ui;

import java.util.HashMap;

import javafx.geometry.Orientation;
import javafx.scene.control.Separator;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;

import system.status.Status;
import system.tools.TSize;

/**
 * BasisKlasse für Container mit mehreren umschaltbaren Panes
 */
@Deprecated
public abstract class XPaneContainer<ObjectClass> extends BorderPane {

	/**
	 * Shared business object handed to every page on load and save.
	 */
	private ObjectClass object;
	private final HashMap<Class, XToggleButton> classToToggleButtonMap = new HashMap<>();
	/**
	 * Holds one instance per page class, created lazily and reused when the user switches back.
	 */
	public final HashMap<Class, XPane> classToInstanceMap = new HashMap<>();
	private Class tabToOpenAtStart;
	private final ToolBar toolBarLeft = new ToolBar();
	private final ToggleGroup toggleGroup = new ToggleGroup();
	protected XPane activeTabPane;

	public XPane getActivePane(){
		return activeTabPane;
	}

	public XPaneContainer(ObjectClass object) {

		this.object = object;

		// ToolBar mit den Tabs
		toolBarLeft.setOrientation(Orientation.VERTICAL);
		// Appends to any existing inline style rather than replacing it.
		toolBarLeft.setStyle(toolBarLeft.getStyle() + "-fx-font-size: " + TSize.textTabTitle.get() + "; -fx-font-family: \"Segoe UI\";");

		setLeft(toolBarLeft);

		// Tabs befüllen
		addTabs();

		// ersten Tab anzeigen
		activateTabPane(tabToOpenAtStart, null);

	}


	public void setObject(ObjectClass object) {
		this.object = object;
	}

	protected void setTabToOpenAtStart(Class tabToOpenAtStart) {
		this.tabToOpenAtStart = tabToOpenAtStart;
	}

	protected abstract void addTabs();


	protected XToggleButton addTab(Class<? extends XPane> tabPaneClass, String buttonText) {

		// An invalid class is only logged; the tab is still added and fails later on
		// instantiation.
		if (!XPane.class.isAssignableFrom(tabPaneClass)) {
			System.err.println("invalid TabPane-class: " + tabPaneClass);
		}

		// The first tab added becomes the start tab unless setTabToOpenAtStart was called before.
		if (tabToOpenAtStart == null) {
			tabToOpenAtStart = tabPaneClass;
		}

		XToggleButton toggleButton = new XToggleButton(buttonText);
		toggleButton.setToggleGroup(toggleGroup);

		toolBarLeft.getItems().add(toggleButton);
		Separator sep = new Separator(Orientation.HORIZONTAL);
		toolBarLeft.getItems().add(sep);


		classToToggleButtonMap.put(tabPaneClass, toggleButton);

		// A click passes no Status, so save errors from onRequestData are not collected.
		toggleButton.setOnAction(event -> activateTabPane(tabPaneClass, null));

		return toggleButton;
	}

	/**
	 * Returns true only when the page actually changed; false on reselect, refused save or failed
	 * creation.
	 */
	public boolean activateTabPane(Class tabPaneClass, Status st) {


		/**
		 * Falls schon Pane anzeigt
		 */
		if ((activeTabPane != null)) {
			// A click on the active tab untoggles its button in a ToggleGroup, so it is reselected
			// instead of reloading.
			if (activeTabPane.getClass().equals(tabPaneClass)) {
				/**
				 * Prüfen, ob ToggleButtons verstellt sind
				 */
				ToggleButton toggleButton = classToToggleButtonMap.get(tabPaneClass);
				toggleButton.setSelected(true);
				return false;
			}
		}

		// aktiven Tab anweisen, seine Eingabe zurück ins Business-Objekt zu
		// speichern
		if (activeTabPane != null) {
			// The page being left must accept its data first; if it refuses, the user stays on it.
			boolean ok = activeTabPane.onRequestData(object, st);
			if (!ok) {
				// the clicked button gives the selection back to the page still shown
				toggleGroup.selectToggle(classToToggleButtonMap.get(activeTabPane.getClass()));
				return false;
			}
        }

		// Errors during creation are logged and reported by a null return.
		XPane pane = getTabPane(tabPaneClass);

		if (pane == null) {
			toggleGroup.selectToggle(activeTabPane == null ? null : classToToggleButtonMap.get(activeTabPane.getClass()));
			return false;
		}

		activeTabPane = pane;

		// Invoke DataObject if Pane should be filled
		activeTabPane.onUpdateData(object);

		setCenter(activeTabPane);

		/**
		 * Der ToggleButton wird auf Selected gesetzt, es darf aber kein
		 * OnAction-Event feuern
		 * PS: nicht in der Funktion, die den EventHandler aufruft
		 */
		ToggleButton toggleButton = classToToggleButtonMap.get(tabPaneClass);
		// Only set when needed so the selection is not changed again for the clicked button.
		if (!toggleButton.isSelected()) {
			toggleButton.setSelected(true);
		}

		return true;
	}

	protected XPane getTabPane(Class tabPaneClass) {

		/**
		 * Tab liegt schon als Instanz vor
		 */
		XPane pane = classToInstanceMap.get(tabPaneClass);
		if (pane == null) {
			try {
				// onInit runs once per class, after the object and container are set.
				pane = (XPane) tabPaneClass.newInstance();
				classToInstanceMap.put(tabPaneClass, pane);
				pane.setObject(object);
				pane.setContainer(this);

				pane.onInit();
			} catch (Exception e) {
				// a page that could not be made is not kept
				classToInstanceMap.remove(tabPaneClass);
				pane = null;
				System.err.println(e);
				e.printStackTrace();
			}
		}
		return pane;

	}

	protected boolean onOkClicked(Status st) {
		// Only pages that were opened at least once are asked to save; the order follows the
		// HashMap.
		for (XPane tab : classToInstanceMap.values()) {
			boolean ok = tab.onRequestData(object, st);
			if (!ok) {
				return false;
			}
		}
		return true;
	}

	public <T extends XPane> T getTab(Class<T> tabClass) {

		XPane tab = classToInstanceMap.get(tabClass);
		// instanceof also filters out a missing entry, returning null.
		if (tab instanceof XPane) {
			return (T) tab;
		}
		return null;
	}

}
