/*
 * Hosts one hunting ground's tabbed pager and options menu, working through the injected view
 * model and navigator. onCreate reads the state model from the arguments and wires view-model
 * streams to menu refreshes, navigation and a toast. It then starts the first load and registers a
 * network callback that re-runs the update command when a cellular or Wi-Fi network appears. Each
 * load result refreshes the menu and title, runs the update command and starts the hub connection,
 * which onDetach stops. Menu content depends on edit permission, full access, unread messages and
 * whether pager page 2 is selected.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.tabs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundEntryTabsBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundPagerAdapter
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundStateModel
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundEntryMode
import de.melledor.spo.hunting.selteria.presentation.models.events.ResetToolbarTitleEvent
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundEntryTabsNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.HuntingGroundTransferDialog
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntryTabsViewModel
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.OnPageSelectedListener
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.getFragmentById
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.services.UpdateLocationService

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

/**
 * Tab container showing a single hunting ground together with its options menu.
 */
class HuntingGroundEntryTabsFragment : BaseFragment<FragmentHuntingGroundEntryTabsBinding>(),
    IHuntingGroundEntryTabsFragment, HasAndroidInjector,
    OnBackPressedListener,
    InfoDialogCallback,
    HuntingGroundTransferDialog.DialogCallback,
    QuestionDialogCallback {

    companion object {

        /**
         * Argument key for the HuntingGroundStateModel; groundUpdates rewrites it, so reload()
         * loads whatever ground was last received.
         */
        private const val EXTRA_DATA: String = ".data"

        private const val KEY_IS_HUNTING_GROUND_NEW: String =
            "HuntingGroundEntryTabsFragment.isHuntingGroundNew"

        @JvmStatic
        fun newInstance(
            data: HuntingGroundStateModel,
            isHuntingGroundNew: Boolean
        ): HuntingGroundEntryTabsFragment {
            // A freshly constructed fragment has no arguments, so a new Bundle is normally created
            // here.
            val fragment = HuntingGroundEntryTabsFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putParcelable(EXTRA_DATA, data)
            arguments.putBoolean(KEY_IS_HUNTING_GROUND_NEW, isHuntingGroundNew)
            fragment.arguments = arguments
            return fragment
        }
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: HuntingGroundEntryTabsViewModel

    @Inject
    lateinit var navigator: IHuntingGroundEntryTabsNavigator

    /**
     * True while pager page index 2 is selected; both menu-building paths then clear the menu
     * instead of inflating it.
     */
    private var showOwnEntries: Boolean = false

    /**
     * One instance is kept so that onDetach can unregister the same object; it does nothing until
     * a ground is loaded.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            viewModel.ground.getFieldValue()?.let {
                viewModel.updateCommand.execute(it)
            }
        }
    }

    /**
     * Rebuilds the menu outside onCreateOptionsMenu using the menu and inflater cached there. It
     * acts only when this fragment is the one currently in the parent's layout_content container,
     * so a fragment that is not shown leaves the menu alone. Before the menu is cached, the
     * null-safe calls do nothing.
     */
    private fun updateMenu() {
        if (parentFragment?.getFragmentById(R.id.layout_content) != this) {
            return
        }
        if (showOwnEntries) {
            menu?.clear()
            return
        }
        val canEdit = viewModel.permissions.canEdit.getBooleanValue()
        val menuId = if (canEdit) R.menu.menu_hunting_ground_entry_tabs
        else R.menu.menu_hunting_ground_entry_tabs_without_edit

        inflateMenu(menuId)
        // Unlike onCreateOptionsMenu, this path can also make the info item visible again when
        // allAccess becomes true.
        menu?.findItem(R.id.action_info)?.isVisible = viewModel.permissions.allAccess
        menu?.findItem(R.id.action_edit)?.isEnabled = canEdit
        updateUnreadIcon(viewModel.hasUnreadMessages.getBooleanValue())
    }

    /**
     * The loadCommand results subscription in onCreate then refreshes the menu and title.
     */
    override fun updateState(groundModel: HuntingGroundStateModel) {
        viewModel.loadCommand.execute(groundModel)
    }

    override fun getToolbarTitle(): String? = viewModel.ground.getFieldValue()?.name

    override fun getLayoutResId() = R.layout.fragment_hunting_ground_entry_tabs

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate and before any use of viewModel or navigator
        // below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        val model = arguments?.getParcelable<HuntingGroundStateModel>(EXTRA_DATA)
        viewModel.addToDisposeBag(disposeBag)

        viewModel.reloads.subscribe { reload() }.addToDisposeBag(disposeBag)
        viewModel.groundIdEvents.subscribe { navigator.openMapEdit() }.addToDisposeBag(disposeBag)
        // Arguments are only replaced while the state is not saved, since setting arguments on an
        // added fragment after its state is saved throws. Only the id and isOwnGround are stored,
        // so reload() rebuilds from these two values.
        viewModel.groundUpdates.subscribe { groundModel ->
            if (!isStateSaved) {
                val args = arguments ?: Bundle()
                args.putParcelable(
                    EXTRA_DATA,
                    HuntingGroundStateModel(groundModel.id, groundModel.isOwnGround)
                )
                arguments = args
                updateMenu()
            }
        }.addToDisposeBag(disposeBag)
        // Order on each load: menu, toolbar title, update command with the loaded ground, then
        // starting the hub connection.
        viewModel.loadCommand
            .results
            .subscribe {
                updateMenu()
                postToolbarTitle(viewModel.ground.getFieldValue()?.name)
                viewModel.ground.getFieldValue()?.let {
                    viewModel.updateCommand.execute(it)
                }
                // once started, the hub subscribes the loaded ground (huntingGroundHub.events)
                viewModel.startHubConnectionCommand.execute()
            }
            .addToDisposeBag(disposeBag)
        viewModel.deleteCommand
            .results
            .subscribe { navigator.openPoiEdit() }
            .addToDisposeBag(disposeBag)
        viewModel.cancelMembershipCommand
            .results
            .subscribe { navigator.openPoiEdit() }
            .addToDisposeBag(disposeBag)
        viewModel.deleteCommand
            .errors
            .subscribe {
                Toast.makeText(context, R.string.error_request_data, Toast.LENGTH_SHORT).show()
            }
            .addToDisposeBag(disposeBag)
        viewModel.hasUnreadMessages.observeBoolean { updateMenu() }
        // The initial load uses the model from the arguments.
        viewModel.loadCommand.execute(model!!)

        // A request with several transport types matches a network that has any of them, here
        // cellular or Wi-Fi.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        // With no context or service nothing is registered; onDetach tolerates unregistering in
        // that case.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Caches menu and inflater for updateMenu, which rebuilds the menu later without a framework
     * call.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater
        if (showOwnEntries) {
            menu.clear()
        } else {
            val canEdit = viewModel.permissions.canEdit.getBooleanValue()
            val menuId = if (canEdit) R.menu.menu_hunting_ground_entry_tabs
            else R.menu.menu_hunting_ground_entry_tabs_without_edit

            inflater.inflate(menuId, menu)
            // This path only hides the info item; it never shows it.
            if (!viewModel.permissions.allAccess) {
                menu.findItem(R.id.action_info)?.isVisible = false
            }
            menu.findItem(R.id.action_edit)?.isEnabled = canEdit
            updateUnreadIcon(viewModel.hasUnreadMessages.getBooleanValue())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Required for the framework to call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        binding.viewModel = viewModel
        viewModel.refreshHasUnreadMessagesCommand.execute()
        // A missing or non-Boolean value defaults to false.
        val isHuntingGroundNew: Boolean =
            arguments?.get(KEY_IS_HUNTING_GROUND_NEW) as? Boolean ?: false
        binding.viewPager.adapter =
            HuntingGroundPagerAdapter(childFragmentManager, context!!.resources, isHuntingGroundNew)
        val modeString: String? =
            arguments?.getString("huntingapp:huntinggroundentry.mode")
        // Gson returns null for a null string, and any parse error also gives null, so an absent
        // or bad mode simply skips the block below.
        val mode: HuntingGroundEntryMode? =
            try {
                GsonFactory.gson.fromJson(modeString, HuntingGroundEntryMode::class.java)
            } catch (e: Exception) {
                null
            }
        // Only when a ground is already loaded: selects page index 1 and sends an ordered
        // broadcast carrying the ground as JSON under "geofencing_hunting_ground".
        if (mode == HuntingGroundEntryMode.GeoFencingError &&
            viewModel.ground.getFieldValue() != null
        ) {
            binding.viewPager.currentItem = 1
            val intent = Intent(UpdateLocationService.LOCATION_UPDATE_ACTION)
            intent.putExtra(
                "geofencing_hunting_ground",
                viewModel.ground.getFieldValue()?.let {
                    GsonFactory.gson.toJson(
                        it,
                        HuntingGroundModel::class.java
                    )
                })
            requireContext().sendOrderedBroadcast(intent, null)
        }
        binding.viewPager.addOnPageChangeListener(OnPageSelectedListener {
            showOwnEntries = it == 2
            // Triggers onCreateOptionsMenu again, which clears or rebuilds the menu from
            // showOwnEntries.
            requireActivity().invalidateOptionsMenu()
        })
        return binding.root
    }

    /**
     * Pairs with the registration in onCreate and the hub start in the load results.
     */
    override fun onDetach() {
        super.onDetach()
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        try {
            // Unregistering a callback that was never registered throws IllegalArgumentException,
            // which the catch absorbs.
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (exc: Exception) {
            // A callback that cannot be unregistered is ignored
        }
        viewModel.stopHubConnectionCommand.execute()
    }

    /**
     * Edit opens entries on page 0 and details on page 1; on other pages it does nothing. Every
     * item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> runIfAvailable {
                viewModel.ground.getFieldValue()?.let {
                    when (binding.viewPager.currentItem) {
                        0 -> navigator.openEntries(it)
                        1 -> navigator.openDetails(it)
                    }
                }
            }
            R.id.action_info -> {
                viewModel.ground.getFieldValue()?.let {
                    navigator.openInfo(it)
                }
            }
        }
        return true
    }

    @Subscribe
    fun onResetToolbarTitleEvent(event: ResetToolbarTitleEvent) {
        viewModel.ground.get()?.let {
            postToolbarTitle(it.name)
        }
    }

    /**
     * Merges one diary entry into the loaded ground's feed and pushes a copy through setGround. A
     * missing owner is taken from the ground. An entry whose id is new is appended. An existing id
     * is removed and re-added at the end only if the entry's hunting ground matches the current
     * ground; with a null huntingGround it is only removed. Example: feed [a(1), b(2)] updated
     * with id 1 for the same ground gives [b, a'].
     */
    override fun onDiaryUpdated(entry: HuntingGroundDiaryModel) {
        val entrySupplemented = if (entry.owner == null) {
            entry.copy(owner = viewModel.ground.get()?.owner)
        } else {
            entry
        }
        val mutableDiaryFeed = viewModel.ground.get()?.diaryFeed?.toMutableList()
        val existingEntry = mutableDiaryFeed?.find { it.id == entry.id }
        if (existingEntry != null && mutableDiaryFeed != null) {
            mutableDiaryFeed.remove(existingEntry)
            if (entry.huntingGround != null) {
                if (viewModel.ground.get() != null) {
                    if (viewModel.ground.get()?.id == entry.huntingGround.id) {
                        mutableDiaryFeed.add(entrySupplemented)
                    }
                } else {
                    mutableDiaryFeed + entry
                }
            }
        } else {
            mutableDiaryFeed?.add(entrySupplemented)
        }
        viewModel.ground.get()?.let { hunting ->
            if (mutableDiaryFeed != null) {
                viewModel.setGround(hunting.copy(diaryFeed = mutableDiaryFeed))
            }
        }
    }

    /**
     * Confirming the transfer opens the edit screen, subject to the same online check as the other
     * gated actions.
     */
    override fun onTransferConfirmed() {
        runIfAvailable(::navigateToMember)
    }

    override fun onTransferCancelled() {
        // Cancelling the transfer deletes the ground; a success navigates via the deleteCommand
        // results subscription, while a failure shows a toast.
        runIfAvailable {
            viewModel.deleteCommand.execute()
        }
    }

    override fun onConfirmed(id: Long) {
        // Routes question-dialog confirmations by id; ids not listed are ignored.
        when (id) {
            16L -> {
                viewModel.cancelMembershipCommand.execute()
            }
            13445L -> {
                viewModel.deleteCommand.execute()
            }
        }
    }

    override fun onInfoDismissed(id: Long) {
        // Routes info-dialog dismissals by id; other ids are ignored.
        when (id) {
            2L -> navigator.openPoiEdit()
            4L -> navigator.closeTabs()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun handleBackPressed(): Boolean {
        // Opens the create-area screen every time before reporting false to the back-press
        // listener.
        navigator.openCreateArea()
        return false
    }

    override fun reload() {
        runIfAvailable {
            // Uses the arguments model, which groundUpdates keeps current, rather than the one
            // passed at creation.
            arguments?.getParcelable<HuntingGroundStateModel>(EXTRA_DATA)?.let {
                viewModel.loadCommand.execute(it)
            }
        }
    }

    private fun navigateToMember() {
        viewModel.ground.getFieldValue()?.let {
            navigator.openEdit(it)
        }
    }

    private fun updateUnreadIcon(unread: Boolean) {
        // Swaps the info item icon; it does nothing if the menu is not cached yet or has no info
        // item.
        menu?.findItem(R.id.action_info)?.setIcon(
            if (unread) {
                R.drawable.ic_info_unread_24dp
            } else {
                R.drawable.ic_info_24dp
            }
        )
    }

    /**
     * Runs [action] for the current hunting ground; shared grounds require a network connection.
     */
    private fun runIfAvailable(action: () -> Unit) {
        // With no ground loaded, the action is silently skipped.
        viewModel.ground.getFieldValue()?.let {
            if (it.isShared && !SystemServiceHelper.isOnline(context)) {
                navigator.openMap()
            } else {
                action()
            }
        }
    }

    /**
     * Enables delivery of ResetToolbarTitleEvent to onResetToolbarTitleEvent.
     */
    override fun shouldRegisterEventBus(): Boolean = true
}
