/*
 * Declares a relative-layout container holding two included news widget bindings, top and bottom,
 * with no bindable variables of its own.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetDashboardNewsViewPagerBinding extends ViewDataBinding {

    /**
     * Both news bindings have the same layout type; only their position tells them apart.
     */
    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetDashboardNewsBinding topNews;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetDashboardNewsBinding bottomNews;
    public WidgetDashboardNewsViewPagerBinding(Object _bindingComponent, View _root
        , de.melledor.spo.hunting.databinding.WidgetDashboardNewsBinding topNews
        , RelativeLayout container
        , de.melledor.spo.hunting.databinding.WidgetDashboardNewsBinding bottomNews
        ) {
        // Two local observable field slots, matching ids 0 and 1 in the implementation's
        // onFieldChange.
        super(_bindingComponent, _root, 2);
        this.topNews = topNews;
        this.container = container;
        this.bottomNews = bottomNews;
    }
}
