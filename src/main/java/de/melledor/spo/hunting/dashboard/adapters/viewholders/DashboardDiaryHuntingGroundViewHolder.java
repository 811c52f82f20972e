/*
 * Holder for the diary hunting-ground dashboard card. Its constructor accepts only that card view
 * type, and binding and swipe reporting come from the base holder.
 */
package de.melledor.spo.hunting.dashboard.adapters.viewholders;

import androidx.annotation.NonNull;

import de.melledor.spo.hunting.dashboard.views.cards.DashboardDiaryHuntingGroundCardView;
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback;

public class DashboardDiaryHuntingGroundViewHolder extends BaseDashboardCardViewHolder {
    public DashboardDiaryHuntingGroundViewHolder(@NonNull DashboardDiaryHuntingGroundCardView itemView, CardAdapterCallback callback) {
        super(itemView, callback);
    }
}
