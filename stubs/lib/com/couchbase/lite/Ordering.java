// Stand-in for Couchbase Lite 2.x's Ordering (see CouchbaseLite.java).
package com.couchbase.lite;

/**
 * Only Ordering.expression exists here; Couchbase Lite also offers Ordering.property(name).
 */
public abstract class Ordering {
    final Expression expression;
    boolean ascending = true;

    Ordering(Expression expression) {
        this.expression = expression;
    }

    public static SortOrder expression(Expression expression) {
        if (expression == null) throw new IllegalArgumentException("expression cannot be null");
        return new SortOrder(expression);
    }

    public static final class SortOrder extends Ordering {
        SortOrder(Expression expression) {
            super(expression);
        }

        public Ordering ascending() {
            ascending = true;
            return this;
        }

        public Ordering descending() {
            ascending = false;
            return this;
        }
    }
}
