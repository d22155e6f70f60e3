/*
 * Base for a page shown inside a TabContainer. The container sets tabContainer and calls onInit
 * once after creating the page, then onActivation and onDeactivation when switching pages;
 * returning false from either hook vetoes the switch. The item and the context are read from the
 * container.
 */
package system.ui.tabs;

import javafx.scene.layout.BorderPane;
import javafx.stage.Window;

public abstract class Tab<ItemClass> extends BorderPane {
	protected TabContainer<ItemClass> tabContainer;
	protected ItemClass getItem() { return tabContainer.getItem(); }


	protected boolean onOkClicked() {
		return true;
	}

	protected abstract boolean onInit(ItemClass item);

	protected boolean onActivation(ItemClass item) {
		return true;
	}

	protected boolean onDeactivation(ItemClass item) {
		return true;
	}

	public Window getWindow() {
		return tabContainer.getScene().getWindow();
	}

	protected Object getContext() {
		return tabContainer.getContext(this.getClass());
	}
	

	public boolean deactivate() {
		return onDeactivation(tabContainer.getItem());
	}
	
	public boolean activate() {
		return onActivation(tabContainer.getItem());
	}
}
