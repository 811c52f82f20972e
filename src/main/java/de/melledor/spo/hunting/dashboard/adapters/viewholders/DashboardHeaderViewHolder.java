/*
 * Holder for the dashboard header card. Its constructor accepts only a DashboardHeaderCardView,
 * and binding and swipe reporting come from the base holder.
 */
package de.melledor.spo.hunting.dashboard.adapters.viewholders;

import androidx.annotation.NonNull;

import de.melledor.spo.hunting.dashboard.views.cards.DashboardHeaderCardView;
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback;

public class DashboardHeaderViewHolder extends BaseDashboardCardViewHolder {
    public DashboardHeaderViewHolder(@NonNull DashboardHeaderCardView itemView, CardAdapterCallback callback) {
        super(itemView, callback);
    }
}
