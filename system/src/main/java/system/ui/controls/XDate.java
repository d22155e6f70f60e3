/*
 * Date input made of a text field and a calendar button. The text is the single source of the
 * value, read through TCal.toLocalDate and written through TCal.toString. Pressing Enter or
 * leaving the field round-trips the text through both, re-formatting what was typed. The button
 * opens a PopOver, built on first use, that holds a LocalDatePicker and quick-pick buttons; any
 * choice there writes the field and hides the PopOver.
 */
package system.ui.controls;

import java.awt.Robot;
import java.time.LocalDate;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

import jfxtras.scene.control.LocalDatePicker;

import org.controlsfx.control.PopOver;

import system.global.Global;
import system.tools.TCal;
import system.tools.TColor;
import system.tools.TIcons;
import system.tools.TSize;
import system.tools.TStyle;
import system.ui.XButton;

public final class XDate extends HBox {

	private final TextField textField;
	private XButton bPopOver;
	private LocalDatePicker picker;
	private PopOver popOver;
	private Button bYesterday;
	private Button bLastWeek;
	private Button bBefore2Weeks;
	private Button bBefore1Month;
	private Button bToday;
	private Button bTomorrow;
	private Button bNextWeek;
	private Button bIn2Weeks;
	private Button bIn1Month;
	private final double buttonWidth = TSize.scalePx(150);


	/**
	 * Konstruktor
	 */
	public XDate() {
		super();

		textField = new TextField();
		// Komma wird als Punkt eingegeben
		textField.addEventFilter(KeyEvent.KEY_TYPED, event -> {
			if (event.getCharacter().equals(",")) {
				event.consume();
				try {
					Robot robot = new Robot();
					robot.keyPress(java.awt.event.KeyEvent.VK_PERIOD);
					robot.keyRelease(java.awt.event.KeyEvent.VK_PERIOD);
				}catch(Exception e){
				}
			}
		});
		/**
		 * Datum-String auf Gültigkeit prüfen, wenn ENTER gedrückt wurde
		 */
		textField.setOnAction(event -> setDate(getDate()));

		/**
		 * Datum-String auf Gültigkeit prüfen, wenn kein Fokus mehr
		 */
		textField.focusedProperty().addListener((observable, oldValue, newValue) -> {
			if (!newValue) { //kein Fokus
				setDate(getDate());
			}
		});

		TStyle styleIcon = TStyle.getDefaultIconStyle().setIconSize(TSize.iconSmall).setForegroundColor(TColor.black);
		// Null text gives an icon-only button; it is kept out of focus traversal so Tab moves
		// straight past it.
		bPopOver = new XButton(TIcons.kalender, null, styleIcon, null);
        bPopOver.setFocusTraversable(false);

        getChildren().addAll(textField, bPopOver);

        bPopOver.setOnAction(event -> popover());
	}

	private Button getButton(String txt, TIcons icon, EventHandler<ActionEvent> handler) {

		XButton btn = new XButton(icon, txt, null, null);
		btn.setPrefWidth(buttonWidth);
		btn.setAlignment(Pos.CENTER_LEFT);

		btn.setOnAction(handler);
		return btn;
	}

