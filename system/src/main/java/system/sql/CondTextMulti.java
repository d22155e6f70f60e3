/*
 * Condition type that always reports itself empty, so callers discard it.
 */
package system.sql;

public class CondTextMulti extends AbstractCondition {

	public String toSql() {
		return "NOT YET";
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

}
