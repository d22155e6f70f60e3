/*
 * Case-insensitive substring search: every search word must match within one column, and any
 * column may match.
 */
package system.sql;

import java.util.ArrayList;

import system.tools.TList;
import system.tools.TString;

public class CondText extends AbstractCondition {

	public final ArrayList<String> strings = new ArrayList<>();
	public final ArrayList<String> columns = new ArrayList<>();

	@Override
	public boolean isEmpty() {
		if (TList.isEmpty(columns))
			return true;
		if (TList.isEmpty(strings))
			return true;
		return false;
	}

	/**
	 * Blank words are dropped here, which also covers empty fragments produced by the splitting
	 * overload.
	 */
	public CondText addSearchText(String... searchStrings) {
		for (String search : searchStrings) {
			if (!TString.isEmpty(search)) {
				this.strings.add(search);
			}
		}
		return this;
	}

	public CondText addSearchText(String searchText, String splitter) {
		if (TString.isEmpty(searchText))
			return this;
		// The splitter is a regular expression; " " on "red  blue" gives "red", "", "blue", and
		// the blank piece is discarded.
		for (String part : searchText.split(splitter)) {
			this.addSearchText(part);
		}
		return this;
	}

	public CondText addColumn(String... cols) {
		for (String col : cols) {
			this.columns.add(col);
		}
		return this;
	}

	@Override
	public String toSql() {
		// For columns a, b and words x, y this builds roughly ((LOWER(a) like '%x%' AND LOWER(a)
		// like '%y%') OR (LOWER(b) ...)); lowering both sides makes matching case-insensitive.
		Conditions condCols = new Conditions(Conditions.Operator.or);
		for (String col : this.columns) {
			Conditions condTexts = new Conditions(Conditions.Operator.and);
			col = "LOWER(" + col + ")";
			for (String text : this.strings) {
				text = text.toLowerCase();
				condTexts.add(new Condition(col, "like", "%" + text + "%"));
			}
			condCols.add(condTexts);
		}
		return condCols.toSql();
	}

}
