// Stand-in for Couchbase Lite 2.x's SelectResult (see CouchbaseLite.java): one result column.
package com.couchbase.lite;

/**
 * There is no SelectResult.all() here, unlike Couchbase Lite; expression(Expression.all()) gives
 * the same column, named after the database.
 */
public class SelectResult {
    final Expression expression;
    String alias;

    SelectResult(Expression expression) {
        this.expression = expression;
    }

    public static SelectResult.As expression(Expression expression) {
        if (expression == null) throw new IllegalArgumentException("expression cannot be null");
        return new As(expression);
    }

    public static SelectResult.As property(String property) {
        return new As(Expression.property(property));
    }

    String columnName(int position, Database database) {
        if (alias != null) return alias;
        String name = expression.columnName(database);
        return name != null ? name : "$" + position;
    }

    public static final class As extends SelectResult {
        As(Expression expression) {
            super(expression);
        }

        public SelectResult as(String alias) {
            this.alias = alias;
            return this;
        }
    }
}
