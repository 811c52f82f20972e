/*
 * Declares the header binding, the entries RecyclerView and the bindable diary card model for the
 * dashboard diary card; a subclass implements setModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.dashboard.models.cards.DashboardDiaryCardModel;

public abstract class WidgetDashboardDiaryBinding extends ViewDataBinding {
    @Bindable
    public DashboardDiaryCardModel mModel;

    @NonNull
    public final WidgetDashboardItemHeaderBinding headerBinding;
    @NonNull
    public final RecyclerView entriesList;

    public WidgetDashboardDiaryBinding(Object component, View root, WidgetDashboardItemHeaderBinding headerBinding, RecyclerView entriesList) {
        // The 2 is the number of observable slots the subclass may register.
        super(component, root, 2);
        this.headerBinding = headerBinding;
        this.entriesList = entriesList;
    }

    public abstract void setModel(@Nullable DashboardDiaryCardModel model);

    public DashboardDiaryCardModel getModel() {
      return mModel;
    }
}
