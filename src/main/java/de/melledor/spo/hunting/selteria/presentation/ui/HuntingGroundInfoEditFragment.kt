/*
 * Lets a user edit a hunting ground's details. It reads the ground and an edit mode from its
 * arguments, hands both to the injected view model, and turns taps in the data-bound layout into
 * view-model commands. Most of those taps first pass a connectivity check for shared grounds.
 * Subscriptions registered in onCreate and disposed with the fragment's bag turn command results
 * into overlay changes and navigation. An image goes from the media-type picker, through an
 * optional storage permission request and the activity result, to onImagesChosen, which feeds the
 * view model's image command.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersRemoveAdapter
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundDetailsHandler
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundInfoEditNavigator
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoEditViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoMode
import de.melledor.spo.hunting.main.helpers.OverlayHelper
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.fragments.IMediaTypePickerCallback
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.HuntingMediaPicker
import de.melledor.spo.hunting.shared.helpers.MediaType
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.models.media.ImageFileModel
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundInfoEditBinding

import java.lang.ref.WeakReference
import java.util.EnumSet

import javax.inject.Inject

class HuntingGroundInfoEditFragment : PermissionFragment<FragmentHuntingGroundInfoEditBinding>(),
    IHuntingGroundDetailsHandler,
    IMediaTypePickerCallback,
    ImagePickerCallback,
    DoubleAnswerQuestionDialogCallback,
    OnBackPressedListener {

    companion object {
        /**
         * Both keys hold Gson JSON written by newInstance and read back by mode and onCreate, so
         * the writing and reading sides must use the same keys.
         */
        private const val DATA_KEY = ".data"
        private const val TYPE_KEY = ".type"

        /**
         * Gson writes a null data as the JSON text null, which reads back as null and makes
         * onCreate throw, so callers are expected to pass a model.
         */
        fun newInstance(data: HuntingGroundModel?, type: HuntingGroundInfoMode): HuntingGroundInfoEditFragment {
            val fragment = HuntingGroundInfoEditFragment()

            // A fresh fragment has no arguments, so a new Bundle is created here and the next
            // statement reuses it.
            fragment.arguments = (fragment.arguments ?: Bundle()).also {
                it.putString(DATA_KEY, GsonFactory.gson.toJson(data, HuntingGroundModel::class.java)) }
            fragment.arguments = (fragment.arguments ?: Bundle()).also {
                it.putString(TYPE_KEY, GsonFactory.gson.toJson(type, HuntingGroundInfoMode::class.java)) }

            return fragment
        }
    }

    /**
     * Parsed again on every access. A missing or unparsable value becomes null, and the !! then
     * throws, so the fragment only works when built through newInstance.
     */
    private val mode: HuntingGroundInfoMode
        get() = arguments?.getString(TYPE_KEY)?.let { json ->
            try {
                GsonFactory.gson.fromJson(json, HuntingGroundInfoMode::class.java)
            } catch (e: Exception) {
                null
            }
        }!!

    @Inject
    lateinit var viewModel: HuntingGroundInfoEditViewModel

    @Inject
    lateinit var navigator: IHuntingGroundInfoEditNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    private var mediaType: MediaType? = null
    private var pickedFilePath: String? = null

    /**
     * Set just before navigator.goBack so that the back press this triggers returns false and is
     * not turned into another validation.
     */
    private var isPendingExit = false

    override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_info_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate and before the first use of viewModel below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The mode is assigned before the model is handed over, and is read again later to choose
        // the details navigation.
        viewModel.mode = mode
        viewModel.disposeWith(disposeBag)
        viewModel.updateCommand.execute(
            arguments?.getString(DATA_KEY)?.let { json ->
                try {
                    GsonFactory.gson.fromJson(json, HuntingGroundModel::class.java)
                } catch (e: Exception) {
                    null
                }
            }!!
        )

        // A finished save hides the overlay and opens the details; the second argument is true
        // only in ADD mode.
        viewModel.reloadCommand.results.subscribe {
            OverlayHelper.showOverlay(WeakReference(activity), false)
            navigator.openDetails(it, mode == HuntingGroundInfoMode.ADD)
        }.disposeWith(disposeBag)
        // The overlay shows while the state is Executing and hides on every other state.
        viewModel.reloadCommand.states.subscribe { OverlayHelper.showOverlay(WeakReference(activity), it == ActionState.Executing) }
            .disposeWith(disposeBag)
        // Validation errors are left to the bound view; any other failure sends the user to the
        // members screen.
        viewModel.reloadCommand.errors.subscribe {
            if (it !is ValidationException) {
                navigator.openMembers()
            }
        }.disposeWith(disposeBag)

        // The resized picture becomes the ground's image, which the next save sends.
        viewModel.addImageCommand.results.subscribe { viewModel.image.set(it) }.disposeWith(disposeBag)

        // Results come from handleBackPressed: true opens the POI editor, false leaves the screen.
        viewModel.validateCommand.results.subscribe {
            when (it) {
                true -> navigator.openPoiEdit()
                false -> {
                    isPendingExit = true
                    navigator.goBack()
                }
            }
        }.disposeWith(disposeBag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.detailsHandler = this
        binding.viewModel = viewModel
        // The binding field may be null. Pressing Done on the keyboard saves, just like the save
        // button.
        binding.locationEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSaveClicked()
                true
            } else {
                false
            }
        }

        // Each of the adapter's three callbacks runs only through executeIfNotShared. They remove
        // a member, ask for an ownership transfer, and clear the new owner.
        binding.membersLayout.membersList.adapter = HuntingGroundMembersRemoveAdapter(
            viewModel.members,
            {
                executeIfNotShared {
                    // Builds a new list that drops every entry whose member id matches the removed
                    // one.
                    viewModel.members.setItems(viewModel.members.filter { m -> m.member.id != it })
                }
            },
            {
                executeIfNotShared {
                    // The candidate is stored before the dialog opens, because onConfirmed and
                    // onDismissed only toggle the transfer and rely on it. Request code 111 ties
                    // the dialog to those handlers.
                    viewModel.currentOwner.value = it
                    QuestionDialogFragment
                        .newInstance(111L, QuestionDataModel(R.string.title_generic_question, R.string.transfer_ownership_question,
                            imageSubtitleRes = R.string.action_ok, buttonTextRes = R.string.action_cancel), false)
                        .show(childFragmentManager, getClassName())
                }
            },
            {
                executeIfNotShared {
                    viewModel.newOwner.value = null
                }
            },
        )

        return view
    }

    // Shared hunting grounds can only be changed while a connection is available.
    private fun executeIfNotShared(action: () -> Unit) {
        // If the initial model has not loaded yet, the action is skipped silently. A shared ground
        // while offline opens the members screen instead.
        val hg = viewModel.initialModel.value ?: return
        if (!hg.isShared || SystemServiceHelper.isConnected(context)) {
            action()
        } else {
            navigator.openMembers()
        }
    }

    override fun onSaveClicked() {
        val command = viewModel.reloadCommand
        executeIfNotShared {
            command.execute()
        }
    }

    /**
     * Returning true consumes the back press and hands the decision to validation. Example: the
     * first press validates to false, isPendingExit is set, goBack runs, and that press then
     * returns false.
     */
    override fun handleBackPressed(): Boolean {
        return when {
            isPendingExit -> false
            else -> {
                viewModel.validateCommand.execute()
                true
            }
        }
    }

    /**
     * Only the first chosen image is used. An empty list does nothing.
     */
    override fun onImagesChosen(images: List<ChosenImage>) {
        images.firstOrNull()?.let { image ->
            viewModel.addImageCommand.execute(ImageFileModel(image.originalPath))
        }
    }

    /**
     * 111 is the ownership question opened from the members adapter; unmatched codes go to the
     * base class.
     */
    override fun onConfirmed(requestCode: Long) {
        if (requestCode == 111L) {
            viewModel.toggleOwnershipTransfer(true)
        } else if (requestCode == 16L) {
                isPendingExit = true
                navigator.goBack()
            } else {
                super.onConfirmed(requestCode)
            }
    }

    override fun onAddImageClicked() {
        executeIfNotShared {
            pickHeaderImage(this)
        }
    }

    override fun onAddClicked() {
        executeIfNotShared {
            viewModel.initialModel.value?.let { navigator.openShare(it) }
        }
    }

    override fun onDeleteClicked() {
        executeIfNotShared {
            viewModel.image.set(null)
        }
    }

    override fun onActionClicked() {
        executeIfNotShared {
            pickHeaderImage(this)
        }
    }

    override fun onLocationClicked() {
        executeIfNotShared {
            // Each tap flips isSaving, so two taps restore the previous value.
            viewModel.isSaving.set(!viewModel.isSaving.get())
        }
    }

    override fun onMediaTypePicked(type: MediaType) {
        mediaType = type

        // When permission is needed, the chosen type is kept in mediaType so that
        // onStoragePermissionGranted can open the picker afterwards.
        if (type.requiresStoragePermissions() && supportsRuntimePermissions()) {
            requestStoragePermissions()
        } else {
            // The returned path is kept for onActivityResult, which passes it to
            // handlePickerResult.
            pickedFilePath = HuntingMediaPicker.pickMedia(this@HuntingGroundInfoEditFragment, type)
        }
    }

    override fun onStoragePermissionGranted() {
        pickedFilePath = mediaType?.let { HuntingMediaPicker.pickMedia(this@HuntingGroundInfoEditFragment, it) }
    }

    /**
     * Only successful results with a picker request code are handled here. Other non-OK results go
     * to the base class, and OK results with other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (HuntingMediaPicker.isPickerRequestCode(requestCode)) {
                    HuntingMediaPicker.handlePickerResult(this, requestCode, data, pickedFilePath)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The fragment parameter is only used to resolve the title string. The picker offers just
     * local images and the camera.
     */
    private fun pickHeaderImage(fragment: HuntingGroundInfoEditFragment) {
        HuntingMediaPicker.showMediaTypePickerWithoutDevices(
            this,
            fragment.getString(R.string.add_photo),
            EnumSet.of(MediaType.LocalImages, MediaType.Photo)
        )
    }

    /**
     * Cancel acts exactly like a back press, so it also triggers validation.
     */
    override fun onCancelClicked() {
        handleBackPressed()
    }

    /**
     * The message is ignored and a generic error text is always shown.
     */
    override fun onError(message: String?) {
        Toast.makeText(activity, R.string.unexpected_error, Toast.LENGTH_LONG).show()
    }

    /**
     * Dismissing the ownership question undoes the pending transfer; other request codes are
     * ignored.
     */
    override fun onDismissed(requestCode: Long) {
        if (requestCode == 111L) {
            viewModel.toggleOwnershipTransfer(false)
        }
    }
}
