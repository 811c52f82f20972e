/*
 * Holder for the products dashboard card. Its constructor accepts only a
 * DashboardMyProductsCardView, and binding and swipe reporting come from the base holder.
 */
package de.melledor.spo.hunting.dashboard.adapters.viewholders;

import androidx.annotation.NonNull;

import de.melledor.spo.hunting.dashboard.views.cards.DashboardMyProductsCardView;
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback;

public class DashboardMyProductsViewHolder extends BaseDashboardCardViewHolder {
    public DashboardMyProductsViewHolder(@NonNull DashboardMyProductsCardView itemView, CardAdapterCallback callback) {
        super(itemView, callback);
    }
}
