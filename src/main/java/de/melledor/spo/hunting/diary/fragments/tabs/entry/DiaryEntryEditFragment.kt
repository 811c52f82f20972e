/*
 * Edits one diary entry. The entry comes as JSON from the arguments on first creation, or from
 * saved state after recreation, and is pushed into the injected view model. Clicks open selection
 * screens or dialogs. Their results return through onActivityResult and are written back into view
 * model fields. Media is added through a chain of type picker, storage permission check and picker
 * launch, with pickerKey, deviceName and mediaType kept across recreation so the chain can finish.
 * Save and delete run view model commands whose completion reaches DiaryEntryEditHandler. The
 * exiting flag controls whether back presses are intercepted.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.TransactionTooLargeException
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DividerItemDecoration
import butterknife.OnClick
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.kbeanie.multipicker.api.entity.ChosenVideo
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.CallbackConsumer
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.databinding.FragmentDiaryEntryEditBinding
import de.melledor.spo.hunting.diary.DisableScrollOnTouch
import de.melledor.spo.hunting.diary.activities.BallisticProfileSearchForDiaryActivity
import de.melledor.spo.hunting.diary.activities.DiaryGroupsForDiaryActivity
import de.melledor.spo.hunting.diary.activities.MyProductsSelectionDTO
import de.melledor.spo.hunting.diary.activities.PoisSelectionDTO
import de.melledor.spo.hunting.diary.activities.RiffleScopeName
import de.melledor.spo.hunting.diary.activities.RifflescopeSearchActivity
import de.melledor.spo.hunting.diary.activities.SpeciesSelectionActivity
import de.melledor.spo.hunting.diary.activities.DiaryGroupsDTO
import de.melledor.spo.hunting.diary.adapters.DiaryEditableMap
import de.melledor.spo.hunting.diary.adapters.DiaryMyProductsEditAdapter
import de.melledor.spo.hunting.diary.adapters.DiaryPoisEditAdapter
import de.melledor.spo.hunting.diary.ammunition.activity.DiaryAmmunitionActivity
import de.melledor.spo.hunting.diary.enums.JournalEntryHuntingType
import de.melledor.spo.hunting.diary.helpers.DiaryEditMapper
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.DiaryProfileModel
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.ShotPlacementModel
import de.melledor.spo.hunting.diary.models.SpeciesModel
import de.melledor.spo.hunting.diary.models.AnimalSex
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.diary.navigation.tabs.entry.IDiaryEntryEditNavigator
import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntryEditViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundSettingsFactory
import de.melledor.spo.hunting.main.helpers.OverlayHelper
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DiaryEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.dialogs.BackPressDialog
import de.melledor.spo.hunting.shared.dialogs.DateTimePickerDialog
import de.melledor.spo.hunting.shared.dialogs.ListStringResDialogBuilder
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.IConnectedDeviceMediaPickerCallback
import de.melledor.spo.hunting.shared.fragments.IMediaTypePickerCallback
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.HuntingMediaPicker
import de.melledor.spo.hunting.shared.helpers.MediaType
import de.melledor.spo.hunting.shared.models.media.DeviceImageFileModel
import de.melledor.spo.hunting.shared.models.media.DeviceVideoFileModel
import de.melledor.spo.hunting.shared.models.media.ImageFileModel
import de.melledor.spo.hunting.shared.models.media.VideoFileModel
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import de.melledor.spo.hunting.diary.map.callbacks.MapManagerCallback
import org.joda.time.DateTime
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.EnumSet
import javax.inject.Inject

/**
 * Implements the callbacks of the map, the back press, the media pickers and the connected device
 * picker, so each external result is delivered straight to this fragment.
 */
open class DiaryEntryEditFragment : PermissionFragment<FragmentDiaryEntryEditBinding>(), MapManagerCallback, OnBackPressedListener, OnMapReadyCallback, IMediaTypePickerCallback, ImagePickerCallback, VideoPickerCallback, MediaPickerCallback, IConnectedDeviceMediaPickerCallback  {

	@Inject
	lateinit var analyticsProvider: IAnalyticsProvider

	@Inject
	lateinit var viewModel: DiaryEntryEditViewModel

