// Stand-in for Couchbase Lite 2.x's OrderBy (see CouchbaseLite.java).
package com.couchbase.lite;

public final class OrderBy extends AbstractQuery {
    OrderBy(AbstractQuery query) {
        super(query);
    }

    public Limit limit(Expression limit) {
        return new Limit(this, limit);
    }
}
