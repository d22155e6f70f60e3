/*
 * Base of every query part; isEmpty lets collectors drop parts with nothing to render.
 */
package system.sql;

public abstract class SqlElement {

	public abstract boolean isEmpty();

}
