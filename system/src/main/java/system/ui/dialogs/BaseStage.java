/*
 * Base for modal windows that show or edit an item of type T. A caller may set an owner and then
 * calls open. open stores the item, makes the window application-modal over the owner or the
 * global main window, and sizes and titles it from the subclass hooks. It then lets the subclass
 * fill contentPane through onInit. Subclasses report setup problems in the shared status field; if
 * it holds errors afterwards, a MsgStatus dialog appears instead of this window. JavaFX rejects
 * initOwner and initModality once a stage has been shown, so open suits a fresh instance.
 */
package system.ui.dialogs;

import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.layout.BorderPane;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;

import system.global.Global;
import system.status.Status;
import system.tools.TSize;

public abstract class BaseStage<T> extends Stage {

  /**
   * Preset window sizes in unscaled pixels, which open passes through TSize.scalePx. The -1 values
   * of maximized are never used as sizes, because open tests for maximized first.
   */
  public enum StageSize {
    maximized(-1, -1),
    w1360_h720(1360, 720),
    w800_h600(800, 600),
    w800_h720(800, 720),
    w450_h720(450, 720),
    w600_h450(600, 450),
    w300_h300(300, 300),
    w600_h200(600, 200),

    ;

    protected int w, h;

    StageSize(int w, int h) {
      this.w = w;
      this.h = h;
    }

  }

  /**
   * open puts this pane in the center of basePane and hands it to onInit; subclasses may still
   * place nodes on basePane's other regions, or replace its center.
   */
  private final BorderPane contentPane = new BorderPane();

  protected final Status status = new Status();
  protected final BorderPane basePane = new BorderPane();
  private Window owner;
  private T item;
  protected Scene scene;

  /**
   * Returning false makes open call show instead of showAndWait, so open returns at once instead
   * of when the window closes.
   */
  protected boolean doShowAndWait() {
    return true;
  }

  public void setOwner(Window owner) {
    this.owner = owner;
  }

  public T getItem() {
    return item;
  }

  protected void setItem(T item) {
    this.item = item;
  }

  protected BorderPane getBasePane() {
    return basePane;
  }

  //-------------------------------------------- abstract ----------------------
  protected abstract StageSize getStageSize(); // may return null, then current stage size is used
  protected abstract String getWindowTitle();

  //-------------------------------------------- virtual ----------------------
  protected void onInitKeyboardShortcuts() {
  }

  //-------------------------------------------- implementation ----------------------
  protected abstract void onInit(T item, BorderPane contentPrimaryStage);

  /**
   * Returns false only when status holds errors after onInit, and then this window is never shown.
   * Otherwise it returns true, after the window closes (showAndWait) or straight away (show).
   */
  public boolean open(T item) {

    //----- params -----------------------------------------------------------------------------------------------------
    this.item = item;


    basePane.setPadding(new Insets(TSize.spacing.get()));

    // modality on top of main window
    if (owner == null) owner = Global.get().getMainWindow();
    initOwner(owner);
    initModality(Modality.APPLICATION_MODAL);

    //----- init window ----------------------------------------------------------------------------------------------
    getIcons().addAll(Global.get().getWindowIcons());
    scene = new Scene(basePane, Color.BLACK);
    setScene(scene);
    StageSize stageSize = getStageSize();
    if (stageSize != null) {
      if (stageSize == StageSize.maximized) {
        setMaximized(true);
      } else {
        // Example: w800_h600 leads to setWidth(scalePx(800)) and setHeight(scalePx(600)); a null
        // StageSize leaves the size to JavaFX.
        double w = TSize.scalePx(stageSize.w);
        double h = TSize.scalePx(stageSize.h);
        setWidth(w);
        setHeight(h);
      }
    }
    String windowTitle = getWindowTitle();
    // A missing title is logged and replaced by an empty string, so setTitle never receives null.
    if (windowTitle == null) {
      System.err.println("Window-Title is null; " + getClass());
      windowTitle = new String();
    }

    setTitle(windowTitle);
    setMinHeight(TSize.window300.get());
    setMinWidth(TSize.window450.get());

    //----- fill ------------------------------------------------------------------------------------------------------
    basePane.setCenter(contentPane);

    // Both hooks run after scene is assigned, so overrides can register accelerators on it.
    onInit(this.item, contentPane);
    onInitKeyboardShortcuts();

    // ----- error handling ------------------------------------------------------------------------------------------
    if (status.hasErrors()) {
      // Errors added to status during onInit stop the window from showing; the message names this
      // unshown stage as its owner.
      MsgStatus.msg(this, "Problem bei Initialisierung des Fensters", status);
      return false;
    }

    // ----- do show -------------------------------------------------------------------------------------------------
    if (doShowAndWait())
      showAndWait();
    else
      show();
    return true;
  }

}
