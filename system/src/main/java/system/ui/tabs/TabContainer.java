/*
 * Hosts tab pages behind a vertical toolbar of toggle buttons, one per registered Tab class, and
 * shows the active page in the center. Subclasses register tabs in onInit, which runs inside this
 * constructor before the first registered tab is activated, so subclass field initializers have
 * not run yet and at least one tab must be added. Pages are created by reflection on first use,
 * linked to this container and cached. Switching asks the current page to deactivate and the new
 * page to activate, and either one can refuse.
 */
package system.ui.tabs;

import java.util.HashMap;
import java.util.LinkedHashMap;

import javafx.event.ActionEvent;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.control.Separator;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;

import system.tools.TSize;
import system.tools.TStyle;

public abstract class TabContainer<ItemClass> extends BorderPane {
	private ItemClass item;
	protected Tab activeTab;

	private final ToolBar toolBar = new ToolBar();
	private final ToggleGroup toggleGroup = new ToggleGroup();
	/**
	 * Insertion order is kept so that activateFirstTab picks the first tab registered.
	 */
	private final LinkedHashMap<Class, ToggleButton> classToToggleButtonMap = new LinkedHashMap<>();
	private final LinkedHashMap<Class, Tab> classToInstanceMap = new LinkedHashMap<>();
	private final HashMap<Class, Object> contextMap = new HashMap<>();

	public TabContainer() {
		toolBar.setOrientation(Orientation.VERTICAL);
		this.setLeft(toolBar);
		this.onInit();
		activateFirstTab();
	}

	protected abstract void onInit();

	public Tab getActiveTabPane() {
		return activeTab;
	}

	public void deactivateActivePane() {
		getActiveTabPane().deactivate();
	}

	public void setItem(ItemClass item) {
		this.item = item;
		// Only the active tab is told about the new item, and its answer is ignored; other cached
		// tabs read the item when they are next activated.
		if (activeTab != null) {
			activeTab.onActivation(item);
		}
	}

	public ItemClass getItem() {
		return item;
	}

	@Deprecated
	public <T extends Tab> void test(Class<T> clazz) {

	}

	protected ToggleButton addTab(Class<? extends Tab<ItemClass>> clazz, String buttonText) {
		if (!Tab.class.isAssignableFrom(clazz)) {
			System.err.println("invalid Tab-class: " + clazz);
			return null;
		}

		ToggleButton toggleButton = getTabButton(buttonText);
		toggleButton.setToggleGroup(toggleGroup);
		toolBar.getItems().add(toggleButton);
		Separator sep = new Separator(Orientation.HORIZONTAL);
		toolBar.getItems().add(sep);
		classToToggleButtonMap.put(clazz, toggleButton);
		toggleButton.setOnAction((ActionEvent e) -> {
			activateTab(clazz);
		});
		return toggleButton;
	}

	// tab instances are created lazily on first use and cached per class
	protected Tab getTab(Class<? extends Tab<ItemClass>> clazz) {
		Tab<ItemClass> pane = classToInstanceMap.get(clazz);
		if (pane == null) {
			try {
				// Needs an accessible no-argument constructor; any failure here returns null. The
				// page is cached before onInit runs, so a later call returns it without calling
				// onInit again, whatever onInit returned.
				pane = clazz.newInstance();
				classToInstanceMap.put(clazz, pane);
				// Set before onInit, so onInit can already use getItem and getContext.
				pane.tabContainer = this;
				boolean ok = pane.onInit(this.item);
				if (ok) {
					return pane;
				}
				else return null;
			} catch (Exception ex) {
				System.err.println(ex);
				ex.printStackTrace();
				return null;
			}
		} else {
			return pane;
		}
	}

	public void activateFirstTab() { 
		// Throws NoSuchElementException if onInit registered no tab.
		activateTab(classToToggleButtonMap.keySet().iterator().next());
	}


	public boolean activateTab(Class<? extends Tab<ItemClass>> clazz) {
		if (activeTab != null) {
			// Clicking the selected button of a toggle group unselects it, so the button is
			// selected again and the page stays as it is.
			if (activeTab.getClass().equals(clazz)) {
				ToggleButton toggleButton = classToToggleButtonMap.get(clazz);
				toggleButton.setSelected(true);
				return true;
			}
			boolean ok = activeTab.onDeactivation(item);
			if (!ok) {
				return false;
			}
		}
		Tab pane = getTab(clazz);
		// The old page has already been deactivated by this point; if the new one fails or
		// refuses, activeTab still points to the old page.
		if (pane == null) return false;
		boolean ok = pane.onActivation(item);
		if (!ok) {
			return false;
		}
		activeTab = pane;
		this.setCenter(activeTab);
		ToggleButton toggleButton = classToToggleButtonMap.get(clazz);
		if (!toggleButton.isSelected()) {
			toggleButton.setSelected(true);
		}
		return true;
	}
	
	public static ToggleButton getTabButton(String text) {
			ToggleButton toggleBtn = new ToggleButton(text);
			toggleBtn.setAlignment(Pos.CENTER_LEFT);
			toggleBtn.setMinHeight(TSize.scalePx(45d));
			toggleBtn.setMaxWidth(Double.MAX_VALUE);
			TStyle s = new TStyle();
			s.setFontSize(TSize.em110pc);
			s.apply(toggleBtn);
			TStyle.addMouseShadow(toggleBtn); 
			return toggleBtn;
	}

	/**
	 * Returns null for a class that has no context set; Tab.getContext looks up the tab's own
	 * runtime class here.
	 */
	protected Object getContext(Class tabClass) {
		return contextMap.get(tabClass);
	}
	
	public void setContext(Class tabClass, Object context) {
		contextMap.put(tabClass, context);
	}
}
