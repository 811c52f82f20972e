/*
 * Shows and edits the settings of a connected Shanghai device, and runs a pixel-repair flow and a
 * factory reset through dialogs shown by the navigator. Dependencies are injected in onAttach, so
 * onViewCreated can use them. It first subscribes to the connection state and the view model's
 * result resources, then reads the label and profile index from the arguments, then binds eight
 * expandable sections and the click handlers. Dialog callbacks send the user's choices back to
 * view model calls, and destroying the view turns pixel repair off.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.settings

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.ble.utils.bleExceptions.BleSourceNullPointerException
import de.melledor.spo.hunting.ble.utils.bleExceptions.BleWrongDataFormatException
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFactoryResetLoaderFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair.CPShanghaiPixelRepairCompletionDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair.CPShanghaiPixelRepairCompletionFailDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair.CPShanghaiPixelRepairCompletionSuccessDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair.CPShanghaiPixelRepairInstructionDialog
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiLanguage
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.ICPOverviewShanghaiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.settings.ICPShanghaiSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel
import de.melledor.spo.hunting.core.customs.shanghai.ControlButtons
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.valueOrNull
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiSettingsBinding
import de.melledor.spo.hunting.databinding.ShanghaiSettingsColorModeBinding
import de.melledor.spo.hunting.databinding.ShanghaiSettingsDisplayBinding
import de.melledor.spo.hunting.databinding.ShanghaiSettingsIconModeBinding
import de.melledor.spo.hunting.databinding.ShanghaiSettingsLanguageBinding
import de.melledor.spo.hunting.databinding.ShanghaiSettingsShutterModeBinding
import de.melledor.spo.hunting.databinding.ShanghaiSettingsSmartStandByModeBinding
import de.melledor.spo.hunting.databinding.ShanghaiSettingsUltraClearModeBinding
import de.melledor.spo.hunting.databinding.ShanghaiSettingsZeroingProfilesBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.hideKeyboard
import de.melledor.spo.hunting.shared.extensions.observeResource
import de.melledor.spo.hunting.shared.extensions.setupSettingSection
import de.melledor.spo.hunting.shared.extensions.subscribeTo
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

class CPShanghaiSettingsFragment :
    BaseFragment<FragmentConnectedProductsShanghaiSettingsBinding>(),
    CPShanghaiSettingsLanguageDialog.ShanghaiSettingsLanguageListener,
    DoubleAnswerQuestionDialogCallback,
    CPShanghaiPixelRepairInstructionDialog.CPShanghaiPixelRepairInstructionCallback,
    CPShanghaiPixelRepairCompletionDialog.CPShanghaiPixelRepairCompletionCallback,
    CPShanghaiPixelRepairCompletionSuccessDialog.CPShanghaiPixelRepairCompletionSuccessCallback,
    CPShanghaiPixelRepairCompletionFailDialog.CPShanghaiPixelRepairCompletionFailCallback,
    InfoDialogCallback,
    ControlButtons.OnArcSectorClickedListener,
    ControlButtons.OnArcSectorLongPressedListener {

	/**
	 * Holds the settings, the result resources, the repository and the disposables that this
	 * fragment binds to its views.
	 */
	@Inject
	lateinit var viewModel: CPShanghaiSettingsViewModel
	@Inject
	lateinit var navigator: ICPShanghaiSettingsNavigator
	@Inject
	lateinit var rootNavigator: ICPOverviewShanghaiRootNavigator

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach, so all three lateinit fields are set before any
		// later lifecycle callback reads them.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun getLayoutResId() = R.layout.fragment_connected_products_shanghai_settings

	/**
	 * Only a confirmation from the dialog with id 1001 starts a factory reset; confirmations with
	 * any other id are ignored.
	 */
	override fun onConfirmed(id: Long) {
		if (id == 1001L) {
			viewModel.factoryReset()
		}
	}

	override fun onDismissed(id: Long) = Unit

	override fun onLanguageSelected(language: ShanghaiLanguage) {
		// copy replaces only the language and keeps every other setting. If the settings have not
		// loaded yet, the safe calls pass null to applySettings.
		viewModel.applySettings(viewModel.settingsAndProfiles.valueOrNull()?.settings?.copy(language = language))
	}

	/**
	 * Disabling turns off the subtitle and the switch, dims the title to 40% opacity and hides the
	 * pixel-repair control. Only the disabled case changes that visibility; enabling does not set
	 * it back.
	 */
	fun setControlsEnabled(enabled: Boolean) {
		binding.subtitleText.isEnabled = enabled
		binding.titleText.alpha = if (enabled) 1f else 0.4f
		binding.switchControl.isEnabled = enabled

		binding.pixelRepairControl.run {
			if (!enabled) {
				root.visibility = View.GONE
			}
			// The sector listeners are registered on every call, whether enabled is true or false.
			controlButtons.setOnButtonsClickListener(this@CPShanghaiSettingsFragment)
			controlButtons.setOnButtonsLongPressListener(this@CPShanghaiSettingsFragment)
		}
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		val destroyBag = disposeBag

		// In offline mode the controls are enabled right away and the connection state is never
		// observed.
		if (viewModel.isOffline) {
			setControlsEnabled(true)
		} else {
			// Results are delivered on the main thread because the callback changes views. For
			// example, Connected with device name "A" and label "A" enables the controls, while a
			// null name or null label disables them.
			viewModel.connectionState
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeTo { connectionState ->
					// Controls are only usable while the device from the arguments is the connected one
					setControlsEnabled(
						connectionState is BleConnectionState.Connected
							&& viewModel.bluetoothConnector.getDeviceName().get()
								.let { it != null && viewModel.label != null && viewModel.label == it }
					)

					// Every Disconnected emission that arrives while the switch is checked opens
					// the failure dialog again.
					if (binding.switchControl.isChecked && connectionState is BleConnectionState.Disconnected) {
						navigator.showPixelRepairFailure()
					}
				}
				.addToDisposeBag(destroyBag)
		}

		// While the reset runs, a loader dialog is shown. Success and Error both close that loader
		// by its class name before showing their own result.
		observeResource(viewModel.factoryResetResult) { result ->

			when (result) {
				is Resource.Loading -> {
					navigator.showFactoryResetLoader()
				}
				is Resource.Success -> {
					navigator.dismissDialog(CPShanghaiFactoryResetLoaderFragment.getClassName())
					navigator.showInfoDialog()
				}
				is Resource.Error -> {
					navigator.dismissDialog(CPShanghaiFactoryResetLoaderFragment.getClassName())
					// The title depends on the error type: a data-format error, a null-source
					// error, or any other error each get their own string.
					val title = when (result.error) {
						is BleWrongDataFormatException -> R.string.shanghai_settings_pairing_wrong_channel
						is BleSourceNullPointerException -> R.string.generic_error_text
						else -> R.string.shanghai_pairing_error_title
					}
					setTitleResWithIcon(title, R.drawable.product_tile_image_my_products, R.color.lossless_g7)
				}
				else -> Unit
			}
		}

		// Failures here are only logged and the user sees nothing; success needs no action.
		observeResource(viewModel.pixelRepairResult) { result ->
			when (result) {
				is Resource.Success -> Unit
				is Resource.Error -> {
					Timber.e(result.error)
				}
				else -> Unit
			}
		}

		// When adding a repair point succeeds, the completion dialog opens. Its callbacks,
		// onRepairCompleted and onDismissed, decide the next step.
		observeResource(viewModel.addPixelRepairResult) { result ->
			when (result) {
				is Resource.Success -> {
					navigator.showPixelRepairCompletion()
				}
				is Resource.Error -> {
					Timber.e(result.error)
				}
				else -> Unit
			}
		}

		// The outcome of completing a point chooses between the success and failure dialogs.
		// onCompletionSuccess then closes the screen.
		observeResource(viewModel.completePixelRepairResult) { result ->
			when (result) {
				is Resource.Success -> {
					navigator.showPixelRepairSuccess()
				}
				is Resource.Error -> {
					navigator.showPixelRepairFailure()
				}
				else -> Unit
			}
		}

		postToolbarTitle(getString(R.string.shanghai_settings_menu_text))
		// The label may be null. The connection observer compares it with the connected device
		// name, so a null label keeps the controls disabled while online.
		val mostRecentLabel = requireArguments().getString("shanghai_serialNumber", null)
		viewModel.label = mostRecentLabel

		// getInt returns 0 when the argument is missing, so in that case profile index 0 is
		// selected.
		val index = requireArguments().getInt("shanghai_device_id")
		viewModel.profileSelectCommand.execute(index)

		// Each section gets its own layout and a separate view model flag. Only the language
		// section also receives the navigator.
		binding.expandableOne.setupSettingSection<ShanghaiSettingsLanguageBinding>(R.layout.shanghai_settings_language, viewModel.isLoading, requireContext()) {
			viewModel = this@CPShanghaiSettingsFragment.viewModel
			navigator = this@CPShanghaiSettingsFragment.navigator
		}
		binding.expandableTwo.setupSettingSection<ShanghaiSettingsDisplayBinding>(R.layout.shanghai_settings_display, viewModel.isSaving, requireContext()) {
			viewModel = this@CPShanghaiSettingsFragment.viewModel
		}
		binding.expandableThree.setupSettingSection<ShanghaiSettingsColorModeBinding>(R.layout.shanghai_settings_color_mode, viewModel.isPixelRepairActive, requireContext()) {
			viewModel = this@CPShanghaiSettingsFragment.viewModel
		}
		binding.expandableFour.setupSettingSection<ShanghaiSettingsUltraClearModeBinding>(R.layout.shanghai_settings_ultra_clear_mode, viewModel.isPixelRepairAdding, requireContext()) {
			viewModel = this@CPShanghaiSettingsFragment.viewModel
		}
		binding.expandableFive.setupSettingSection<ShanghaiSettingsSmartStandByModeBinding>(R.layout.shanghai_settings_smart_stand_by_mode, viewModel.isPixelRepairCanceling, requireContext()) {
			viewModel = this@CPShanghaiSettingsFragment.viewModel
		}
		binding.expandableSix.setupSettingSection<ShanghaiSettingsIconModeBinding>(R.layout.shanghai_settings_icon_mode, viewModel.isPixelRepairCompleting, requireContext()) {
			viewModel = this@CPShanghaiSettingsFragment.viewModel
		}
		binding.expandableSeven.setupSettingSection<ShanghaiSettingsShutterModeBinding>(R.layout.shanghai_settings_shutter_mode, viewModel.isFactoryResetting, requireContext()) {
			viewModel = this@CPShanghaiSettingsFragment.viewModel
		}
		binding.expandableEight.setupSettingSection<ShanghaiSettingsZeroingProfilesBinding>(R.layout.shanghai_settings_zeroing_profiles, viewModel.isMoving, requireContext()) {
			viewModel = this@CPShanghaiSettingsFragment.viewModel
		}

		// These click handlers map to the repair actions: the subtitle deactivates repair, the
		// second icon adds a point, the action button completes it and the first icon cancels it.
		binding.subtitleText.setOnClickListener {
			viewModel.activatePixelRepair(false)
		}
		binding.secondIcon.setOnClickListener {
			viewModel.addPixelRepairPoint()
		}
		binding.pixelRepairControl.actionButton.setOnClickListener {
			viewModel.completePixelRepairPoint()
		}
		binding.firstIcon.setOnClickListener {
			viewModel.cancelPixelRepairPoint()
		}
		// This writes the same repository flag as onInstructionResult, so both paths must keep the
		// same meaning.
		binding.switchControl.setOnCheckedChangeListener { _, isChecked ->
			viewModel.repository.autoMode = isChecked
		}

		// Adding the view model's disposables to the same bag ties their lifetime to the view's
		// subscriptions.
		destroyBag.add(viewModel.disposables)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Calling this after super means that leaving the view always sends a request to
		// deactivate pixel repair.
		viewModel.activatePixelRepair(false)
	}

	override fun onInfoDismissed(id: Long) {
		// Only the info dialogs with ids 1002 and 100666 close the screen; any other id only
		// dismisses its dialog.
		if (id == 1002L || id == 100666L) {
			navigator.closeScreen()
		}
	}

	/**
	 * Confirming in the completion dialog does the same as the action button.
	 */
	override fun onRepairCompleted() {
		viewModel.completePixelRepairPoint()
	}

	/**
	 * This parameterless dismiss callback adds a new repair point, so the flow can go on to
	 * another point.
	 */
	override fun onDismissed() {
		viewModel.addPixelRepairPoint()
	}

	/**
	 * After a successful repair, the whole settings screen is closed.
	 */
	override fun onCompletionSuccess() {
		navigator.closeScreen()
	}

	/**
	 * Acknowledging a failure does nothing, so the user stays on the settings screen.
	 */
	override fun onRepairFailureAcknowledged() = Unit

	/**
	 * This writes the same repository flag as the switch listener, so the instruction dialog and
	 * the switch must give it the same meaning.
	 */
	override fun onInstructionResult(enabled: Boolean) {
		viewModel.repository.autoMode = enabled
	}

	/**
	 * A click moves the point with true and a long press with false. Only the click also hides the
	 * keyboard.
	 */
	override fun onSectorClicked(arc: ControlButtons.Sector) {
		viewModel.movePixelRepairPoint(arc, true)
		hideKeyboard()
	}

	override fun onSectorLongPressed(arc: ControlButtons.Sector) {
		viewModel.movePixelRepairPoint(arc, false)
	}

	/**
	 * Empty: it declares no members.
	 */
	companion object
}
