package newmod.ebay.ui;

import java.util.ArrayList;

import system.sql.AbstractCondition;
import system.sql.CondText;
import system.sql.Condition;
import system.sql.Conditions;
import system.sql.SingleCondition;

/**
 * Helpers of the ebay window.
 */
final class Tools {

    private Tools() {
    }

    /**
     * Builds the condition of a WHERE clause (without the word WHERE) from parts that are joined
     * with AND, or with the operator given by setOperator.
     */
    static final class WhereClauseBuilder {

        private final ArrayList<AbstractCondition> parts = new ArrayList<>();
        private Conditions.Operator operator = Conditions.Operator.and;

        void reset() {
            parts.clear();
            // The operator goes back to AND as well, so a reused builder does not keep an earlier
            // OR.
            operator = Conditions.Operator.and;
        }

        /** "AND" or "OR" */
        void setOperator(String operator) {
            // The enum constants are lower case, so "AND" and "OR" both map; any other text throws
            // IllegalArgumentException, and null throws NullPointerException.
            this.operator = Conditions.Operator.valueOf(operator.toLowerCase());
        }

        /**
         * Every word of the text must be found (case insensitive) in one and the same column, in
         * any one of the columns; an empty text adds nothing.
         *
         * @param columns column names separated by commas
         */
        void addLike(String columns, String text) {
            CondText cond = new CondText();
            // Column names are trimmed, so "a, b" and "a,b" give the same columns.
            for (String col : columns.split(",")) {
                cond.addColumn(col.trim());
            }
            cond.addSearchText(text, " ");
            parts.add(cond);
        }

        /** the value is quoted and escaped */
        void add(String column, String operator, Object value) {
            parts.add(new Condition(column, operator, value));
        }

        void addCondition(String sql, boolean parentheses) {
            parts.add(new SingleCondition(sql, parentheses));
        }

        /**
         * @return the condition, null when no part holds one
         */
        String build() {
            // The operator is read only here, so setOperator applies to all parts whatever order
            // it was called in.
            Conditions conditions = new Conditions(operator);
            for (AbstractCondition part : parts) {
                conditions.add(part);
            }
            // A part can add no condition, e.g. addLike with an empty text, so emptiness is
            // checked on the joined result, not on the part count.
            return conditions.isEmpty() ? null : conditions.toSql();
        }
    }
}
