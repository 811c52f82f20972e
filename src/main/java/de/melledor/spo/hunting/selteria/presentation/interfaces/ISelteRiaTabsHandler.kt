/*
 * Handler for a tabbed screen that supplies the swipe-to-refresh listener and receives the view of
 * the clicked tab.
 */
package de.melledor.spo.hunting.selteria.presentation.interfaces

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface ISelteRiaTabsHandler {
    fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener
    fun onTabClicked(tab: View)
}
