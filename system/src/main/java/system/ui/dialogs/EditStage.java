/*
 * Adds an OK and Cancel toolbar to BaseStage and turns open into a yes or no result. open builds
 * the toolbar, routes the window's close button to Cancel, and returns returnOkValue. That value
 * becomes true only when clickOk is accepted by onOkClicked, or when a subclass calls close(true).
 * Returning false from onOkClicked or onCancelClicked keeps the window open. F5 fires OK.
 */
package system.ui.dialogs;

import javafx.scene.control.ToolBar;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;

import system.tools.TColor;
import system.tools.TIcons;
import system.tools.TSize;
import system.tools.TStyle;
import system.ui.XButton;

public abstract class EditStage<T> extends BaseStage<T> {

  private final ToolBar toolBar = new ToolBar();
  private XButton bOk;
  private XButton bCancel;
  /**
   * Result handed back by open; it stays false on cancel, on window close and when setup errors
   * keep the window from showing.
   */
  private boolean returnOkValue = false;

  // if this returns false, the action will not be executed and the windows will stay open
  protected abstract boolean onOkClicked(T item);

  // if this returns false, the action will not be executed and the windows will stay open
  protected boolean onCancelClicked(T item) {
    return true;
  }

  //----- gets ----------------------------------------------------------------------------------------------------

  public ToolBar getToolBar() {
    return toolBar;
  }

  public XButton getOkButton() {
    return bOk;
  }

  public XButton getCancelButton() {
    return bCancel;
  }

  /**
   * The buttons exist only after initToolBar has run inside open, so call this from onInitToolBar
   * or onInit, not before open. OK still goes through onOkClicked.
   */
  protected void setCloseToolBar() {
    getOkButton().setText("Schließen");
    getCancelButton().setVisible(false);
  }

  protected abstract void onInitToolBar(T t, ToolBar toolBar);

  //---------------
  @Override
  public boolean open(T t) {
    // The toolbar is built before super.open because onInit and the keyboard hooks inside it may
    // use the buttons.
    initToolBar(t);
    // Closing from the title bar goes through Cancel so onCancelClicked can veto it; consuming the
    // event stops JavaFX from closing the window by itself.
    setOnCloseRequest(event -> {
      // this click method also calls close()
      getCancelButton().fire();
      event.consume();
    });
    // The boolean from super.open is not used; returnOkValue alone decides the result.
    super.open(t);
    return returnOkValue;
  }

  protected final boolean clickOk() {
    boolean doIt = onOkClicked(getItem());
    if (doIt) {
      returnOkValue = true;
      close();
    }
    return doIt;
  }
  //====================== tool bar =======================

  private void initToolBar(T item) {

    // ----- style ---------------------------------------------------------
    TStyle buttonStyle = TStyle.getDefaultButtonStyle();
    TStyle iconStyle = TStyle.getDefaultIconStyle();

    //----- left --------------------------------------------------------------------------------------------------------

    iconStyle.setForegroundColor(TColor.positive);
    bOk = new XButton(TIcons.ok, "OK", iconStyle, buttonStyle);
    bOk.setMinWidth(TSize.scalePx(120.0));
    bOk.setOnAction(event -> clickOk());

    iconStyle.setForegroundColor(TColor.error);
    bCancel = new XButton(TIcons.cancel, "Abbrechen", iconStyle, buttonStyle);
    // As the cancel button it is fired by Escape, running the same veto check as the close button.
    bCancel.setCancelButton(true);
    bCancel.setOnAction(event -> {
      boolean doIt = onCancelClicked(getItem());
      if (doIt) close();
    });

    basePane.setTop(toolBar);
    toolBar.getItems().addAll(bOk, bCancel);

    // The subclass hook runs after OK and Cancel are in the toolbar, so it can append items or
    // restyle those buttons.
    onInitToolBar(item, toolBar);
  }

  @Override
  public void onInitKeyboardShortcuts() {
    scene.getAccelerators().put(new KeyCodeCombination(KeyCode.F5), () -> getOkButton().fire());
  }

  /**
   * Lets subclasses close with a chosen result, bypassing onOkClicked.
   */
  protected void close(boolean returnOkValue) {
    this.returnOkValue = returnOkValue;
    close();
  }
}
