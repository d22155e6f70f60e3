/*
 * Builds a GridPane form by placing nodes left to right at a running cursor (iRow, iCol), usually
 * as label and control pairs. addElement places an element at the cursor, moves the column on by
 * the element's width and records the tallest element of the line; ln then moves down by that
 * height and returns to column 0. Elements marked autoWidth stretch up to column autoWidthCol.
 * Column constraints are gathered per column index and only put on the grid by getGridPane, so
 * they must be set before that call.
 */
package system.ui.layout.xgrid;

import java.util.TreeMap;

import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;

import system.tools.TColor;
import system.tools.TIcons;
import system.tools.TSize;
import system.tools.TString;
import system.tools.TStyle;
import system.ui.XLabel;
import system.ui.controls.XDate;

public class XGrid {
	private final GridPane grid;
	private int iCol;
	private int iRow;
	/**
	 * Tallest height on the current line; ln moves the row down by it, so a line holding a two-row
	 * element moves the cursor down two rows, and an empty line moves it by zero.
	 */
	private int currentLineMaxHeight;
	/**
	 * Column that autoWidth elements stretch up to, and also the number of columns that
	 * setDefaultConstraints configures.
	 */
	private final int autoWidthCol;
	private boolean debug = false;

	/**
	 * A TreeMap hands out its values in ascending column order. GridPane applies constraints by
	 * list position, so the keys need to run without gaps from 0 for each constraint to land on
	 * its column.
	 */
	private final TreeMap<Integer, ColumnConstraints> contraintsMap;

	public XGrid(int autoWidthVisibleCol) {
		grid = new GridPane();
		autoWidthCol = autoWidthVisibleCol;
		grid.setPadding(new Insets(TSize.spacing.get()));
		grid.setVgap(TSize.vgap.get());
		grid.setHgap(TSize.hgap.get());
		contraintsMap = new TreeMap<>();
	}

	public void debug() {
		debug =true;
	}
	
	/**
	 * Starts at the cursor with a 1x1 span; the caller sets the node and may change the span
	 * before addElement.
	 */
	public XGridElement getNewElement() {
		XGridElement ele = new XGridElement();
		ele.row = iRow;
		ele.col = iCol;
		ele.width = 1;
		ele.height = 1;
		return ele;
	}

	public void ln() {
		iRow += currentLineMaxHeight;
		iCol = 0;
		currentLineMaxHeight = 0;
	}

	public void lnSeparator() {
		Separator sep = new Separator(Orientation.HORIZONTAL);
		addNode(sep, true);
		ln();
	}

	/**
	 * Two full-width separators, one at the top and one anchored to the bottom, with a bold title
	 * 20px from the left laid over them; the pane spans the line, and the cursor then moves to the
	 * next line.
	 */
	public void separatorLn(String title) {
		AnchorPane pane = new AnchorPane();
		Label l = new Label(title);
		TStyle s = new TStyle();
		s.setFontBold(true);
		s.apply(l);
		Separator sep = new Separator(Orientation.HORIZONTAL);
		Separator sep2 = new Separator(Orientation.HORIZONTAL);
		pane.getChildren().addAll(sep,sep2,l);
		AnchorPane.setLeftAnchor(sep, 0d);
		AnchorPane.setRightAnchor(sep, 0d);
		AnchorPane.setLeftAnchor(sep2, 0d);
		AnchorPane.setRightAnchor(sep2, 0d);
		AnchorPane.setBottomAnchor(sep2, 0d);
		AnchorPane.setLeftAnchor(l, 20d);
		addNode(pane, true);
		ln();
	}

	public void addElement(XGridElement ele) {
		// auto width spans the remaining columns of the line
		if (ele.autoWidth) {
			// Example: with autoWidthCol 4 and iCol 1 after a label, the width becomes 3 and
			// covers columns 1 to 3. If the cursor is already at or past autoWidthCol, the width
			// stays as it was set, 1 by default.
			int newWidth = autoWidthCol - iCol;
			if (newWidth > 0) {
				ele.width = newWidth;
			}
		}
		if (debug) System.out.println(ele.row +"/"+ele.col+" w="+ele.width+" h="+ele.height+ " "+ele.node.getClass().getSimpleName());
		grid.add(ele.node, ele.col, ele.row, ele.width, ele.height);
		if (ele.height > currentLineMaxHeight) {
			currentLineMaxHeight = ele.height;
		}
		// The cursor advances by the span, so the next element starts right after this one on the
		// same line.
		iCol += ele.width;
	}

