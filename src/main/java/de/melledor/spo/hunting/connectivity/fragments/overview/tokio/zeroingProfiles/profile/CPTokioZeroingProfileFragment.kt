/*
 * Drives the screen for editing one zeroing profile of a connected scope: the user enters a
 * distance and up, down, left and right deviations, and the fragment passes them to
 * CPTokioZeroingProfileViewModel and reacts to what it publishes. Observers registered in
 * onViewCreated turn the view model's deviation point, errors, save result and range flags into
 * dot placement, input tints and error labels, while onResume reads the pre-calibration and
 * refreshes the deviation labels. Dialog callbacks and the handler method onZeroingProfileSelected
 * start repository calls on RxJava and hand navigation to the injected navigator. Every
 * subscription is attached to disposeBag. Typing a non-zero value into a deviation input disables
 * the opposite one.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.profile.ProfileEditorActionListener
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.profile.ProfileFocusChangeListener
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.shared.exceptions.DeviationException
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles.ICPTokioZeroingProfileNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioZeroingProfileHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfileViewModel
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.databinding.FragmentCpTokioZeroingProfileBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.observeValue
import de.melledor.spo.hunting.shared.extensions.subscribeOnSuccess
import de.melledor.spo.hunting.shared.extensions.subscribeSilently
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.listeners.SimpleTextWatcher
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Fragment that acts as the binding's handler, the back-press listener and the receiver of several
 * dialog callbacks, so most user actions arrive here as overrides that switch on an action index.
 */
