package de.melledor.spo.hunting.connectivity.fragments.overview.singapur

import io.reactivex.functions.Action

// Action type 0 starts the update, any other type hands the update flow callbacks to the view model
class FragmentActionRunnable(
    val fragment: CPOverviewSingapurFragment,
    val actionType: Int
) : Action {
    /**
     * The update flows are fetched from the fragment each time run fires, not when the action is
     * built.
     */
    override fun run() {
        when (actionType) {
            0 -> fragment.onStartUpdate()
            else -> fragment.viewModel.setUpdateFlow(
                fragment.startUpdateFlowOne(),
                fragment.startUpdateFlowTwo()
            )
        }
    }
}
