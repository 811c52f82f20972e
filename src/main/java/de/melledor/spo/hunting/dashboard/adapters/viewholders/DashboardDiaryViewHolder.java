/*
 * Holder for the diary dashboard card. Its constructor accepts only a DashboardDiaryCardView, and
 * binding and swipe reporting come from the base holder.
 */
package de.melledor.spo.hunting.dashboard.adapters.viewholders;

import androidx.annotation.NonNull;

import de.melledor.spo.hunting.dashboard.views.cards.DashboardDiaryCardView;
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback;

public class DashboardDiaryViewHolder extends BaseDashboardCardViewHolder {
    public DashboardDiaryViewHolder(@NonNull DashboardDiaryCardView itemView, CardAdapterCallback callback) {
        super(itemView, callback);
    }
}
