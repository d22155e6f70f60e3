/*
 * Lets the user pick one element of a collection from a filterable list in a modal dialog.
 * openAndGetSelected opens it with the collection and returns the selected element after OK, or
 * null after cancel or close. OK is refused while filterList has neither a selected nor an only
 * item. Double-click, Enter through the default button, F5 and F9 all fire OK.
 */
package system.ui.dialogs;

import java.util.Collection;

import javafx.scene.control.ToolBar;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.layout.BorderPane;

import system.tools.TString;
import system.ui.controls.XFilterList;

public class QuickSelect<T> extends EditStage<Collection<T>> {

  private String windowTitle;

  private final XFilterList<T> filterList = new XFilterList<>();

  public QuickSelect() {
  }

  public QuickSelect(String windowTitle) {
    this.windowTitle = windowTitle;
  }

  public XFilterList<T> getFilterList() {
    return filterList;
  }

  //-------------------------------------------- abstract ----------------------
  @Override
  public boolean onOkClicked(Collection<T> t) {
    T selItem = filterList.getSelectedOrOnlyItem();
    // Refusing keeps the dialog open, so the user cannot confirm with nothing chosen.
    if (selItem == null) return false;
    return true;
  }

  @Override
  public void onInitToolBar(Collection<T> item, ToolBar toolBar) {
    this.getOkButton().setDefaultButton(true);
  }

  @Override
  public StageSize getStageSize() {
    return StageSize.w800_h600;
  }

  @Override
  public String getWindowTitle() {
    if (TString.isEmpty(windowTitle)) return "Schnellwahl";
    return windowTitle;
  }

  @Override
  public void onInit(Collection<T> collection, BorderPane contentPrimaryStage) {
    // The list goes directly into basePane's center, replacing contentPane.
    basePane.setCenter(filterList);
    filterList.setCollection(collection);
    filterList.requestFocus();

    // Double-click fires the OK button rather than closing, so onOkClicked can still refuse.
    filterList.getListView().setOnMouseClicked(event -> {
      if (event.getClickCount() != 2) return;
      this.getOkButton().fire();
    });
  }

  @Override
  public void onInitKeyboardShortcuts() {
    // The super call keeps F5 from EditStage, and F9 is added beside it.
    super.onInitKeyboardShortcuts();
    scene.getAccelerators().put(new KeyCodeCombination(KeyCode.F9), () -> getOkButton().fire());
  }

  public T getSelectedItem() {
    return filterList.getSelectedItem();
  }

  public T openAndGetSelected(Collection<T> collection) {
    // The selection is read back only when open reported OK, after the window has closed.
    boolean ok = super.open(collection);
    if (ok) {
      return getSelectedItem();
    }
    return null;
  }

}
