/*
 * Holder for the weather dashboard card. Its bindModel override only delegates to the base holder,
 * so callback registration, model binding and swipe reporting work as for the other cards.
 */
package de.melledor.spo.hunting.dashboard.adapters.viewholders;

import androidx.annotation.NonNull;

import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel;
import de.melledor.spo.hunting.dashboard.views.cards.DashboardWeatherCardView;
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback;

public class DashboardWeatherViewHolder extends BaseDashboardCardViewHolder {
    public DashboardWeatherViewHolder(@NonNull DashboardWeatherCardView itemView, CardAdapterCallback callback) {
        super(itemView, callback);
    }

    @Override
    public final void bindModel(IDashboardCardModel model) {
        super.bindModel(model);
    }
}
