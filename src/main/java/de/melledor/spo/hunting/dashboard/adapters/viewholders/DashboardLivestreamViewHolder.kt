package de.melledor.spo.hunting.dashboard.adapters.viewholders

import de.melledor.spo.hunting.dashboard.views.cards.DashboardLivestreamCardView
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback

/**
 * Viewholder for the [DashboardLivestreamCardView].
 *
 * @param view The view which holds the UI
 * @param callback The callback
 */
class DashboardLivestreamViewHolder(
        view: DashboardLivestreamCardView,
        callback: CardAdapterCallback
) : BaseDashboardCardViewHolder(view, callback)
