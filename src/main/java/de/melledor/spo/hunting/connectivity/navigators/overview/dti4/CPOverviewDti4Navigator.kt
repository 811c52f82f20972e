/*
 * Handles navigation for the DTI4 overview screen in two ways. Plain callbacks pass straight
 * through to one root navigator call each. Dialog requests build a transaction on the hosting
 * fragment's childFragmentManager, add one dialog and commit it. Every dialog method first checks
 * that the fragment is added. Some also need a non-null context, and those that add a dedicated
 * DTI4 dialog fragment need the fragment's state not to be saved. Results reach this screen
 * through numeric request codes given to AdjustableDialogFragment and QuestionDialogFragment, or
 * through the fragment's onActivityResult for the Wi-Fi settings screen.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4

import android.content.Intent
import android.provider.Settings
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4ChangePasswordDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4FirmwareErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4FirmwareProgressDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4FirmwareReconnectDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4FirmwareReconnectErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareProgressNewFlowDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.CPOverviewDti4Fragment
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.providers.CPDti4FirmwareUpdater
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoLargeTitleDialogFragment
import de.melledor.spo.hunting.shared.dialogs.LargeMessageDataModel
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

/**
 * Holds the concrete fragment rather than an interface so the dialog methods can read isAdded,
 * isStateSaved, context and childFragmentManager, and can call startActivityForResult. The
 * navigator keeps no other state, so calls may come in any order.
 */
