/*
 * Declares the binding for a dashboard card that shows a list of hunting-ground entries under a
 * shared item header. It exposes the card model as a bindable property and the list view and
 * header binding as fixed references. The implementing class supplies setCard, which stores the
 * model and triggers the rebind that drives visibility.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.dashboard.models.cards.DashboardHuntingGroundCardModel;

public abstract class WidgetDashboardHuntingGroundBinding extends ViewDataBinding {
    @Bindable
    public DashboardHuntingGroundCardModel mCard;

    @NonNull
    public final RecyclerView entriesList;

    @NonNull
    public final WidgetDashboardItemHeaderBinding itemHeader;

    public WidgetDashboardHuntingGroundBinding(Object obj, View view, WidgetDashboardItemHeaderBinding widgetDashboardItemHeaderBinding, RecyclerView recyclerView) {
        // Two local observable fields; the implementing class registers the card's entries list in
        // slot 1.
        super(obj, view, 2);
        this.itemHeader = widgetDashboardItemHeaderBinding;
        this.entriesList = recyclerView;
    }

    /**
     * Implementations mark the card dirty and request a rebind, so the entries list and
     * empty-state views are recomputed.
     */
    public abstract void setCard(@Nullable DashboardHuntingGroundCardModel dashboardHuntingGroundCardModel);

    public DashboardHuntingGroundCardModel getCard() {
      return mCard;
    }
}
