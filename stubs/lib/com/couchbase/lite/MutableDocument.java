// Stand-in for Couchbase Lite 2.x's MutableDocument (see CouchbaseLite.java).
package com.couchbase.lite;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Only string and boolean setters exist here; Couchbase Lite's MutableDocument has many more.
 */
public final class MutableDocument extends Document {
    public MutableDocument(String id) {
        super(id != null ? id : UUID.randomUUID().toString(), new LinkedHashMap<>());
    }

    public MutableDocument(String id, Map<String, Object> data) {
        super(id != null ? id : UUID.randomUUID().toString(), data != null ? Values.copyMap(data) : new LinkedHashMap<>());
    }

    public MutableDocument setString(String key, String value) {
        content.put(key, value);
        return this;
    }

    public MutableDocument setBoolean(String key, boolean value) {
        content.put(key, value);
        return this;
    }
}
