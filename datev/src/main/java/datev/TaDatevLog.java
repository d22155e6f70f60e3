/*
 * Shows DatevLog entries in a single-selection table with five columns: number, date, name, amount
 * and status. Number, date, name and amount read public fields of the row directly. The status
 * column calls getErrorMsg(), so its text is derived from the log's step flags rather than stored
 * as a field.
 */
package datev;

import datev.create.DatevLog;

import java.math.BigDecimal;
import java.time.LocalDate;

import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.TableColumn;

import system.ui.customtables.CustomTable;

public class TaDatevLog extends CustomTable<DatevLog> {

	@Override
	public boolean isMultiSelectionAllowed() {
		return false;
	}

	@Override
	public void initColumns() {
		TableColumn<DatevLog, String> colNumber = new TableColumn<>("Nr.");
		colNumber.setCellValueFactory(
				cellData -> new SimpleObjectProperty<>(cellData.getValue().number));

		TableColumn<DatevLog, LocalDate> colDate = new TableColumn<>("Datum");
		colDate.setCellValueFactory(
				cellData -> new SimpleObjectProperty<>(cellData.getValue().date));

		TableColumn<DatevLog, String> colName = new TableColumn<>("Name");
		colName.setCellValueFactory(
				cellData -> new SimpleObjectProperty<>(cellData.getValue().name));

		TableColumn<DatevLog, BigDecimal> colTotal = new TableColumn<>("Betrag");
		colTotal.setCellValueFactory(
				cellData -> new SimpleObjectProperty<>(cellData.getValue().total));

		TableColumn<DatevLog, String> colStatus = new TableColumn<>("Status");
		// getErrorMsg() stores the text it derives on its first call, so the cell keeps showing
		// that text even if flags change later, unless an explicit message is set.
		colStatus.setCellValueFactory(
				cellData -> new SimpleObjectProperty<>(cellData.getValue().getErrorMsg()));

		setColWidth(ColWidth.decimal, colTotal);
		setColWidth(ColWidth.small, colDate, colNumber);

		setCallback(CB_LOCAL_DATE, colDate);

		// The on-screen column order follows this addAll order.
		getTableView().getColumns().addAll(colNumber, colDate, colName, colTotal, colStatus);
	}
}
