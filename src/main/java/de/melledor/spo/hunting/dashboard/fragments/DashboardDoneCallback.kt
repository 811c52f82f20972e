/*
 * Reacts to a resolved firmware promise. Kinds 0 to 3 each start a different sync command on a
 * fast connection. On 2G they instead offer a dialog when that kind's preference flag is set. Any
 * other kind hands the model to the view model's last-connected firmware version check. The
 * fragment's network helper, preference helper, view model and child fragment manager are read
 * when the promise resolves, not when the callback is built. DashboardEventHandler registers these
 * callbacks, mapping its kinds 15, 17, 16 and 18 to kinds 0, 1, 3 and 4, and any unmatched kind to
 * 2.
 */
package de.melledor.spo.hunting.dashboard.fragments

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.shared.dialogs.FirmwareQuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.FirmwareUpdateQuestionDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.helpers.NetworkType
import org.jdeferred.DoneCallback

// kind selects which firmware result this callback handles
class DashboardDoneCallback(val fragment: DashboardFragment, val kind: Int) : DoneCallback<Any?> {
    /**
     * Called with the promise's resolved value. Every branch expects a SyncCPFirmwareApiModel or
     * null; any other type makes the cast throw ClassCastException.
     */
    override fun onDone(o: Any?) {
        when (kind) {
            0 -> {
                // A null result or a missing connection ends this kind silently, and nothing is
                // retried later.
                val model = o as SyncCPFirmwareApiModel?
                if (fragment.networkHelper.isConnected() && model != null) {
                    // Network types other than the four listed, including any unknown type, fall
                    // into the empty else branch and do nothing.
                    when (fragment.networkHelper.getNetworkType()) {
                        // On WIFI, 3G and 4G the sync starts at once with no prompt, and the same
                        // model object is passed on.
                        NetworkType.WIFI, NetworkType.MOBILE_3G, NetworkType.MOBILE_4G -> fragment.viewModel.syncProfileApi.execute(
                            model
                        )
                        // On 2G no download starts here; the user is asked first, and only when
                        // this kind's preference flag is true. The model travels inside
                        // FirmwareQuestionDataModel, so the dialog carries it.
                        NetworkType.MOBILE_2G -> {
                            // isAdded guards childFragmentManager, which throws
                            // IllegalStateException when the fragment is not attached, as happens
                            // if the fragment was removed before the promise resolved.
                            if (fragment.preferenceHelper.getBoolean("singapur_firmware_flag") && fragment.isAdded) {
                                val dialog = FirmwareUpdateQuestionDialogFragment.newInstance(
                                    111L,
                                    FirmwareQuestionDataModel(
                                        R.string.firmware_dialog_header_singapore,
                                        R.string.firmware_dialog_body_singapore,
                                        model
                                    )
                                )
                                // commitAllowingStateLoss is used because the callback can arrive
                                // after the fragment saved its state, where commit() would throw;
                                // the dialog may then be lost when state is restored.
                                fragment.childFragmentManager.beginTransaction().add(dialog, FirmwareUpdateQuestionDialogFragment.Companion.getClassName()).commitAllowingStateLoss()
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Same flow as kind 0, but it starts syncVotingApi and reads dti4_firmware_flag.
            1 -> {
                val model = o as SyncCPFirmwareApiModel?
                if (fragment.networkHelper.isConnected() && model != null) {
                    when (fragment.networkHelper.getNetworkType()) {
                        NetworkType.WIFI, NetworkType.MOBILE_3G, NetworkType.MOBILE_4G -> fragment.viewModel.syncVotingApi.execute(
                            model
                        )
                        NetworkType.MOBILE_2G -> {
                            if (fragment.preferenceHelper.getBoolean("dti4_firmware_flag") && fragment.isAdded) {
                                val dialog = FirmwareUpdateQuestionDialogFragment.newInstance(
                                    114L,
                                    FirmwareQuestionDataModel(
                                        R.string.firmware_dialog_header_dti4,
                                        R.string.firmware_dialog_body_dti4,
                                        model
                                    )
                                )
                                fragment.childFragmentManager.beginTransaction().add(dialog, FirmwareUpdateQuestionDialogFragment.Companion.getClassName()).commitAllowingStateLoss()
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Same flow as kind 0 with syncDiagnosticsApi and tokio_firmware_flag, except that the
            // 2G dialog differs.
            2 -> {
                val model = o as SyncCPFirmwareApiModel?
                if (fragment.networkHelper.isConnected() && model != null) {
                    when (fragment.networkHelper.getNetworkType()) {
                        NetworkType.WIFI, NetworkType.MOBILE_3G, NetworkType.MOBILE_4G -> fragment.viewModel.syncDiagnosticsApi.execute(
                            model
                        )
                        NetworkType.MOBILE_2G -> {
                            if (fragment.preferenceHelper.getBoolean("tokio_firmware_flag") && fragment.isAdded) {
                                // Unlike the other kinds, this shows a plain
                                // QuestionDialogFragment whose data model holds null in place of
                                // the firmware model, so the dialog carries no model.
                                fragment.childFragmentManager.beginTransaction().add(
                                    QuestionDialogFragment.newInstance(
                                        116L,
                                        QuestionDataModel(
                                            R.string.firmware_dialog_header_tokio,
                                            R.string.firmware_dialog_body_tokio,
                                            R.string.update_now,
                                            R.string.dashboard_done_message,
                                            null
                                        ), false
                                    ),
                                    QuestionDialogFragment.getClassName()
                                ).commitAllowingStateLoss()
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Same flow as kind 0, with syncSingapurApi and the sentosa_firmware_flag preference.
            3 -> {
                val model = o as SyncCPFirmwareApiModel?
                if (fragment.networkHelper.isConnected() && model != null) {
                    when (fragment.networkHelper.getNetworkType()) {
                        NetworkType.WIFI, NetworkType.MOBILE_3G, NetworkType.MOBILE_4G -> fragment.viewModel.syncSingapurApi.execute(
                            model
                        )
                        NetworkType.MOBILE_2G -> {
                            if (fragment.preferenceHelper.getBoolean("sentosa_firmware_flag") && fragment.isAdded) {
                                val dialog = FirmwareUpdateQuestionDialogFragment.newInstance(
                                    115L,
                                    FirmwareQuestionDataModel(
                                        R.string.firmware_dialog_header_sentosa,
                                        R.string.firmware_dialog_body_sentosa,
                                        model
                                    )
                                )
                                fragment.childFragmentManager.beginTransaction().add(dialog, FirmwareUpdateQuestionDialogFragment.Companion.getClassName()).commitAllowingStateLoss()
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Any kind above 3 or below 0 lands here. It checks neither connectivity nor
                // network type, and passes a FirmwareUpdateCheck built from the model and fragment
                // to the view model.
                val model = o as SyncCPFirmwareApiModel?
                if (model != null) fragment.viewModel.getShanghaiLastConnectedFirmwareVersion(FirmwareUpdateCheck(model, fragment))
            }
        }
    }
}
