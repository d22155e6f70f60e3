/*
 * Column reference used both in the SELECT list and inside conditions, with an optional table
 * prefix and alias.
 */
package system.sql;

import system.tools.TString;

public class Column extends SqlElement {

	protected String tableName;
	protected String colName;
	protected String asName;

	public Column() {
	}

	public Column(String colName) {
		this.colName = colName;
	}

	public Column(String tableName, String colName) {
		this.tableName = tableName;
		this.colName = colName;
	}

	public Column(String tableName, String colName, String asName) {
		this.tableName = tableName;
		this.colName = colName;
		this.asName = asName;
	}

	/**
	 * Example: Column("p", "name", "bildname") gives "p.name AS bildname"; the alias belongs only
	 * in the select list.
	 */
	protected String getStringForSelect() {
		StringBuilder b = new StringBuilder();
		if (TString.isSet(tableName))
			b.append(tableName).append(".");
		b.append(colName);
		if (TString.isSet(asName))
			b.append(" AS ").append(asName);
		return b.toString();
	}

	/**
	 * Omits the alias, so a condition on the same column reads "p.name", which is what a WHERE
	 * clause accepts.
	 */
	protected String toSql() {
		StringBuilder b = new StringBuilder();
		if (TString.isSet(tableName))
			b.append(tableName).append(".");
		b.append(colName);
		return b.toString();
	}
	
	public boolean isEmpty() {
		return TString.isEmpty(colName);
	}

}
