package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4

import io.reactivex.functions.Action

// Runs one of several callbacks, chosen by kind
class Dti4Action(val kind: Int, val payload: Any?) : Action {
    override fun run() {
        when (kind) {
            // A null payload does nothing; any other kind expects a CPOverviewDti4ViewModel
            // payload.
            0 -> payload?.let { (it as () -> Unit)() }
            else -> (payload as CPOverviewDti4ViewModel).isPasswordChecked.set(true)
        }
    }
}
