// Stand-in for Couchbase Lite 2.x's AbstractQuery (see CouchbaseLite.java): the parts of a query built so far, and
// execute(), which runs it over the database's documents (WHERE, ORDER BY, LIMIT, then the select results).
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Couchbase Lite's queries, these have no parameters, explain() or change listeners, and
 * execute() filters and sorts every document in memory.
 */
public abstract class AbstractQuery {
    SelectResult[] select;
    Database database;
    Expression where;
    Ordering[] orderings;
    Expression limit;

    AbstractQuery() { }

    AbstractQuery(AbstractQuery query) {
        select = query.select;
        database = query.database;
        where = query.where;
        orderings = query.orderings;
        limit = query.limit;
    }

    public ResultSet execute() throws CouchbaseLiteException {
        if (database == null) throw new IllegalStateException("The query has no data source");
        List<Document> rows = new ArrayList<>();
        for (Document document : database.allDocuments()) {
            if (where == null || Values.isTrue(where.evaluate(document))) rows.add(document);
        }
        if (orderings != null) {
            Comparator<Document> order = (a, b) -> 0;
            for (Ordering o : orderings) {
                Comparator<Document> by = (a, b) -> Values.collate(o.expression.evaluate(a), o.expression.evaluate(b));
                order = order.thenComparing(o.ascending ? by : by.reversed());
            }
            rows.sort(order);
        }
        if (limit != null) {
            Object n = limit.evaluate(null);
            if (!(n instanceof Number)) throw new CouchbaseLiteException("LIMIT must be a number");
            long count = Math.max(0, ((Number) n).longValue());
            if (count < rows.size()) rows = rows.subList(0, (int) count);
        }
        List<Result> results = new ArrayList<>(rows.size());
        for (Document document : rows) {
            Map<String, Object> columns = new LinkedHashMap<>();
            for (int i = 0; i < select.length; i++) {
                Object value = select[i].expression.evaluate(document);
                if (value != Values.MISSING) columns.put(select[i].columnName(i + 1, database), value);
            }
            results.add(new Result(columns));
        }
        return new ResultSet(results);
    }

    static Ordering[] copy(Ordering[] orderings) {
        if (orderings == null) throw new IllegalArgumentException("orderings cannot be null");
        return Arrays.copyOf(orderings, orderings.length);
    }
}
