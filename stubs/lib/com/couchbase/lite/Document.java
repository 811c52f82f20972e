// Stand-in for Couchbase Lite 2.x's Document (see CouchbaseLite.java): a read-only view of a saved document.
package com.couchbase.lite;

import java.util.Map;

public class Document {
    private final String id;
    final Map<String, Object> content;

    Document(String id, Map<String, Object> content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    /** A copy of the properties; nested dictionaries and arrays come as maps and lists. */
    public Map<String, Object> toMap() {
        return Values.copyMap(content);
    }

    public MutableDocument toMutable() {
        return new MutableDocument(id, content);
    }
}
