/*
 * View holder for the hunting ground card; all of its behaviour comes from
 * BaseDashboardCardViewHolder, which it passes the view and adapter to.
 */
package de.melledor.spo.hunting.dashboard.adapters.viewholders

import de.melledor.spo.hunting.dashboard.adapters.DashboardAdapter
import de.melledor.spo.hunting.dashboard.views.cards.DashboardHuntingGroundCardView

class DashboardHuntingGroundViewHolder(
        view: DashboardHuntingGroundCardView,
        dashboardAdapter: DashboardAdapter
) : BaseDashboardCardViewHolder(view, dashboardAdapter)
