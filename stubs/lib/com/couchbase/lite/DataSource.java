// Stand-in for Couchbase Lite 2.x's DataSource (see CouchbaseLite.java).
package com.couchbase.lite;

public class DataSource {
    final Database database;

    DataSource(Database database) {
        this.database = database;
    }

    public static DataSource.As database(Database database) {
        if (database == null) throw new IllegalArgumentException("database cannot be null");
        return new As(database);
    }

    /**
     * This As has no as(alias) method, unlike Couchbase Lite's DataSource.As.
     */
    public static final class As extends DataSource {
        As(Database database) {
            super(database);
        }
    }
}
