/*
 * Holder for the connection dashboard card. Its constructor accepts only a DashboardConnCardView,
 * and binding and swipes come from the base holder.
 */
package de.melledor.spo.hunting.dashboard.adapters.viewholders;

import androidx.annotation.NonNull;

import de.melledor.spo.hunting.dashboard.views.cards.DashboardConnCardView;
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback;

public class DashboardConnViewHolder extends BaseDashboardCardViewHolder {
    public DashboardConnViewHolder(@NonNull DashboardConnCardView itemView, CardAdapterCallback callback) {
        super(itemView, callback);
    }
}
