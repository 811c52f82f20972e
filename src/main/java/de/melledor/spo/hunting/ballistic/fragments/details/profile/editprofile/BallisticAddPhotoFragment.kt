/*
 * Lets the user pick one photo and pass it to BallisticAddPhotoViewModel. A tap on the bound
 * ViewHandler opens a media-type chooser offering the Photo and LocalImages types. The chosen type
 * either asks for storage permission first or starts the picker at once. The picker result comes
 * back through onActivityResult to onImagesChosen, which runs the add command with the first
 * image. The done menu item or onConfirm runs the apply command; when it finishes, the screen goes
 * back, and a failed add shows an error toast.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.interfaces.ICalculatorCallback
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticAddPhotoViewModel
import de.melledor.spo.hunting.databinding.FragmentBallisticAddPhotoBinding
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.fragments.IMediaTypePickerCallback
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.HuntingMediaPicker
import de.melledor.spo.hunting.shared.helpers.MediaType
import de.melledor.spo.hunting.shared.models.media.ImageFileModel

import java.util.EnumSet

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

open class BallisticAddPhotoFragment : PermissionFragment<FragmentBallisticAddPhotoBinding>(),
	HasAndroidInjector, IMediaTypePickerCallback, ImagePickerCallback
{
	companion object
	{
	}

	//region Injected Fields
	@Inject
	lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

	@Inject
	lateinit var viewModel: BallisticAddPhotoViewModel

	//endregion

	//region Fields
	private var pickerPath: String? = null
	// Kept so that onStoragePermissionGranted can start the picker for the type chosen before the
	// permission request.
	private var mediaType: MediaType? = null
	//endregion

	//region Lifecycle
	override fun onCreate(savedInstanceState: Bundle?)
	{
		// The saved picker path is restored
		savedInstanceState?.apply {
			// Restored before anything else, so a picker result that arrives after the fragment is
			// recreated still gets the path that pickMedia returned.
			pickerPath = getString(".pickerpath")
		}

		// Injection must come before the handler assignments below, because they read the lateinit
		// viewModel.
		AndroidSupportInjection.inject(this)

		if (!resources.getBoolean(R.bool.isTablet))
			changeHomeIcon(true, false)

		// A failed media add is reported through showErrorToast, and a finished apply returns
		// through goBackToMain.
		val addHandler = AddPhotoEventHandler(this, 0)
		viewModel.addMediaCommand.failed.handler = addHandler
		viewModel.applyChangesCommand.finished.handler = AddPhotoEventHandler(this, 1)

		// Phones get the done menu, while tablets request no options menu.
		setHasOptionsMenu(!resources.getBoolean(R.bool.isTablet))

		super.onCreate(savedInstanceState)
	}

	override fun onSaveInstanceState(outState: Bundle)
	{
		super.onSaveInstanceState(outState)
		// Saves the path that pickMedia returned; it stays null until a picker has been started.
		outState.putString(".pickerpath", pickerPath)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
	{
		this.menu = menu
		menuInflater = inflater
		inflater.inflate(R.menu.menu_profile_add_photo, menu)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		super.onCreateView(inflater, container, savedInstanceState)

		binding.viewModel = viewModel
		binding.handler = ViewHandler()

		return binding.root
	}

	@Subscribe
	fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent)
	{
		changeHomeIcon(false, true)
		(activity as MainActivity).onBackPressed()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean
	{
		when (item.itemId)
		{
			R.id.done_button ->
			{
				viewModel.applyChangesCommand.execute(Unit)
			}
		}

		return true
	}

	override fun getLayoutResId() = R.layout.fragment_ballistic_add_photo
	override fun shouldRegisterEventBus() = true
	override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
	override fun getToolbarTitle(): String?
	{
		// Tablets show no title of their own, which matches the skipped menu and home-icon change
		// in onCreate.
		if (resources.getBoolean(R.bool.isTablet)) return null
		return getString(R.string.event_detail_add_photo)
	}

	//endregion

	inner class ViewHandler : BallisticAddPhotoHandler
	{
		override fun onPickImage()
		{
			val message = requireActivity().getString(R.string.add_photo)
			// Only these two types are offered, and the picker call also leaves out device
			// sources.
			val typeFlags = EnumSet.of(MediaType.Photo, MediaType.LocalImages)

			HuntingMediaPicker.showMediaTypePickerWithoutDevices(this@BallisticAddPhotoFragment, message, typeFlags)
		}

		override fun onConfirm()
		{
			viewModel.applyChangesCommand.execute(Unit)
		}
	}

	//region IMediaTypePickerCallback Implementation
	override fun onMediaTypePicked(type: MediaType)
	{
		mediaType = type
		// Storage permission is requested only when the type needs it and the platform has runtime
		// permissions. Otherwise the picker starts at once, and the path it returns is kept for
		// the result.
		if (type.requiresStoragePermissions() && supportsRuntimePermissions())
		{
			requestStoragePermissions()
		}
		else
		{
			pickerPath = HuntingMediaPicker.pickMedia(this, type)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		// Only picker request codes are handled here; all other results go to the base class.
		if (HuntingMediaPicker.isPickerRequestCode(requestCode))
			HuntingMediaPicker.handlePickerResult(this, requestCode, data, pickerPath)
		else
			super.onActivityResult(requestCode, resultCode, data)
	}

	// The picker's message is ignored, and the user sees the same generic toast.
	override fun onError(message: String?) = showErrorToast()

	fun showErrorToast()
	{
		Toast.makeText(activity, R.string.message_failed_to_create_calculation, Toast.LENGTH_LONG).show()
	}
	//endregion

	//region Picker Callbacks
	override fun onImagesChosen(list: List<ChosenImage>)
	{
		// Walks up the parent fragments to the nearest ICalculatorCallback, then falls back to the
		// activity and finally to the application.
		var fragment = parentFragment
		while (fragment != null)
		{
			if (fragment is ICalculatorCallback)
				break

			fragment = fragment.parentFragment
		}

		val calculatorHost = (fragment as? ICalculatorCallback)
			?: activity as? ICalculatorCallback
			?: activity?.application as? ICalculatorCallback

		// The host is told before the list is checked, so it is notified even when no image was
		// chosen.
		calculatorHost?.onResultsShown()

		if (list.isEmpty())
		{
			showErrorToast()
			return
		}

		// Only the first image is used, and any further images are dropped.
		val image = list[0]
		viewModel.addMediaCommand.execute(ImageFileModel(image.originalPath))
	}

	override fun onStorageRationale()
	{
		// A rationale only shows the error toast, and no new permission request is made from here.
		showErrorToast()
	}

	override fun onStoragePermissionGranted()
	{
		// Does nothing when no type was picked; mediaType is not saved in the state, so it is also
		// null after the fragment is recreated.
		mediaType?.apply {
			pickerPath = HuntingMediaPicker.pickMedia(this@BallisticAddPhotoFragment, this)
		}
	}
	//endregion

	open fun goBackToMain()
	{
		(activity as MainActivity).onBackPressed()
	}
}
