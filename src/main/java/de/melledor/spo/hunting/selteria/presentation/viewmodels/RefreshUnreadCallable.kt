/*
 * Runs updateUnreadMessages each time it is called, as Single.defer does at every subscription,
 * then yields a Single of Unit.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import io.reactivex.Single
import java.util.concurrent.Callable

class RefreshUnreadCallable(
  val viewModel: HuntingGroundEntryTabsViewModel,
) : Callable<Single<Unit>> {
  override fun call(): Single<Unit> {
    viewModel.updateUnreadMessages()
    return Single.just(Unit)
  }
}
