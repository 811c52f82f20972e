// Stand-in for Couchbase Lite 2.x's Where (see CouchbaseLite.java).
package com.couchbase.lite;

public final class Where extends AbstractQuery {
    Where(AbstractQuery query) {
        super(query);
    }

    public OrderBy orderBy(Ordering... orderings) {
        OrderBy orderBy = new OrderBy(this);
        orderBy.orderings = copy(orderings);
        return orderBy;
    }

    public Limit limit(Expression limit) {
        return new Limit(this, limit);
    }
}
