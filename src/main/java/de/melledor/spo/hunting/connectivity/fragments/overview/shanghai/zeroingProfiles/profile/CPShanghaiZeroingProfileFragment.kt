/*
 * Edits one zeroing profile on a connected device through a data-bound screen with five numeric
 * inputs: four paired deviation inputs and a distance input, plus a target view that draws the
 * deviation dot. Injection happens in onAttach. onViewCreated then wires input listeners and
 * subscribes to view-model fields, and those fields drive dialogs, toasts and input tinting. Every
 * onResume sends the OPEN command and then re-reads the device's deviation point. CLOSE is sent
 * when the view is destroyed or a close dialog is confirmed. Dialog callbacks and name-change
 * results are routed by the companion's request codes, so each code must stay unique.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.profile

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.shared.extensions.handleCommandResponse
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.NewNameRequestInfo
import de.melledor.spo.hunting.connectivity.models.shared.exceptions.DeviationException
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles.ICPShanghaiZeroingProfileNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfileViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentCpShanghaiZeroingProfileBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ShanghaiTrackingEvent
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.listeners.SimpleTextWatcher
import de.melledor.spo.hunting.shared.wrappers.Resource
import ui.DialogActionClickListener

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlin.ExperimentalUnsignedTypes

/**
 * Fragment that acts as the callback target for image-text question, info and question dialogs and
 * intercepts back presses. It relies on navigator and viewModel being injected before any view or
 * dialog callback runs.
 */
