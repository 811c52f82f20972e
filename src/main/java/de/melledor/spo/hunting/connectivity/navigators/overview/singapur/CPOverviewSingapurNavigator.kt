/*
 * Routes events from the Singapur overview screen either to a root navigator or to dialogs hosted
 * in the overview fragment. The event, action and lifecycle callbacks each forward to exactly one
 * root navigator call and show nothing themselves. The show methods return early when the fragment
 * is detached, then build a child-fragment transaction and add one dialog to it. Plain info and
 * firmware dialogs are committed here with commitAllowingStateLoss. Adjustable and question
 * dialogs are handed to BindingHelpers with an id. Wi-Fi settings are launched through the
 * fragment so that their result comes back to it.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur

import android.content.Intent
import android.provider.Settings

import androidx.fragment.app.FragmentTransaction

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPHavannaChangePasswordDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareProgressDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareProgressNewFlowDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareReconnectDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareReconnectErrorFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.CPOverviewSingapurFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoLargeTitleDialogFragment
import de.melledor.spo.hunting.shared.dialogs.LargeMessageDataModel
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment


import javax.inject.Inject

/**
 * The injected fragment owns every dialog and the settings launch: its childFragmentManager hosts
 * the dialogs and its resources supply the strings. Screen-level navigation is delegated to
 * rootNavigator.
 */
