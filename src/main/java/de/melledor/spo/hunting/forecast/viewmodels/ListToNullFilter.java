package de.melledor.spo.hunting.forecast.viewmodels;

import java.util.List;

import org.jdeferred.DoneFilter;

/**
 * Promise filter that discards the resolved list and passes null on, keeping only the fact of
 * completion.
 */
class ListToNullFilter implements DoneFilter {
    @Override
    public final Object filterDone(Object p0) {
        List result = (List)p0;
        return null;
    }

}
