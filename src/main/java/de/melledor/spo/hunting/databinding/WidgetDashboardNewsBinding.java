/*
 * Declares a news widget binding: a container view, an included header binding, an included news
 * list binding and a bindable news cell view model. The model's setter is abstract and supplied by
 * the implementing class.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.news.viewmodels.NewsCellViewModel;

public abstract class WidgetDashboardNewsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @Bindable
    public NewsCellViewModel mViewModel;
    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetDashboardItemHeaderBinding header;
    @NonNull
    public final de.melledor.spo.hunting.databinding.ListviewDashboardNewsBinding newsList;
    public WidgetDashboardNewsBinding(Object _bindingComponent, View _root
        , ConstraintLayout container
        , de.melledor.spo.hunting.databinding.WidgetDashboardItemHeaderBinding header
        , de.melledor.spo.hunting.databinding.ListviewDashboardNewsBinding newsList
        ) {
        // The 2 is the number of local observable field slots, matching the ids 0 and 1 that the
        // implementation's onFieldChange handles.
        super(_bindingComponent, _root, 2);
        this.container = container;
        this.header = header;
        this.newsList = newsList;
    }
    public abstract void setViewModel(@Nullable NewsCellViewModel ViewModel);

    public NewsCellViewModel getViewModel() {
      return mViewModel;
    }
}
