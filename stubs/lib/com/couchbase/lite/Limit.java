// Stand-in for Couchbase Lite 2.x's Limit (see CouchbaseLite.java).
package com.couchbase.lite;

public final class Limit extends AbstractQuery {
    Limit(AbstractQuery query, Expression limit) {
        super(query);
        if (limit == null) throw new IllegalArgumentException("limit cannot be null");
        this.limit = limit;
    }
}
