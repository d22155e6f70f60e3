/*
 * One "LEFT JOIN table shortcut ON condition" clause; the condition is raw SQL text.
 */
package system.sql;

import system.tools.TString;

public class LeftJoin extends SqlElement {

	protected String tableName;
	protected String shortcut;
	protected String condition;

	public LeftJoin() {
	}

	public LeftJoin(String tableName, String shortcut, String condition) {
		this.tableName = tableName;
		this.shortcut = shortcut;
		this.condition = condition;
	}

	/**
	 * Example: ("tags", "t", "t.id = p.tag") gives "LEFT JOIN tags t ON t.id = p.tag".
	 */
	public String toString() {
		StringBuilder b = new StringBuilder("LEFT JOIN ");
		b.append(tableName).append(" ");
		if (TString.isSet(shortcut))
			b.append(shortcut).append(" ");
		b.append("ON ");
		b.append(condition);
		return b.toString();
	}

	@Override
	public boolean isEmpty() {
		// Emptiness of table name and condition is judged by TString.isEmptyMulti.
		if (TString.isEmptyMulti(false, new String[] { tableName, condition }))
			return true;
		return false;
	}

}
