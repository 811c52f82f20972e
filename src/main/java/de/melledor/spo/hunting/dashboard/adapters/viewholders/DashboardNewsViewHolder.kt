package de.melledor.spo.hunting.dashboard.adapters.viewholders

import de.melledor.spo.hunting.dashboard.views.cards.DashboardNewsCardView
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback

/**
 * Viewholder for the CardView
 *
 * @param itemView the view to hold in the viewholder
 */
class DashboardNewsViewHolder(
        itemView: DashboardNewsCardView,
        callback: CardAdapterCallback
):BaseDashboardCardViewHolder(itemView,callback)
