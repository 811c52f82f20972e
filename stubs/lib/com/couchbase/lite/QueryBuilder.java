// Stand-in for Couchbase Lite 2.x's QueryBuilder (see CouchbaseLite.java).
package com.couchbase.lite;

public final class QueryBuilder {
    private QueryBuilder() { }

    public static Select select(SelectResult... results) {
        if (results == null || results.length == 0) throw new IllegalArgumentException("select results cannot be empty");
        return new Select(results.clone());
    }
}
