/*
 * Assembles a SELECT statement from tables, columns, left joins and conditions, then appends
 * grouping, ordering and a row limit.
 */
package system.sql;

import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

import system.db.DbConf;
import system.tools.TList;
import system.tools.TString;

public class SqlQuery {

	/**
	 * Zero, the default, or a negative value means no row limit.
	 */
	private int limit;
	private final ArrayList<Table> tables;
	private final ArrayList<LeftJoin> leftJoins;
	private final ArrayList<Column> columns;
	private final ArrayList<AbstractCondition> conditionsList;
	private String groupBy;
	private String orderBy;
	/**
	 * Joins the top-level conditions; it never changes, so all added conditions are ANDed.
	 */
	private String connector = "AND";
	private final DbConf.DbType dbType;

	public SqlQuery(DbConf.DbType dbType) {
		this.dbType = dbType;
		tables = new ArrayList<Table>();
		columns = new ArrayList<Column>();
		conditionsList = new ArrayList<AbstractCondition>();
		leftJoins = new ArrayList<LeftJoin>();
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void add(Table table) {
		if (table == null)
			return;
		if (table.isEmpty())
			return;
		this.tables.add(table);
	}

	public void add(AbstractCondition conditions) {
		if (conditions == null)
			return;
		if (conditions.isEmpty())
			return;
		this.conditionsList.add(conditions);
	}

	public void add(LeftJoin leftJoin) {
		if (leftJoin == null)
			return;
		if (leftJoin.isEmpty())
			return;
		leftJoins.add(leftJoin);
	}

	public void add(Column column) {
		if (column == null)
			return;
		if (column.isEmpty())
			return;
		this.columns.add(column);
	}

	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	protected String getSelect() {
		StringBuilder b = new StringBuilder("SELECT ");
		// Firebird takes the limit right after SELECT ("SELECT FIRST 10"); MySQL gets it in
		// getEnd; other types get none.
		if (limit > 0 && dbType == DbConf.DbType.Firebird)
			b.append("FIRST ").append(limit).append(" ");
		// Without columns the query selects "*".
		if (this.columns.isEmpty()) {
			b.append("* ");
		} else {
			boolean comma = false;
			for (Column col : this.columns) {
				if (comma)
					b.append(", ");
				b.append(col.getStringForSelect());
				comma = true;
			}
		}
		b.append(" FROM ");
		b.append(this.listToString(this.tables, ", "));
		b.append(" ");
		if (!leftJoins.isEmpty()) {
			b.append("\n");
			b.append(this.listToString(this.leftJoins, "\n"));
		}
		// Trimming removes the trailing space left after the FROM list when there are no joins.
		return b.toString().trim();
	}

	/**
	 * Clause order matters: GROUP BY must precede ORDER BY, and MySQL requires LIMIT last.
	 */
	protected String getEnd() {
		StringBuilder b = new StringBuilder();
		if (TString.isSet(groupBy))
			b.append(" GROUP BY ").append(groupBy);
		if (TString.isSet(orderBy))
			b.append(" ORDER BY ").append(orderBy);
		if (limit > 0 && dbType == DbConf.DbType.MySQL)
			b.append(" LIMIT ").append(limit);
		return b.toString();
	}

	public String getCondition() {
		// Returns null rather than "" when nothing was added, so getConditionInclWhere adds no
		// WHERE.
		if (TList.isEmpty(conditionsList))
			return null;
		StringBuilder b = new StringBuilder();
		boolean appendConnector = false;
		for (AbstractCondition cond : conditionsList) {
			if (appendConnector)
				b.append(" " + this.connector + " ");
			b.append(cond.toSql());
			appendConnector = true;
		}
		return b.toString();
	}

	public String getConditionInclWhere() {
		String sql = this.getCondition();
		if (TString.isSet(sql))
			sql = " WHERE " + sql;
		return sql;
	}

	public String getQuery() {
		String s1 = TString.concat(getSelect(), " ", getConditionInclWhere(), null);
		return TString.concat(s1, " ", getEnd(), null);
	}

	/**
	 * Unlike add, this accepts only LeftJoin instances, ignores every other element, and does not
	 * check for emptiness.
	 */
	public void addSql(SqlElement sqlBase) {
		if (sqlBase instanceof LeftJoin)
			leftJoins.add((LeftJoin) sqlBase);

	}

	public void printQuery() {
		System.out.println(this.getSelect());
	}

	/**
	 * Joins the elements with the given separator through TList.listToString.
	 */
	private String listToString(ArrayList list, String trenner) {
		return TList.listToString(list, trenner, false);
	}

	/**
	 * Commons Lang escapeSql doubles single quotes, e.g. O'Neil becomes O''Neil; callers add the
	 * surrounding quotes.
	 */
	public static String escape(String s) {
		return StringEscapeUtils.escapeSql(s);
	}

}
