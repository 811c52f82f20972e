// Stand-in for Couchbase Lite 2.x's Select (see CouchbaseLite.java).
package com.couchbase.lite;

public final class Select extends AbstractQuery {
    Select(SelectResult[] results) {
        select = results;
    }

    public From from(DataSource dataSource) {
        if (dataSource == null) throw new IllegalArgumentException("dataSource cannot be null");
        From from = new From(this);
        from.database = dataSource.database;
        return from;
    }
}
