/*
 * Condition from raw SQL text, optionally wrapped in parentheses; the text is used unescaped.
 */
package system.sql;

import system.tools.TString;

public class SingleCondition extends AbstractCondition {

	private final String condition;
	private final boolean parentheses;

	public SingleCondition(String condition) {
		this(condition, false);
	}

	public SingleCondition(String condition, boolean parentheses) {
		this.condition = condition;
		this.parentheses = parentheses;
	}

	@Override
	public String toSql() {
		StringBuilder b = new StringBuilder();
		if (parentheses)
			b.append("(");
		b.append(condition);
		if (parentheses)
			b.append(")");
		return b.toString();
	}

	@Override
	public boolean isEmpty() {
		// Blank text counts as empty so collections skip it.
		return TString.isEmpty(condition);
	}

}
