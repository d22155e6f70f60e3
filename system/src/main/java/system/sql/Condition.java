/*
 * Single comparison "column operator value", with the value quoted and escaped according to its
 * Java type.
 */
package system.sql;

import java.time.LocalDate;

import system.tools.TCal;
import system.tools.TString;

public class Condition extends AbstractCondition {

	public Column column;
	public String operator;
	public Object value;

	/**
	 * Missing operator, empty column, null or empty-string value make the condition empty, so
	 * collections drop it rather than emit a partial comparison.
	 */
	@Override
	public boolean isEmpty() {
		if (TString.isEmpty(operator))
			return true;
		if (column.isEmpty())
			return true;
		if (value == null)
			return true;
		if (value instanceof String) {
			if (TString.isEmpty((String) value))
				return true;
		}
		return false;
	}

	public Condition(Column column, String operator, Object object) {
		this.column = column;
		this.operator = operator;
		this.value = object;
	}

	public Condition(String colName, String operator, Object object) {
		this(new Column(colName), operator, object);
	}

	/**
	 * Numbers stay bare ("10"), dates go through TCal.toSqlString, everything else is stringified;
	 * all non-numbers are escaped and wrapped in single quotes.
	 */
	private String getValueString() {
		if (value == null)
			return "null";
		if (value instanceof Number)
			return String.valueOf(value);
		String ret = null;
		if (value instanceof String) {
			ret = (String) value;
		} else if (value instanceof LocalDate) {
			ret = TCal.toSqlString((LocalDate) value);
		} else {
			ret = String.valueOf(value);
		}
		return "'" + SqlQuery.escape(ret) + "'";
	}

	@Override
	public String toSql() {
		// Uses Column.toSql, so an alias given to the column, like "numer" in SqlTest, never
		// appears here.
		StringBuilder s = new StringBuilder();
		s.append(column.toSql());
		s.append(" ");
		s.append(operator);
		s.append(" ");
		s.append(getValueString());
		return s.toString();
	}
}