class CPOverviewDti4Navigator(
    private val fragment: CPOverviewDti4Fragment,
    private val rootNavigator: ICPOverviewDti4RootNavigator,
) : ICPOverviewDti4Navigator {

    /**
     * This override and the ones down to setWifiEnabled do no work of their own. Each passes its
     * argument, if it has one, unchanged to a single root navigator call, so the next screen or
     * dialog is chosen there.
     */
    override fun navigateToSettings() {
        rootNavigator.navigateRegisterProduct()
    }

    override fun navigateBack() {
        rootNavigator.navigateInfoNotice()
    }

    override fun onCancel() {
        rootNavigator.navigateUp()
    }

    override fun onRetry() {
        rootNavigator.navigateClose()
    }

    override fun startDemo() {
        rootNavigator.navigateDemoNotice(ConnectedProductDemoType.Dti4)
    }

    override fun onConnect() {
        rootNavigator.navigateHowToConnect()
    }

    override fun onDisconnect() {
        rootNavigator.navigateData()
    }

    /**
     * A null name is passed on as it is, with no check here.
     */
    override fun onNameChanged(name: String?) {
        rootNavigator.navigateDisconnect(name)
    }

    override fun setFirmwareUpdating(updating: Boolean) {
        rootNavigator.navigateChangeName(updating)
    }

    override fun onUpdateFinished() {
        rootNavigator.navigateGallery()
    }

    override fun onRefresh() {
        rootNavigator.navigateProductSettings()
    }

    /**
     * The model reaches the root navigator as the same reference, not a copy made here.
     */
    override fun updateModel(model: Dti4Model) {
        rootNavigator.showDisconnectFailedDialog(model)
    }

    override fun onDeviceStateChanged() {
        rootNavigator.navigateProductManual()
    }

    override fun onSettingsChanged() {
        rootNavigator.navigateConnectingError()
    }

    /**
     * The connection model is forwarded without being read or checked.
     */
    override fun onWifiConnectionChanged(connectionModel: CPWifiConnectionModel) {
        rootNavigator.navigateConnectingDti4(connectionModel)
    }

    override fun setWifiEnabled(enabled: Boolean) {
        rootNavigator.navigateLivestream(enabled)
    }

    /**
     * The intent is started through the fragment, so the result comes back to the fragment's
     * onActivityResult with request code 17, not to this navigator.
     */
    override fun openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        fragment.startActivityForResult(intent, 17)
    }

    /**
     * Shows the connection-lost message in an AlternativeInfoDialogFragment tagged with that
     * class's own name.
     */
    override fun showReconnectBeforeUpdateDialog() {
        fragment.apply {
            // Nothing happens while the fragment is detached, because childFragmentManager throws
            // when the fragment has no host.
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    // If context is null, the message is never resolved and nothing is added, but
                    // the empty transaction is still committed below.
                    context?.getString(R.string.cp_connection_lost_message)?.let { message ->
                        transaction.add(
                            AlternativeInfoDialogFragment.newInstance(MessageDataModel(message = message)),
                            AlternativeInfoDialogFragment.getClassName(),
                        )
                    }
                    transaction.commit()
                }
            }
        }
    }

    /**
     * getString here is the fragment's own, which needs an attached fragment; the isAdded check
     * above covers that. The message is the password-changed text.
     */
    override fun showSettingsErrorDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    transaction.add(
                        AlternativeInfoDialogFragment.newInstance(
                            MessageDataModel(message = getString(R.string.cp_dti4_password_changed_message)),
                        ),
                        InfoDialogFragment.getClassName(),
                    )
                    transaction.commit()
                }
            }
        }
    }

    /**
     * The two snackbar strings are passed by position, the second one first, so which string plays
     * which role follows LargeMessageDataModel's parameter order.
     */
    override fun showSettingsSuccessDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    transaction.add(
                        InfoLargeTitleDialogFragment.newInstance(
                            LargeMessageDataModel(
                                getString(R.string.cp_dti4_overview_snackbar_second),
                                getString(R.string.cp_dti4_overview_snackbar_first),
                            ),
                        ),
                        InfoDialogFragment.getClassName(),
                    )
                    transaction.commit()
                }
            }
        }
    }

    /**
     * Adds a CPDti4ChangePasswordDialogFragment tagged with its own class name.
     */
    override fun showChangePasswordDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    // The dialog is only added while the fragment's state is not saved. Otherwise
                    // the transaction below is committed with nothing in it.
                    if (fragment.isStateSaved.not()) {
                        val dialog = CPDti4ChangePasswordDialogFragment()
                        transaction.add(dialog, dialog.getClassName())
                    }
                    transaction.commit()
                }
            }
        }
    }

    /**
     * Shows a two-button AdjustableDialogFragment with request code 10070. The positive button
     * carries the firmware-update label and the negative one the not-now label.
     */
    override fun showDisconnectWarningDialog() {
        fragment.apply {
            if (isAdded) {
                (context)?.apply {
                    childFragmentManager.apply {
                        val transaction = beginTransaction()
                        transaction.add(
                            AdjustableDialogFragment.newInstance(
                                10070L,
                                AdjustableDialogDataModel(
                                    titleRes = R.string.cp_disconnect_warning_title,
                                    messageRes = R.string.cp_disconnect_warning_message,
                                    negativeTextRes = R.string.not_now,
                                    positiveTextRes = R.string.cp_update_firmware,
                                ),
                            ),
                            AdjustableDialogFragment.getClassName(),
                        )
                        transaction.commit()
                    }
                }
            }
        }
    }

    /**
     * Request code 10074 reuses the disconnect-warning title with the DTI4 overview message. Only
     * a positive OK button is set, so this model has no negative text.
     */
    override fun showConnectionErrorDialog() {
        fragment.apply {
            if (isAdded) {
                (context)?.apply {
                    childFragmentManager.apply {
                        val transaction = beginTransaction()
                        transaction.add(
                            AdjustableDialogFragment.newInstance(
                                10074L,
                                AdjustableDialogDataModel(
                                    titleRes = R.string.cp_disconnect_warning_title,
                                    messageRes = R.string.cp_dti4_overview_message,
                                    positiveTextRes = R.string.ok,
                                ),
                            ),
                            AdjustableDialogFragment.getClassName(),
                        )
                        transaction.commit()
                    }
                }
            }
        }
    }

    /**
     * Both firmware update steps show the same title, message, info icon and open-settings or
     * cancel buttons. Only the request code differs, so the receiver can tell the steps apart.
     */
    override fun showFirmwareUpdateStepDialog(step: CPDti4FirmwareUpdater.FirmwareUpdateStep) {
        fragment.apply {
            if (isAdded) {
                (context)?.apply {
                    childFragmentManager.apply {
                        val transaction = beginTransaction()

                        // For example, STEP_1 gives 10072, and any other step value gives 10073.
                        val requestCode = if (step == CPDti4FirmwareUpdater.FirmwareUpdateStep.STEP_1) 10072L else 10073L

                        transaction.add(
                            AdjustableDialogFragment.newInstance(
                                requestCode,
                                AdjustableDialogDataModel(
                                    titleRes = R.string.cp_dti4_overview_question_title,
                                    messageRes = R.string.cp_dti4_overview_question_message,
                                    iconRes = R.drawable.ic_dialog_info,
                                    positiveTextRes = R.string.cp_open_settings,
                                    negativeTextRes = R.string.cancel,
                                ),
                            ),
                            AdjustableDialogFragment.getClassName(),
                        )
                        transaction.commit()
                    }
                }
            }
        }
    }

    /**
     * Shows the password-change-failed message. The structure matches showSettingsErrorDialog: an
     * AlternativeInfoDialogFragment under InfoDialogFragment's tag.
     */
    override fun showNoChangesErrorDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    transaction.add(
                        AlternativeInfoDialogFragment.newInstance(
                            MessageDataModel(message = getString(R.string.cp_password_change_failed_message)),
                        ),
                        InfoDialogFragment.getClassName(),
                    )
                    transaction.commit()
                }
            }
        }
    }

    /**
     * Adds a CPDti4FirmwareReconnectErrorFragment under its own class name, but only if the
     * fragment's state is not saved.
     */
    override fun showFirmwareReconnectErrorDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    if (fragment.isStateSaved.not()) {
                        val dialog = CPDti4FirmwareReconnectErrorFragment()
                        transaction.add(dialog, dialog.getClassName())
                    }
                    transaction.commit()
                }
            }
        }
    }

    /**
     * Request code 10077 shows the steps title and message. The three step strings go in
     * messageResIds as a separate list, in order one, two, three, together with the
     * firmware-update icon and an OK button.
     */
    override fun showFirmwareHintDialog() {
        fragment.apply {
            if (isAdded) {
                (context)?.apply {
                    childFragmentManager.apply {
                        val transaction = beginTransaction()
                        transaction.add(
                            AdjustableDialogFragment.newInstance(
                                10077L,
                                AdjustableDialogDataModel(
                                    titleRes = R.string.cp_firmware_update_steps_title,
                                    messageRes = R.string.cp_firmware_update_steps_message,
                                    messageResIds = listOf(
                                        R.string.cp_firmware_update_step_one,
                                        R.string.cp_firmware_update_step_two,
                                        R.string.cp_firmware_update_step_three,
                                    ),
                                    iconRes = R.drawable.ic_dialog_firmware_update,
                                    positiveTextRes = R.string.ok,
                                ),
                            ),
                            AdjustableDialogFragment.getClassName(),
                        )
                        transaction.commit()
                    }
                }
            }
        }
    }

    /**
     * Unlike the other dedicated dialogs here, this reconnect dialog is tagged with
     * InfoDialogFragment's class name, not its own.
     */
    override fun showFirmwareReconnectDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    if (fragment.isStateSaved.not()) {
                        transaction.add(CPDti4FirmwareReconnectDialogFragment(), InfoDialogFragment.getClassName())
                    }
                    transaction.commit()
                }
            }
        }
    }

    /**
     * Same guard as the other dedicated dialogs. The error fragment is only added when state is
     * not saved, and commit runs either way.
     */
    override fun showFirmwareErrorDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    if (fragment.isStateSaved.not()) {
                        val dialog = CPDti4FirmwareErrorFragment()
                        transaction.add(dialog, dialog.getClassName())
                    }
                    transaction.commit()
                }
            }
        }
    }

    /**
     * Adds a CPDti4FirmwareProgressDialogFragment under its own class name. A saved state leaves
     * the committed transaction empty.
     */
    override fun showFirmwareProgressDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    if (fragment.isStateSaved.not()) {
                        val dialog = CPDti4FirmwareProgressDialogFragment()
                        transaction.add(dialog, dialog.getClassName())
                    }
                    transaction.commit()
                }
            }
        }
    }

    /**
     * The same pattern as showFirmwareProgressDialog, but with
     * CPSingapurFirmwareProgressNewFlowDialogFragment as the dialog.
     */
    override fun showFirmwareProgressNewFlowDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    if (fragment.isStateSaved.not()) {
                        val dialog = CPSingapurFirmwareProgressNewFlowDialogFragment()
                        transaction.add(dialog, dialog.getClassName())
                    }
                    transaction.commit()
                }
            }
        }
    }

    /**
     * Request code 10076 announces an available firmware update, with the info icon and only an OK
     * button.
     */
    override fun showFirmwareStartDialog() {
        fragment.apply {
            if (isAdded) {
                (context)?.apply {
                    childFragmentManager.apply {
                        val transaction = beginTransaction()
                        transaction.add(
                            AdjustableDialogFragment.newInstance(
                                10076L,
                                AdjustableDialogDataModel(
                                    titleRes = R.string.cp_firmware_update_available_title,
                                    messageRes = R.string.cp_firmware_update_available_message,
                                    iconRes = R.drawable.ic_dialog_info,
                                    positiveTextRes = R.string.ok,
                                ),
                            ),
                            AdjustableDialogFragment.getClassName(),
                        )
                        transaction.commit()
                    }
                }
            }
        }
    }

    /**
     * Request code 10071 shows the connection-failed title, icon and overview info message with a
     * single OK button.
     */
    override fun showConfirmDialog() {
        fragment.apply {
            if (isAdded) {
                (context)?.apply {
                    childFragmentManager.apply {
                        val transaction = beginTransaction()
                        transaction.add(
                            AdjustableDialogFragment.newInstance(
                                10071L,
                                AdjustableDialogDataModel(
                                    titleRes = R.string.cp_connection_failed_title,
                                    iconRes = R.drawable.ic_dialog_connection_failed,
                                    messageRes = R.string.cp_overview_info_message,
                                    positiveTextRes = R.string.ok,
                                ),
                            ),
                            AdjustableDialogFragment.getClassName(),
                        )
                        transaction.commit()
                    }
                }
            }
        }
    }

    /**
     * A QuestionDialogFragment with request code 10066 and the standard layout, since
     * alternativeLayout is false. The attention title serves as both the title and the image
     * subtitle, and the button text is cancel.
     */
    override fun showQuestionDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    val transaction = beginTransaction()
                    transaction.add(
                        QuestionDialogFragment.newInstance(
                            requestCode = 10066L,
                            data = QuestionDataModel(
                                titleRes = R.string.dialog_attention_title,
                                messageRes = R.string.cp_delete_product_question,
                                imageSubtitleRes = R.string.dialog_attention_title,
                                buttonTextRes = R.string.cancel,
                            ),
                            alternativeLayout = false,
                        ),
                        QuestionDialogFragment.getClassName(),
                    )
                    transaction.commit()
                }
            }
        }
    }

    /**
     * Inside beginTransaction().apply, add runs on the transaction while getString still resolves
     * to the fragment. apply returns that same transaction, so commit acts on it.
     */
    override fun showWifiConnectedAlertDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.apply {
                    beginTransaction().apply {
                        val title = getString(R.string.cp_dti4_disconnected_title)
                        val description = getString(R.string.cp_dti4_disconnected_description)
                        // Title and description go into MessageDataModel by position, title first.
                        add(InfoDialogFragment.newInstance(MessageDataModel(title, description)), InfoDialogFragment.getClassName())
                    }.commit()
                }
            }
        }
    }
}
