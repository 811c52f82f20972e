/*
 * Reacts to events raised from the connected-products root screen, with the constructor's type
 * choosing the branch. Type CONNECTED_PRODUCT_CLICKED takes the tapped CPEditableCellViewModel and
 * opens the matching result screen through the fragment's navigator, picked by the runtime class
 * of the cell's model. Every other type takes a TaskResult from a delete, tracks each successful
 * deletion in analytics and shows one snackbar when any item failed.
 */
package de.melledor.spo.hunting.connectivity.fragments

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiConnectionResult
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPEditableCellViewModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.helpers.TaskResult

/**
 * The handler keeps the fragment it was built with, so it reads the fragment's navigator, binding
 * and analytics at the moment handle runs.
 */
internal class CPRootEventHandler(private val fragment: CPRootFragment, private val type: Int) : EventHandler<Any?> {

    override fun handle(param: Any?) {
        when (type) {
            CONNECTED_PRODUCT_CLICKED -> {
                // The cast throws ClassCastException if a caller passes anything other than a cell
                // view model for this type.
                val cell = param as CPEditableCellViewModel

                val model = cell.model

                // The classes are tested in this order, and a model matching none of them opens
                // nothing. Shanghai and Sentosa models are wrapped in a connection result with
                // isNewModel = false, while the others are passed to the navigator directly.
                if (model is VictoryModel) {
                    fragment.navigator.showVictoryResult(model)
                } else if (model is SingapurModel) {
                    fragment.navigator.showSingapurResult(model, ConnectedProductMode.SimpleEntry)
                } else if (model is DelhiModel) {
                    fragment.navigator.showDelhiResult(model, ConnectedProductMode.SimpleEntry, false)
                } else if (model is ShanghaiModel) {
                    fragment.navigator.showShanghaiResult(ShanghaiConnectionResult(model, isNewModel = false), ConnectedProductMode.SimpleEntry)
                } else if (model is SentosaModel) {
                    fragment.navigator.showSentosaResult(SentosaConnectionResult(model, isNewModel = false), ConnectedProductMode.SimpleEntry)
                } else if (model is Dti4Model) {
                    fragment.navigator.showDti4Result(model, ConnectedProductMode.SimpleEntry)
                } else if (model is TokioModel) {
                    fragment.navigator.showTokioResult(model, ConnectedProductMode.SimpleEntry)
                }
            }
            else -> {
                // Any other type expects the delete command's TaskResult<ConnectedProductModel>.
                // The result is dropped when the fragment is no longer added.
                val result = param as TaskResult<ConnectedProductModel>

                if (fragment.isAdded) {
                    // Falls back to the fragment's own coordinator when the activity is null or
                    // has no view with this id, so the snackbar still gets an anchor.
                    val coordinatorLayout = fragment.activity?.findViewById<CoordinatorLayout>(R.id.coordinator_layout)
                            ?: fragment.binding.coordinator

                    // Tracks one EntryDeleted event per successful item. For example, a result
                    // with three successes and one failure tracks three events, and then the check
                    // below shows the snackbar once.
                    result.success.forEach { _ ->
                        fragment.analyticsProvider.trackEvent(ConnectedProductsEvent.EntryDeleted)
                    }

                    // Shows a single message however many items failed; a result with no failures
                    // shows nothing.
                    if (result.failed.isNotEmpty()) {
                        Snackbar.make(
                            coordinatorLayout,
                            fragment.getString(R.string.cp_snackbar_message),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    companion object {
        const val CONNECTED_PRODUCT_CLICKED: Int = 0
    }
}
