/*
 * Routes one event from the device settings screen, based on the integer kind fixed at
 * construction. Kind 0 goes back. Kind 1 treats the value as an error and picks a snackbar message
 * by its type. Any other kind runs the view model's save command.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.ThrowableNothingToSave

class CPVictoryDeviceSettingsEventHandler(
    val fragment: CPVictoryDeviceSettingsFragment,
    val kind: Int,
) : EventHandler<Any> {

        override fun handle(value: Any) {
            when (kind) {
                0 -> fragment.navigator.goBack()
                // Here the value is an error. A demo-mode error gets no feedback at all. A
                // nothing-to-save error shows the no-changes message. Every other value falls
                // through to the no-connection message.
                1 -> when (value) {
                    is ThrowableDemoMode -> {
                    }

                    is ThrowableNothingToSave -> {
                        // The snackbar is made on the binding root only while the fragment is
                        // visible, so an error that arrives while it is hidden is dropped without
                        // any message.
                        if (fragment.isVisible) {
                            Snackbar.make(
                                fragment.binding.root,
                                fragment.getString(R.string.no_changes_to_save),
                                Snackbar.LENGTH_SHORT,
                            ).show()
                        }
                    }

                    else -> {
                        if (fragment.isVisible) {
                            Snackbar.make(
                                fragment.binding.root,
                                fragment.getString(R.string.no_connection),
                                Snackbar.LENGTH_SHORT,
                            ).show()
                        }
                    }
                }

                else -> fragment.viewModel.saveCommand
                    .executeCommand()
            }
        }
    }
