/*
 * Shows one diary entry: an image pager, a map of shooter, target and hunting ground, product and
 * group lists, and a toolbar menu to delete, edit, share or open the entry. The start mode travels
 * as JSON in the fragment arguments and decides whether the menu appears at all. The view model's
 * commands do the work, and the fragment only subscribes to their results, errors and states to
 * navigate, show snackbars or change menu items. The menu is inflated once the menu callback has
 * stored it and the entry has loaded, because ownership and profile type choose which menu is
 * used.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentDiaryEntryBinding
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.diary.DisableScrollOnTouch
import de.melledor.spo.hunting.diary.adapters.DiaryEntryPreviewImageAdapter
import de.melledor.spo.hunting.diary.adapters.DiaryMap
import de.melledor.spo.hunting.diary.adapters.DiaryMyProductsAdapter
import de.melledor.spo.hunting.diary.adapters.DiaryPoisAdapter
import de.melledor.spo.hunting.diary.adapters.OnHuntingGroundClickListener
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.navigation.tabs.entry.IDiaryEntryOverviewNavigator
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundSettingsFactory
import de.melledor.spo.hunting.profile.tabs.myprofile.models.AnonymousProfileModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.SocialMediaEvent
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.bindPager
import de.melledor.spo.hunting.shared.extensions.executeRxCommand
import de.melledor.spo.hunting.shared.extensions.findRootFragment
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

class DiaryEntryOverviewFragment : BaseFragment<FragmentDiaryEntryBinding>(), OnMapReadyCallback,
        DiaryPreviewImageCallback, QuestionDialogCallback {
    companion object {
        private const val MODE_ARGUMENT_KEY = "DiaryEntryOverviewFragment.Mode"

        /**
         * Stores the mode as a JSON string under MODE_ARGUMENT_KEY, so onCreateView can read it
         * back after the fragment is recreated.
         */
        fun newInstance(mode: DiaryEntryDetailsRootFragment.StartMode): DiaryEntryOverviewFragment {
            val fragment = DiaryEntryOverviewFragment()

            val args = fragment.arguments ?: Bundle()
            val modeString = GsonFactory.gson.toJson(mode, DiaryEntryDetailsRootFragment.StartMode::class.java)
            args.putString(MODE_ARGUMENT_KEY, modeString)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Map clicks on a hunting ground go through huntingGroundCommand, and its results, subscribed
     * in onViewCreated, open that ground.
     */
    private val onGroundClickListener = object : OnHuntingGroundClickListener {
        override fun onHuntingGroundClick(huntingGround: DiaryHuntingGroundModel) {
            viewModel.huntingGroundCommand.execute(huntingGround)
        }
    }

    @Inject
    lateinit var viewModel: DiaryEntryOverviewViewModel

    @Inject
    lateinit var detailsNavigator: IDiaryEntryOverviewNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel and the navigators exist before
        // anything below uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel.addToDisposeBag(disposeBag)

        // Ownership and profile are only known after initialization, so the menu is rebuilt when
        // the command yields a result.
        viewModel.initializeCommand.results.subscribe {
            updateMenuState()
        }.addToDisposeBag(disposeBag)

        // A successful delete closes the entry and reloads the list. A failed delete keeps it open
        // and shows a message.
        viewModel.deleteCommand.finished.handler = EventHandler {
            // Navigates only if an entry is still loaded; with a null entry a finished delete does
            // nothing here.
            viewModel.entry.get()?.let { detailsNavigator.openEntryById(it.id) }
        }

        viewModel.deleteCommand.failed.handler = EventHandler {
            showSnackbar(getString(R.string.diary_delete_diary_entry_fail))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These subscriptions go into activeStateDisposeBag, unlike the ones in onCreate, which
        // use disposeBag.
        viewModel.huntingGroundCommand.results
                .subscribe { hg ->
                    detailsNavigator.openHuntingGround(hg)
                }
                .addToDisposeBag(activeStateDisposeBag)

        viewModel.shareCommand.results
                .subscribe {
                    detailsNavigator.shareLink(it.url)
                }
                .addToDisposeBag(activeStateDisposeBag)

        viewModel.shareCommand.errors
                .subscribe {
                    showSnackbar(getString(R.string.share_process_error))
                }
                .addToDisposeBag(activeStateDisposeBag)

        // Assumes onCreateOptionsMenu has already stored the menu. While sharing runs, the share
        // item shows a progress view, and on Finished the plain item comes back.
        viewModel.shareCommand.states
                .subscribe {
                    when (it) {
                        ActionState.Executing -> {
                            menu!!.findItem(R.id.shareMenuItem).setActionView(R.layout.toolbar_progress)
                        }
                        ActionState.Finished -> {
                            menu!!.findItem(R.id.shareMenuItem).setActionView(null)
                        }
                    }
                }
                .addToDisposeBag(activeStateDisposeBag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // A missing argument or JSON that Gson can't parse gives null, which is handled like
        // Default below.
        val startMode = arguments?.getString(MODE_ARGUMENT_KEY)?.let {
            try {
                GsonFactory.gson.fromJson(it, DiaryEntryDetailsRootFragment.StartMode::class.java)
            } catch (e: Exception) {
                null
            }
        }

        when (startMode) {
            null, DiaryEntryDetailsRootFragment.StartMode.Default -> {
                setHasOptionsMenu(true)
            }
            DiaryEntryDetailsRootFragment.StartMode.JustView -> {
                setHasOptionsMenu(false)

                // In JustView mode there is no menu, and this title replaces the one from
                // getToolbarTitle.
                postToolbarTitle(getString(R.string.diary_entry_details_shared_toolbar_title))
            }
        }

        binding.viewModel = viewModel

        binding.viewPager.adapter = DiaryEntryPreviewImageAdapter(childFragmentManager, viewModel.images)
        binding.pagerDotsIndicator.setObserveList(viewModel.images)
        viewModel.pendingCount.bindPager(binding.viewPager)
        binding.pagerDotsIndicator.setupWith(viewModel.pendingCount)

        // Reuses a map fragment that is already in pagerContainer, for example after recreation,
        // so a second one is not added on top.
        var mapFragment = childFragmentManager.findFragmentById(binding.pagerContainer.id) as? SupportMapFragment

        if (mapFragment == null) {
            mapFragment = SupportMapFragment()

            // The transaction is only made while the fragment is attached; otherwise the new map
            // fragment is never added, but getMapAsync is still called.
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    replace(binding.pagerContainer.id, mapFragment, mapFragment.getClassName())
                    commitAllowingStateLoss()
                }
            }
        }

        // When the map is ready, onMapReady builds the DiaryMap from the view model's locations
        // and POIs.
        mapFragment.getMapAsync(this)

        binding.footerIcon.setOnTouchListener(DisableScrollOnTouch(binding.scrollView))

        // Nested scrolling is off for each list, so they scroll together with the outer scroll
        // view.
        binding.myProductsPart.recyclerView.run {
            adapter = DiaryMyProductsAdapter(viewModel.products)
            isNestedScrollingEnabled = false
        }

        binding.productsList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = SimpleRecyclerViewAdapter(viewModel.groups, R.layout.listview_diary_entry_group, BR.model)
            isNestedScrollingEnabled = false
        }

        binding.imagesList.run {
            adapter = DiaryPoisAdapter(viewModel.huntingGroundPois)
            isNestedScrollingEnabled = false
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Confirming the dialog calls onConfirmed.
            R.id.deleteMenuItem -> {
                if (isAdded) {
                    childFragmentManager.beginTransaction().apply {
                        // 135 is the id of the delete confirmation dialog, see onConfirmed
                        BindingHelpers.addQuestionDialog(QuestionDialogFragment.Companion, this, QuestionDialogFragment.newInstance(135L,
                                QuestionDataModel(R.string.app_name, R.string.diary_delete_entry,
                                        R.string.question_ok, R.string.question_cancel), false))
                    }
                }
            }
            R.id.editMenuItem -> {
                detailsNavigator.openCurrentEntry()
            }
            R.id.shareMenuItem -> {
                // Sharing needs the network; offline, the command is not run and no analytics
                // event is tracked.
                if (!viewModel.networkHelper.isConnected()) {
                    detailsNavigator.showNetworkError()
                } else {
                    viewModel.shareCommand.execute(Unit)
                    analyticsProvider.trackEvent(SocialMediaEvent.SocialMediaDiaryEntries)
                }
            }
            R.id.openMenuItem -> {
                // Checks run in order: an anonymous profile gets the authentication error even
                // when offline, and only a signed-in, connected user with a loaded entry opens the
                // details.
                when {
                    viewModel.profile.getFieldValue() is AnonymousProfileModel -> {
                        detailsNavigator.showAuthenticationError()
                    }
                    !viewModel.networkHelper.isConnected() -> {
                        detailsNavigator.showNetworkError()
                    }
                    else -> {
                        viewModel.entry.getFieldValue()?.let {
                            detailsNavigator.openEntryDetails(it)
                        }
                    }
                }
            }
        }

        // Every item, including unknown ids, is reported as handled.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Menu and inflater are kept so updateMenuState can inflate and change items later, for
        // example after initializeCommand finishes.
        this.menu = menu
        this.menuInflater = inflater

        updateMenuState()
    }

    private fun updateMenuState() {
        // Only the fragment that findRootFragment returns for nestedMainContainer sets the menu;
        // for any other fragment the toolbar is left as it is.
        if (parentFragment?.findRootFragment(R.id.nestedMainContainer) != this) {
            return
        }

        val own = viewModel.isOwn.getBooleanValue()
        // Own entry with an anonymous profile gives menu_diary_owner_anonym, own entry otherwise
        // gives menu_diary_owner, and someone else's entry gives menu_diary_other.
        inflateMenu(if (own)
            if (viewModel.profile.getFieldValue() is AnonymousProfileModel) R.menu.menu_diary_owner_anonym
            else R.menu.menu_diary_owner
        else R.menu.menu_diary_other)

        // Each of the four items is enabled exactly when the entry is own, and items that the
        // inflated menu lacks are skipped by the safe calls. For example, own false disables every
        // one of these items present in menu_diary_other.
        menu?.findItem(R.id.deleteMenuItem)?.isEnabled = own
        menu?.findItem(R.id.editMenuItem)?.isEnabled = own
        menu?.findItem(R.id.shareMenuItem)?.isEnabled = own
        menu?.findItem(R.id.openMenuItem)?.isEnabled = own
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_diary_entry
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.diary)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Builds the map in view-only hunting-ground mode, and clicks on a hunting ground go to
        // onGroundClickListener.
        DiaryMap(requireContext(), googleMap, viewModel.shooterLocation, viewModel.targetLocation,
                viewModel.huntingGround, viewModel.huntingGroundPois,
                HuntingGroundSettingsFactory.createSettings(
                        HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithoutEditingFilled, requireContext()),
                onGroundClickListener)
    }

    override fun onConfirmed(id: Long) {
        when (id) {
            // Runs the delete only for the confirmation dialog's id; other ids are ignored.
            135L -> viewModel.deleteCommand.executeCommand()
        }
    }

    /**
     * Opens the gallery when an image preview is tapped.
     */
    override fun onPreviewClicked() {
        detailsNavigator.showGalleryFragment()
    }
}
