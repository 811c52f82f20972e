/*
 * A mapper for the command module that has the same behaviour as the cache module's mapper. It
 * lists only the base adapters mapper as a dependency and keeps empty layout tables. It names only
 * binding id 0. A lookup of any layout, by view, view array or tag name, finds nothing. Only
 * convertBrIdToString can return a non-null value. This makes the mapper a placeholder that lets
 * the module join the merged data-binding setup without contributing layouts.
 */
package de.melledor.spo.hunting.command;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper with empty lookup tables. As a result getDataBinder always returns null and getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Returns a fresh one-element list on each call, with the base adapters mapper for the
     * framework to consult.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static final SparseIntArray layoutTagFlags = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // The table has no entries, so SparseIntArray.get returns its default 0 and the
        // tagged-view check is skipped.
        final int flag = layoutTagFlags.get(layoutId);
        if(flag > 0)
        {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
        // Guards views[0] below. An empty array yields null, as every other path does.
        if(views.length == 0) {
            return null;
        }
        final int flag = layoutTagFlags.get(layoutId);
        if(flag > 0)
        {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        // A null tag maps to 0, the same value as a tag missing from the empty name table.
        if(tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        // A missing key gives null from SparseArray.get. So id 0 yields "_all", and every other id
        // yields null.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }

    public static class InnerBrLookup {
        /**
         * Filled once by the static block with id 0, matching BR._all.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