@ExperimentalUnsignedTypes
class CPShanghaiZeroingProfileFragment :
    BaseFragment<FragmentCpShanghaiZeroingProfileBinding>(),
    ImageTextQuestionDialogCallback,
    InfoDialogCallback,
    QuestionDialogCallback,
    OnBackPressedListener {

    @Inject
    lateinit var navigator: ICPShanghaiZeroingProfileNavigator

    @Inject
    lateinit var viewModel: CPShanghaiZeroingProfileViewModel

    /**
     * Reads the injected view model, so it is only valid after onAttach has run injection.
     */
    override fun getToolbarTitle(): String = viewModel.zeroingProfileName

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so both lateinit fields are set before any
        // base-class code that might read them, such as the toolbar title.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the four deviation inputs get a focus listener; the distance input (zeroingValue5)
        // gets none.
        binding.zeroingValue3.valueInput.onFocusChangeListener =
            ProfileFocusChangeListener(binding.zeroingValue3.valueInput, this, 0)
        binding.zeroingValue2.valueInput.onFocusChangeListener =
            ProfileFocusChangeListener(binding.zeroingValue2.valueInput, this, 0)
        binding.zeroingValue4.valueInput.onFocusChangeListener =
            ProfileFocusChangeListener(binding.zeroingValue4.valueInput, this, 0)
        binding.zeroingValue1.valueInput.onFocusChangeListener =
            ProfileFocusChangeListener(binding.zeroingValue1.valueInput, this, 0)
        binding.viewModel = viewModel
        // Each new deviation position from the view model moves the dot on the target view.
        viewModel.deviationPosition.observeField {
            binding.targetView.setDot(it)
        }
        viewModel.deviationError.observeField {
            when (it) {
                is DeviationException.OutOfTheShootingTargetRangeException -> {
                    // When changes are pending, the first out-of-target error only clears the flag
                    // and shows no message; a later one with no pending changes shows the message.
                    if (viewModel.hasPendingChanges) {
                        viewModel.hasPendingChanges = false
                    } else {
                        navigator.showErrorMessage(R.string.shanghai_deviation_error_outside_of_target)
                    }
                }
                is DeviationException.OutOfTheDeviceRangeException -> {
                    // A device-range error tints the offending deviation inputs and removes the
                    // dot, because the position cannot be drawn.
                    highlightDeviationInputs(it)
                    binding.targetView.setDot(null)
                    navigator.showErrorMessage(R.string.shanghai_deviation_error_outside_of_the_device)
                }
                is DeviationException.ZeroDistanceException -> {
                    binding.zeroingValue5.valueInput.updateInputTint(it)
                    navigator.showErrorMessage(R.string.shanghai_deviation_error_zero_distance)
                }
                else -> {
                    // Any other value, including null, clears the tint on all five inputs.
                    highlightDeviationInputs(null)
                    binding.zeroingValue5.valueInput.updateInputTint(null)
                }
            }
        }
        // Loading shows the instruction dialog, while Success and Error dismiss the loading
        // dialog; the toast shows whatever is currently in the name field.
        viewModel.setCoordinatesState.observeField {
            it?.let { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        navigator.showInstructionDialog()
                    }
                    is Resource.Success -> {
                        navigator.dismissLoadingDialog()
                        navigator.showToast(binding.editText.text.toString())
                    }
                    is Resource.Error -> {
                        navigator.dismissLoadingDialog()
                        showSnackbar(resource.error.localizedMessage)
                    }
                }
            }
        }

        viewModel.saveProfilesState.observeField {
            it?.let { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        navigator.showInstructionDialog()
                    }
                    is Resource.Success -> {
                        navigator.dismissLoadingDialog()

                        viewModel.trackingCache.apply {
                            // Counts saved profiles across saves: a cached count of 2 sends an
                            // event with 3 and then stores 3.
                            val editedCount = imageshiftSave + 1

                            val shanghaiEvent =
                                ShanghaiTrackingEvent.NumberOfImageShiftProfilesHaveBeenEditedPerProduct(
                                    editedCount
                                )

                            viewModel.analyticsProvider.trackEventWithParams(shanghaiEvent)

                            imageshiftSave = editedCount
                        }

                        navigator.showTitledMessage(binding.editText.text.toString())
                    }
                    is Resource.Error -> {
                        navigator.dismissLoadingDialog()
                        showSnackbar(resource.error.localizedMessage)
                    }
                }
            }
        }

        // Once a profile is loaded, its coordinates are turned into the deviation texts shown in
        // the inputs.
        viewModel.profileResource.observeField {
            it?.data?.let { profile ->
                viewModel.updateDeviationTexts(profile.coordinates)
            }
        }

        // Only the Executing state shows a dialog; all other states are ignored here, and success
        // and error are handled below.
        viewModel.saveProfileNameCommand.executing.handleCommandResponse(activeStateDisposeBag) {
            when (it) {
                ActionState.Executing -> {
                    navigator.showInstructionDialog()
                }
                else -> {
                }
            }
        }

        // The success value is compared with the request code passed in requestProfileNameChange,
        // which selects what happens after the rename.
        viewModel.saveProfileNameCommand.success.handleCommandResponse(activeStateDisposeBag) {
            when (it) {
                PROFILE_NAME_CHANGE_FROM_EMPTY_NAME_CODE -> {
                    navigator.dismissLoadingDialog()
                    // After a rename started from an empty name, the profile is reopened, its
                    // position is refreshed and the measurement is reset to 100.0.
                    openZeroingProfileAndRefreshPosition()
                    viewModel.resetMeasurement(100.0)
                }

                PROFILE_NAME_CHANGE_FROM_TOLERANCE_CODE -> {
                    navigator.dismissLoadingDialog()
                    // After a rename started from the tolerance path, the screen is closed.
                    navigator.popBackStack()
                }
            }
        }

        viewModel.saveProfileNameCommand.error.handleCommandResponse(activeStateDisposeBag) {
            showSnackbar(it.localizedMessage)
        }

        binding.label1.setOnClickListener(
            DialogActionClickListener(
                28,
                this
            )
        )

        // All five inputs, distance included, share the same editor-action handling.
        binding.zeroingValue5.valueInput.setOnEditorActionListener(
            ProfileEditorActionListener(
                this,
                binding.zeroingValue5.valueInput
            )
        )
        binding.zeroingValue4.valueInput.setOnEditorActionListener(
            ProfileEditorActionListener(
                this,
                binding.zeroingValue4.valueInput
            )
        )
        binding.zeroingValue1.valueInput.setOnEditorActionListener(
            ProfileEditorActionListener(
                this,
                binding.zeroingValue1.valueInput
            )
        )
        binding.zeroingValue2.valueInput.setOnEditorActionListener(
            ProfileEditorActionListener(
                this,
                binding.zeroingValue2.valueInput
            )
        )
        binding.zeroingValue3.valueInput.setOnEditorActionListener(
            ProfileEditorActionListener(
                this,
                binding.zeroingValue3.valueInput
            )
        )

        // Maps the numbered inputs to directions: 3 right, 2 left, 4 up, 1 down.
        val deviationRight = binding.zeroingValue3.valueInput
        val deviationLeft = binding.zeroingValue2.valueInput
        val deviationUp = binding.zeroingValue4.valueInput
        val deviationDown = binding.zeroingValue1.valueInput

        val root = binding.root
        // Attaches the opposite-input watchers right away only if the root is already laid out
        // with no layout pending. Otherwise it waits for the first layout change, and the listener
        // removes itself so the watchers are added only once. Each pair is watched in both
        // directions, so typing a non-zero value in one input disables its opposite.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            manageStateOfOppositeInputOnTextChange(deviationRight, deviationLeft)
            manageStateOfOppositeInputOnTextChange(deviationLeft, deviationRight)

            manageStateOfOppositeInputOnTextChange(deviationUp, deviationDown)
            manageStateOfOppositeInputOnTextChange(deviationDown, deviationUp)
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    manageStateOfOppositeInputOnTextChange(deviationRight, deviationLeft)
                    manageStateOfOppositeInputOnTextChange(deviationLeft, deviationRight)

                    manageStateOfOppositeInputOnTextChange(deviationUp, deviationDown)
                    manageStateOfOppositeInputOnTextChange(deviationDown, deviationUp)
                }
            })
        }

        // Puts the view model's subscriptions into the fragment's bag so they are disposed
        // together with it.
        disposeBag.add(viewModel.disposables)
    }

    /**
     * Chains OPEN and then the device's deviation-point read, so the read only starts after the
     * command succeeds. The result is handled on the main thread because it updates views. The
     * point is stored as the initial deviation, and the loaded coordinates are shifted by it:
     * xAxisPixels 120 with deltaX 5 shows 115. Any failure in either step ends up in a snackbar.
     */
    private fun openZeroingProfileAndRefreshPosition(){
        viewModel.sendCommand(CommandValue.OPEN)
            .flatMap {
                viewModel.profilesRoot.repository.readDeviationPoint()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ position ->
                viewModel.initialDeviationPoint = position
                viewModel.profileResource.getFieldValue()?.data?.coordinates?.let {
                    val updatedXAxisPixels =
                        (it.xAxisPixels.toInt() - position.deltaX).toUShort()

                    val updatedYAxisPixels =
                        (it.yAxisPixels.toInt() - position.deltaY).toUShort()

                    val newCoordinatePixels = it.copy(
                        xAxisPixels = updatedXAxisPixels,
                        yAxisPixels = updatedYAxisPixels
                    )

                    viewModel.updateDeviationTexts(newCoordinatePixels)
                }
            }) { showSnackbar(it.localizedMessage) }.addToDisposeBag(disposeBag)
    }

    /**
     * Uses the highlighted tint for any non-null exception and the normal tint for null.
     */
    private fun EditText.updateInputTint(exception: DeviationException?) {
        val boxTintColor = if (exception != null) R.color.shanghaiTypeMobileHighlightedBoxTint else R.color.shanghaiTypeMobileBoxTint

        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), boxTintColor))
    }

    private fun highlightDeviationInputs(
        exception: DeviationException?
    ) {
        // List order matters for the slicing below: distance, up, down, right, left.
        val allInputs = listOf(
            binding.zeroingValue5.valueInput,
            binding.zeroingValue4.valueInput,
            binding.zeroingValue1.valueInput,
            binding.zeroingValue3.valueInput,
            binding.zeroingValue2.valueInput
        )

        // Null means no error, so all five boxes, distance included, go back to the normal tint.
        if (exception == null) {
            for (input in allInputs) {
                input.updateInputTint(null)
            }

            return
        }

        // The exception message decides which axis is at fault.
        val message = exception.message

        when {
            // Horizontal deviation: right and left inputs
            message?.contains("Value on axis X exceeds max deviation") == true -> {
                // takeLast(2) gives right and left, and only the first of them holding a value
                // other than empty or "0" is tinted. Right "0" and left "7" tints left; if both
                // are empty or "0", nothing is tinted.
                val deviationInput = allInputs.takeLast(2).firstOrNull { input ->
                    input.text.isNotEmpty() && input.text.toString() != "0"
                } ?: return

                deviationInput.updateInputTint(exception)
            }

            // Vertical deviation: up and down inputs
            message?.contains("Value on axis Y exceeds max deviation") == true -> {
                // drop(1).take(2) gives up and down, with the same first-non-zero rule.
                val deviationInput = allInputs.drop(1).take(2).firstOrNull { input ->
                    input.text.isNotEmpty() && input.text.toString() != "0"
                } ?: return

                deviationInput.updateInputTint(exception)
            }

            else -> {
                // For any other message, every deviation input with a non-zero value is tinted,
                // while distance is skipped.
                val highlightedDeviationInputs = allInputs.drop(1)

                for (input in highlightedDeviationInputs) {
                    if (input.text.isNotEmpty() && input.text.toString() != "0") {
                        input.updateInputTint(exception)
                    }
                }
            }
        }
    }

    override fun onInfoDismissed(requestCode: Long) {
        when (requestCode) {
            PROFILE_OUT_OF_TARGET_EXCEPTION_CODE -> {
                // Clears the error only if it is still the out-of-target one, so an error of a
                // different type set meanwhile is kept.
                val isApplied = viewModel.deviationError.getFieldValue() is DeviationException.OutOfTheShootingTargetRangeException

                if (isApplied) {
                    viewModel.deviationError.set(null)
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_cp_shanghai_zeroing_profile

    override fun onAccepted(requestCode: Long) {
        when (requestCode) {
            // Accepting the empty-deviation question saves the profiles; accepting the manual-name
            // question renames with the tolerance code, whose success closes the screen.
            PROFILE_NAME_CHANGE_TO_EMPTY_DEVIATION_CODE -> viewModel.saveProfiles()
            PROFILE_NAME_CHANGE_MANUALLY_CODE -> requestProfileNameChange(
                PROFILE_NAME_CHANGE_FROM_TOLERANCE_CODE
            )
        }
    }

    override fun onConfirmed(requestCode: Long) {
        when (requestCode) {
            PROFILE_CLOSE_TO_DISPLAY_SETUP_CODE -> {
                // CLOSE is sent before popping so the device leaves the profile as the user leaves
                // it.
                sendProfileCommand(CommandValue.CLOSE)
                navigator.popBackStack()
            }
        }
    }

    override fun onDismissed(requestCode: Long) {
        when (requestCode) {
            PROFILE_NAME_CHANGE_TO_EMPTY_DEVIATION_CODE -> {
                // Shift the current coordinates back by the initial deviation point
                viewModel.profileResource.getFieldValue()?.data?.coordinates?.let {
                    val initialPoint = viewModel.initialDeviationPoint

                    viewModel.updateDeviationTexts(
                        it.copy(
                            xAxisPixels = (it.xAxisPixels.toInt() - initialPoint.deltaX).toUShort(),
                            yAxisPixels = (it.yAxisPixels.toInt() - initialPoint.deltaY).toUShort()
                        )
                    )
                }
                viewModel.setProfilesCoordinates(true)
                navigator.dismissDialog(requestCode)
            }
            PROFILE_NAME_CHANGE_MANUALLY_CODE -> {
                // Declining the manual-name question still renames, but with the empty-name code,
                // whose success reopens the profile.
                requestProfileNameChange(PROFILE_NAME_CHANGE_FROM_EMPTY_NAME_CODE)
            }
        }
    }

    /**
     * Fire-and-forget: the command's result is dropped and errors are not shown; only the
     * subscription is kept in the bag.
     */
    private fun sendProfileCommand(commandValue: CommandValue) {
        viewModel.sendCommand(commandValue)
            .ignoreElement()
            .subscribe()
            .addToDisposeBag(disposeBag)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The device is told to close the profile whenever the view goes away, on top of the
        // explicit close on confirm.
        sendProfileCommand(CommandValue.CLOSE)
    }

    private fun requestProfileNameChange(requestCode: Long) {
        // The typed name is shown in the toolbar before the rename command runs; the request code
        // travels with it so the success handler knows which follow-up to run.
        val newProfileName = binding.editText.text.toString()

        postToolbarTitle(newProfileName)
        viewModel.saveProfileNameCommand.execute(NewNameRequestInfo(requestCode, newProfileName))
    }

    override fun handleBackPressed(): Boolean {
        val distanceText = binding.zeroingValue5.valueInput.text.toString()

        // Back passes only when distance is "0" or "100" and all four deviations are exactly "0".
        // For example, distance "100" with every deviation "0" gives false and back proceeds,
        // while an empty deviation field counts as non-zero and gives true.
        val isClosePressed =
            (distanceText == "0" || distanceText == "100") &&
                    binding.zeroingValue2.valueInput.text.toString() == "0" &&
                    binding.zeroingValue3.valueInput.text.toString() == "0" &&
                    binding.zeroingValue1.valueInput.text.toString() == "0" &&
                    binding.zeroingValue4.valueInput.text.toString() == "0"

        val isBlocked = !isClosePressed

        if (isBlocked) {
            // When blocked, the loading dialog is shown and true is returned.
            navigator.showLoadingDialog()
        }

        return isBlocked
    }

    override fun onResume() {
        super.onResume()
        // Reopens the profile and refreshes the position on every resume, not only on the first.
        openZeroingProfileAndRefreshPosition()
    }

    companion object {
        /**
         * Request codes that route dialog callbacks and rename results; the two rename codes are
         * also compared against the command's success value.
         */
        private const val PROFILE_NAME_CHANGE_TO_EMPTY_DEVIATION_CODE = 11001L
        private const val PROFILE_NAME_CHANGE_MANUALLY_CODE = 11002L
        private const val PROFILE_OUT_OF_TARGET_EXCEPTION_CODE = 11003L
        private const val PROFILE_NAME_CHANGE_FROM_TOLERANCE_CODE = 11005L
        private const val PROFILE_NAME_CHANGE_FROM_EMPTY_NAME_CODE = 11006L
        private const val PROFILE_CLOSE_TO_DISPLAY_SETUP_CODE = 11007L

        // Enables the opposite input only while the source input is empty or "0"
        private fun manageStateOfOppositeInputOnTextChange(source: EditText, destination: EditText) {
            source.addTextChangedListener(SimpleTextWatcher {
                // A null text gives "null" here and false for the empty check, so null disables
                // the destination. For example, "5" in the source disables its opposite, while "0"
                // or "" enables it.
                val setToZero = it.toString() == "0"
                val setToEmpty = it?.isEmpty() == true

                val isEnabled = setToZero || setToEmpty

                destination.isEnabled = isEnabled
            })
        }
    }
}
