/*
 * Joins conditions with one AND or OR and parenthesizes the result, allowing nested groups.
 */
package system.sql;

import java.util.ArrayList;

import system.tools.TString;

public class Conditions extends AbstractCondition {

	public enum Operator {
		and, or
	}

	private final ArrayList<AbstractCondition> condList = new ArrayList<AbstractCondition>();
	private final Operator operator;

	public Conditions() {
		this.operator = Operator.and;
	}

	public Conditions(Operator operator) {
		this.operator = operator;
	}

	/**
	 * Empty conditions are filtered at insertion, so toSql never writes a dangling operator.
	 */
	public Conditions add(AbstractCondition condition) {
		if (condition.isEmpty())
			return this;
		condList.add(condition);
		return this;
	}

	private String getOperatorString() {
		return " " + operator.name().toUpperCase() + " ";
	}

	@Override
	public String toSql() {
		StringBuilder b = new StringBuilder();
		for (AbstractCondition c : condList) {
			if (b.length() > 0)
				b.append(getOperatorString());
			// Nested groups get extra parentheses around their own, e.g. "(a AND  ((b OR c)) )";
			// redundant but valid SQL.
			if (c instanceof Conditions)
				b.append(" (");
			b.append(c.toSql());
			if (c instanceof Conditions)
				b.append(") ");
		}
		String s = b.toString();
		// Parentheses are added only when TString.isSet accepts the text, so an empty group does
		// not become "()".
		if (TString.isSet(s))
			s = "(" + s + ")";
		return s;
	}

	@Override
	public boolean isEmpty() {		
		return condList.isEmpty();
	}
	

}
