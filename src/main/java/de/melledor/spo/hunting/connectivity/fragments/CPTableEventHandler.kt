/*
 * Turns the end of the connected-products table's commands into UI feedback on CPTableFragment,
 * with the constructor's event code choosing the reaction. Each branch expects a Unit payload,
 * optionally shows a snackbar or navigates, and sets the home icon through changeHomeIcon.
 */
package de.melledor.spo.hunting.connectivity.fragments

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState

internal class CPTableEventHandler(private val fragment: CPTableFragment, private val event: Int) : EventHandler<Any?> {

    override fun handle(param: Any?) {
        when (event) {
            SHOW_INFO_MESSAGE -> {
                // The cast means these commands must finish without a payload; any other value
                // throws ClassCastException.
                param as Unit

                Snackbar.make(
                    fragment.binding.coordinatorLayout,
                    fragment.getString(R.string.cancel),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            CONNECTED_PRODUCTS_DELETION_CONFIRMED -> {
                param as Unit

                Snackbar.make(
                    fragment.binding.coordinatorLayout,
                    fragment.getString(R.string.globaltext_messagebox_cpdeleted),
                    Snackbar.LENGTH_SHORT
                ).show()

                // Leaves the table only when the last entry is gone and no refresh is in progress,
                // so a list that is still loading is not treated as empty.
                if (fragment.viewModel.cells.isEmpty() && fragment.viewModel.refreshProgress.progressState.getFieldValue() != ProgressState.Progress) {
                    fragment.navigator.navigateToStep()
                }

                fragment.changeHomeIcon(false, true)
            }
            CONNECTED_PRODUCTS_EDIT_MODE_STARTED -> {
                param as Unit

                fragment.changeHomeIcon(true, false)
            }

            else -> {
                param as Unit

                fragment.changeHomeIcon(false, true)
            }
        }
    }

    companion object {
        const val SHOW_INFO_MESSAGE: Int = 0
        const val CONNECTED_PRODUCTS_DELETION_CONFIRMED: Int = 1
        const val CONNECTED_PRODUCTS_EDIT_MODE_STARTED: Int = 2
        const val CONNECTED_PRODUCTS_DELETION_CANCELED: Int = 3
    }
}
