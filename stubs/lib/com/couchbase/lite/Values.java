// Part of the Couchbase Lite stand-in (see CouchbaseLite.java): how values are stored, compared and ordered
// (N1QL rules: MISSING < null < booleans < numbers < strings < arrays < dictionaries).
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class Values {
    /** The value of a property that a document does not have. */
    static final Object MISSING = new Object();

    private Values() { }

    static Map<String, Object> copyMap(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) copy.put(String.valueOf(e.getKey()), copy(e.getValue()));
        return copy;
    }

    /** Deep copy in stored form; like Couchbase Lite, a number without a fraction is kept as an integer. */
    static Object copy(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
                return n.longValue();
            }
            double d = n.doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Map) return copyMap((Map<?, ?>) value);
        if (value instanceof Dictionary) return ((Dictionary) value).toMap();
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) list.add(copy(o));
            return list;
        }
        if (value instanceof Object[]) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Object[]) value) list.add(copy(o));
            return list;
        }
        throw new IllegalArgumentException(value.getClass().getName() + " is not a valid type");
    }

    private static int rank(Object v) {
        if (v == MISSING) return 0;
        if (v == null) return 1;
        if (v instanceof Boolean) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }

    static int collate(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 2:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 3:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 4:
                return ((String) a).compareTo((String) b);
            case 5: {
                List<?> la = (List<?>) a, lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = collate(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            case 6: {
                Map<?, ?> ma = (Map<?, ?>) a, mb = (Map<?, ?>) b;
                if (ma.size() != mb.size()) return Integer.compare(ma.size(), mb.size());
                TreeSet<String> keys = new TreeSet<>();
                for (Object k : ma.keySet()) keys.add(String.valueOf(k));
                for (Object k : mb.keySet()) keys.add(String.valueOf(k));
                for (String k : keys) {
                    int c = collate(ma.containsKey(k) ? ma.get(k) : MISSING, mb.containsKey(k) ? mb.get(k) : MISSING);
                    if (c != 0) return c;
                }
                return 0;
            }
            default:
                return 0;
        }
    }

    /** N1QL '=': MISSING if either side is missing, null if either is null, false across types. */
    static Object equal(Object a, Object b) {
        if (a == MISSING || b == MISSING) return MISSING;
        if (a == null || b == null) return null;
        if (rank(a) != rank(b)) return false;
        return collate(a, b) == 0;
    }

    /** N1QL AND: false wins over MISSING, MISSING over null. */
    static Object and(Object a, Object b) {
        if (isFalse(a) || isFalse(b)) return false;
        if (a == MISSING || b == MISSING) return MISSING;
        if (a == null || b == null) return null;
        return true;
    }

    static boolean isTrue(Object v) {
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).doubleValue() != 0;
        if (v instanceof String) return !((String) v).isEmpty();
        if (v instanceof List) return !((List<?>) v).isEmpty();
        if (v instanceof Map) return !((Map<?, ?>) v).isEmpty();
        return false;
    }

    private static boolean isFalse(Object v) {
        return v != MISSING && v != null && !isTrue(v);
    }
}
