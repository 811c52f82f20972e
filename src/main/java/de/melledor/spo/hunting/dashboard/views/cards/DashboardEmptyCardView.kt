package de.melledor.spo.hunting.dashboard.views.cards

import de.melledor.spo.hunting.dashboard.adapters.viewholders.BaseDashboardCardViewHolder

/** View for empty dashboard items */
class DashboardEmptyCardView protected constructor() : BaseDashboardCardViewHolder(null, null)
