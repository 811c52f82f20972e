/*
 * Holder for the compass card. Besides the base model binding, it registers itself as the view's
 * compass callback. An open request from the card then creates a forecast compass fragment and
 * passes it to the adapter callback's openForecastCompass.
 */
package de.melledor.spo.hunting.dashboard.adapters.viewholders;

import androidx.annotation.NonNull;

import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel;
import de.melledor.spo.hunting.dashboard.views.cards.DashboardCompassCardView;
import de.melledor.spo.hunting.dashboard.views.cards.interfaces.IDashboardCardView;
import de.melledor.spo.hunting.forecast.fragments.ForecastCompassFragment;
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback;

public class DashboardCompassViewHolder extends BaseDashboardCardViewHolder implements DashboardCompassCardView.IDashboardCompassCallback {
    public DashboardCompassViewHolder(@NonNull DashboardCompassCardView itemView, CardAdapterCallback callback) {
        super(itemView, callback);
    }

    @Override
    public final void bindModel(IDashboardCardModel model) {
        super.bindModel(model);

        if (this.itemView instanceof IDashboardCardView) {
            var view = (IDashboardCardView)this.itemView;

            view.setCallback(this);

            if (model != null) {
                view.setModel(model);
            }
        }

        // The compass callback is set after the card callback and model, so the view holds both
        // registrations once binding returns.
        if (this.itemView instanceof DashboardCompassCardView) {
            var view = (DashboardCompassCardView)this.itemView;
            view.setCompassCallback(this);
        }
    }

    @Override
    public final void onOpenRequested() {
        var explicitDiaryFragment = new ForecastCompassFragment();
        adapterCallback.openForecastCompass(explicitDiaryFragment);
    }
}
