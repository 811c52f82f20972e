// Stand-in for Couchbase Lite 2.x's Meta (see CouchbaseLite.java).
package com.couchbase.lite;

public final class Meta {
    private Meta() { }

    /** The document's id; its result column is named "id". */
    public static final Expression id = new Expression() {
        @Override Object evaluate(Document document) {
            return document.getId();
        }

        @Override String columnName(Database database) {
            return "id";
        }
    };
}