	@Inject
	lateinit var locationService: ILocationProvider

	@Inject
	internal lateinit var navigator: IDiaryEntryEditNavigator

	/**
	 * Is null until onMapReady runs. Map actions such as onGoToMyLocation do nothing before then.
	 */
	private var editableMap: DiaryEditableMap? = null

	/**
	 * Once true, back presses are no longer intercepted for unsaved changes. It is set before
	 * deleting and when the user leaves without saving, and reset in onCreateView.
	 */
	var exiting: Boolean = false

	companion object {
		private const val KEY_SERIALIZED_STATE: String = ".state"

		private const val REQUEST_AMMUNITION = 10
		private const val REQUEST_SHOT_PLACEMENT = 6749
		private const val REQUEST_MY_PRODUCTS = 6745
		private const val REQUEST_MY_PRODUCT = 6746
		private const val REQUEST_HUNTING_GROUND = 6747
		private const val REQUEST_HUNTING_GROUND_POIS = 6748
		private const val REQUEST_PROFILE = 666
		private const val REQUEST_RIFLESCOPE = 667
		private const val REQUEST_SPECIES = 671
		private const val REQUEST_GROUPS = 670

		private const val QUESTION_DELETE_ENTRY = 23L

		private const val WHAT_DELETE_FINISHED = 0
		private const val WHAT_SAVE_FINISHED = 1
		private const val WHAT_SAVE_FAILED = 2
		private const val WHAT_ENTRY_DATE_SELECTED = 3

		private const val KEY_PICKER = "bundle:PICKER_KEY"
		private const val KEY_DEVICE_NAME = "bundle:DEVICE_NAME_KEY"
		private const val KEY_MEDIA_TYPE = "bundle:MEDIA_TYPE_KEY"
	}

	/**
	 * Is kept so onDestroyView can unregister exactly the callback that onCreateView added to
	 * viewModel.images.
	 */
	private var imagesCallback: ListChangedSingleHandler<DiaryUploadMediaModel>? = null

	/**
	 * Is the key returned when a picker is launched, passed back to
	 * HuntingMediaPicker.handlePickerResult. It is saved in onSaveInstanceState because the picker
	 * result can arrive after the fragment is recreated.
	 */
	private var pickerKey: String? = null
	private var deviceName: String? = null
	private var mediaType: MediaType? = null

	/**
	 * Keeps the four image slots in step with the image count. For example, with 2 images the
	 * first and second views are VISIBLE and the third and fourth are INVISIBLE, so they keep
	 * their layout space. At 4 images the add button is disabled.
	 */
	private fun updateImageVisibility() {

		binding.partImages.addImageButton.isEnabled = viewModel.images.size < 4

		// filterNotNull drops any slot view the binding does not have, so the loop only touches
		// views that exist.
		val imageViews = arrayListOf(binding.partImages.imageFirst, binding.partImages.imageSecond, binding.partImages.imageThird, binding.partImages.imageFourth).filterNotNull()
		val count = viewModel.images.size
		for ((index, imageView) in imageViews.withIndex()) {
			if (index < count) {
				imageView.visibility = View.VISIBLE
			} else {
				imageView.visibility = View.INVISIBLE
			}
		}
	}

	/**
	 * Returns true, which consumes the back press, only while not exiting and the view model
	 * reports changes. In that case it also shows the discard dialog.
	 */
	override fun handleBackPressed(): Boolean {
		if (!exiting && viewModel.hasChanges()) {
			val dialog = BackPressDialog(context)
			dialog.showNotice()
			dialog.setTitle()
			dialog.setButtonTexts()
			dialog.listener = object: BackPressDialog.OnResultListener {
				override fun onConfirm() {
					// go on editing
				}
				// Setting exiting first makes the repeated back press below return false from this
				// method, so the back press then goes through.
				override fun onCancel() {
					// exit without saving
					exiting = true
					if (isAdded) requireActivity().onBackPressed()
				}
			}
			dialog.show()
		}
		return !exiting && viewModel.hasChanges()
	}

