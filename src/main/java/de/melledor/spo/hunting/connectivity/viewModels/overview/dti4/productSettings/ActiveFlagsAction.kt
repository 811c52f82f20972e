package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.functions.Action

/**
 * Runs the callback, marks all flags as active and clears the request flag of the view model
 * selected by [kind]: 0 for DTI 4, 1 for Singapur and any other value for Tokio.
 */
class ActiveFlagsAction(
    val callback: (() -> Unit)?,
    val activeFlags: List<ObservableBoolean>,
    val model: BaseViewModel,
    val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                // The cast runs before the callback, so a model that does not match kind throws
                // ClassCastException with no callback run and no flag changed.
                val viewModel = model as CPDti4ProductSettingsViewModel
                callback?.invoke()
                // Flags are set only after the callback has returned, so their observers already
                // see its effects.
                activeFlags.forEach { it.set(true) }
                // The request flag is cleared last, once every flag in the list is active.
                viewModel.requestSent.set(false)
            }
            1 -> {
                val viewModel = model as CPSingapurProductSettingsViewModel
                callback?.invoke()
                activeFlags.forEach { it.set(true) }
                viewModel.requestPending.set(false)
            }
            else -> {
                val viewModel = model as CPTokioProductSettingsViewModel
                callback?.invoke()
                activeFlags.forEach { it.set(true) }
                viewModel.requestDone.set(false)
            }
        }
    }
}
