/*
 * Checks the exact SQL text that SqlQuery, Conditions and CondText produce, spacing included.
 */
package system;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import system.db.DbConf;
import system.sql.Column;
import system.sql.CondText;
import system.sql.Condition;
import system.sql.Conditions;
import system.sql.LeftJoin;
import system.sql.SqlQuery;
import system.sql.Table;

class SqlQueryTest {

	@Test
	void queryWithNestedConditionsJoinAndOrder() {
		SqlQuery q = new SqlQuery(DbConf.DbType.MySQL);
		q.add(new Table("pictures", "p"));
		q.add(new Column("p", "name", "bildname"));
		q.add(new LeftJoin("tags", "t", "t.pic = p.id"));
		Conditions cond = new Conditions();
		cond.add(new Condition(new Column("t", "nr"), "=", 10));
		// The string value is quoted with its apostrophe doubled ('O''Neil'), and numbers stay
		// unquoted.
		cond.add(new Condition("name", "=", "O'Neil"));
		// A condition with an empty value is missing from the expected WHERE.
		cond.add(new Condition("leer", "=", ""));
		// The OR group appears in nested parentheses inside the AND list.
		Conditions or = new Conditions(Conditions.Operator.or);
		or.add(new Condition("betrag", ">", 20));
		or.add(new Condition("betrag", "<", 30));
		cond.add(or);
		q.add(cond);
		q.setOrderBy("name");
		q.setLimit(5);
		assertEquals("SELECT p.name AS bildname FROM pictures p \nLEFT JOIN tags t ON t.pic = p.id"
				+ "  WHERE (t.nr = 10 AND name = 'O''Neil' AND  ((betrag > 20 OR betrag < 30)) )"
				+ "  ORDER BY name LIMIT 5", q.getQuery());
	}

	@Test
	void withoutConditionThereIsNoWhere() {
		SqlQuery q = new SqlQuery(DbConf.DbType.MySQL);
		q.add(new Table("t"));
		// A CondText without search text adds no WHERE.
		q.add(new CondText().addColumn("a"));
		assertEquals("SELECT *  FROM t", q.getQuery());
	}

	@Test
	void textConditionMatchesEveryWordInAnyColumn() {
		// The text is split on spaces and lower-cased. Within a column every word must match
		// (AND), and any column may match (OR).
		CondText c = new CondText().addColumn("a", "b").addSearchText("Max Mu", " ");
		assertEquals("( ((LOWER(a) like '%max%' AND LOWER(a) like '%mu%'))  OR  ((LOWER(b) like '%max%' AND LOWER(b) like '%mu%')) )", c.toSql());
	}
}