	/**
	 * Uses only the first chosen item. If both lists are non-empty, the image wins and the video
	 * is ignored.
	 */
	override fun onMediaChosen(images: MutableList<ChosenImage>?, videos: MutableList<ChosenVideo>?) {
		val item = images?.firstOrNull()?.let { ImageFileModel(it.originalPath) }
			?: videos?.firstOrNull()?.let { VideoFileModel(it.originalPath) }
		if (item != null) viewModel.addMediaCommand.execute(item)
	}

	override fun onVideosChosen(videos: MutableList<ChosenVideo>?) {
		val item = videos?.firstOrNull()?.let { VideoFileModel(it.originalPath) }
		if (item != null) viewModel.addMediaCommand.execute(item)
	}

	/**
	 * A picker that fails reports it here; the user sees the general error message.
	 */
	override fun onError(message: String?) {
		Toast.makeText(context, R.string.error_unexpected_error, Toast.LENGTH_SHORT).show()
	}

	/**
	 * Only the first chosen image is added, even when several were picked.
	 */
	override fun onImagesChosen(images: MutableList<ChosenImage>) {

		val img = images.map { ImageFileModel(it.originalPath) }.firstOrNull()

		if (img != null) viewModel.addMediaCommand.execute(img)
	}

	override fun onGalleryItemPicked(item: CPGalleryItemModel?) {
		if (item == null) return
		// Every file type other than FileType.Image is treated as a video.
		val model = if (item.type == FileType.Image) DeviceImageFileModel(item.file) else DeviceVideoFileModel(item.file)
		viewModel.addMediaCommand.execute(model)
	}

	/**
	 * Handles positive answers from question dialogs. QUESTION_DELETE_ENTRY comes from the delete
	 * menu item.
	 */
	override fun onConfirmed(requestCode: Long) {
		super.onConfirmed(requestCode)

		if (requestCode == QUESTION_DELETE_ENTRY) {
			// Is set before deleting so that no discard dialog is shown for this entry while
			// leaving.
			exiting = true
			viewModel.deleteCommand.executeCommand()
		}
	}

