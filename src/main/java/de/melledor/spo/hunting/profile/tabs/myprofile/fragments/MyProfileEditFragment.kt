/*
 * Runs the profile editor's commands and fills the form from a loaded MyProfileModel. It routes
 * each control's click to an EditFragmentClickListener, told apart by an index. The command
 * results are subscribed in onCreate before the first load is executed, and only a start without
 * saved state triggers that load. Country and photo come back through onActivityResult: the
 * country arrives as JSON from the selection screen, and media goes through HuntingMediaPicker.
 * The picker needs the pickerPath that pickMedia returned, so that path is kept in the saved
 * state. When a media type needs storage permission, the permission is asked first and the picker
 * opens once it is granted.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.kbeanie.multipicker.api.entity.ChosenVideo

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentMyProfileEditBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.location.models.Country
import de.melledor.spo.hunting.profile.callbacks.ProfileCallback
import de.melledor.spo.hunting.profile.tabs.myprofile.activities.CountryName
import de.melledor.spo.hunting.profile.tabs.myprofile.models.AvatarModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.navigators.IMyProfileEditNavigator
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileEditViewModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.IMediaTypePickerCallback
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.HuntingMediaPicker
import de.melledor.spo.hunting.shared.helpers.MediaType
import de.melledor.spo.hunting.shared.models.media.ImageFileModel

import javax.inject.Inject

/**
 * Edits the own profile: names, country, birth date, passion and photo. The profile is loaded
 * again when the screen opens; a successful save returns to the profile tabs.
 */
