/*
 * Hosts one product card screen whose view model and navigator are injected, and turns the view
 * model's command results into navigation. onCreate copies the mode argument into the view model
 * and subscribes to the command streams. Handler callbacks from the binding start the connection
 * check, or first ask for the exact-alarm permission when it is needed. The permission callbacks
 * then run a chain: Bluetooth enabled, location permission, location enabled, scan permission, and
 * finally the how-to-connect dialog.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPVictoryHowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPVictoryNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPVictoryViewModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardVictoryRfBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

class CPVictoryFragment : PermissionFragment<FragmentConnectedProductCardVictoryRfBinding>(), CPUiHandler {

  @Suppress("MemberVisibilityCanBePrivate")
  @Inject
  lateinit var viewModel: CPVictoryViewModel

  @Suppress("MemberVisibilityCanBePrivate")
  @Inject
  lateinit var navigator: ICPVictoryNavigator

  override fun getLayoutResId() = R.layout.fragment_connected_product_card_victory_rf

  //region lifecycle
  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so that viewModel and navigator are already set when
    // onCreate reads them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Skipped on restore, so a recreated fragment does not copy the mode from its arguments again.
    if (savedInstanceState == null) {
      arguments?.getSerializable("mode")?.also {
        // The type check ignores a "mode" argument of the wrong type instead of failing on a cast.
        if (it is ConnectedProductCardsMode) {
          viewModel.mode.setFieldValue(it)
        }
      }
    }

    // A successful check and a finished disconnect both lead to refreshVictory, while a failed
    // check opens the question dialog; all three subscriptions are tied to disposeBag.
    viewModel.checkNotConnectedCommand.results
        .subscribe { navigator.refreshVictory() }
        .addToDisposeBag(disposeBag)

    viewModel.checkNotConnectedCommand.errors
        .subscribe { navigator.showQuestionDialog() }
        .addToDisposeBag(disposeBag)

    viewModel.disconnectCommand.results
        .subscribe { navigator.refreshVictory() }
        .addToDisposeBag(disposeBag)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.uiHandler = this
    // The cast throws if the parent is not a CPCardsFragment or is null, so this fragment must be
    // hosted inside one.
    binding.tabHandler = this.parentFragment as CPCardsFragment
    binding.viewModel = this.viewModel

    (arguments?.getSerializable("mode") as? ConnectedProductCardsMode)?.also {
      // Unlike the mode copy in onCreate, this runs on every view creation, so NewEntry refreshes
      // again after a restore.
      if (it == ConnectedProductCardsMode.NewEntry) {
        navigator.refreshVictory()
      }
    }
  }
  //endregion

  //region overrides
  override fun onShowLoading() {
    // When the permission is needed, the check does not run here; it is left to the exact-alarm
    // callbacks below.
    if (needsExactAlarmPermission()) {
      askAlarmsRemindersPermissions()
    } else {
      viewModel.checkNotConnectedCommand.execute()
    }
  }

  override fun onHideLoading() {
    navigator.openFindOutMore()
  }

  override fun onRefresh() {
    navigator.navigateBack()
  }

  //region permissions
  override fun onLocationPermissionGranted() {
    this.checkPermissionsAndConnect()
  }

  override fun onLocationPermissionRationale() {
    navigator.showMissionRequired()
  }

  override fun onBluetoothDenied() {
    showBluetoothSettingsDialog()
  }

  override fun onBluetoothEnableResult(result: Int) {
    // Only RESULT_OK rechecks; any other result leaves the flow stopped.
    if (result == Activity.RESULT_OK) {
      recheckPermissions()
    }
  }

  fun recheckPermissions() {
    // With Bluetooth on and runtime permissions supported, the flow continues in
    // onLocationPermissionGranted; older systems go straight to checkPermissionsAndConnect.
    if (isBluetoothEnabled()) {
      if (supportsRuntimePermissions()) {
        requestLocationPermission()
      } else {
        this.checkPermissionsAndConnect()
      }
    } else {
      ensureBluetoothPermission()
    }
  }

  override fun onExactAlarmGranted() {
    val model = MessageDataModel(
        title = getString(R.string.permission_alarms_reminders_title),
        message = getString(R.string.permission_alarms_reminders_message),
        iconRes = R.string.ok
    )
    val fragment: DialogFragment = InfoDialogFragment.newInstance(model)
    fragment.show(childFragmentManager, fragment.getClassName())
  }

  override fun onExactAlarmDenied() {
    viewModel.checkNotConnectedCommand.execute()
  }

  fun checkPermissionsAndConnect() {
    // Each case is tried in order. For example, on API 30 with location enabled the scan check is
    // skipped and the dialog opens.
    when {
      !isLocationEnabled() -> {
        showPermissionDialog()
      }

      // Bluetooth runtime permissions only exist from Android 12 (API 31) on
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasBluetoothScanPermission() -> {
        requestBluetoothPermissions()
      }

      else -> {
        showHowToConnectDialog()
      }
    }
  }
  //endregion

  // option 4 disconnects the device
  override fun onConfirmed(option: Long) {
    // Any other option is passed on to the parent handling.
    if (option == 4L) viewModel.disconnectCommand.execute() else super.onConfirmed(option)
  }

  fun showHowToConnectDialog() {
    // The tag names this dialog in childFragmentManager.
    CPVictoryHowToConnectFragment.newInstance(null, false)
        .show(childFragmentManager, "bluetoothConnection")
  }
  //endregion

  companion object
}
