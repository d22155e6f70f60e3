/*
 * Base for WHERE-clause parts, each rendering itself through toSql for combining.
 */
package system.sql;

public abstract class AbstractCondition extends SqlElement {

	public abstract String toSql();

}
