// Stand-in for Couchbase Lite 2.x's Expression (see CouchbaseLite.java): property paths, constants, '=' and AND,
// evaluated against each document when a query runs.
package com.couchbase.lite;

import java.util.Map;

public abstract class Expression {
    Expression() { }

    /** The value for one document; Values.MISSING when it has none. */
    abstract Object evaluate(Document document);

    /** The result column's name when the select result has no alias; null gives "$n". */
    String columnName(Database database) {
        return null;
    }

    /** A property by name; a dotted path reaches into nested dictionaries. */
    public static Expression property(String path) {
        if (path == null) throw new IllegalArgumentException("property cannot be null");
        return new Expression() {
            @Override Object evaluate(Document document) {
                Object value = document.content;
                for (String key : path.split("\\.")) {
                    if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(key)) return Values.MISSING;
                    value = ((Map<?, ?>) value).get(key);
                }
                return value;
            }

            @Override String columnName(Database database) {
                return path.substring(path.lastIndexOf('.') + 1);
            }
        };
    }

    /** All of a document's properties, as one dictionary. */
    public static Expression all() {
        return new Expression() {
            @Override Object evaluate(Document document) {
                return document.content;
            }

            @Override String columnName(Database database) {
                return database.getName();
            }
        };
    }

    public static Expression string(String value) {
        return constant(value);
    }

    public static Expression intValue(int value) {
        return constant((long) value);
    }

    public static Expression longValue(long value) {
        return constant(value);
    }

    public static Expression booleanValue(boolean value) {
        return constant(value);
    }

    private static Expression constant(Object value) {
        return new Expression() {
            @Override Object evaluate(Document document) {
                return value;
            }
        };
    }

    public Expression equalTo(Expression expression) {
        Expression left = this;
        return new Expression() {
            @Override Object evaluate(Document document) {
                return Values.equal(left.evaluate(document), expression.evaluate(document));
            }
        };
    }

    public Expression and(Expression expression) {
        Expression left = this;
        return new Expression() {
            @Override Object evaluate(Document document) {
                return Values.and(left.evaluate(document), expression.evaluate(document));
            }
        };
    }
}
