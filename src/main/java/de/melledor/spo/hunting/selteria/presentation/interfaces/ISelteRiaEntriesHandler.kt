/*
 * Extends the tabs handler but only redeclares getRefreshListener, adding no members of its own.
 */
package de.melledor.spo.hunting.selteria.presentation.interfaces

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface ISelteRiaEntriesHandler : ISelteRiaTabsHandler {
    override fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener
}