	public void addElementLn(XGridElement ele) {
		addElement(ele);
		ln();
	}

	public XLabel addLabel(String labelText, String helpText) {
		XLabel label = new XLabel(labelText);
		// A help text adds a small grey icon, with the help shown as the label's tooltip.
		if (TString.isSet(helpText)) {
			TStyle s = TStyle.getDefaultIconStyle();
			s.setIconSize(TSize.iconSmall);
			s.setForegroundColor(TColor.grey);
			label.setIcon(TIcons.fragezeichen, s);
			label.setTooltip(new Tooltip(helpText));
		}
		addNode(label, false);
		return label;
	}

	public XLabel addLabels(String textLabel1, String textLabel2, boolean autoWidth) {
		XLabel label2 = new XLabel(textLabel2);
		addLabelAndNode(textLabel1, null,label2, autoWidth);
		return label2;
	}

	
	public TextField addTextField(String label, boolean autoWith) {
		return addTextField(label, null, autoWith);
	}

	public TextField addTextField(String label, String labelHelp, boolean autoWith) {
		Label l = addLabel(label, labelHelp);
		TextField t = new TextField();
		// Links the label to the field, so the label's mnemonic focuses the field.
		l.setLabelFor(t);
		addNode(t,autoWith);
		return t;
	}

	public TextArea addTextArea(String label, String labelHelp, boolean autoWith, int zeilen, boolean wrap) {
		TextArea area = new TextArea();
		area.setPrefRowCount(zeilen);
		// A preferred width of one column keeps the area from forcing its grid column wide; its
		// width then comes from the columns it spans.
		area.setPrefColumnCount(1);
		area.setWrapText(wrap);
		addLabelAndNode(label, labelHelp, area, autoWith);
		return area;
	}

	public void addNode(Node node, boolean autoWidth) {
		XGridElement ele = getNewElement();
		ele.node = node;
		ele.autoWidth = autoWidth;
		addElement(ele);
	}

	public void addNode(Node node, int width) {
		XGridElement ele = getNewElement();
		ele.node = node;
		ele.width = width;
		addElement(ele);
	}


	public Node addLabelAndNode(String label, String toolTipText, Node node, boolean autoWidth) {
		addLabel(label, toolTipText);
		addNode(node, autoWidth);
		return node;
	}

	public XDate addXDate(String label, String s) {
		XDate date = new XDate();
		addLabelAndNode(label, s, date, false);
		return date;
	}

	public GridPane getGridPane() {
		// Each call appends the collected constraints again, so this is meant to be called once,
		// after all constraints are set.
		grid.getColumnConstraints().addAll(contraintsMap.values());
		return grid;
	}

	public ColumnConstraints getColumnConstraintsAutoWidth() {
		ColumnConstraints cons = new ColumnConstraints();
		cons.setHgrow(Priority.SOMETIMES);
		cons.setFillWidth(true);
		return cons;
	}

	public ColumnConstraints getColumnConstraintsLabel() {
		ColumnConstraints cons = new ColumnConstraints();
		cons.setHgrow(Priority.NEVER);
		return cons;
	}

	/**
	 * The same instance is shared by every column given, and a later call for a column replaces
	 * the earlier entry.
	 */
	public void setContraints(ColumnConstraints cons, int... col) {
		for (int cl : col) {
			contraintsMap.put(cl, cons);
		}
	}

	public void setDefaultConstraints() {
		// Even columns hold labels and do not grow; odd columns hold fields and grow. For example,
		// autoWidthCol 4 gives label columns 0 and 2 and growing columns 1 and 3.
		for(int i=0;i<autoWidthCol;i++) {
			if (i%2 == 0)	setContraints(getColumnConstraintsLabel(), i);
			else			setContraints(getColumnConstraintsAutoWidth(), i);
		}
	}


}
