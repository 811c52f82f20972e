/*
 * Shows the dashboard list and connects it to the DashboardViewModel taken from the parent
 * fragment, which must implement IDashboardMain. onAttach saves that parent, onCreate injects
 * dependencies through its component, and onCreateView builds the adapter. It then gives each sync
 * command's finished or failed event a handler with its own number code, and only after that
 * starts the database and firmware syncs. Dialog results come back through onAccepted and
 * onDismissed, keyed by request code. The helper classes in this package call back into this
 * fragment's public fields and dialog methods.
 */
package de.melledor.spo.hunting.dashboard.fragments

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.corecommand.rx.CallbackConsumer
import de.melledor.spo.hunting.dashboard.adapters.DashboardAdapter
import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel
import de.melledor.spo.hunting.data.preferences.DelhiSharedPreferences
import de.melledor.spo.hunting.databinding.FragmentDashboardBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences
import de.melledor.spo.hunting.forecast.adapters.Compass
import de.melledor.spo.hunting.forecast.fragments.ForecastCompassFragment
import de.melledor.spo.hunting.shared.callbacks.CardCallback
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.FirmwareQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.SystemDialog
import de.melledor.spo.hunting.shared.dialogs.SystemDialogAction
import de.melledor.spo.hunting.shared.dialogs.SystemDialogDataModel
import de.melledor.spo.hunting.shared.extensions.bindToLifecycle
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class DashboardFragment : BaseFragment<FragmentDashboardBinding>(), Compass.CompassListener,
    FirmwareQuestionDialogCallback {

    override fun getLayoutResId() = R.layout.fragment_dashboard

    override fun getToolbarTitle(): String? = getString(R.string.dashboard)

    /** BASE **/

    companion object {
        fun newInstance() = DashboardFragment()
    }

    /**
     * Set in onCreateView from the parent callback. The dialog actions and FirmwareUpdateCheck
     * read this field directly, so they can only run after the view has been created.
     */
    lateinit var viewModel: DashboardViewModel
    lateinit var compass: Compass
    /**
     * Set in onAttach only when the parent fragment implements IDashboardMain; otherwise the read
     * in onCreate throws, because the property was never set.
     */
    lateinit var callback: IDashboardMain

    /**
     * The injected fields below are filled by injectDashboardFragment in onCreate. The helper
     * classes in this package read preferences and network state through them.
     */
    @Inject
    lateinit var shanghaiSharedPreferences: ShanghaiPreferences

    @Inject
    internal lateinit var delhiSharedPreferences: DelhiSharedPreferences

    @Inject
    lateinit var tokioPreferences: ITokioPreferences

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    @Inject
    lateinit var networkHelper: NetworkHelper

    /**
     * Starts the sync command that matches the request code of an accepted firmware question; a
     * null model starts nothing. For example, code 112, which FirmwareUpdateCheck uses for its 2G
     * dialog, runs syncPreferencesApi, the same command it runs directly on faster networks.
     */
    override fun onAccepted(requestCode: Long, model: SyncApiModel?) {
        if (requestCode == 111L && model != null) viewModel.syncProfileApi.execute(model)
        if (requestCode == 114L && model != null) viewModel.syncVotingApi.execute(model)
        if (requestCode == 112L && model != null) viewModel.syncPreferencesApi.execute(model)
        if (requestCode == 113L && model != null) viewModel.syncTokioApi.execute(model)
        if (requestCode == 115L && model != null) viewModel.syncSingapurApi.execute(model)
        if (requestCode == 116L && model != null) viewModel.syncDiagnosticsApi.execute(model)
    }

    /**
     * Code 112 has no branch here, so dismissing that dialog changes no preference.
     */
    override fun onDismissed(requestCode: Long) {
        // Clears the firmware flag that belongs to the request code
        if (requestCode == 111L) preferenceHelper.putBoolean("singapur_firmware_flag", false)
        if (requestCode == 114L) preferenceHelper.putBoolean("dti4_firmware_flag", false)
        if (requestCode == 113L) preferenceHelper.putBoolean("delhi_firmware_flag", false)
        if (requestCode == 115L) preferenceHelper.putBoolean("sentosa_firmware_flag", false)
        if (requestCode == 116L) preferenceHelper.putBoolean("tokio_firmware_flag", false)
    }

    /** ACTIVITY **/

    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        if (parentFragment is IDashboardMain) {
            callback = parentFragment as IDashboardMain
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection goes through the parent's component before super.onCreate, so it depends on
        // onAttach having set callback. A null component skips injection and leaves the injected
        // fields unset.
        callback.dashboardComponent?.injectDashboardFragment(this)

        super.onCreate(savedInstanceState)

        // The compass reports back to this fragment through onHeadingChanged and
        // onSensorUnavailable.
        compass = Compass(context, this)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {

        // Saved so that onDestroyView can clear the inflated items.
        this.menu = menu
        this.menuInflater = menuInflater

        menuInflater.inflate(R.menu.menu_dashboard, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        // The view model belongs to the parent, so the dashboard shares its commands and state
        // with it.
        viewModel = callback.viewModel
        setHasOptionsMenu(true)

        /** VIEW MODEL **/

        viewModel = callback.viewModel

        /** RECYCLER **/

        val adapter = DashboardAdapter(
            object : DashboardAdapter.DashboardAdapterCallback {
                override fun onAppEvent(event: IAppEvent) {
                    callback.analytics.trackEvent(event)
                }

                override fun onCardSwiped(model: IDashboardCardModel, direction: CardCallback.Direction) {
                    viewModel.cardSwipeCommand.execute(Pair(model, direction))
                }

                override fun onForecastCompassRequested(forecastCompassFragment: ForecastCompassFragment) {
                    callback.mainFragment?.navigateToFragment(forecastCompassFragment, BaseRootFragment.TransactionOptions.AddToBackStack)
                }
            },
            viewModel,
            callback
        )

        // With stable IDs the list keeps item views across updates, which works only if the
        // adapter returns a unique ID for each card.
        adapter.setHasStableIds(true)

        binding.apply {
            dashboardList.setHasFixedSize(true)
            dashboardList.adapter = adapter
        }

        /** COMMAND(S) **/

        viewModel.syncDataBaseAssets.finished.handler = DashboardEventHandler(this, 0)
        // Each handler carries a code that tells DashboardEventHandler which event fired. The
        // codes 0 to 21 are unique across finished and failed handlers, for example 14 for a
        // finished full database sync and 7 for a failed single firmware sync.
        viewModel.syncDataBaseMeta.finished.handler = DashboardEventHandler(this,  11)
        viewModel.syncDataBaseFull.finished.handler = DashboardEventHandler(this,  14)

        viewModel.syncFirmwareCached.finished.handler = DashboardEventHandler(this,  15)
        viewModel.syncFirmwareDownloads.finished.handler = DashboardEventHandler(this,  16)
        viewModel.syncFirmwareBackground.finished.handler = DashboardEventHandler(this,  17)
        viewModel.syncFirmwareAll.finished.handler = DashboardEventHandler(this,  18)
        viewModel.firmwareList.finished.handler = DashboardEventHandler(this,  19)
        viewModel.syncFirmwareSingle.finished.handler = DashboardEventHandler(this,  20)
        viewModel.syncFirmwarePending.finished.handler = DashboardEventHandler(this,  21)

        // Failure handlers use the codes from 1 to 13 that the finished handlers do not take.
        // syncFirmwareSingle, syncFirmwareDownloads and syncFirmwarePending each have both kinds
        // of handler.
        viewModel.syncGeneralApi.failed.handler = DashboardEventHandler(this,  1)
        viewModel.syncCardsApi.failed.handler = DashboardEventHandler(this,  2)
        viewModel.syncSentosaApi.failed.handler = DashboardEventHandler(this,  3)
        viewModel.syncProfileApi.failed.handler = DashboardEventHandler(this,  4)
        viewModel.syncVotingApi.failed.handler = DashboardEventHandler(this,  5)
        viewModel.syncPreferencesApi.failed.handler = DashboardEventHandler(this,  6)
        viewModel.syncFirmwareSingle.failed.handler = DashboardEventHandler(this,  7)
        viewModel.syncTokioApi.failed.handler = DashboardEventHandler(this,  8)
        viewModel.syncFirmwareDownloads.failed.handler = DashboardEventHandler(this,  9)
        viewModel.syncSingapurApi.failed.handler = DashboardEventHandler(this,  10)
        viewModel.syncFirmwarePending.failed.handler = DashboardEventHandler(this,  12)
        viewModel.syncDiagnosticsApi.failed.handler = DashboardEventHandler(this,  13)

        // Clears the stored diagnostic data when a result arrives, handled on the main thread. The
        // subscription is tied to viewDisposables.
        viewModel.updateSentosaDiagnosticCommand.results
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackConsumer(1) {
                viewModel.sentosaDiagnosticDataPreferences.clear()
            }).disposeWith(viewDisposables)

        // The commands start only after every handler above is in place, so their finished and
        // failed events find a handler.
        viewModel.firmwareList.executeCommand()

        viewModel.syncDataBaseAssets.executeCommand()
        viewModel.syncDataBaseMeta.executeCommand()
        viewModel.syncDataBaseFull.executeCommand()

        viewModel.syncFirmwareCached.executeCommand()
        viewModel.syncFirmwareBackground.executeCommand()
        viewModel.syncFirmwareAll.executeCommand()
        viewModel.syncFirmwareSingle.executeCommand()
        viewModel.syncFirmwareDownloads.executeCommand()
        viewModel.syncFirmwarePending.executeCommand()

        bindToLifecycle(viewModel.updateSentosaDiagnosticCommand)

        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Returns true for every item, so any menu event counts as handled, not only the settings
     * entry.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.menu_dashboard_settings) callback.mainFragment?.navigateToFragment(
            DashboardSettingsFragment(), BaseRootFragment.TransactionOptions.AddToBackStack
        )

        return true
    }

    /**
     * Stopping here and starting in onResume limits compass updates to the resumed state.
     */
    override fun onPause() {
        super.onPause()
        compass.stop()
    }

    override fun onResume() {
        super.onResume()
        compass.start()
    }

    /** COMPASS **/

    override fun onHeadingChanged(heading: Int) {
        // Passes each heading straight into the view model's breakpointWidth observable.
        viewModel.breakpointWidth.set(heading)
    }

    override fun onSensorUnavailable() {
        // A missing sensor turns the view model's loading flag on.
        viewModel.loading.set(true)
    }

    /** ACTIONS **/

    fun showSystemDialog(@StringRes resId: Int, action: SystemDialogAction) {
        // Skipped once the state is saved or when no context is attached, so no dialog is shown
        // while the fragment cannot change its UI.
        if (isStateSaved.not()) context?.let { SystemDialog(it, SystemDialogDataModel(R.string.dialog_title_alert, resId, false), action).show() }
    }

    fun showNoInternetDialog() {

        // The no-internet dialog is shown only while the fragment is added and its state is not
        // saved.
        if (isStateSaved.not() && isAdded) {
            val fragmentTransaction = childFragmentManager.beginTransaction()

            val message = MessageDataModel(title = getString(R.string.error), message = getString(R.string.no_internet_connection), subtitle = null, iconRes = R.string.retry)
            AlternativeInfoDialogFragment.newInstance(message).show(childFragmentManager, InfoDialogFragment.getClassName())

            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /** LIFECYCLE **/

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the menu saved in onCreateOptionsMenu so its items do not outlive the view.
        menu?.clear()
    }
}
