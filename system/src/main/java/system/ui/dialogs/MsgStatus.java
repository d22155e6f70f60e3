/*
 * Displays a Status as a modal message window. The main text is the heading, an icon coloured by
 * severity sits on the right, and each status item gets a titled pane in a scrollable list. Close
 * and copy-to-clipboard buttons sit below. The static msg helpers overwrite the status text and
 * open a new instance, which blocks until closed because doShowAndWait is not overridden. The
 * window title is read from the status, which works because open stores the item before asking for
 * the title.
 */
package system.ui.dialogs;

import java.util.ArrayList;

import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Separator;
import javafx.scene.control.TitledPane;
import javafx.scene.control.ToolBar;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.stage.Window;

import system.status.Status;
import system.status.StatusItem;
import system.tools.TColor;
import system.tools.TIcons;
import system.tools.TList;
import system.tools.TSize;
import system.tools.TString;
import system.tools.TStyle;
import system.tools.TSystem;
import system.ui.XButton;
import system.ui.XLabel;

public class MsgStatus extends BaseStage<Status> {

  /**
   * Holds the item panes; initStatus creates it anew.
   */
  private VBox container;

  @Override
  public void onInit(Status status, BorderPane contentPrimaryStage) {
    XButton bCopyToClipboard = new XButton(TIcons.copy, "Meldung in Zwischenablage kopieren");
    bCopyToClipboard.setOnAction(event -> copyToClipboard());

    XButton bClose = new XButton(TIcons.ok, TColor.positive, "Schließen");
    bClose.setOnAction(event -> doClose());
    // As the default button, Close is fired by Enter.
    bClose.setDefaultButton(true);

    BorderPane.setAlignment(bClose, Pos.CENTER);
    ToolBar toolBar = new ToolBar(bClose, new Separator(Orientation.VERTICAL), bCopyToClipboard);

    basePane.setBottom(toolBar);
    BorderPane.setMargin(toolBar, new Insets(TSize.spacing.get()));

    initStatus(status);
  }

  @Override
  public StageSize getStageSize() {
    return StageSize.w600_h450;
  }

  @Override
  public String getWindowTitle() {
    return this.getItem().getWindowTitle();
  }

  private void initStatus(Status status) {
    if (status == null) return;

    TStyle styleText = TStyle.getDefaultTitleStyle();
    Label label = new XLabel(status.getMainText(), styleText);
    basePane.setTop(label);
    BorderPane.setMargin(label, new Insets(TSize.spacing.get() * 2));
    label.setWrapText(true);


    TStyle style = TStyle.getDefaultIconStyle();
    style.setIconSize(TSize.iconExtraLarge);
    TIcons icon;
    // Errors outrank warnings, so a status with both gets the error-coloured sign.
    if (status.hasErrors()) {
      icon = TIcons.ausrufezeichen;
      style.setForegroundColor(TColor.error);
    } else if (status.hasWarnings()) {
      icon = TIcons.ausrufezeichen;
      style.setForegroundColor(TColor.warning);
    } else {
      icon = TIcons.ok;
      style.setForegroundColor(TColor.positive);
    }
    setIcon(icon, style);

    container = new VBox(TSize.spacing.get());

    ArrayList<StatusItem> allItems = status.getAll();
    // Only a set item list replaces basePane's center with the scrollable container; otherwise the
    // empty contentPane stays there.
    if (TList.isSet(allItems)) {
      ScrollPane scrollPane = new ScrollPane(container);

      basePane.setCenter(scrollPane);
      // Fitting to width makes long titles and details wrap at the pane edge instead of scrolling
      // sideways.
      scrollPane.setFitToWidth(true);
      basePane.setCenter(scrollPane);

      for (StatusItem item : allItems) {
        Node pItem = getItemNode(item);
        if (pItem == null) continue;
        container.getChildren().addAll(pItem);
      }

    }
  }