class MyProfileEditFragment : PermissionFragment<FragmentMyProfileEditBinding>(),
    IMediaTypePickerCallback, ImagePickerCallback, MediaPickerCallback {

    /**
     * Set by AndroidSupportInjection in onAttach, before onCreate reads it.
     */
    @Inject
    lateinit var viewModel: MyProfileEditViewModel

    @Inject
    lateinit var navigator: IMyProfileEditNavigator

    /**
     * Value returned by HuntingMediaPicker.pickMedia and handed back to handlePickerResult. It is
     * saved under PICKER_PATH_KEY so a picker result that arrives after recreation still gets it.
     */
    private var pickerPath: String? = null
    /**
     * Media type held while storage permission is requested, for onStoragePermissionGranted. It is
     * not saved, so after recreation it is null and a grant opens no picker.
     */
    private var mediaType: MediaType? = null

    override fun getLayoutResId(): Int = R.layout.fragment_my_profile_edit

    /**
     * Injects viewModel and navigator before the base onAttach runs.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on a fresh start or when no path was saved.
        pickerPath = savedInstanceState?.getString(PICKER_PATH_KEY)

        // saveCommand results fill the form through showProfile; its errors show the load error
        // text.
        viewModel.saveCommand.results.subscribe { showProfile(it) }.addToDisposeBag(destroyDisposables)
        viewModel.saveCommand.errors.subscribe { showSnackbar(getString(R.string.my_profile_load_error)) }
            .addToDisposeBag(destroyDisposables)
        // Back to the tabs, which load the saved profile again
        viewModel.updateProfileCommand.results.subscribe {
            // Hides the keyboard before the parent is told, since the edit view is about to be
            // left.
            hideKeyboard()
            (parentFragment as? ProfileCallback)?.onProfileClicked()
        }.addToDisposeBag(destroyDisposables)
        // A failed update only shows a snackbar; the entered values stay in the form.
        viewModel.updateProfileCommand.errors.subscribe { showSnackbar(getString(R.string.my_profile_save_error)) }
            .addToDisposeBag(destroyDisposables)
        viewModel.addImageCommand.errors.subscribe { showSnackbar(getString(R.string.my_profile_photo_error)) }
            .addToDisposeBag(destroyDisposables)

        // Loads only on first creation; a recreated fragment skips the load.
        if (savedInstanceState == null) viewModel.saveCommand.execute(Unit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called so binding exists for the lines below; its returned view is ignored and
        // binding.root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.layoutEditMyProfile.setViewModel(viewModel)
        // The five controls share EditFragmentClickListener and are told apart by the index 0 to
        // 4, so the indices must stay in step with that class.
        binding.button.setOnClickListener(EditFragmentClickListener(this, 0))
        binding.layoutEditMyProfile.countryText.setOnClickListener(EditFragmentClickListener(this, 1))
        binding.layoutEditMyProfile.passionText.setOnClickListener(EditFragmentClickListener(this, 2))
        binding.layoutEditMyProfile.subtitleText.setOnClickListener(EditFragmentClickListener(this, 3))
        binding.layoutEditMyProfile.fab.setOnClickListener(EditFragmentClickListener(this, 4))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the reset in onDestroyView.
        changeHomeIcon(true, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        changeHomeIcon(false, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before super so it is in the bundle that onCreate reads back.
        outState.putString(PICKER_PATH_KEY, pickerPath)
        super.onSaveInstanceState(outState)
    }

    /**
     * Both names are required; a missing one is reported and nothing is sent.
     */
    fun saveProfile() {
        // Names are trimmed and a null field becomes empty, so "  Anna " is sent as "Anna" and a
        // name of only spaces counts as missing.
        val firstName = viewModel.displayName.getFieldValue()?.trim().orEmpty()
        val lastName = viewModel.lastNameField.getFieldValue()?.trim().orEmpty()
        // The first name is checked first, so at most one error snackbar shows per tap.
        when {
            firstName.isEmpty() -> showSnackbar(getString(R.string.profile_first_name_error))
            lastName.isEmpty() -> showSnackbar(getString(R.string.profile_last_name_error))
            else -> viewModel.updateProfileCommand.execute(viewModel.ProfileName(firstName, lastName))
        }
    }

    /**
     * Copies every profile field into the view model; profileId is kept there alongside the
     * editable fields.
     */
    private fun showProfile(profile: MyProfileModel) {
        viewModel.profileId = profile.id
        viewModel.email.set(profile.email)
        viewModel.displayName.set(profile.firstName)
        viewModel.lastNameField.set(profile.lastName)
        viewModel.country.set(profile.country)
        viewModel.setBirthDate(profile.birth)
        viewModel.passion.set(profile.passion)
        viewModel.isProfileComplete.set(profile.isProfileComplete)
        // A new AvatarModel each time, so the observable gets a different object and notifies its
        // bindings.
        viewModel.avatar.set(AvatarModel().apply {
            firstName = profile.firstName
            lastName = profile.lastName
            imageModel = profile.imageModel
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Ignored unless RESULT_OK and the extra is present. Unparsable JSON gives null and
            // changes nothing. A parsed code that matches no Country sets the country to null.
            requestCode == COUNTRY_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) return
                val json = data?.getStringExtra(BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA) ?: return
                val selected = try {
                    GsonFactory.gson.fromJson(json, CountryName::class.java)
                } catch (e: Exception) {
                    null
                }
                selected?.let { name -> viewModel.country.set(Country.values().find { it.code == name.code }) }
            }
            // The result code is not checked here; HuntingMediaPicker gets the request code, the
            // data and the saved pickerPath.
            HuntingMediaPicker.isPickerRequestCode(requestCode) ->
                HuntingMediaPicker.handlePickerResult(this, requestCode, data, pickerPath)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Storage permission is requested only when the type needs it and the device has runtime
     * permissions; otherwise the picker opens at once and its path is kept.
     */
    override fun onMediaTypePicked(mediaType: MediaType) {
        this.mediaType = mediaType
        if (mediaType.requiresStoragePermissions() && supportsRuntimePermissions()) {
            requestStoragePermissions()
        } else {
            pickerPath = HuntingMediaPicker.pickMedia(this, mediaType)
        }
    }

    /**
     * Opens the picker for the remembered type; does nothing if mediaType is null.
     */
    override fun onStoragePermissionGranted() {
        mediaType?.let { pickerPath = HuntingMediaPicker.pickMedia(this, it) }
    }

    /**
     * Only the first chosen image is used; an empty list does nothing.
     */
    override fun onImagesChosen(images: List<ChosenImage>) {
        images.firstOrNull()?.let { viewModel.addImageCommand.execute(ImageFileModel(it.originalPath)) }
    }

    /**
     * Only a picked image becomes the profile photo; videos are ignored.
     */
    override fun onMediaChosen(images: List<ChosenImage>, videos: List<ChosenVideo>) {
        onImagesChosen(images)
    }

    /**
     * Every picker error shows the same photo error text; the message is not used.
     */
    override fun onError(message: String?) {
        showSnackbar(getString(R.string.my_profile_photo_error))
    }

    companion object {
        /** Request code MyProfileEditNavigator opens the country selection with. */
        const val COUNTRY_REQUEST_CODE = 1111
        /**
         * Bundle key for pickerPath.
         */
        private const val PICKER_PATH_KEY = ".pickerpath"

        fun newInstance() = MyProfileEditFragment()
    }
}
