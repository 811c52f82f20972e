// Stand-in for Couchbase Lite 2.x's ResultSet (see CouchbaseLite.java): like the real one, it is read once.
package com.couchbase.lite;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ResultSet implements Iterable<Result> {
    private final List<Result> results;
    private int next;

    ResultSet(List<Result> results) {
        this.results = results;
    }

    /** The next row, or null when all have been read. */
    public synchronized Result next() {
        return next < results.size() ? results.get(next++) : null;
    }

    @Override
    public Iterator<Result> iterator() {
        return new Iterator<Result>() {
            @Override public boolean hasNext() {
                synchronized (ResultSet.this) {
                    return next < results.size();
                }
            }

            @Override public Result next() {
                Result result = ResultSet.this.next();
                if (result == null) throw new NoSuchElementException();
                return result;
            }
        };
    }
}
