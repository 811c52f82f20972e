// Stand-in for Couchbase Lite 2.x's Result (see CouchbaseLite.java): one row, keyed by column name. A column whose
// value was MISSING is absent.
package com.couchbase.lite;

import java.util.Map;

public final class Result {
    private final Map<String, Object> columns;

    Result(Map<String, Object> columns) {
        this.columns = columns;
    }

    public boolean contains(String key) {
        return columns.containsKey(key);
    }

    public String getString(String key) {
        Object value = columns.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean getBoolean(String key) {
        Object value = columns.get(key);
        if (value instanceof Boolean) return (Boolean) value;
        return value instanceof Number && ((Number) value).intValue() != 0;
    }

    @SuppressWarnings("unchecked")
    public Dictionary getDictionary(String key) {
        Object value = columns.get(key);
        return value instanceof Map ? new Dictionary((Map<String, Object>) value) : null;
    }

    public Map<String, Object> toMap() {
        return Values.copyMap(columns);
    }
}
