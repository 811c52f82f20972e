/*
 * Refreshes the tabs on a swipe-to-refresh gesture by running the view model's select command
 * again.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.melledor.spo.hunting.shared.extensions.executeCommand

class TabsRefreshListener(private val fragment: SelteRiaTabsFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(fragment){
            viewModel.selectCommand.executeCommand()
        }
    }
}
