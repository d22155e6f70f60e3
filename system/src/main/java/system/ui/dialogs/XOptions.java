/*
 * Modal choice dialog. The caller adds options, then getOption(text) opens it with text as the
 * bold prompt. getOption blocks until a choice is made and returns the clicked option's index. The
 * window's close button is blocked unless addOptionCancel was called; in that case closing also
 * yields -1, the index the cancel option reports.
 */
package system.ui.dialogs;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;

import system.tools.TColor;
import system.tools.TIcons;
import system.tools.TSize;
import system.tools.TStyle;

public class XOptions extends BaseStage<String> {

  private final String title;
  private final Label label = new Label();
  private final VBox vBox = new VBox();
  /**
   * Set by onOptionClicked, or to -1 on a permitted close; it stays 0 if open fails before the
   * user chooses.
   */
  private int selectedIndex;
  private boolean allowClose = false;

  public XOptions(String title) {
    this.title = title;
  }

  @Override
  protected StageSize getStageSize() {
    // null leaves sizing to JavaFX, which fits the window to its content.
    return null;
  }

  @Override
  protected String getWindowTitle() {
    return title;
  }

  @Override
  protected void onInit(String text, BorderPane contentPrimaryStage) {
    label.setWrapText(true);
    label.setText(text);
    TStyle sty = new TStyle();
    sty.setFontBold(true);
    sty.apply(label);

    contentPrimaryStage.setPadding(new Insets(TSize.spacing.get()));

    vBox.setSpacing(TSize.spacing.get());


    // Registered in onInit, which open runs before the window shows, so the rule applies from the
    // start.
    setOnCloseRequest(event -> {
      if (!allowClose) {
        event.consume(); // disallow closing
      } else {
        selectedIndex = -1; // cancelled
      }
    });

    contentPrimaryStage.setTop(label);
    contentPrimaryStage.setCenter(vBox);

  }

  /**
   * Rows appear in call order, each after a separator. index is what getOption returns and need
   * not match the position: addOption(7, ...) called first still returns 7.
   */
  public XOption addOption(int index, String buttonText, String labelText) {

    Separator sep = new Separator();
    XOption newOption = new XOption(index, buttonText, labelText);
    vBox.getChildren().addAll(sep, newOption);
    newOption.setParent(this);
    newOption.setMinHeight(TSize.scalePx(50));
    return newOption;
  }

  public XOption addOptionCancel(String labelText) {
    XOption opt = addOption(-1, "Abbrechen", labelText);
    TStyle style = TStyle.getDefaultIconStyle().setForegroundColor(TColor.error);
    opt.setIcon(TIcons.cancelCircleFilled,style);
    // A cancel choice makes a title-bar close acceptable, since both end with -1.
    allowClose = true;
    return opt;
  }

  public int getOption(String text) {
    open(text);
    return selectedIndex;
  }

  protected void onOptionClicked(int index) {
    selectedIndex = index;
    // hide ends showAndWait in open, so getOption returns right after. hide does not raise a close
    // request, so the index set here is kept.
    hide();
  }

}
