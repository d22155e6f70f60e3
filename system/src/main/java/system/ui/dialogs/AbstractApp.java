/*
 * Starts a JavaFX application. start gives the subclass's onInit an empty root pane and a fresh
 * Status. Only when onInit returns true without throwing does it build the scene, register the
 * stage as the global main window and show it. On failure the status is shown in an ownerless
 * MsgStatus dialog and start returns, so no main window appears.
 */
package system.ui.dialogs;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

import system.global.Global;
import system.status.Status;
import system.status.StatusItem;

public abstract class AbstractApp extends Application {

  /**
   * Returning false or throwing aborts startup, and anything recorded in st is listed in the error
   * dialog.
   */
  protected abstract boolean onInit(BorderPane basePane, Status st) throws Exception;

  @Override
  public void start(Stage primaryStage) throws Exception {
    // ----- params -----------------------------------------------------------------------------------------------------
    Status st = new Status();
    BorderPane root = new BorderPane();
    try {
      boolean ok = onInit(root, st);
      if (!ok) {
        MsgStatus.msg(null, "Programm kann nicht gestartet werden", st);
        return;
      }
    } catch (Exception e) {
      System.err.println(e);
      st.addError(new StatusItem(null, "Exception bei Start", null, e));
      MsgStatus.msg(null, "Programm kann nicht gestartet werden", st);
      return;
    }

    //----- start ------------------------------------------------------------------------------------------------------
    Scene scene = new Scene(root, 1366, 750);
    primaryStage.setScene(scene);
    primaryStage.setMaximized(true);
    Global global = Global.get();
    primaryStage.getIcons().addAll(global.getWindowIcons());
    primaryStage.setTitle(global.getAppTitle());
    // The main window is registered before show, so BaseStage dialogs opened later without an
    // owner find it through Global.
    global.setMainWindow(primaryStage);
    primaryStage.show();
  }


}
