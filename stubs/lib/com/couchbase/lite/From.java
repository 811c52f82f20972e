// Stand-in for Couchbase Lite 2.x's From (see CouchbaseLite.java).
package com.couchbase.lite;

/**
 * Only where and orderBy are offered here; Couchbase Lite's From also has join, groupBy and limit.
 */
public final class From extends AbstractQuery {
    From(AbstractQuery query) {
        super(query);
    }

    public Where where(Expression expression) {
        if (expression == null) throw new IllegalArgumentException("expression cannot be null");
        Where where = new Where(this);
        where.where = expression;
        return where;
    }

    public OrderBy orderBy(Ordering... orderings) {
        OrderBy orderBy = new OrderBy(this);
        orderBy.orderings = copy(orderings);
        return orderBy;
    }
}
