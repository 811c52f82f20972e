// Stand-in for Couchbase Lite 2.x's Dictionary (see CouchbaseLite.java): a dictionary value read from a query result.
package com.couchbase.lite;

import java.util.Map;

public class Dictionary {
    private final Map<String, Object> content;

    Dictionary(Map<String, Object> content) {
        this.content = content;
    }

    public Map<String, Object> toMap() {
        return Values.copyMap(content);
    }
}
