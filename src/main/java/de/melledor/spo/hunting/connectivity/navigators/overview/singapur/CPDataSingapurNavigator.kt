/*
 * Implements the data navigator by delegating to the injected Singapur overview root navigator;
 * showData forwards to showNoNetwork.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur

import javax.inject.Inject

class CPDataSingapurNavigator @Inject constructor(
  rootNavigator: CPOverviewSingapurRootNavigator
) : ICPDataSingapurNavigator {

  private val rootNavigator: ICPOverviewSingapurRootNavigator = rootNavigator

  override fun showData() {
    rootNavigator.showNoNetwork()
  }
}
