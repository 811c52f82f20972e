// Stand-in for Couchbase Lite 2.x's CouchbaseLiteException (see CouchbaseLite.java).
package com.couchbase.lite;

public class CouchbaseLiteException extends Exception {
    public CouchbaseLiteException(String message) {
        super(message);
    }

    public CouchbaseLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
