/*
 * One row of an XOptions dialog: a bold button on the left with wrapping description text to its
 * right. The button does nothing until setParent links the row to an XOptions; after that, a click
 * reports this row's fixed index to that parent.
 */
package system.ui.dialogs;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;

import system.tools.TIcons;
import system.tools.TSize;
import system.tools.TStyle;
import system.ui.XLabel;

public class XOption extends BorderPane {

  private final Button button = new Button();
  private final Label label = new Label();

  private final int index;
  private XOptions parent;

  public XOption(int index, String buttonText, String labelText) {
    // Minimum sizes are 150 by 50 for the button and 250 wide for the label, all before
    // TSize.scalePx scaling.
    button.setMinSize(TSize.scalePx(150), TSize.scalePx(50));
    TStyle style = new TStyle();
    style.setFontBold(true);
    style.apply(button);
    label.setMinWidth(TSize.scalePx(250));
    BorderPane.setMargin(button, new Insets(0, TSize.spacing.get(), 0, 0));
    this.index = index;
    label.setWrapText(true);
    setLeft(button);
    setCenter(label);
    button.setText(buttonText);
    label.setText(labelText);
    label.setAlignment(Pos.CENTER_LEFT);
  }

  public void setText(String buttonText, String labelText) {
    button.setText(buttonText);
    label.setText(labelText);
  }

  protected void setParent(XOptions parent) {
    // Binds only once: later calls and null are ignored, so the click action stays tied to the
    // first parent.
    if (this.parent != null) return;
    if (parent == null) return;
    this.parent = parent;
    button.setOnAction(event -> parent.onOptionClicked(index));
  }


  /**
   * Replaces any graphic set earlier through setIcon or setGraphic.
   */
  public void setIcon(TIcons icon, TStyle style) {
    XLabel iconLabel = new XLabel(icon, style);
    button.setGraphic(iconLabel);
  }
  public void setGraphic(XLabel label) {
    button.setGraphic(label);
  }

  public void requestFocus(){
    button.requestFocus();
  }

}
