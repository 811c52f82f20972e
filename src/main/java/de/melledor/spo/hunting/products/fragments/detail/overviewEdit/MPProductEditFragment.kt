/*
 * Hosts the editor for one product: it fills the view model from JSON in the fragment arguments or
 * in saved state, binds the layout to it and sends the view handler's callbacks to the navigator,
 * to web pages or to a date picker. Results come back in three ways: option table selections
 * through onActivityResult, picked images through the media picker callbacks and ballistic
 * coefficient changes through the event bus. The picker callbacks route images by the
 * pickerSwitcher flag, and pickerSwitcher and pickerKey are saved with the instance state so a
 * picker result still reaches the right command after recreation. The map shows the dealer's
 * position and follows changes to the dealer. Back presses are held back by a confirm dialog while
 * the view model reports unsaved changes.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast

import androidx.databinding.Observable

import butterknife.OnClick

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.kbeanie.multipicker.api.entity.ChosenVideo

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.core.extensions.booleanValue
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.databinding.FragmentMyProductsEditBinding
import de.melledor.spo.hunting.products.helpers.ProductsMapBinder
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableBrandModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableDealerModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableProductModel
import de.melledor.spo.hunting.products.navigation.IMyProductsProductEditNavigator
import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel
import de.melledor.spo.hunting.sampleWebView.SampleWebViewActivity
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.consts.missingFormsUrl
import de.melledor.spo.hunting.shared.dialogs.BackPressDialog
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.events.BallisticCoefficientUpdatedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeEvent
import de.melledor.spo.hunting.shared.fragments.IMediaTypePickerCallback
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.HuntingMediaPicker
import de.melledor.spo.hunting.shared.helpers.MediaType
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.models.media.ImageFileModel
import de.melledor.spo.hunting.shared.views.ScrollGoogleMap

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime

open class MPProductEditFragment : PermissionFragment<FragmentMyProductsEditBinding>(),
    MPProductEditViewHandler, DatePickerDialog.OnDateSetListener, IMediaTypePickerCallback, ImagePickerCallback,
    VideoPickerCallback, MediaPickerCallback, OnMapReadyCallback, OnBackPressedListener {

    companion object {

        /**
         * Key under which the option table screens return their JSON selection; onActivityResult
         * reads every table result with it.
         */
        val baseTag = BaseSingleSelectionActivity.resultKey
    }

    /**
     * The page address comes from the view key and the app language. Callers reach this only
     * through runIfNetworkAvailable.
     */
    private fun openWebPage(view: String) {
        val language = viewModel.globalSettings.appLanguage.locale.language
        val context = requireContext()
        val url = missingFormsUrl(view, language)
        val intent = Intent(context, SampleWebViewActivity::class.java)
        intent.putExtra("OPEN_URL", url)
        intent.putExtra("HAS_BACK", true)
        startActivity(intent)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_my_products_edit

    override fun getToolbarTitle(): String = requireContext().getString(R.string.my_products_table_title)

    @Inject
    lateinit var viewModel: MPProductEditViewModel

    @Inject
    lateinit var navigator: IMyProductsProductEditNavigator

    @Inject
    lateinit var networkHelper: NetworkHelper

    /**
     * Key returned by HuntingMediaPicker.pickMedia; it is handed back in handlePickerResult so the
     * picker result can be matched to its request.
     */
    private var pickerKey: String? = null
    /**
     * Chooses the command that gets a picked image: true sends it to addSaleReceiptCommand and
     * false to addMediaCommand. onAddImage sets it to true and onEdit sets it to false.
     */
    private var pickerSwitcher = false
    private var mapBinder: ProductsMapBinder? = null
    private var dealerMarker: Marker? = null
    /**
     * Redraws the dealer marker on any change of viewModel.dealer. It is registered in onMapReady
     * and removed in onDestroyView.
     */
    private val dealerCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateDealerMarker()
        }
    }
    /**
     * Set only by the dialog in handleBackPressed. Once true, back presses are no longer held
     * back.
     */
    private var exitConfirmed = false
    private var mediaType: MediaType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the restore step below already calls
        // viewModel.initCommand.
        AndroidSupportInjection.inject(this)
        // State saved by onSaveInstanceState under ".state" takes precedence. A missing or
        // unparsable string gives null, and then nothing is restored here.
        val restoredProduct: MPProductModel? = try {
            GsonFactory.gson.fromJson(savedInstanceState?.getString(".state"), MPProductModel::class.java)
        } catch (e: Exception) {
            null
        }
        if (restoredProduct != null) {
            viewModel.initCommand.execute(restoredProduct)
        }
        super.onCreate(savedInstanceState)
        pickerKey = savedInstanceState?.getString("bundle:PICKER_KEY")
        pickerSwitcher = savedInstanceState?.getBoolean("bundle:RESULT_PICKER_SWITCHER_KEY") ?: false

        // The arguments written by setProductData are read only on a fresh start. On recreation
        // the saved state above already holds the edited values, and reading the arguments would
        // overwrite them.
        if (savedInstanceState == null) {
            val product: MPProductModel? = try {
                GsonFactory.gson.fromJson(arguments?.getString("DataKey"), MPProductModel::class.java)
            } catch (e: Exception) {
                null
            }
            if (product != null) viewModel.initCommand.execute(product)
        }

        // The navigator is called only while the fragment is attached, so a save that finishes
        // after it is detached triggers no navigation.
        observeEvent(viewModel.saveCommand.success) {
            if (isAdded) {
                navigator.onProductSaved(it)
            }
        }

        // Scrolls to the first field in error, checking the name before the brand. A
        // ValidationException shows the validation message, and any other failure shows the
        // generic save failure.
        viewModel.saveCommand.failed.handler = EventHandler {
            when {
                viewModel.nameError.fieldValue == true -> binding.divider.scrollTo(0, binding.topPart.headerLayout.top)
                viewModel.brandError.fieldValue == true -> binding.divider.scrollTo(0, binding.topPart.iconView.top)
            }
            Snackbar.make(
                binding.root,
                if (it is ValidationException)
                    R.string.my_product_save_failed_validation
                else
                    R.string.my_product_save_failed,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onStart() {
        super.onStart()
        // A sticky event may have been posted while this fragment was not subscribed. It is
        // applied here, and onBcEdited removes it so it is not applied again on the next start.
        val stickyEvent = EventBus.getDefault().getStickyEvent(BallisticCoefficientUpdatedEvent::class.java)
        if (stickyEvent != null) {
            onBcEdited(stickyEvent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater
        inflater.inflate(R.menu.screen_edit, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setViewHandler(this)
        setHasOptionsMenu(true)

        // Touching the map hides the keyboard. If the map fragment is not found, no listener is
        // set and no map is asked for.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? ScrollGoogleMap
        // A ScrollGoogleMap touch runs onTouchScroll, which hides the keyboard. onMapReady runs
        // later, once the map is available.
        mapFragment?.touchListener = ScrollGoogleMap.OnTouchListener { onTouchScroll() }
        mapFragment?.getMapAsync(this)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A save starts only when no save and no media add is running, so repeated taps or a
        // pending upload cannot start a second save. The method returns true for every item.
        if (item.itemId == R.id.action_save) {
            viewModel.run {
                if (!saveCommand.isExecuting.booleanValue && !addMediaCommand.isExecuting.booleanValue) {
                    saveCommand.execute(Unit)
                }
            }
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // buildModel captures the current edits rather than the original product, so a recreated
        // fragment keeps unsaved changes.
        outState.putString(".state", GsonFactory.gson.toJson(viewModel.buildModel(), MPProductModel::class.java))
        outState.putString("bundle:PICKER_KEY", pickerKey)
        outState.putBoolean("bundle:RESULT_PICKER_SWITCHER_KEY", pickerSwitcher)
        super.onSaveInstanceState(outState)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mapBinder = ProductsMapBinder(googleMap, viewModel, requireContext())

        // Removing before adding keeps the callback registered only once if the map becomes ready
        // again.
        viewModel.dealer.removeOnPropertyChangedCallback(dealerCallback)
        viewModel.dealer.addOnPropertyChangedCallback(dealerCallback)
        updateDealerMarker()
    }

    override fun onDestroyView() {
        // Drops the dealer callback and the map references together with the view, so no marker
        // update reaches a map that is gone.
        viewModel.dealer.removeOnPropertyChangedCallback(dealerCallback)
        dealerMarker = null
        mapBinder = null
        super.onDestroyView()
    }

    private fun updateDealerMarker() {
        // The old marker is always removed first. If mapBinder is still null because the map is
        // not ready, the marker stays cleared and nothing is drawn until onMapReady.
        val dealerCoordinates = viewModel.dealer.fieldValue?.coordinates
        dealerMarker?.remove()
        dealerMarker = null

        // Without dealer coordinates the map shows the user's location. With coordinates, location
        // is turned off and the view centres on the dealer.
        if (dealerCoordinates == null) {
            mapBinder?.setLocationEnabled(true)
        } else {
            mapBinder?.setLocationEnabled(false)

            mapBinder?.let { binder ->
                val title = getString(R.string.my_products_dealer)
                // A marker is added only when both latitude and longitude are set, so the 0.0
                // fallbacks below are never used. The camera moves to zoom 10 on the dealer.
                if (dealerCoordinates.latitude != null && dealerCoordinates.longitude != null) {
                    val position = LatLng(dealerCoordinates.latitude ?: 0.0, dealerCoordinates.longitude ?: 0.0)
                    dealerMarker = binder.googleMap.addMarker(MarkerOptions().position(position).title(title))
                    binder.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 10.0f))
                }
            }
        }
    }

    /**
     * When there is no connection, the editor is closed through the navigator instead of running
     * the action.
     */
    private fun runIfNetworkAvailable(function: () -> Unit) {
        if (networkHelper.isConnected()) {
            function.invoke()
        } else {
            navigator.closeEditor()
        }
    }

    /**
     * Must be called before onCreate with no saved state to take effect, because the arguments are
     * read only there. A null product is stored as JSON null, which parses back to null and skips
     * initCommand.
     */
    fun setProductData(data: MPProductModel?) {
        val bundle = arguments ?: Bundle()
        bundle.putString("DataKey", GsonFactory.gson.toJson(data, MPProductModel::class.java))
        arguments = bundle
    }

    override fun shouldRegisterEventBus() = true

    override fun onAddImage() {
        // The flag is set before navigating, so an image picked later is routed to
        // addSaleReceiptCommand.
        pickerSwitcher = true
        navigator.openProductTable()
    }

    override fun onCancel() {
        runIfNetworkAvailable {
            openWebPage("dealer")
        }
    }

    override fun onReset() {
        runIfNetworkAvailable {
            openWebPage("ammunition")
        }
    }

    override fun onRemove() {
        navigator.showDeleteError()
    }

    override fun onEdit() {
        pickerSwitcher = false
        navigator.openBrandTable()
    }

    override fun onShowDetails() {
        runIfNetworkAvailable {
            openWebPage("product")
        }
    }

    override fun onRefresh() {
        navigator.showDiscardWarning()
    }

    override fun onValidate() {
        navigator.openImagePicker()
    }

    /**
     * A missing category is sent as 0L. The brand selection carries only the current manufacturer
     * id and an empty name.
     */
    override fun onConfirm() {
        navigator.onBrandSelected(
            viewModel.category.fieldValue?.id ?: 0L,
            MPOptionsTableBrandModel(viewModel.manufacturerId.fieldValue, "")
        )
    }

    override fun onSave() {
        // Nothing happens until a manufacturer name is set. Otherwise the current product id is
        // sent together with the category and manufacturer ids, either of which may be null.
        if (viewModel.manufacturerName.fieldValue.isNullOrBlank()) return

        val variant = MPOptionsTableProductModel(viewModel.productId.fieldValue, "")
        navigator.onProductSelected(variant, viewModel.category.fieldValue?.id, viewModel.manufacturerId.fieldValue)
    }

    override fun onDelete() {
        val dealer = viewModel.dealer.fieldValue
        // With no dealer set, the selection is sent with a null id.
        val selection = MPOptionsTableDealerModel(dealer?.id, "")
        navigator.onDealerSelected(selection)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months start at 0 and Joda months start at 1, so picker month 2 becomes
        // monthOfYear 3. The time is set to midnight.
        viewModel.purchaseDate.fieldValue = DateTime(year, month + 1, dayOfMonth, 0, 0)
    }

    override fun onBack() {
        val rawDate = viewModel.purchaseDate.fieldValue
        val now = DateTime.now()
        // When no purchase date is set, the picker opens on today. The month is shifted back by
        // one, so monthOfYear 3 opens as picker month 2.
        DatePickerDialog(
            requireContext(),
            this,
            rawDate?.year ?: now.year,
            (rawDate?.monthOfYear ?: now.monthOfYear) - 1,
            rawDate?.dayOfMonth ?: now.dayOfMonth
        ).show()
    }

    override fun onStoragePermissionGranted() {
        // Uses the media type stored by onMediaTypePicked. If none was stored, pickerKey becomes
        // null and no picker is opened.
        pickerKey = mediaType?.let { HuntingMediaPicker.pickMedia(this, it) }
    }

    override fun onStorageRationale() {
        showErrorMessage()
    }

    override fun onError(message: String?) = showErrorMessage()

    /**
     * Shared by the permission rationale and by picker errors, so both show the same long toast.
     */
    fun showErrorMessage() {
        Toast.makeText(activity, R.string.area_conquest_MyAreasList_full_permissions_alert_message, Toast.LENGTH_LONG)
            .show()
    }

    override fun createDefaultQuestionModel(): QuestionDataModel {
        return QuestionDataModel(
            R.string.shared_scout_permissions_alert_title,
            R.string.shared_scout_ppermission_message,
            R.string.shared_scout_permission_enable_location,
            R.string.shared_scout_permission_open_settings
        )
    }

    @OnClick
    fun onClickAmmoBullet() {
        navigator.openDatePicker()
    }

    @OnClick
    fun onClickAmmoCaliber() {
        navigator.openDealerTable()
    }

    @OnClick
    fun onClickAmmoProducer() {
        navigator.openAmmoProducerSelection()
    }

    @OnClick
    fun onClickEditBallisticCoefficient() {
        navigator.openImagePicker()
    }

    @OnClick
    fun onTouchScroll() {
        hideKeyboard()
    }

    override fun onMediaTypePicked(mediaType: MediaType) {
        // The type is kept so that onStoragePermissionGranted can open the picker once the
        // permission request finishes. Without a runtime permission model the picker opens at
        // once.
        this.mediaType = mediaType
        if (mediaType.requiresStoragePermissions() && supportsRuntimePermissions()) {
            requestStoragePermissions()
        } else {
            pickerKey = HuntingMediaPicker.pickMedia(this, mediaType)
        }
    }

    override fun onVideosChosen(videos: List<ChosenVideo>?) {
    }

    /**
     * Only the first chosen image is used. An empty list returns before any command runs.
     */
    override fun onImagesChosen(images: List<ChosenImage>) {
        val imageModels = images
            .map { ImageFileModel(it.originalPath) }
        val image = imageModels.firstOrNull()
        when (pickerSwitcher) {
            true -> viewModel.addSaleReceiptCommand
            false -> viewModel.addMediaCommand
        }.execute(image ?: return)
    }

    override fun onMediaChosen(images: List<ChosenImage>?, videos: List<ChosenVideo>?) {
        // Only the first image is used, and videos are ignored. A null or empty image list returns
        // without running a command.
        val imageModel = images?.firstOrNull()?.let { ImageFileModel(it.originalPath) }
        when (pickerSwitcher) {
            true -> viewModel.addSaleReceiptCommand
            false -> viewModel.addMediaCommand
        }.execute(imageModel ?: return)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results go to the superclass unhandled.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        // Picker results are handled before the extras check, since the picker handles its own
        // intent data using the saved pickerKey.
        if (HuntingMediaPicker.isPickerRequestCode(requestCode)) {
            HuntingMediaPicker.handlePickerResult(this, requestCode, data, this.pickerKey)
            return
        }

        data ?: return

        val extras = data.extras ?: return
        // Results of the option tables arrive as JSON under the selection key
        when (requestCode) {
            // A result that fails to parse gives null: for the brand, product and dealer codes the
            // command is skipped, while for the ammunition producer, caliber and bullet codes the
            // field is set to null and the earlier choice is cleared.
            15 -> (
                try {
                    GsonFactory.gson.fromJson(extras.getString(baseTag), MPOptionsTableBrandModel::class.java)
                } catch (e: Exception) {
                    null
                }
            )?.let { viewModel.setBrandCommand.execute(it) }
            16 -> (
                try {
                    GsonFactory.gson.fromJson(extras.getString(baseTag), MPOptionsTableProductModel::class.java)
                } catch (e: Exception) {
                    null
                }
            )?.let { viewModel.setProductCommand.execute(it) }
            17 -> (
                try {
                    GsonFactory.gson.fromJson(extras.getString(baseTag), MPOptionsTableDealerModel::class.java)
                } catch (e: Exception) {
                    null
                }
            )?.let { viewModel.setDealerCommand.execute(it) }
            18 -> viewModel.ammoEditViewModel.ammoProducer.set(
                try {
                    GsonFactory.gson.fromJson(extras.getString(baseTag), AmmoProducerModel::class.java)
                } catch (e: Exception) {
                    null
                }
            )
            19 -> viewModel.ammoEditViewModel.ammoCaliber.set(
                try {
                    GsonFactory.gson.fromJson(extras.getString(baseTag), AmmoCaliberModel::class.java)
                } catch (e: Exception) {
                    null
                }
            )
            20 -> viewModel.ammoEditViewModel.ammoBullet.set(
                try {
                    GsonFactory.gson.fromJson(extras.getString(baseTag), BulletModel::class.java)
                } catch (e: Exception) {
                    null
                }
            )
        }
    }

    @Subscribe
    fun onBcEdited(event: BallisticCoefficientUpdatedEvent) {
        // The sticky event is removed before it is applied, so onStart does not apply the same
        // change twice.
        EventBus.getDefault().removeStickyEvent(event)
        viewModel.parameterCommand.execute(event.bcModel)
    }

    override fun handleBackPressed(): Boolean {
        // The dialog opens on each back press while changes are unsaved and no exit was confirmed.
        // Confirming sets exitConfirmed and triggers back again, and that press is no longer held
        // back.
        if (!exitConfirmed && viewModel.hasUnsavedChanges()) {
            BackPressDialog(context).run {
                setTitle()
                showNotice()
                setButtonTexts()
                listener = object : BackPressDialog.OnResultListener {
                    override fun onConfirm() {
                        exitConfirmed = true
                        if (this@MPProductEditFragment.isAdded) {
                            this@MPProductEditFragment.requireActivity().onBackPressed()
                        }
                    }

                    override fun onCancel() {}
                }
                show()
            }
        }
        // Returns true, meaning the back press is consumed, only while changes are unsaved and
        // exit is not confirmed. After confirmation it returns false and normal back handling
        // continues.
        return !exitConfirmed && viewModel.hasUnsavedChanges()
    }
}