	private Node getContentNode() {

		picker = new LocalDatePicker();
		// popOver is already assigned when this runs, because popover() creates the PopOver before
		// it builds this content.
		picker.localDateProperty().addListener((observable, oldValue, newValue) -> {
			LocalDate ld = picker.getLocalDate();
			setDate(ld);
			popOver.hide();
		});

		// One handler is shared by all the buttons; autoFill tells them apart by identity.
		EventHandler<ActionEvent> evtHandler = event -> autoFill((Button) event.getSource());

		// Layout:
		// picker           picker
		// Heute(Span 2)    Heute(Span 2)
		// Morgen           Gestern
		// in 1 Woche       vor 1 Woche
		// in 2 Wochen      vor 2 Wochen
		// in 1 Monat       vor 1 Monat

		GridPane grid = new GridPane();
		grid.add(picker, 0, 0, 2, 1);

		bToday = getButton("Heute", TIcons.kalenderOk, evtHandler);
		bTomorrow = getButton("Morgen", TIcons.kalenderPlus, evtHandler);
		bNextWeek = getButton("in 1 Woche", TIcons.kalenderPlus, evtHandler);
		bIn2Weeks = getButton("in 2 Wochen", TIcons.kalenderPlus, evtHandler);
		bIn1Month = getButton("in 1 Monat", TIcons.kalenderPlus, evtHandler);

		bYesterday = getButton("Gestern", TIcons.kalenderMinus, evtHandler);
		bLastWeek = getButton("vor 1 Woche", TIcons.kalenderMinus, evtHandler);
		bBefore2Weeks = getButton("vor 2 Wochen", TIcons.kalenderMinus, evtHandler);
		bBefore1Month = getButton("vor 1 Monat", TIcons.kalenderMinus, evtHandler);

		grid.add(bToday, 0, 1, 2, 1);
		grid.add(bTomorrow, 0, 2);
		grid.add(bNextWeek, 0, 3);
		grid.add(bIn2Weeks, 0, 4);
		grid.add(bIn1Month, 0, 5);

		grid.add(bYesterday, 1, 2);
		grid.add(bLastWeek, 1, 3);
		grid.add(bBefore2Weeks, 1, 4);
		grid.add(bBefore1Month, 1, 5);

		/**
		 * Der Heute-Button geht über beide Spalten
		 */
		bToday.setPrefWidth(buttonWidth * 2);

		// Only one constraint is added, so it applies to column 0 alone.
		ColumnConstraints cons = new ColumnConstraints();
		cons.setHgrow(Priority.ALWAYS);
		cons.setFillWidth(true);

		grid.getColumnConstraints().addAll(cons);

		return grid;
	}

	private void autoFill(Button btn) {
		LocalDate ld = LocalDate.now();
		// Today's date is the starting point and also the result for bToday, which matches no
		// branch. plusMonths and minusMonths clamp to the last valid day of a shorter month.
		if (btn == bTomorrow) {
			ld = ld.plusDays(1);
		}
		else if (btn == bNextWeek) {
			ld = ld.plusWeeks(1);
		}
		else if (btn == bIn2Weeks) {
			ld = ld.plusWeeks(2);
		}
		else if (btn == bYesterday) {
			ld = ld.minusDays(1);
		}
		else if (btn == bLastWeek) {
			ld = ld.minusWeeks(1);
		}
		else if (btn == bBefore2Weeks) {
			ld = ld.minusWeeks(2);
		}
		else if (btn == bBefore1Month) {
			ld = ld.minusMonths(1);
		}
		else if (btn == bIn1Month) {
			ld = ld.plusMonths(1);
		}
		setDate(ld);
		popOver.hide();
	}

	/**
	 * Datum einsetzen
	 *
	 * @param localDate
     */
	public void setDate(LocalDate localDate) {
		textField.setText(TCal.toString(localDate));
	}

	/**
	 * Datum auslesen
	 *
	 * @return
     */
	public LocalDate getDate() {
		return TCal.toLocalDate(textField.getText());
	}

	public TextField getTextField(){
		return textField;
	}

	/**
	 * Bearbeitung und PopUp ein/ausschalten
	 *
	 * @param editable
     */
	public void setEditable(boolean editable) {
		textField.setEditable(editable);
		// The calendar button is disabled along with editing, so the date cannot be changed
		// through the PopOver either.
		bPopOver.setDisable(!editable);
	}

	private void popover() {

		/**
		 * Nur für Java8
		 */
		String runtime = Global.get().getJavaVersion();
		// On a runtime whose version string does not start with "1.8", the calendar button does
		// nothing.
		if (!runtime.startsWith("1.8")) {
			return;
		}

		// The content is built once and reused, so the picker and buttons persist between
		// openings.
		if (popOver == null) {
			popOver = new PopOver();
			popOver.setContentNode(getContentNode());
		}

		if (popOver.isShowing()) {
			popOver.hide();
		}
		else {
			LocalDate curDate = getDate();
			// The picker is moved to show the field's current date; if getDate returns null, the
			// picker keeps its previous view.
			if (curDate != null) {
				picker.setDisplayedLocalDate(curDate);
			}
			popOver.show(bPopOver);
		}
	}

}
