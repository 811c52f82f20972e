package ui

import android.view.View
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingShanghaiDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiCalibrationInfoDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFirmwareSuccessDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFormatErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFormatSuccessFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiResetErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiResetSuccessFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiSaveConfigurationDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4FirmwareErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4FirmwareReconnectErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFirmwareErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFirmwareSuccessFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiHowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiSyncDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareReconnectErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPTimeoutDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.OnSynchronizationCallback
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiConnectivitySettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.data.CPDataDti4Fragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryDisconnFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPDataSentosaFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.remotecontrol.CPShanghaiRemoteControlFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.profile.CPShanghaiZeroingProfileFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.data.CPDataSingapurFragment
import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPWifiConnectionHandler
import de.melledor.spo.hunting.connectivity.models.shared.exceptions.DeviationException
import de.melledor.spo.hunting.connectivity.models.shared.presentation.IGalleryCheckableItem
import de.melledor.spo.hunting.connectivity.models.shared.presentation.IGalleryClickableItem
import de.melledor.spo.hunting.connectivity.viewHandlers.dialogs.CPDisconnectDialogHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.DisconnectionCause
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue

/**
 * Shared click listener; [action] selects which behaviour runs on [target].
 */
class DialogActionClickListener(
    val action: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts target with `as`, so a target of the wrong type for its action number
        // throws ClassCastException at click time, not at construction. Nothing checks the pairing
        // of action and target when the listener is built; it has to match the numbers used in
        // this when.
        when (action) {
            0 -> {
                val item = target as IGalleryClickableItem<*>
                // Action 0 only forwards the click to the item and reads no state of its own.
                item.onItemClick()
            }
            1 -> {
                val item = target as IGalleryCheckableItem<*, *>
                // In edit mode a click flips isSelected (false becomes true, true becomes false)
                // before onItemChecked runs, so the item sees the new value. Outside edit mode the
                // selection is left alone and onItemClicked runs instead.
                if (item.isInEditMode.getBooleanValue()) {
                    item.isSelected.setBooleanValue(!item.isSelected.getBooleanValue())
                    item.onItemChecked()
                } else {
                    item.onItemClicked()
                }
            }
            2 -> {
                val handler = target as ICPWifiConnectionHandler
                // Action 2 calls disconnectWifi on the handler and does nothing else.
                handler.disconnectWifi()
            }
            3 -> {
                val fragment = target as CPConnectingShanghaiDialogFragment
                // The pending connect command is cancelled first, and only then is the dialog
                // closed through its navigator rather than through dismiss().
                fragment.viewModel.connectCommand.cancel()
                fragment.navigator.dismiss()
            }
            4 -> {
                val fragment = target as CPDelhiCalibrationInfoDialogFragment
                val model = fragment.viewModel
                // The value read from isLoading is what gets stored as the calibrated flag: true
                // stores true and false stores false. The dialog is dismissed only after it is
                // stored.
                val checked = model.isLoading.getBooleanValue()
                model.sharedPrefsProvider.setCalibrated(checked)
                fragment.dismiss()
            }
            5 -> {
                val fragment = target as CPDelhiConnectingDialogFragment
                // Only the disconnect command runs here, and it is given
                // DisconnectionCause.INTERRUPTION.
                fragment.viewModel.disconnectCommand.execute(DisconnectionCause.INTERRUPTION)
            }
            6 -> {
                val fragment = target as CPDelhiFirmwareSuccessDialogFragment
                // Actions 6, 7, 8, 10, 11, 12, 14, 16, 17, 20 and 22 each do nothing but dismiss
                // their dialog.
                fragment.dismiss()
            }
            7 -> {
                val fragment = target as CPDelhiFormatErrorFragment
                fragment.dismiss()
            }
            8 -> {
                val fragment = target as CPDelhiFormatSuccessFragment
                fragment.dismiss()
            }
            9 -> {
                val fragment = target as CPDelhiGalleryConnectingDialogFragment
                // This closes the dialog through the navigator and cancels no command.
                fragment.navigator.dismiss()
            }
            10 -> {
                val fragment = target as CPDelhiResetErrorFragment
                fragment.dismiss()
            }
            11 -> {
                val fragment = target as CPDelhiResetSuccessFragment
                fragment.dismiss()
            }
            12 -> {
                val fragment = target as CPDelhiSaveConfigurationDialogFragment
                fragment.dismiss()
            }
            13 -> {
                val fragment = target as CPDisconnectDialogFragment
                val model = fragment.viewModel
                // The checkbox value is read and persisted before dismiss and before the handler
                // search. The preference is therefore saved whether or not a handler is found.
                val checked = model.dontAskAgain.getBooleanValue()
                model.sharedPrefsProvider.setDisconnectDialogShown(checked)
                fragment.dismiss()
                val arguments = fragment.getArguments()
                // The callback runs only when the dialog's arguments hold that key set to true.
                // Null arguments, or a missing key (which defaults to false), skip the callback.
                if (arguments != null && arguments.getBoolean("huntingapp:disconnect_dialog_return_callback", false)) {
                    // Look for a handler in the parent fragments, then the activity, then the application
                    var parent: Fragment? = fragment.getParentFragment()
                    // The loop walks up the nested fragments and stops at the first one that
                    // implements the handler, so the closest ancestor wins. If none does, parent
                    // ends as null.
                    while (parent != null && parent !is CPDisconnectDialogHandler) {
                        parent = parent.getParentFragment()
                    }
                    // The fallback order is ancestor fragment, then activity, then application. A
                    // null getActivity() makes both later candidates null.
                    val handler = parent as? CPDisconnectDialogHandler
                        ?: (fragment.getActivity() as? CPDisconnectDialogHandler)
                        ?: (fragment.getActivity()?.getApplication() as? CPDisconnectDialogHandler)
                    // When no handler is found at any level, onDisconnectConfirmed is simply not
                    // called.
                    handler?.onDisconnectConfirmed()
                }
            }
            14 -> {
                val fragment = target as CPDti4FirmwareErrorFragment
                fragment.dismiss()
            }
            15 -> {
                val fragment = target as CPDti4FirmwareReconnectErrorFragment
                // If getListener() returns null, the reconnect request is skipped, but the dialog
                // is still dismissed.
                fragment.getListener()?.onReconnectRequested()
                fragment.dismiss()
            }
            16 -> {
                val fragment = target as CPShanghaiFirmwareErrorFragment
                fragment.dismiss()
            }
            17 -> {
                val fragment = target as CPShanghaiFirmwareSuccessFragment
                fragment.dismiss()
            }
            18 -> {
                val fragment = target as CPShanghaiHowToConnectFragment
                // This is the same order as action 3: cancel the connect command, then dismiss
                // through the navigator. Here the command comes from connectionViewModel.
                fragment.connectionViewModel.connectCommand.cancel()
                fragment.navigator.dismiss()
            }
            19 -> {
                val fragment = target as CPShanghaiSyncDialogFragment
                // Look for a callback in the parent fragments, then the activity, then the application
                var parent: Fragment? = fragment.getParentFragment()
                // This is the same upward search as action 13, but for OnSynchronizationCallback.
                // onSynchronized runs on the closest match, or not at all if nothing matches.
                while (parent != null && parent !is OnSynchronizationCallback) {
                    parent = parent.getParentFragment()
                }
                val callback = parent as? OnSynchronizationCallback
                    ?: (fragment.getActivity() as? OnSynchronizationCallback)
                    ?: (fragment.getActivity()?.getApplication() as? OnSynchronizationCallback)
                callback?.onSynchronized()
            }
            20 -> {
                val fragment = target as CPSingapurFirmwareErrorFragment
                fragment.dismiss()
            }
            21 -> {
                val fragment = target as CPSingapurFirmwareReconnectErrorFragment
                // A null listener skips the reconnect request, but the dialog is still dismissed.
                fragment.getListener()?.onReconnectRequested()
                fragment.dismiss()
            }
            22 -> {
                val fragment = target as CPTimeoutDialogFragment
                fragment.dismiss()
            }
            23 -> {
                val fragment = target as CPDelhiConnectivitySettingsFragment
                // Action 23 only navigates and reads no view-model state.
                fragment.navigator.showConnectivityDialogD()
            }
            24 -> {
                val fragment = target as CPDataDti4Fragment
                fragment.navigator.navigateDataSettings()
            }
            25 -> {
                val fragment = target as CPDti4GalleryDisconnFragment
                // The checks are ordered. A device that is both connected and enabled goes to the
                // overview. One that is enabled but not connected starts the connect command with
                // Unit. One that is neither shows the how-to-connect screen.
                if (fragment.viewModel.isConnected()) {
                    fragment.navigator.showOverview()
                } else if (fragment.viewModel.isEnabled()) {
                    fragment.viewModel.connectCommand.execute(Unit)
                } else {
                    fragment.navigator.showHowToConnect()
                }
            }
            26 -> {
                val fragment = target as CPDataSentosaFragment
                // Actions 24, 26 and 27 each make a single navigator call.
                fragment.navigator.showDataFragment()
            }
            27 -> {
                val fragment = target as CPShanghaiRemoteControlFragment
                fragment.navigator.navigateUp()
            }
            28 -> {
                val fragment = target as CPShanghaiZeroingProfileFragment
                // An editable profile just pops the back stack, with no distance validation.
                if (fragment.viewModel.isEditable) {
                    fragment.navigator.popBackStack()
                } else {
                    val model1 = fragment.viewModel
                    // The comparison is exact on the float. Only a distance of exactly 0.0f counts
                    // as zero, so 0.01f takes the non-zero path.
                    val areEqual = model1.zeroingMeasurement.distance.floatValue == 0.0f
                    val field = model1.deviationError
                    // A zero distance stores ZeroDistanceException and stops there. A non-zero
                    // distance clears any earlier error before the value is applied.
                    if (areEqual) {
                        field.set(DeviationException.ZeroDistanceException())
                    } else {
                        field.set(null)
                    }
                    if (!areEqual) {
                        // Pending changes are flagged before the value is applied. The flag stays
                        // set even if the later checks leave the coordinates untouched.
                        fragment.viewModel.hasPendingChanges = true
                        val model2 = fragment.viewModel
                        val s = fragment.viewModel.zeroingMeasurement.distance.text
                        // The text form of the distance is passed in, not the floatValue that was
                        // compared above.
                        model2.applyDistanceValue(s)
                        // deviationError is read again after applyDistanceValue. Coordinates are
                        // copied only when it is null or OutOfTheShootingTargetRangeException. For
                        // example, with a distance of 100 and any other exception present,
                        // selectedCoordinates keeps its old value.
                        val e = fragment.viewModel.deviationError.getFieldValue()
                        if (e == null || e is DeviationException.OutOfTheShootingTargetRangeException) {
                            val model3 = fragment.viewModel
                            val resource = model3.profileResource.getFieldValue()
                            // A null resource or null data gives null coordinates, and null is
                            // stored.
                            val coordinates = resource?.data?.coordinates
                            model3.selectedCoordinates = coordinates
                            // This runs with false, and only after selectedCoordinates has been
                            // set on the same view model.
                            fragment.viewModel.setProfilesCoordinates(false)
                        }
                    }
                }
            }
            else -> {
                // Any action outside 0 to 28 (for example 29 or -1) ends up here, so its target
                // must be a CPDataSingapurFragment.
                val fragment = target as CPDataSingapurFragment
                fragment.navigator.showData()
            }
        }
    }
}