	/**
	 * Cancelled results go straight to super. Each JSON result that fails to parse becomes null,
	 * and that null is still written, which clears the field or empties the list.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

		if (resultCode == Activity.RESULT_OK) {
			// Media picker results are routed by their own request codes and need the pickerKey
			// saved at launch.
			if (HuntingMediaPicker.isPickerRequestCode(requestCode)) {
				HuntingMediaPicker.handlePickerResult(this, requestCode, data, pickerKey)
				return
			}
			when (requestCode) {
				REQUEST_SPECIES -> {
					val jsonResult = data?.extras?.getString(BaseSingleSelectionActivity.resultKey)
					val species = try { GsonFactory.gson.fromJson(jsonResult, SpeciesModel::class.java) } catch (e: Exception) { null }
					viewModel.species.setFieldValue(species?.name)
				}
				REQUEST_AMMUNITION -> {
					// Stores the ammunition screen's raw JSON string in shotLocation without
					// parsing it.
					val jsonResult = data?.getStringExtra("data")
					viewModel.shotLocation.setFieldValue(jsonResult)
				}
				REQUEST_PROFILE -> {
					val jsonResult = data?.extras?.getString(BaseSingleSelectionActivity.resultKey)
					val model: DiaryProfileModel? = try { GsonFactory.gson.fromJson(jsonResult, DiaryProfileModel::class.java) } catch (e: Exception) { null }
					viewModel.profile.setFieldValue(model)
				}
				REQUEST_RIFLESCOPE -> {
					val jsonResult = data?.extras?.getString(BaseSingleSelectionActivity.resultKey)
					val model: RiffleScopeName? = try { GsonFactory.gson.fromJson(jsonResult, RiffleScopeName::class.java) } catch (e: Exception) { null }
					// The rifle scope's search text is written into otherSpecies.
					viewModel.otherSpecies.setFieldValue(model?.searchText)
				}
				REQUEST_SHOT_PLACEMENT -> {
					val jsonResult = data?.extras?.getString(BaseSingleSelectionActivity.resultKey)
					val model: ShotPlacementModel? = try { GsonFactory.gson.fromJson(jsonResult, ShotPlacementModel::class.java) } catch (e: Exception) { null }
					viewModel.shotNotes.setFieldValue(model?.name)
				}
				REQUEST_GROUPS -> {
					val json = data?.getStringExtra(".selectedItems")
					val dto: DiaryGroupsDTO? = try { GsonFactory.gson.fromJson(json, DiaryGroupsDTO::class.java) } catch (e: Exception) { null }
					// Replaces the whole attachment list with the selection. A missing or invalid
					// result clears it.
					viewModel.attachments.replaceAll(dto?.data ?: emptyList())
				}
				REQUEST_MY_PRODUCTS -> {
					val json = data?.getStringExtra(".selectedItems")
					val dto: MyProductsSelectionDTO? = try { GsonFactory.gson.fromJson(json, MyProductsSelectionDTO::class.java) } catch (e: Exception) { null }
					val items = dto?.items ?: emptyList()
					// Products are not set directly. The selected items are loaded through
					// loadProductsCommand, which receives an empty list when parsing fails.
					viewModel.loadProductsCommand.execute(items)
				}
				REQUEST_MY_PRODUCT -> {
					val json = data?.extras?.getString(BaseSingleSelectionActivity.resultKey)
					val dto: MyProductInfoModel? = try { GsonFactory.gson.fromJson(json, MyProductInfoModel::class.java) } catch (e: Exception) { null }
					viewModel.product.setFieldValue(dto)
				}
				REQUEST_HUNTING_GROUND -> {
					val json = data?.extras?.getString(BaseSingleSelectionActivity.resultKey)
					val groundModel: DiaryHuntingGroundModel? = try { GsonFactory.gson.fromJson(json, DiaryHuntingGroundModel::class.java) } catch (e: Exception) { null }
					viewModel.selectedHuntingGround.setFieldValue(groundModel)
				}
				REQUEST_HUNTING_GROUND_POIS -> {
					val json = data?.getStringExtra(".selectedItems")
					val dto: PoisSelectionDTO? = try { GsonFactory.gson.fromJson(json, PoisSelectionDTO::class.java) } catch (e: Exception) { null }
					val items = dto?.items ?: emptyList()
					viewModel.huntingGroundPois.replaceAll(items)
				}
				else -> super.onActivityResult(requestCode, resultCode, data)
			}
		} else super.onActivityResult(requestCode, resultCode, data)
	}

	/**
	 * When storage permission must first be requested, mediaType is stored so
	 * onStoragePermissionGranted can start the matching picker afterwards.
	 */
	override fun onMediaTypePicked(mediaType: MediaType) {
		this.mediaType = mediaType
		if (mediaType.requiresStoragePermissions() && supportsRuntimePermissions()) requestStoragePermissions() // do not reset deviceName
		else {
			pickerKey = HuntingMediaPicker.pickMedia(this, mediaType)
		}
	}

	/**
	 * Sets mediaType to Device so that, once permission is granted, onStoragePermissionGranted
	 * launches the device picker for deviceName and not a normal media picker.
	 */
	override fun onDeviceFilePicked(deviceName: String) {
		this.mediaType = MediaType.Device
		this.deviceName = deviceName
		if (supportsRuntimePermissions()) {
			requestStoragePermissions()
		}
		else HuntingMediaPicker.launchDeviceMediaPicker(this, deviceName)
	}

	override fun onStorageRationale() {
		showStoragePermissionRationale()
	}

	fun showStoragePermissionRationale() {
		Toast.makeText(activity, R.string.permission_show_rationale_storage, Toast.LENGTH_LONG).show()
	}

	/**
	 * Resumes whichever picker was requested before the permission prompt, based on the stored
	 * mediaType. If nothing was stored, nothing is launched and pickerKey becomes null.
	 */
	override fun onStoragePermissionGranted() {
		if (mediaType == MediaType.Device) deviceName?.let { HuntingMediaPicker.launchDeviceMediaPicker(this, it) }
		else { pickerKey = mediaType?.let { HuntingMediaPicker.pickMedia(this, it) } }
	}

