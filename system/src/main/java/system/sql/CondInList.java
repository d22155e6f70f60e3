/*
 * Renders "column IN (...)" from a list of values, quoting and escaping all but numbers.
 */
package system.sql;

import java.util.List;

import system.tools.TList;
import system.tools.TString;
import system.tools.TStringBuilder;

public class CondInList extends AbstractCondition {

	private final String column;
	private final List inList;

	public CondInList(String col, List inList) {
		this.column = col;
		this.inList = inList;
	}

	public String toSql() {
		StringBuilder b = new StringBuilder();
		b.append(column);
		b.append(" IN (");
		b.append(getListString());
		b.append(")");
		return b.toString();
	}

	private String getListString() {
		TStringBuilder b = new TStringBuilder();
		boolean first = true;
		// Example: a list of 1 and "O'Neil" yields "1, 'O''Neil'"; numbers stay bare so they
		// compare numerically.
		for (Object object : inList) {
			if (!first) {
				b.add(", ");
			} else {
				first = false;
			}
			if (object instanceof Number) {
				b.add(object);
			} else {
				b.add("'");
				b.add(SqlQuery.escape(String.valueOf(object)));
				b.add("'");
			}
		}
		return b.toString();
	}

	@Override
	public boolean isEmpty() {
		// Empty column or list counts as empty, so Conditions.add and SqlQuery.add skip it instead
		// of emitting "IN ()".
		if (TString.isEmpty(column))
			return true;
		if (TList.isEmpty(inList))
			return true;
		return false;
	}

}