  /**
   * Items with neither details nor an exception become fixed headers with no body. Other items
   * start collapsed and expand to show code, details and exception text, split by separators. The
   * icon starts as a default-coloured exclamation mark: info swaps the icon, while warning and
   * error only recolour it. A null item yields null and is skipped by the caller.
   */
  private Node getItemNode(StatusItem item) {
    if (item == null) return null;
    TitledPane tp = new TitledPane();
    tp.setWrapText(true);
    tp.setText(item.text);

    TIcons iconMini = TIcons.ausrufezeichen;
    TStyle styleMini = TStyle.getDefaultIconStyle().setIconSize(TSize.iconSmall);
    if (item.isInfo()) {
      iconMini = TIcons.info;
    } else if (item.isWarning()) {
      styleMini.setForegroundColor(TColor.warning);
    } else if (item.isError()) {
      styleMini.setForegroundColor(TColor.error);
    }
    XLabel lIcon = new XLabel(iconMini, styleMini);
    tp.setGraphic(lIcon);
    if (!TString.isSet(item.details) && item.exception == null) {
      tp.setCollapsible(false);
      tp.setExpanded(false);
    } else {
      tp.setCollapsible(true);
      tp.setExpanded(false);
      VBox pDetails = new VBox();
      // An error code alone does not make the pane expandable; it is shown only together with
      // details or an exception.
      if (TString.isSet(item.code)) {
        XLabel lErrorCode = new XLabel("error code: " + item.code);
        pDetails.getChildren().addAll(lErrorCode, new Separator());
      }
      if (TString.isSet(item.details)) {
        XLabel lDetails = new XLabel(item.details);

        lDetails.setWrapText(true);
        pDetails.getChildren().add(lDetails);
      }
      if (item.exception != null) {
        XLabel lException = new XLabel(item.exception.toString());
        lException.setWrapText(true);
        pDetails.getChildren().addAll(new Separator(), lException);
      }
      tp.setContent(pDetails);
    }
    return tp;
  }

  /**
   * Replaces basePane's right region, so a second call swaps the icon.
   */
  public void setIcon(TIcons icon, TStyle style) {
    XLabel lIcon = new XLabel(icon, style);
    basePane.setRight(lIcon);
    DropShadow shadow = new DropShadow();
    lIcon.setEffect(shadow);
    BorderPane.setAlignment(lIcon, Pos.CENTER);
    BorderPane.setMargin(lIcon, new Insets(TSize.spacing.get() * 2));
  }

  private void copyToClipboard() {
    // Copies the text form of the displayed status, not of the window.
    TSystem.copyStringToClipboard(this.getItem().getString());
  }

  public void doClose() {
    close();
  }

  @Deprecated
  public static void msg(String text, Status st) {
    // Passes a null owner, so the dialog falls back to Global's main window.
    msg(null, text, st);
  }

  /**
   * Writes text into the status with setText(null, text) before showing it, and a null status
   * shows nothing. A null owner means the dialog sits over Global's main window.
   */
  public static void msg(Window owner, String text, Status st) {
    if (st == null) return;

    MsgStatus msg = new MsgStatus();
    msg.setOwner(owner);
    st.setText(null, text);
    msg.open(st);
  }

  /**
   * Shows the dialog only when st has errors and reports whether it did, so callers can stop with
   * if (msgOnError(...)) return.
   */
  public static boolean msgOnError(Window owner, String text, Status st) {
    if (st == null) return false;
    if (!st.hasErrors()) return false;
    MsgStatus msg = new MsgStatus();
    st.setText(null, text);
    msg.setOwner(owner);
    msg.open(st);
    return true;
  }

  /**
   * Shows only when st has no errors; a status with warnings still shows, with the
   * warning-coloured sign. The owner is always Global's main window.
   */
  public static void msgOnSuccess(String text, Status st) {
    if (st == null) return;
    if (st.hasErrors()) return;
    MsgStatus msg = new MsgStatus();
    st.setText(null, text);
    msg.open(st);
  }
}
