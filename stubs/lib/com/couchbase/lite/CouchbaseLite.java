// Stand-in for Couchbase Lite Android 2.x (com.couchbase.lite:couchbase-lite-android), which no registry serves at a
// version with CouchbaseLite.init: a small document store, see Database.
package com.couchbase.lite;

import android.content.Context;

import java.io.File;

public final class CouchbaseLite {
    private static File defaultDirectory;

    private CouchbaseLite() { }

    /** Must run before any database is opened; databases live in the app's files directory by default. */
    public static synchronized void init(Context context) {
        defaultDirectory = context.getApplicationContext().getFilesDir();
    }

    static synchronized File defaultDirectory() {
        if (defaultDirectory == null) throw new IllegalStateException("Need to call CouchbaseLite.init()");
        return defaultDirectory;
    }
}
