/*
 * Shows a caller-supplied XCheckList in an OK and Cancel dialog of 800 by 600 unscaled pixels,
 * where OK always closes with a true result. The check list itself is the item, so the caller
 * inspects that same list after open returns.
 */
package system.ui.dialogs;

import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;

import system.ui.controls.XCheckList;

public class EsCheckList<T> extends EditStage<XCheckList<T>> {

  private final String title;

  public EsCheckList(String title) {
    this.title = title;
  }

  @Override
  protected boolean onOkClicked(XCheckList<T> item) {
    return true;
  }

  @Override
  protected void onInitToolBar(XCheckList<T> item, ToolBar toolBar) {
  }

  @Override
  protected StageSize getStageSize() {
    return StageSize.w800_h600;
  }

  @Override
  protected String getWindowTitle() {
    return title;
  }

  @Override
  protected void onInit(XCheckList<T> checkList, BorderPane contentPrimaryStage) {
    contentPrimaryStage.setCenter(checkList);
  }

}