class CPOverviewSingapurNavigator @Inject constructor(
  private val fragment: CPOverviewSingapurFragment,
  private val rootNavigator: ICPOverviewSingapurRootNavigator
) : ICPOverviewSingapurNavigator {

  override fun onConnectionChanged() {
    // The mapping from callback to root navigator call is set only by these bodies. A change to
    // what an event should open belongs here, not in the root navigator.
    rootNavigator.showSettings()
  }

  override fun setStatusText(text: String?) {
    rootNavigator.showMessage(text)
  }

  // region loading
  override fun setBusy(busy: Boolean) {
    rootNavigator.setLoading(busy)
  }
  // endregion

  // region refreshing
  override fun setRefreshing(refreshing: Boolean) {
    rootNavigator.setRefreshing(refreshing)
  }
  // endregion

  // region actions
  override fun onRefreshRequested() {
    rootNavigator.showInfo()
  }

  override fun onRetryRequested() {
    rootNavigator.showQuestion()
  }

  override fun onCancelRequested() {
    rootNavigator.showFilters()
  }

  override fun onDemoTypeSelected() {
    // Always passes the Singapur demo type; the callback takes no argument, so no other demo type
    // can reach the root navigator from here.
    rootNavigator.showDemoNotice(ConnectedProductDemoType.Singapur)
  }

  override fun onConfirmRequested() {
    rootNavigator.showHowToConnect()
  }

  override fun onDismissRequested() {
    rootNavigator.refreshGallery()
  }
  // endregion

  override fun onDataLoaded() {
    rootNavigator.dismissDialogs()
  }

  override fun onDataCleared() {
    rootNavigator.showConnectionError()
  }

  override fun onWifiConnectionChanged(connectionModel: CPWifiConnectionModel) {
    // The connection model is passed through unchanged.
    rootNavigator.showConnecting(connectionModel)
  }

  override fun openWifiSettings() {
    // The settings screen's result returns to this fragment's onActivityResult with request code
    // 17, so the fragment must match on that same code.
    fragment.startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 17)
  }

  override fun showConnectedAlert() {
    // childFragmentManager and getString need an attached fragment, so a detached fragment drops
    // the alert silently instead of throwing.
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // The tag is InfoDialogFragment's class name, which is what a findFragmentByTag lookup for
    // this dialog must use.
    transaction.add(
      InfoDialogFragment.newInstance(
        MessageDataModel(
          title = fragment.getString(R.string.cp_singapur_overview_title),
          message = fragment.getString(R.string.cp_singapur_overview_message)
        )
      ),
      InfoDialogFragment.Companion.getClassName()
    )
    // Unlike commit, this does not throw after onSaveInstanceState; a dialog added in that window
    // can be lost if the activity is recreated.
    transaction.commitAllowingStateLoss()
  }

  override fun showConnectBeforeUpdate() {
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // If context is null, nothing is added and the commit below runs on an empty transaction, so
    // no dialog appears.
    fragment.context?.let {
      transaction.add(
        AlternativeInfoDialogFragment.newInstance(
          MessageDataModel(
            message = it.getString(R.string.cp_connection_lost_message)
          )
        ),
        AlternativeInfoDialogFragment.Companion.getClassName()
      )
    }
    transaction.commitAllowingStateLoss()
  }

  override fun showFirmwareUpdateFailure() {
    // Adjustable-dialog methods also return on a null context before anything is built.
    if (fragment.context == null || !fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // This method does not commit the transaction itself; the transaction, the companion and the
    // new dialog are all passed to BindingHelpers.addAdjustableDialog. Id 10071 is what
    // distinguishes this dialog, and each adjustable dialog in this class gets its own id between
    // 10070 and 10077.
    BindingHelpers.addAdjustableDialog(
      AdjustableDialogFragment.Companion,
      transaction,
      AdjustableDialogFragment.newInstance(
        10071L,
        AdjustableDialogDataModel(
          titleRes = R.string.cp_connection_failed_title,
          iconRes = R.drawable.ic_dialog_connection_lost,
          messageRes = R.string.cp_singapur_overview_info_message_alt,
          positiveTextRes = R.string.ok,
          negativeTextRes = R.string.cancel
        )
      )
    )
  }

  override fun showDeviceUpdateWarning() {
    if (fragment.context == null || !fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // Only a positive button is set here, so the data model carries no negativeTextRes, unlike the
    // update-failure dialog.
    BindingHelpers.addAdjustableDialog(
      AdjustableDialogFragment.Companion,
      transaction,
      AdjustableDialogFragment.newInstance(
        10074L,
        AdjustableDialogDataModel(
          titleRes = R.string.cp_disconnect_warning_title,
          messageRes = R.string.cp_singapur_overview_info_message,
          positiveTextRes = R.string.ok
        )
      )
    )
  }

  override fun showFirmwareSecondaryAlert() {
    if (fragment.context == null || !fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    BindingHelpers.addAdjustableDialog(
      AdjustableDialogFragment.Companion,
      transaction,
      AdjustableDialogFragment.newInstance(
        10075L,
        AdjustableDialogDataModel(
          titleRes = R.string.cp_connection_failed_title,
          iconRes = R.drawable.ic_dialog_connection_failed,
          messageRes = R.string.cp_overview_info_message,
          positiveTextRes = R.string.ok
        )
      )
    )
  }

  override fun onStartAction() {
    // The four lifecycle actions forward one-to-one: start to hideLoading, resume to
    // showEmptyState, pause to hideEmptyState and stop to clearSelection.
    rootNavigator.hideLoading()
  }

  override fun onResumeAction() {
    rootNavigator.showEmptyState()
  }

  override fun onPauseAction() {
    rootNavigator.hideEmptyState()
  }

  override fun onStopAction() {
    rootNavigator.clearSelection()
  }

  override fun showFirmwareProgress() {
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // When the fragment's state is already saved, no dialog is added and an empty transaction is
    // committed. For example, a call arriving after onStop shows no progress dialog instead of one
    // restored later.
    if (!fragment.isStateSaved) {
      val dialog = CPSingapurFirmwareProgressDialogFragment()
      transaction.add(dialog, dialog.getClassName())
    }
    transaction.commitAllowingStateLoss()
  }

  override fun showFirmwareProgressNewFlowDialog() {
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    if (!fragment.isStateSaved) {
      // Uses the same saved-state guard as showFirmwareProgress, with the new-flow progress dialog
      // class.
      val dialog = CPSingapurFirmwareProgressNewFlowDialogFragment()
      transaction.add(dialog, dialog.getClassName())
    }
    transaction.commitAllowingStateLoss()
  }

  override fun showFirmwareErrorDialog() {
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    if (!fragment.isStateSaved) {
      val dialog = CPSingapurFirmwareErrorFragment()
      transaction.add(dialog, dialog.getClassName())
    }
    transaction.commitAllowingStateLoss()
  }

  override fun showFirmwareReconnectDialog() {
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    if (!fragment.isStateSaved) {
      val dialog = CPSingapurFirmwareReconnectDialogFragment()
      // This dialog is registered under the info dialog's tag rather than under
      // dialog.getClassName(), unlike the other firmware dialogs here, so tag lookups must use
      // InfoDialogFragment's class name.
      transaction.add(dialog, InfoDialogFragment.Companion.getClassName())
    }
    transaction.commitAllowingStateLoss()
  }

  override fun showFirmwareReconnectErrorDialog() {
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    if (!fragment.isStateSaved) {
      val dialog = CPSingapurFirmwareReconnectErrorFragment()
      transaction.add(dialog, dialog.getClassName())
    }
    transaction.commitAllowingStateLoss()
  }

  override fun showSettingsError() {
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // As with the adjustable dialogs, the dialog is added under the info dialog's class tag.
    transaction.add(
      AlternativeInfoDialogFragment.newInstance(
        MessageDataModel(
          message = fragment.getString(R.string.cp_settings_saved_info)
        )
      ),
      InfoDialogFragment.Companion.getClassName()
    )
    transaction.commitAllowingStateLoss()
  }

  override fun showNoChangesError() {
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // This has the same structure as showSettingsError: an alternative info dialog with a single
    // message, tagged with the info dialog's class name.
    transaction.add(
      AlternativeInfoDialogFragment.newInstance(
        MessageDataModel(
          message = fragment.getString(R.string.cp_password_changed_message)
        )
      ),
      InfoDialogFragment.Companion.getClassName()
    )
    transaction.commitAllowingStateLoss()
  }

  override fun showUpdateRestartWarning() {
    if (fragment.context == null || !fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // Id 10070 lets the dialog's result handler tell this two-button warning apart from the other
    // adjustable dialogs.
    BindingHelpers.addAdjustableDialog(
      AdjustableDialogFragment.Companion,
      transaction,
      AdjustableDialogFragment.newInstance(
        10070L,
        AdjustableDialogDataModel(
          titleRes = R.string.cp_disconnect_warning_title,
          messageRes = R.string.cp_disconnect_warning_message,
          positiveTextRes = R.string.cp_update_firmware,
          negativeTextRes = R.string.not_now
        )
      )
    )
  }

  override fun showUpdateOptions() {
    if (fragment.context == null || !fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    BindingHelpers.addAdjustableDialog(
      AdjustableDialogFragment.Companion,
      transaction,
      AdjustableDialogFragment.newInstance(
        10077L,
        AdjustableDialogDataModel(
          titleRes = R.string.cp_firmware_update_steps_title,
          iconRes = R.drawable.ic_dialog_firmware_update,
          messageRes = R.string.cp_firmware_update_steps_message,
          messageResIds = listOf(
            R.string.cp_firmware_update_step_one,
            R.string.cp_firmware_update_step_two,
            R.string.cp_firmware_update_step_three
          ),
          positiveTextRes = R.string.ok
        )
      )
    )
  }

  /**
   * The step selects only the dialog id, not its content.
   */
  override fun showFirmwareUpdateStep(step: CPSingapurFirmwareUpdater.FirmwareUpdateStep) {
    if (fragment.context == null || !fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    BindingHelpers.addAdjustableDialog(
      AdjustableDialogFragment.Companion,
      transaction,
      AdjustableDialogFragment.newInstance(
        if (step == CPSingapurFirmwareUpdater.FirmwareUpdateStep.STEP_1) 10072L else
          10073L,
        AdjustableDialogDataModel(
          titleRes = R.string.cp_singapur_overview_question_title,
          iconRes = R.drawable.ic_dialog_info,
          messageRes = R.string.cp_singapur_overview_question_message,
          positiveTextRes = R.string.cp_open_settings,
          negativeTextRes = R.string.cancel
        )
      )
    )
  }

  override fun onModelChanged(model: SingapurModel) {
    // The new model is handed to the root navigator as is.
    rootNavigator.showProductDetails(model)
  }

  override fun showConfirmQuestion() {
    // Only isAdded is checked here, not context, unlike the adjustable dialogs.
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // The question dialog goes through BindingHelpers.addQuestionDialog with id 10066, and no
    // commit happens in this method.
    BindingHelpers.addQuestionDialog(
      QuestionDialogFragment.Companion,
      transaction,
      QuestionDialogFragment.newInstance(
        10066L,
        QuestionDataModel(
          titleRes = R.string.dialog_attention_title,
          messageRes = R.string.cp_delete_product_question,
          imageSubtitleRes = R.string.dialog_attention_title,
          buttonTextRes = R.string.cancel
        ),
        false
      )
    )
  }

  override fun showUpdateConfirmation() {
    if (fragment.context == null || !fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    BindingHelpers.addAdjustableDialog(
      AdjustableDialogFragment.Companion,
      transaction,
      AdjustableDialogFragment.newInstance(
        10076L,
        AdjustableDialogDataModel(
          titleRes = R.string.cp_firmware_update_available_title,
          iconRes = R.drawable.ic_dialog_info,
          messageRes = R.string.cp_firmware_update_available_message,
          positiveTextRes = R.string.ok
        )
      )
    )
  }

  override fun showSettingsSuccess() {
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // InfoLargeTitleDialogFragment is tagged with the info dialog's class name.
    transaction.add(
      InfoLargeTitleDialogFragment.newInstance(
        LargeMessageDataModel(
          title = fragment.getString(R.string.cp_wifi_info_title),
          message = fragment.getString(R.string.cp_wifi_info_message),
          callbackId = 334L
        )
      ),
      InfoDialogFragment.Companion.getClassName()
    )

    transaction.commitAllowingStateLoss()
  }

  override fun showChangePasswordDialog() {
    if (!fragment.isAdded) {
      return
    }
    val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
    // Same saved-state guard as the firmware dialogs: once state is saved, the password dialog is
    // skipped and an empty transaction is committed.
    if (!fragment.isStateSaved) {
      val dialog = CPHavannaChangePasswordDialogFragment()
      transaction.add(dialog, dialog.getClassName())
    }
    transaction.commitAllowingStateLoss()
  }
}