@ExperimentalUnsignedTypes
class CPTokioZeroingProfileFragment :
    BaseFragment<FragmentCpTokioZeroingProfileBinding>(),
    CPTokioZeroingProfileHandler,
    OnBackPressedListener,
    QuestionDialogCallback,
    ImageTextQuestionDialogCallback,
    TokioScopeAlignmentCallback {

    /**
     * Set by AndroidSupportInjection in onAttach; reading it or the other injected fields before
     * that point throws, because they are lateinit.
     */
    @Inject
    lateinit var viewModel: CPTokioZeroingProfileViewModel

    @Inject
    lateinit var navigator: ICPTokioZeroingProfileNavigator
    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    /**
     * The title comes from the view model, so it needs the injected viewModel; onAccepted later
     * replaces it with postToolbarTitle.
     */
    override fun getToolbarTitle(): String = viewModel.zeroingProfileName

    override fun getLayoutResId() = R.layout.fragment_cp_tokio_zeroing_profile

    override fun onAttach(context: Context) {
        // Injection has to run before super.onAttach so the lateinit fields are filled before any
        // later lifecycle step or getToolbarTitle reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the deviation labels are recomputed each
        // time the user returns to this screen.
        openZeroingProfileAndRefreshPosition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding gets its view model and handler before listeners and observers are attached,
        // so layout expressions can already resolve both.
        binding.viewModel = viewModel
        binding.handler = this

        binding.run {
            // All five numeric inputs, the distance and four deviations, get the same focus
            // listener.
            deviationRightNumerical.valueInput.onFocusChangeListener = ProfileFocusChangeListener(
                deviationRightNumerical.valueInput, this@CPTokioZeroingProfileFragment, 1
            )
            deviationLeftNumerical.valueInput.onFocusChangeListener = ProfileFocusChangeListener(
                deviationLeftNumerical.valueInput, this@CPTokioZeroingProfileFragment, 1
            )
            deviationUpNumerical.valueInput.onFocusChangeListener = ProfileFocusChangeListener(
                deviationUpNumerical.valueInput, this@CPTokioZeroingProfileFragment, 1
            )
            deviationDownNumerical.valueInput.onFocusChangeListener = ProfileFocusChangeListener(
                deviationDownNumerical.valueInput, this@CPTokioZeroingProfileFragment, 1
            )
            distanceNumerical.valueInput.onFocusChangeListener = ProfileFocusChangeListener(
                distanceNumerical.valueInput, this@CPTokioZeroingProfileFragment, 1
            )
        }

        // Observers are registered after the focus listeners and before the editor-action
        // listeners; none of them reads the other listeners, so this order matters only for the
        // binding, which must already be set.
        setObservers()

        binding.run {
            // Each input's keyboard action is routed back to this fragment through
            // ProfileEditorActionListener.
            distanceNumerical.valueInput.setOnEditorActionListener(
                ProfileEditorActionListener(distanceNumerical.valueInput, this@CPTokioZeroingProfileFragment)
            )
            deviationUpNumerical.valueInput.setOnEditorActionListener(
                ProfileEditorActionListener(deviationUpNumerical.valueInput, this@CPTokioZeroingProfileFragment)
            )
            deviationDownNumerical.valueInput.setOnEditorActionListener(
                ProfileEditorActionListener(deviationDownNumerical.valueInput, this@CPTokioZeroingProfileFragment)
            )
            deviationLeftNumerical.valueInput.setOnEditorActionListener(
                ProfileEditorActionListener(deviationLeftNumerical.valueInput, this@CPTokioZeroingProfileFragment)
            )
            deviationRightNumerical.valueInput.setOnEditorActionListener(
                ProfileEditorActionListener(deviationRightNumerical.valueInput, this@CPTokioZeroingProfileFragment)
            )
        }

        // The opposite-input locking is installed only once the root has been laid out.
        setupDeviationInputsStateHandlers()

        // The view model's own disposables join the fragment's disposeBag, the same bag every
        // subscription in this fragment is attached to.
        disposeBag.add(viewModel.disposables)
    }

    private fun setObservers() {
        // Maps each view model observable to a UI reaction; selectedProfile feeds back into the
        // view model so its deviation labels follow the currently selected profile's zeroClipData,
        // and a null resource or null data is skipped.
        viewModel.let { model ->
            model.deviationPoint.observeValue(binding.shootingTargetView::setDot)
            model.deviationError.observeValue(this::observeDeviationError)
            model.saveResult.observeValue(this::observeSettingProfileCoordinates)
            model.selectedProfile.observeValue {
                it?.data?.let { profile -> model.updateDeviationLabels(profile.zeroClipData) }
            }
            model.isXOutOfRange.observeValue(this::observeHorizontalRangeError)
            model.isYOutOfRange.observeValue(this::observeVerticalRangeError)
        }
    }

    private fun setupDeviationInputsStateHandlers() {
        with(binding) {
            val childInputRightView = deviationRightNumerical.valueInput
            val childInputLeftView = deviationLeftNumerical.valueInput
            val childInputUpView = deviationUpNumerical.valueInput
            val childInputDownView = deviationDownNumerical.valueInput
            // Four listeners are installed, one per direction; each pair is wired both ways, so
            // right locks left and left locks right, and likewise for up and down.
            root.doOnLayout {
                manageStateOfOppositeInputOnTextChange(childInputRightView, childInputLeftView)
                manageStateOfOppositeInputOnTextChange(childInputLeftView, childInputRightView)
                manageStateOfOppositeInputOnTextChange(childInputUpView, childInputDownView)
                manageStateOfOppositeInputOnTextChange(childInputDownView, childInputUpView)
            }
        }
    }

    /**
     * Turns the current deviation error into UI state; a null error or any type not listed falls
     * to the else branch, which clears every input tint and hides the distance error state.
     */
    private fun observeDeviationError(deviationException: DeviationException?) {
        when (deviationException) {
            // highlight the deviation inputs that are out of the device range
            is DeviationException.OutOfTheDeviceRangeException -> {
                highlightDeviationErrors(deviationException)
                // An out-of-device-range error also removes the dot from the shooting target.
                binding.shootingTargetView.setDot(null)
            }
            // the distance must not be zero
            is DeviationException.ZeroDistanceException -> {
                // Only the distance input is tinted here; it has no error label, so the pair's
                // second element is null.
                setInputErrorState(binding.distanceNumerical.valueInput to null, deviationException)
                navigator.showMessage(R.string.tokio_pre_calibration_zero_distance_exception)
            }
            is DeviationException.OutOfTheShootingTargetRangeException ->
                if (!viewModel.isPending) {
                    // isPending is set to true by onZeroingProfileSelected; while it is true this
                    // message is skipped and the flag is cleared, so the message shows only when
                    // the flag was not set.
                    navigator.showMessage(R.string.tokio_pre_calibration_scope_should_be_inside)
                }
                else {
                    // Clearing the flag here means a later out-of-target error will show the
                    // message again.
                    viewModel.isPending = false
                }
            is DeviationException.AboveMaxUserDeviation -> if (viewModel.isPending) viewModel.isPending = false

            else -> {
                // reset input error tint
                highlightDeviationErrors(null)
                setInputErrorState(binding.distanceNumerical.valueInput to null, null)
            }
        }
    }

    /**
     * Follows the save of profile coordinates started by setProfilesCoordinates; a null state
     * matches no branch and does nothing.
     */
    private fun observeSettingProfileCoordinates(state: Resource<Unit>?) {
        when (state) {
            is Resource.Loading -> navigator.showInstructions()
            is Resource.Success -> {
                navigator.hideLoading()
                // The navigator gets a 1-based number: index 0 becomes 1, and a missing profile or
                // index also yields 1; the name is taken from the edit text, not from the view
                // model.
                navigator.editProfile(
                    (viewModel.selectedProfileSimple.get()?.data?.index ?: 0) + 1,
                    binding.zeroingEditText.text.toString()
                )
            }
            is Resource.Error -> {
                navigator.hideLoading()
                showSnackbar(state.error.localizedMessage)
            }
        }
    }

    /**
     * When the view model flags X as out of range, only the side that holds a positive value shows
     * the message; for example left "2" and right empty shows the label under left only. A false
     * or null flag leaves the labels as they are.
     */
    private fun observeHorizontalRangeError(needShowError: Boolean?) {
        if (needShowError == true) {
            // Empty or unparsable text counts as 0 and so never gets a label.
            val leftVal = binding.deviationLeftNumerical.valueInput.text.toString().toFloatOrNull() ?: 0.0f
            val rightVal = binding.deviationRightNumerical.valueInput.text.toString().toFloatOrNull() ?: 0.0f

            if (leftVal > 0.0f) showErrorText(binding.deviationLeftNumerical.secondLabel)
            if (rightVal > 0.0f) showErrorText(binding.deviationRightNumerical.secondLabel)
        }
    }

    /**
     * Same rule as the horizontal check, applied to the up and down inputs.
     */
    private fun observeVerticalRangeError(needShowError: Boolean?) {
        if (needShowError == true) {
            val upVal = binding.deviationUpNumerical.valueInput.text.toString().toFloatOrNull() ?: 0.0f
            val downVal = binding.deviationDownNumerical.valueInput.text.toString().toFloatOrNull() ?: 0.0f

            if (upVal > 0.0f) showErrorText(binding.deviationUpNumerical.secondLabel)
            if (downVal > 0.0f) showErrorText(binding.deviationDownNumerical.secondLabel)
        }
    }

    private fun openZeroingProfileAndRefreshPosition() {
        // In standalone mode no pre-calibration is read, and both labels are reset to fixed zero
        // text.
        if (viewModel.isStandalone) {
            viewModel.deviationXLabel.set("x = 0,00 cm / 100 m")
            viewModel.deviationYLabel.set("y = 0,00 cm / 100 m")
        } else {
            // Reads the pre-calibration, keeps its first component's deltaX and deltaY as a point,
            // and switches to the main thread before touching the view model; errors are ignored
            // by the empty handler.
            viewModel.getPreCalibration()
                .map { ZeroingProfileDeviationPoint(it.first.deltaX, it.first.deltaY) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ point ->
                    viewModel.preCalibration = point
                    // The labels show the profile's coordinates minus the pre-calibration; for
                    // example x 120 and deltaX 20 yields 100. The difference is truncated by toInt
                    // and narrowed to Short before it is copied into the coordinates.
                    viewModel.selectedProfile.get()?.data?.zeroClipData?.let { coordinates ->
                        viewModel.updateDeviationLabels(
                            coordinates.copy(
                                (coordinates.x - point.deltaX).toInt().toShort(),
                                (coordinates.y - point.deltaY).toInt().toShort()
                            )
                        )
                    }
                }, {}).disposeWith(disposeBag)
        }
    }

    /**
     * Only the save action is handled; any other index is ignored.
     */
    override fun onProfileSelected(index: Long) {
        when (index) {
            SH_SELECT_PROFILE_ACTION_SAVE -> {
                // Saves the image shift on the io scheduler and reacts on the main thread; the
                // profile is opened for saving only when the repository reports true.
                viewModel.root.repository.saveImageShift()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOnSuccess {
                        if (it) {
                            // The profile number passed on is again 1-based, as in
                            // observeSettingProfileCoordinates.
                            navigator.saveProfile(
                                (viewModel.selectedProfileSimple.get()?.data?.index ?: 0) + 1,
                                binding.zeroingEditText.text.toString()
                            )
                        }
                    }.disposeWith(disposeBag)
                // The analytics event is sent as soon as the save is started, before and
                // regardless of its result.
                analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSaveImageShift)
            }
        }
    }

    override fun onAccepted(index: Long) {
        when (index) {
            // The title is updated at once, before the reticle move and the name save complete.
            SH_PRE_CALIBRATION_ACTION_FINISH -> {
                val profileName = binding.zeroingEditText.text.toString()
                postToolbarTitle(profileName)
                // The reticle move runs first and the profile name is saved only after it emits;
                // details are shown whether the chain succeeds or fails.
                viewModel.root.repository.startMoveReticle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { viewModel.saveProfileName(profileName) }
                    .subscribe(
                        { navigator.showDetails() },
                        { navigator.showDetails() }
                    ).disposeWith(disposeBag)
            }
            SH_PRE_CALIBRATION_ACTION_NEXT -> {
                // Closing the profiles is not awaited: navigation back happens immediately, while
                // the close runs in the background with its result ignored.
                viewModel.root.closeZeroingProfiles().subscribeSilently().disposeWith(disposeBag)
                navigator.navigateBack()
            }
        }
    }

    override fun onDismissed(index: Long) {
        when (index) {
            // Dismissing the finish dialog leaves the screen unchanged.
            SH_PRE_CALIBRATION_ACTION_FINISH -> {}//do nothing
            // On dismissing the next dialog, the pre-calibration is read again; once it succeeds
            // the measurement is reset and the labels are rebuilt from the stored
            // viewModel.preCalibration, not from the newly emitted value.
            SH_PRE_CALIBRATION_ACTION_NEXT -> viewModel.getPreCalibration()
                .subscribeOnSuccess {
                    viewModel.resetDeviationMeasurement()
                    viewModel.selectedProfile.get()?.data?.zeroClipData?.let { coordinates ->
                        viewModel.updateDeviationLabels(
                            coordinates.copy(
                                (coordinates.x - viewModel.preCalibration.deltaX).toInt().toShort(),
                                (coordinates.y - viewModel.preCalibration.deltaY).toInt().toShort()
                            )
                        )
                    }
                    // Clearing focus takes the cursor out of whichever input was being edited.
                    binding.root.clearFocus()
                }.disposeWith(disposeBag)
        }
    }

    override fun onConfirmed(index: Long) {
        when (index) {
            // Only the cancel action is handled; other indices are ignored.
            SH_SELECT_PROFILE_ACTION_CANCEL -> closeZeroingProfilesAndBack()
        }
    }

    private fun closeZeroingProfilesAndBack() {
        // Closes the zeroing profiles on io, then resubscribes once more, one second after the
        // first run finishes, because repeatWhen delays and takes a single repeat signal.
        // Navigation back runs on the main thread in both the success and the error callback.
        viewModel.root.closeZeroingProfiles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .repeatWhen { it.delay(1, TimeUnit.SECONDS).take(1) }
            .subscribe(
                { navigator.navigateBack() },
                { navigator.navigateBack() }
            ).disposeWith(disposeBag)
    }

    /**
     * Manages the state of an opposite input into 2 EditText fields based on the text change
     * of the current input view: the opposite input is enabled only while the current one
     * is empty or zero.
     *
     * @param currentInputView the EditText that we are currently editing
     * @param oppositeInputView the opposite EditText that we want to enable or disable
     */
    private fun manageStateOfOppositeInputOnTextChange(
        currentInputView: EditText,
        oppositeInputView: EditText
    ) {
        // Each change to the current input re-evaluates the opposite one: "1.5" disables it, while
        // "", "0" and "0.0" enable it again. The comparison is on exact strings, so "0.00" or "-0"
        // still counts as non-zero and disables the opposite input.
        currentInputView.addTextChangedListener(
            SimpleTextWatcher { editable: Editable? ->
                val currentInputViewValueValid = editable?.toString() == "0.0"
                        || editable?.isEmpty() == true
                        || editable?.toString() == "0"
                oppositeInputView.isEnabled = currentInputViewValueValid
            }
        )
    }

    private fun showErrorText(errorTextView: TextView) {
        // Shares one message for every direction; the label stays visible until other code hides
        // it, as onZeroingProfileSelected does.
        errorTextView.text = getString(R.string.scope_is_not_aligned)
        errorTextView.visibility = View.VISIBLE
    }

    /**
     * Sets the input error state for the given [pairToChange] based on the presence of
     * the [exception].
     *
     * @param pairToChange The pair of [EditText] and [TextView] to be modified.
     * @param exception The exception indicating an error, or null if there is no error.
     */
    private fun setInputErrorState(
        pairToChange: Pair<EditText, TextView?>,
        exception: DeviationException?
    ) {
        // A non-null exception selects the error tint and shows the label, null restores the
        // normal tint and hides it; a null label, as for distance, changes only the tint.
        val isError = exception != null
        val colorResId = if (isError) R.color.error_red else R.color.main_red
        val tintColor = ContextCompat.getColor(requireContext(), colorResId)
        pairToChange.first.backgroundTintList = ColorStateList.valueOf(tintColor)
        pairToChange.second?.apply { visibility = if (isError) View.VISIBLE else View.GONE}
    }

    /**
     * Highlights the deviation errors based on the given exception.
     *
     * @param exception The [DeviationException] indicating the deviation error. Nullable.
     */
    private fun highlightDeviationErrors(exception: DeviationException?) {
        // The list order is relied on below: index 0 is distance, 1 and 2 are up and down, 3 and 4
        // are right and left.
        val allOrderedDeviationInputs = listOf(
            binding.distanceNumerical.valueInput to null,
            binding.deviationUpNumerical.valueInput to binding.deviationUpNumerical.secondLabel,
            binding.deviationDownNumerical.valueInput to binding.deviationDownNumerical.secondLabel,
            binding.deviationRightNumerical.valueInput to binding.deviationRightNumerical.secondLabel,
            binding.deviationLeftNumerical.valueInput to binding.deviationLeftNumerical.secondLabel
        )
        // With no exception, all five inputs, distance included, are reset.
        if (exception == null) {
            // reset input error tint
            allOrderedDeviationInputs.forEach { child -> setInputErrorState(child, exception) }
        } else {
            // The axis is chosen by substring search in the message, and X is tested first, so a
            // message that contains both texts highlights only right and left.
            val exceptionMessage = exception.message

            when {
                // horizontal inputs: right and left
                exceptionMessage?.contains(DEVIATION_EXCEPTION_OUTOFRANGE_X) == true -> {
                    // takeLast(2) selects right and left; only inputs with a positive value are
                    // marked, so an empty or zero side stays untouched. Each marked input loses
                    // focus first.
                    allOrderedDeviationInputs.takeLast(2)
                        .filter { it.first.text.isNotEmpty() && it.first.text.toString().toFloat() > 0.0f }
                        .forEach { child ->
                        child.first.clearFocus()
                        setInputErrorState(child, exception)
                    }
                }
                // vertical inputs: up and down
                exceptionMessage?.contains(DEVIATION_EXCEPTION_OUTOFRANGE_Y) == true -> {
                    // drop(1).take(2) skips distance and keeps up and down.
                    allOrderedDeviationInputs.drop(1).take(2)
                        .filter { it.first.text.isNotEmpty() && it.first.text.toString().toFloat() > 0.0f }
                        .forEach { child ->
                        child.first.clearFocus()
                        setInputErrorState(child, exception)
                    }
                }
                else -> {
                    // in this case we have the input is wrong for the both of the sides
                    allOrderedDeviationInputs.drop(1)
                        .filter { it.first.text.isNotEmpty() && it.first.text.toString().toFloat() != 0.0f }
                        .forEach { child ->
                        child.first.clearFocus()
                        setInputErrorState(child, exception)
                    }
                }
            }
        }
    }

    /**
     * Asks before leaving when any distance or deviation was entered, otherwise
     * moves on silently.
     */
    override fun handleBackPressed(): Boolean {
        // Empty fields count as "0.0"; non-empty text is passed to toFloat, which throws if it is
        // not a number.
        fun handleDeviationValuesIfEmpty(): Boolean {
            val deviationValues = with(binding) {
                arrayOf(
                    if (distanceNumerical.valueInput.text.toString().isEmpty()) "0.0" else distanceNumerical.valueInput.text.toString(),
                    if (deviationLeftNumerical.valueInput.text.toString().isEmpty()) "0.0" else deviationLeftNumerical.valueInput.text.toString(),
                    if (deviationRightNumerical.valueInput.text.toString().isEmpty()) "0.0" else deviationRightNumerical.valueInput.text.toString(),
                    if (deviationUpNumerical.valueInput.text.toString().isEmpty()) "0.0" else deviationUpNumerical.valueInput.text.toString(),
                    if (deviationDownNumerical.valueInput.text.toString().isEmpty()) "0.0" else deviationDownNumerical.valueInput.text.toString()
                )
            }

            val firstTwoValuesEqual = deviationValues[0].toFloat() == "0.0".toFloat() || deviationValues[0].toFloat() == "0.0".toFloat()
            val restValuesEqual = deviationValues.drop(1).all { it.toFloat() == "0.0".toFloat() }

            // When every value is zero, the profiles are closed in the background and false is
            // returned; otherwise the loading indicator is shown and true is returned. The result
            // of the inner function is the result of handleBackPressed.
            return if (firstTwoValuesEqual && restValuesEqual) {
                viewModel.root.closeZeroingProfiles().subscribeSilently()
                    .disposeWith(disposeBag)
                false
            } else {
                navigator.showLoading()
                true
            }
        }
        return handleDeviationValuesIfEmpty()
    }

    /**
     * Called from the layout through the handler. In standalone mode it only opens help; otherwise
     * it validates the distance and sends the coordinates.
     */
    override fun onZeroingProfileSelected() {
        if (viewModel.isStandalone) {
            navigator.showHelp()
        }
        else {
            when {
                // A zero distance stores a ZeroDistanceException, which the deviationError
                // observer turns into a tint and a message, and the method returns before anything
                // is sent.
                viewModel.deviationMeasurement.distance.floatValue == 0f -> {
                    viewModel.deviationError.set(DeviationException.ZeroDistanceException())
                    true
                }
                else -> {
                    viewModel.deviationError.set(null)
                    false
                }
            }.let { hasError -> if (hasError) return }

            // isPending is set before the distance is re-evaluated, so an out-of-target error
            // published by that evaluation is handled as pending in observeDeviationError.
            viewModel.isPending = true
            // onDistanceChanged is given the current distance text; the error read right after it
            // decides whether the coordinates are sent.
            viewModel.onDistanceChanged(viewModel.deviationMeasurement.distance.text)

            // The coordinates are sent only when there is no error or the only error is being
            // outside the shooting target; every other error type leaves the screen as it is.
            when (viewModel.deviationError.get()) {
                // no error, or only outside of the shooting target: send the coordinates
                is DeviationException.OutOfTheShootingTargetRangeException, null -> {
                    // Both range flags are cleared first, so earlier range errors no longer count.
                    viewModel.isXOutOfRange.set(false)
                    viewModel.isYOutOfRange.set(false)

                    // hide the deviation error labels
                    listOf(binding.deviationRightNumerical.secondLabel, binding.deviationLeftNumerical.secondLabel, binding.deviationUpNumerical.secondLabel,
                        binding.deviationDownNumerical.secondLabel).forEach { it.visibility = View.GONE }
                    viewModel.selectedProfile.get()?.data?.zeroClipData?.let {}

                    // Starts the save whose progress is reported to
                    // observeSettingProfileCoordinates.
                    viewModel.setProfilesCoordinates()
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Action indices compared in the dialog callbacks; an index matching none of them is
         * ignored by every callback.
         */
        private const val SH_SELECT_PROFILE_ACTION_CANCEL = 11007L
        private const val SH_PRE_CALIBRATION_ACTION_FINISH = 11001L
        private const val SH_SELECT_PROFILE_ACTION_SAVE = 11010L
        private const val SH_PRE_CALIBRATION_ACTION_NEXT = 11011L

        /**
         * Substrings searched for in DeviationException.message by highlightDeviationErrors; if
         * the message text changes, those errors fall through to the branch that highlights all
         * four deviation inputs.
         */
        private const val DEVIATION_EXCEPTION_OUTOFRANGE_X = "Value on axis X exceeds max deviation"
        private const val DEVIATION_EXCEPTION_OUTOFRANGE_Y = "Value on axis Y exceeds max deviation"
    }
}
