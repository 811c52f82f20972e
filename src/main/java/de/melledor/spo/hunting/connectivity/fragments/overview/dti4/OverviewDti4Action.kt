/*
 * Runs as an Rx Action for a CPOverviewDti4Fragment: index 0 asks the view model to update, and
 * any other index completes the action.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4

import io.reactivex.functions.Action

class OverviewDti4Action(val fragment: CPOverviewDti4Fragment, val index: Int) : Action {
	override fun run() {
		when (index) {
			0 -> fragment.viewModel.performUpdate(
				{ fragment.startUpdate() },
				{ fragment.startUpdate() }
			)

			else -> fragment.onActionCompleted()
		}
	}
}
