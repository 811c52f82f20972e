/*
 * Holder for the ballistic dashboard card. Its constructor accepts only a
 * DashboardBallisticCardView, and binding and swipe reporting come from the base holder.
 */
package de.melledor.spo.hunting.dashboard.adapters.viewholders;

import androidx.annotation.NonNull;

import de.melledor.spo.hunting.dashboard.views.cards.DashboardBallisticCardView;
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback;

public class DashboardBallisticViewHolder extends BaseDashboardCardViewHolder {
    public DashboardBallisticViewHolder(@NonNull DashboardBallisticCardView itemView, CardAdapterCallback callback) {
        super(itemView, callback);
    }
}
