/*
 * Manual demo building a MySQL query with two aliased tables, two columns and an AND group
 * containing a nested OR group, then printing the SQL.
 */
package system.sql;

import java.time.LocalDate;

import system.db.DbConf;

public class SqlTest {
	
	public static void main(String[] args) {
		SqlQuery r = new SqlQuery(DbConf.DbType.MySQL);
		r.add(new Table("pictures", "p"));
		r.add(new Table("tags", "t"));
		r.add(new Column("p", "name", "bildname"));
		r.add(new Column("pfad"));
		Conditions cond = new Conditions();
		// The alias "numer" is dropped in the condition, which renders as "t.nr = 10".
		cond.add(new Condition(new Column("t", "nr", "numer"), "=", 10));
		cond.add(new Condition(new Column("datum"), ">=", LocalDate.now()));
		// Nested group renders as ((betrag > 20 OR betrag < 30)) inside the outer AND.
		Conditions cond2=new Conditions(Conditions.Operator.or);
		cond2.add(new Condition(new Column("betrag"), ">", 20));
		cond2.add(new Condition(new Column("betrag"), "<", 30));
		cond.add(cond2);
		r.add(cond);
		String s = r.getQuery();
		System.out.println(s);

	}
}
