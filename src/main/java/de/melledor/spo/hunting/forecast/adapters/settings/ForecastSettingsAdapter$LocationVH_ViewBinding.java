/*
 * Wires three required child views of a location row to the row holder's moveUp, moveDown and
 * delete methods, with one debounced click listener per view, all attached in the constructor once
 * the row's layout is inflated.
 */
package de.melledor.spo.hunting.forecast.adapters.settings;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForecastSettingsAdapter$LocationVH_ViewBinding implements Unbinder {
    @UiThread
    public ForecastSettingsAdapter$LocationVH_ViewBinding(final ForecastSettingsAdapter.LocationVH target, View source) {
        View view;
        // findRequiredView fails if the id is absent from the row layout; the quoted text only
        // names the handler in that error.
        view = Utils.findRequiredView(source, 2131427571, "method 'moveUp'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p1)
            {
                target.moveUp();
                return;
            }
        });
        view = Utils.findRequiredView(source, 2131427570, "method 'moveDown'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p1)
            {
                target.moveDown();
                return;
            }
        });
        view = Utils.findRequiredView(source, 2131427578, "method 'delete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p1)
            {
                target.delete();
                return;
            }
        });
        return;
    }

    @Override
    public void unbind() {
        return;
    }
}
