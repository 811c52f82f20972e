/*
 * Shows one product's overview screen and routes its actions to the navigator. The view model is
 * bound to the layout, and its command events become navigation calls, snackbars or menu changes.
 * The dealer's location is marked on an embedded map, and preview images fill a pager with dot
 * indicators. onCreate injects dependencies and sets event handlers first. onCreateView reads the
 * start mode and wires the views, and onViewCreated subscribes to Rx command streams that end with
 * the view. Turning the device to landscape loads a ballistic curve, but only between onStart and
 * onStop.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentMyProductsOverviewBinding
import de.melledor.spo.hunting.databinding.addQuestionDialog
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.products.adapters.MPOverviewPreviewImageAdapterExtends
import de.melledor.spo.hunting.products.adapters.MyProductsPreviewImageCallback
import de.melledor.spo.hunting.products.navigation.IMyProductsProductOverviewNavigator
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.AnonymousProfileModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.SocialMediaEvent
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.bindToPager
import de.melledor.spo.hunting.shared.extensions.executeRxCommand
import de.melledor.spo.hunting.shared.extensions.observeEvent
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.views.ScrollGoogleMap
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MPProductOverviewFragment : BaseFragment<FragmentMyProductsOverviewBinding>(),
    MyProductsPreviewImageCallback,
    QuestionDialogCallback {

    @Inject
    lateinit var viewModel: MPProductOverviewViewModel

    @Inject
    lateinit var navigator: IMyProductsProductOverviewNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider


    /**
     * Stays null until a map is supplied, so every use goes through a safe call and does nothing
     * before the map is ready.
     */
    var googleMap: GoogleMap? = null

    private val orientation = RotationHelper.OrientationChangedListener.Orientation.Portrait
    private lateinit var helper: RotationHelper

    override fun getLayoutResId(): Int = R.layout.fragment_my_products_overview

    /**
     * A marker is placed only when a dealer, its coordinates, both latitude and longitude, and the
     * map are all present. Otherwise nothing happens. The camera then jumps to that point at zoom
     * level 10.
     */
    fun setDealerLocationMap() {
        viewModel.dealer.getFieldValue()?.let { dealer ->

            dealer.coordinates?.let { coordinates ->

                if (coordinates.latitude != null && coordinates.longitude != null) {
                    val location = LatLng(coordinates.latitude ?: 0.0, coordinates.longitude ?: 0.0)

                    googleMap?.apply {
                        val options = MarkerOptions();
                        options.position(location)
                        options.title(getString(R.string.store_on_map))
                        addMarker(options)
                    }

                    googleMap?.apply {
                        moveCamera(CameraUpdateFactory.newLatLngZoom(location, 10.0f));
                    }
                }
            }

        }

    }

    /**
     * Only a confirmation carrying the delete dialog's id triggers deletion. Any other id is
     * ignored.
     */
    override fun onConfirmed(id: Long) {
        // 1234L is the request id of the delete confirmation dialog
        if (id == 1234L)
            viewModel.deleteCommand.executeCommand()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        // Puts the view model into the base class's destroyDisposables bag.
        viewModel.addToDisposeBag(destroyDisposables)

        observeEvent(viewModel.deleteCommand.success) {
            navigator.openNotes()
        }

        // The edit command's success payload is handed straight to openProductDetail.
        observeEvent(viewModel.editCommand.success, navigator::openProductDetail)
        observeEvent(viewModel.openWebSiteCommand.success) {
            // Connectivity is checked when the success event arrives. When offline, a snackbar is
            // shown instead of the link.
            if (SystemServiceHelper.isNetworkAvailable(context)) {
                navigator.openWebLink(it)
            } else {
                Snackbar.make(binding.root, R.string.no_internet_connection, Snackbar.LENGTH_LONG).show()
            }
        }
        // These are assignments, so any handler set earlier on these events is replaced.
        viewModel.shareCommand.finished.handler = EventHandler { navigator.openShare(it) }
        // A failure with a null message shows nothing.
        viewModel.shareCommand.failed.handler = EventHandler { result ->
            result.message?.let { message -> showSnackbar(message) }
        }

        viewModel.openSaleReceiptCommand.finished.handler = EventHandler {
            navigator.showReceiptImage(it)
        }


        // Loads the ballistic curve once the device is turned to landscape
        helper = RotationHelper(activity) { newOrientation ->
            when (newOrientation) {
                // Both landscape directions run the command again on every turn into landscape.
                // Portrait does nothing.
                RotationHelper.OrientationChangedListener.Orientation.Landscape,
                RotationHelper.OrientationChangedListener.Orientation.ReversedLandscape -> {
                    executeRxCommand(viewModel.ballisticCurveCommand)
                }
                RotationHelper.OrientationChangedListener.Orientation.Portrait -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned here is discarded. binding.root is returned at the end instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding.setViewModel(viewModel)


        // A missing argument makes Gson return null, and malformed JSON is caught and also becomes
        // null. Both then behave like Default.
        val mode = try {
            GsonFactory.gson.fromJson(
                arguments?.getString(MOD_KEY),
                MPProductOverviewRootFragment.StartMode::class.java
            )
        } catch (e: Exception) {
            null
        }

        when (mode) {
            null, MPProductOverviewRootFragment.StartMode.Default -> {
                setHasOptionsMenu(true)
            }
            // The view-only mode hides the options menu and sets the toolbar title to the "view"
            // string.
            MPProductOverviewRootFragment.StartMode.JustView -> {
                setHasOptionsMenu(false)
                postToolbarTitle(getString(R.string.view))
            }
        }

        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment)
        // Only a ScrollGoogleMap gets the touch listener and the map callback. Any other fragment
        // type skips both.
        val gMapFragment = (mapFragment as? ScrollGoogleMap)
        gMapFragment?.apply {
            touchListener = ScrollGoogleMap.OnTouchListener {
                // Touching the map stops the scroll view from intercepting the gesture, so
                // dragging pans the map rather than the page.
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
            }
        }

        gMapFragment?.getMapAsync(MPMapReadyCallback(this))

        // The adapter and the dots observe the same images list, and imageCount keeps the pager
        // and the dots in step.
        binding.imagePager.adapter = MPOverviewPreviewImageAdapterExtends(
            childFragmentManager,
            viewModel.images
        )
        binding.imageDots.setObserveList(viewModel.images)
        viewModel.imageCount.bindToPager(binding.imagePager)
        binding.imageDots.setupWith(viewModel.imageCount)


        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        navigator.openDeleteConfirm()
        when (item.itemId) {
            R.id.option_delete -> {
                // The dialog goes through childFragmentManager, which needs the fragment to be
                // attached.
                if (isAdded) {
                    val transaction = childFragmentManager.beginTransaction()
                    // 1234L is the id that onConfirmed checks. Confirming this dialog therefore
                    // runs deleteCommand.
                    val dialog = QuestionDialogFragment.newInstance(
                        1234L,
                        QuestionDataModel(
                            titleRes = R.string.delete_dialog_title,
                            messageRes = R.string.yes_dialog_message,
                            imageSubtitleRes = R.string.yes_dialog,
                            buttonTextRes = R.string.abort_dialog
                        ),
                        alternativeLayout = false
                    )
                    QuestionDialogFragment.addQuestionDialog(transaction, dialog)
                }
            }
            R.id.option_edit -> {
                viewModel.editCommand.executeCommand()
            }
            R.id.option_share -> {
                // Sharing starts only when online. The link result is turned into shareLink by the
                // subscription in onViewCreated. The analytics event is tracked when the command
                // starts, not when it succeeds.
                if (SystemServiceHelper.isNetworkAvailable(requireContext())) {
                    executeRxCommand(viewModel.linkCommand)
                    analyticsProvider.trackEvent(SocialMediaEvent.SocialMediaProducts)
                } else {
                    navigator.closeOverview()
                }

            }
            R.id.option_calculate -> {
                // Anonymous profiles go to openEdit. Other profiles open the calculator only when
                // a network is available.
                if (viewModel.profile.getFieldValue() is AnonymousProfileModel) {
                    navigator.openEdit()
                } else {
                    if (SystemServiceHelper.isNetworkAvailable(requireContext())) {
                        navigator.openCalculator()
                    } else {
                        navigator.closeOverview()
                    }
                }
            }
        }
        // Returning true marks every selected item as handled, including ids that no branch
        // matches.
        return true
    }

    override fun onStart() {
        super.onStart()

        helper.orientationListener.apply {
            // The listener is enabled only when the device can report orientation. Otherwise
            // rotation never loads the curve.
            if (canDetectOrientation()) {
                enable()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Disabling here limits orientation handling to the time the fragment is started.
        helper.orientationListener.disable()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are kept so that later menu work can reach them: re-inflating on
        // profile results and swapping the share item's loading view.
        this.menu = menu
        menuInflater = inflater

        if (viewModel.profile.getFieldValue() is AnonymousProfileModel) {
            inflateMenu(R.menu.overview_menu_anonymous)
        } else {
            inflateMenu(R.menu.overview_menu)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These subscriptions are added to viewDisposables, so they belong to the current view and
        // are made again for each new view.
        viewModel.ballisticCurveCommand.results.subscribe(Consumer {
            val steps = it.steps
            // Landscape is passed even when the turn was to ReversedLandscape.
            navigator.showBallisticCurve(steps, RotationHelper.OrientationChangedListener.Orientation.Landscape)
        }).addToDisposeBag(viewDisposables)

        viewModel.profileCommand.results.subscribe(Consumer {
            // The menu choice reads the profile field's current value, not the emitted result.
            if (viewModel.profile.getFieldValue() is AnonymousProfileModel) {
                inflateMenu(R.menu.overview_menu_anonymous)
            } else {
                inflateMenu(R.menu.overview_menu)
            }
        }).addToDisposeBag(viewDisposables)

        viewModel.linkCommand.results
            .subscribe(Consumer { result ->
                navigator.shareLink(result.url)
            })
            .addToDisposeBag(viewDisposables)

        viewModel.linkCommand.errors.subscribe(Consumer {
            showSnackbar(getString(R.string.share_generic_error))
        }).addToDisposeBag(viewDisposables)

        // The share item shows a loading view only while the command is Executing. Any other state
        // clears it.
        viewModel.linkCommand.states.subscribe(Consumer { state ->
            if (state == ActionState.Executing) {
                menu.findItem(R.id.option_share).setActionView(R.layout.loading)
            } else {
                menu.findItem(R.id.option_share).actionView = null
            }
        }).addToDisposeBag(viewDisposables)

    }

    override fun onPreviewClick() {
        // Tapping a preview image opens the duplicate screen.
        navigator.openDuplicate()
    }

    companion object {
        /**
         * The key is prefixed with the class name so it does not clash with other argument keys.
         */
        private const val MOD_KEY = "MPProductOverviewFragment.MOD_KEY"

        fun newInstance(mode: MPProductOverviewRootFragment.StartMode): MPProductOverviewFragment =
            MPProductOverviewFragment().apply {
                // A fresh instance normally has no arguments, so a new Bundle is created. Any
                // existing one would be reused.
                val args =arguments ?: Bundle()
                // The mode is stored as Gson JSON and parsed back in onCreateView with the same
                // class.
                args.putString(MOD_KEY, GsonFactory.gson.toJson(
                    mode,
                    MPProductOverviewRootFragment.StartMode::class.java
                ))
                arguments = args
            }
    }
}