	/**
	 * Saves the whole entry as built by the view model, serialized as IDiaryEntryModel, together
	 * with the picker state. onCreate restores all of it.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		val json = GsonFactory.gson.toJson(viewModel.buildModel(), IDiaryEntryModel::class.java)
		outState.putString(KEY_SERIALIZED_STATE, json)
		outState.putString(KEY_PICKER, pickerKey)
		outState.putString(KEY_DEVICE_NAME, deviceName)
		outState.putSerializable(KEY_MEDIA_TYPE, mediaType)

		// A TransactionTooLargeException from the base save is only logged.
		try { super.onSaveInstanceState(outState) } catch (e: TransactionTooLargeException) { Timber.d(e.message) }
	}

	@OnClick
	fun onClickSpecies() {
		startActivityForResult(Intent(context, SpeciesSelectionActivity::class.java), REQUEST_SPECIES)
	}

	@OnClick
	fun onSelectAmmunitionProfile() {
		startActivityForResult(Intent(requireContext(), BallisticProfileSearchForDiaryActivity::class.java), REQUEST_PROFILE)
	}

	@OnClick
	fun onSelectRiffleScope() {

		startActivityForResult(Intent(requireContext(), RifflescopeSearchActivity::class.java), REQUEST_RIFLESCOPE)
	}

	@OnClick
	fun onClickSex() {
		// The dialog starts with the view model's current sex as its selection. Buttons are
		// hidden, so there is only the list.
		val builder = ListStringResDialogBuilder<AnimalSex>(context, AnimalSex.values())
		builder.hideButtons = true
		builder.setTitle(R.string.diary_sex)
		builder.setSelection(viewModel.sex)
		builder.show()
	}

	@OnClick
	fun onSelectHuntingType() {
		// Sorts the enum values descending by their natural order, so they are listed in reverse
		// declaration order.
		val values = JournalEntryHuntingType.values().sortedArrayDescending()
		val builder = ListStringResDialogBuilder<JournalEntryHuntingType>(context, values)
		builder.hideButtons = true
		builder.setTitle(R.string.diary_hunting_type)
		builder.setSelection(viewModel.huntingType)
		builder.show()
	}

	@OnClick
	fun onClickSpinner() {
		val builder = ListStringResDialogBuilder<DiaryEntryType>(context, DiaryEntryType.values())
		builder.hideButtons = true
		builder.setTitle(R.string.filter_years_dialog_title)
		builder.setSelection(viewModel.entryType)
		builder.show()
	}

	override fun onPause() {
		super.onPause()
		// Clears focus from whichever view in the layout holds it when the fragment is paused.
		view?.findFocus()?.clearFocus()
	}

	@OnClick
	fun onSelectGroup() {
		startActivityForResult(DiaryGroupsForDiaryActivity.newIntent(requireContext(), viewModel.attachments), REQUEST_GROUPS)
	}

	@OnClick
	fun onEditMyProducts() = navigator.openMyProductsSelection()

	@OnClick
	fun onSelectRifle() = navigator.openMyProductsByTypeSearch()

	@OnClick
	fun onEditHuntingGround() = navigator.openHuntingGroundSearch(viewModel.selectedHuntingGround.get())

	@OnClick
	fun onEditPois() {
		// Does nothing until a hunting ground is selected, because the POI selection needs that
		// ground's id.
		val huntingGround = viewModel.selectedHuntingGround.get() ?: return
		navigator.openHuntingGroundPoisSelection(huntingGround.id)
	}

	@OnClick
	fun onEditShotPlacement() = navigator.openShotPlacementSearch()

	/**
	 * Injection and state restore happen before super.onCreate, so the view model is already
	 * filled when the base class sets up.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		AndroidSupportInjection.inject(this)
		// restore the edited entry
		var entry: IDiaryEntryModel? = null
		// Missing or invalid saved state leaves entry null and the view model untouched.
		try { entry = GsonFactory.gson.fromJson(savedInstanceState?.getString(KEY_SERIALIZED_STATE), IDiaryEntryModel::class.java) } catch (ignored: Exception) {}
		if (entry != null) DiaryEditMapper.fillViewModel(viewModel, entry)

		pickerKey = savedInstanceState?.getString(KEY_PICKER)
		deviceName = savedInstanceState?.getString(KEY_DEVICE_NAME)
		mediaType = savedInstanceState?.getSerializable(KEY_MEDIA_TYPE) as? MediaType

		super.onCreate(savedInstanceState)

		viewModel.deleteCommand.finished.handler = DiaryEntryEditHandler(this, WHAT_DELETE_FINISHED)
		val isExecuting = viewModel.saveCommand.isExecuting
		// While saving, the keyboard is hidden and the overlay shown. The overlay is removed again
		// when saving stops.
		isExecuting.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				val progress = isExecuting.get()
				if (progress) hideKeyboard()
				OverlayHelper.showOverlay(WeakReference(activity), progress)
			}
		})
		viewModel.saveCommand.finished.handler = DiaryEntryEditHandler(this, WHAT_SAVE_FINISHED)

		viewModel.addMediaCommand.failed.handler = DiaryEntryEditHandler(this, WHAT_SAVE_FAILED)
		// The connected device names that onNewImageClick loads are shown in the media type
		// picker, next to the photo, video and local media choices. The subscription is disposed
		// with disposeBag.
		viewModel.loadConnectedDevicesNamesCommand.results.subscribe(CallbackConsumer(0x6) { items ->
			@Suppress("UNCHECKED_CAST")
			HuntingMediaPicker.showMediaTypePicker( this, getString(R.string.add_photo), EnumSet.of(MediaType.Photo, MediaType.Video, MediaType.LocalImagesAndVideos), items as List<String>)
		}).addToDisposeBag(disposeBag)

		// Arguments are read only on first creation. After recreation the restored state is used
		// instead, so the arguments do not overwrite edits.
		if (savedInstanceState == null) {
			var model: IDiaryEntryModel? = null
			try { model = GsonFactory.gson.fromJson(arguments?.getString("bundle:DATA_KEY"), IDiaryEntryModel::class.java) } catch (ignored: Exception) {}
			if (model != null) viewModel.loadEntryCommand.execute(model)
		}
	}

	override fun getLayoutResId(): Int { return R.layout.fragment_diary_entry_edit }
	override fun getToolbarTitle(): String? { return getString(R.string.activity_diary_entry_title) }
	override fun createDefaultQuestionModel(): QuestionDataModel {
		return QuestionDataModel(R.string.diary_entry_discard_question_title, R.string.diary_entry_discard_question_message, R.string.diary_entry_discard_question_positive, R.string.diary_entry_discard_question_negative)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		this.menu = menu
		menuInflater = inflater
		// Clears the menu before inflating, so items already in it do not stay alongside this
		// fragment's items.
		menu.clear()
		inflater.inflate(R.menu.menu_diary_entry_edit, menu)
	}

	@OnClick
	fun ammunitionSearch() { startActivityForResult(Intent(context, DiaryAmmunitionActivity::class.java), REQUEST_AMMUNITION) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)

		// Resets exiting each time the view is created, so back presses are intercepted again for
		// a new view.
		exiting = false

		setHasOptionsMenu(true)

		// setup view
		binding.viewModel = viewModel
		binding.root.post { hideKeyboard() }
		binding.partEdit.removeButton.setOnTouchListener(DisableScrollOnTouch(binding.scrollView))

		val vegas = binding.partEdit.shotFrame.id
		// Reuses a map fragment the child manager already holds, for example after recreation. It
		// creates and adds a new one only when none exists and this fragment is attached.
		var fragment = childFragmentManager.findFragmentById(vegas) as? SupportMapFragment
		if (fragment == null) {
			fragment = SupportMapFragment()
			if (isAdded) {
				val fragmentTransaction = childFragmentManager.beginTransaction()
				fragmentTransaction.replace(vegas, fragment, fragment.getClassName())
				// Allows the commit even if state has already been saved. The map fragment could
				// then be lost without an exception being thrown.
				fragmentTransaction.commitAllowingStateLoss()
			}
		}

		// onMapReady receives the map asynchronously and creates editableMap.
		fragment.getMapAsync(this)

		// setup lists
		binding.partEdit.myProductsPart.productList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
		binding.partEdit.myProductsPart.productList.adapter = DiaryMyProductsEditAdapter(viewModel.productViewModels)
		binding.partEdit.myProductsPart.productList.isNestedScrollingEnabled = false

		binding.partEdit.imageList.adapter = DiaryPoisEditAdapter(viewModel.huntingGroundPois)
		binding.partEdit.imageList.isNestedScrollingEnabled = false

		// images
		updateImageVisibility()
		val callback = object : ListChangedSingleHandler<DiaryUploadMediaModel>(){
			override fun onChanged(diaryImageModels: ObservableList<DiaryUploadMediaModel>) { updateImageVisibility() }
		}
		imagesCallback = callback
		viewModel.images.addOnListChangedCallback(callback)

		// If a last known location exists, it is passed to the view model's coordinates command.
		locationService.getLastLocation()?.let { viewModel.coordinatesCommand.execute(it) }

		return binding.root
	}

	override fun onDestroyView() {
		// Removes the images listener that onCreateView added. Otherwise it would keep calling
		// updateImageVisibility with the destroyed view's binding.
		imagesCallback?.let { viewModel.images.removeOnListChangedCallback(it) }
		imagesCallback = null
		super.onDestroyView()
	}

	/**
	 * Returns true for every item, including items not handled here.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			// Opens the delete question dialog. A positive answer arrives in onConfirmed with
			// QUESTION_DELETE_ENTRY.
			R.id.menu_item_delete -> if (isAdded) {
				val transaction = childFragmentManager.beginTransaction()
				val model = QuestionDataModel(R.string.dialog_attention_title, R.string.diary_entry_delete_message, R.string.yes, R.string.no)
				BindingHelpers.addQuestionDialog(
					QuestionDialogFragment.Companion,
					transaction,
					QuestionDialogFragment.newInstance(QUESTION_DELETE_ENTRY, model, false)
				)
			}
			// Save is ignored while a media item is still being added. The analytics event is
			// recorded before each save that is started.
			R.id.menu_item_save -> if (!viewModel.addMediaCommand.isExecuting.get()) {
				analyticsProvider.trackEvent(DiaryEvent.EntryCreated)
				viewModel.saveCommand.executeCommand()
			}
		}
		return true
	}

	override fun onMapReady(googleMap: GoogleMap) {
		val context = requireContext()

		val mapSettings = HuntingGroundSettingsFactory.createSettings(HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithoutEditingFilled, requireContext())
		// The editable map gets the location provider, the view model and filled, non-editable
		// hunting ground settings.
		editableMap = DiaryEditableMap(context, googleMap, locationService, viewModel, mapSettings)
	}

	@OnClick
	fun onNewImageClick() {
		val command = viewModel.loadConnectedDevicesNamesCommand
		// a still running request is cancelled before asking again
		if (viewModel.loadConnectedDevicesNamesProgress.progressState.get() == ProgressState.Progress) {
			command.cancel()
		}
		command.execute(Unit)
	}

	@OnClick
	fun onTouchScroll() { hideKeyboard() }

	@OnClick
	fun onRemoveMarkers() { viewModel.removeAllMarkersCommand.executeCommand() }

	@OnClick
	fun onGoToMyLocation() {
		val map = editableMap ?: return
		val location = map.locationService.getLastLocation() ?: return
		// Zooms to level 18 on the last known location. It does nothing before the map is ready or
		// while no location is known.
		map.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 18.0f))
	}

	@OnClick
	fun removeImage(view: View) {
		// Slot views map to image indices 0 to 3, in the same order updateImageVisibility uses.
		when(view.id) {
			R.id.image_first -> viewModel.removeImageCommand.execute(0)
			R.id.image_second -> viewModel.removeImageCommand.execute(1)
			R.id.image_third -> viewModel.removeImageCommand.execute(2)
			R.id.image_fourth -> viewModel.removeImageCommand.execute(3)
		}
	}

	@OnClick
	fun setUpDatePicker() {
		// The picker starts at the entry's created date, or at the current time if none is set.
		// The chosen date reaches DiaryEntryEditHandler as WHAT_ENTRY_DATE_SELECTED.
		val dataInit = viewModel.created.getFieldValue() ?: DateTime.now()
		DateTimePickerDialog(context, dataInit, DiaryEntryEditHandler(this, WHAT_ENTRY_DATE_SELECTED)).showDatePicker()
	}
}
