// Stand-in for Couchbase Lite 2.x's DatabaseConfiguration (see CouchbaseLite.java).
package com.couchbase.lite;

public final class DatabaseConfiguration {
    private String directory;

    public DatabaseConfiguration() {
        this.directory = CouchbaseLite.defaultDirectory().getAbsolutePath();
    }

    public DatabaseConfiguration setDirectory(String directory) {
        if (directory == null) throw new IllegalArgumentException("directory cannot be null");
        this.directory = directory;
        return this;
    }

    public String getDirectory() {
        return directory;
    }
}
