/*
 * Holds the dashboard screen's state: a DashboardFeed of cards, observable fields for the view,
 * and six RxCommands, each built on a DashboardLoadStep with its own index from 0 to 5. It also
 * re-exposes commands owned by AssetsUpdater. The helper classes in this package take the view
 * model and work through its public services and feed to load, filter and publish cards.
 * Construction has side effects: it subscribes registerNotificationsCommand and may send Singapur
 * diagnostic data and Tokio data, each at most once per day as recorded in preferences. Every
 * subscription made here goes into the disposables inherited from BaseViewModel.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import android.util.Pair
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController
import de.melledor.spo.hunting.connectivity.interfaces.ICPSingapurDatasourceManager
import de.melledor.spo.hunting.connectivity.interfaces.ICPTokioDatasourceManager
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaApiDiagnosticDataModel
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.dashboard.DashboardFeed
import de.melledor.spo.hunting.dashboard.IDashboardFeed
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.dashboard.services.DashboardService
import de.melledor.spo.hunting.dashboard.services.DashboardSettings
import de.melledor.spo.hunting.data.preferences.SingapurSharedPreferences
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.voting.VotingQuestionModel
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.domain.preferences.SentosaDiagnosticDataPreferences
import de.melledor.spo.hunting.domain.settings.IVotingSettings
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.api.services.ApiSentosaDiagnosticDataService
import de.melledor.spo.hunting.shared.callbacks.CardCallback
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.dagger.interfaces.ISettingsService
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.extensions.isToday
import de.melledor.spo.hunting.shared.extensions.subscribeResults
import de.melledor.spo.hunting.shared.extensions.subscribeWithHandler
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Dashboard screen state: the card feed and its commands. Every command created here is added to
 * disposables, so it is disposed together with this view model.
 */
class DashboardViewModel @Inject constructor(
	bluetoothConnector: LegacyBluetoothController,
	dashboardService: DashboardService,
	val settingsService: ISettingsService,
	val profileService: IMyProfileService,
	connectedProductService: ConnectedProductsService,
	dashboardSettings: DashboardSettings,
	val votingSettings: IVotingSettings,
	globalSettings: GlobalSettings,
	val singapurDatasourceManager: ICPSingapurDatasourceManager,
	val tokioDatasourceManager: ICPTokioDatasourceManager,
	val singapurSharedPreferences: SingapurSharedPreferences,
	val tokioSharedPreferences: ITokioPreferences,
	assetsUpdater: AssetsUpdater,
	networkHelper: NetworkHelper,
	service: ConnectedProductsService,
	val sentosaDiagnosticDataService: ApiSentosaDiagnosticDataService,
	val sentosaDiagnosticDataPreferences: SentosaDiagnosticDataPreferences
) : BaseViewModel() {
	/**
	 * Constructor parameters are re-exposed under their interface types so the helper classes
	 * reach them through the view model; for example, LoadFilteredCards uses dashboardService and
	 * LoadSettingsCallback uses globalSettings.
	 */
	val bluetoothConnector: ILegacyBluetoothConnector = bluetoothConnector
	val dashboardService: IDashboardService = dashboardService
	val connectedProductService: IConnectedProductService = connectedProductService
	val dashboardSettings: IDashboardSettings = dashboardSettings
	val globalSettings: IGlobalSettings = globalSettings
	/**
	 * Filled from the separate service parameter, not from connectedProductService, although both
	 * are declared as ConnectedProductsService.
	 */
	val connectedProducts: IConnectedProductService = service

	/**
	 * Built from the concrete DashboardSettings parameter. FilterCardsCallback replaces its cards
	 * and LoadFeedUpdate clears them; both then notify feed.callbacks.
	 */
	val feed = DashboardFeed(dashboardSettings)

	val breakpointWidth = ObservableField(360)
	val loading = ObservableField(false)

	/**
	 * The second constructor argument of DashboardLoadStep tells the commands apart; each index
	 * from 0 to 5 is used exactly once in this class.
	 */
	@JvmField
	val loadCommand: RxCommand<Boolean, Unit> =
		RxCommand<Boolean, Unit>(DashboardLoadStep(this, 0)).also { disposables.add(it) }
	/**
	 * Tracks loadCommand and is registered through addTo rather than disposables.add, but it is
	 * still disposed with the view model.
	 */
	val loadProgress =
		RxCommandProgress(loadCommand).also { it.addTo(disposables) }
	@JvmField
	val loadSettingsCommand: RxCommand<Unit, Unit> =
		RxCommand<Unit, Unit>(DashboardLoadStep(this, 1)).also { disposables.add(it) }
	val cardSwipeCommand: RxCommand<Pair<IDashboardCardModel, CardCallback.Direction>, Unit> =
		RxCommand<Pair<IDashboardCardModel, CardCallback.Direction>, Unit>(DashboardLoadStep(this, 2)).also { disposables.add(it) }
	@JvmField
	val showVotingCommand: RxCommand<Unit, VotingQuestionModel> =
		RxCommand<Unit, VotingQuestionModel>(DashboardLoadStep(this, 3)).also { disposables.add(it) }
	/**
	 * Private, so its only subscriber is the subscribeResults call in init.
	 */
	private val registerNotificationsCommand: RxCommand<Unit, Unit> =
		RxCommand<Unit, Unit>(DashboardLoadStep(this, 4)).also { disposables.add(it) }

	/**
	 * These are the same command objects owned by assetsUpdater, not new ones, and they are not
	 * added to disposables here. Read the right-hand side to see which updater command each field
	 * is.
	 */
	val syncDataBaseAssets = assetsUpdater.checkAmmunitionCommand
	val syncDataBaseMeta = assetsUpdater.checkRiflescopeCommand
	val syncDataBaseFull = assetsUpdater.checkProductsCommand
	val firmwareList = assetsUpdater.getFirmwareListCommand

	val syncFirmwareAll = assetsUpdater.checkAllShanghaiCommand

	val syncFirmwareCached = assetsUpdater.checkAllSingapurCommand
	val syncFirmwareDownloads = assetsUpdater.checkAllSentosaCommand
	val syncFirmwareBackground = assetsUpdater.checkAllDTI4Command

	val syncFirmwareSingle = assetsUpdater.checkDelhiCommand
	val syncFirmwarePending = assetsUpdater.checkAllTokioCommand

	val syncGeneralApi = assetsUpdater.updateProductsCommand
	val syncCardsApi = assetsUpdater.updateAmmunitionCommand
	val syncSentosaApi = assetsUpdater.updateRiflescopeCommand
	val syncProfileApi = assetsUpdater.updateSingapurCommand
	val syncVotingApi = assetsUpdater.updateDti4Command
	val syncPreferencesApi = assetsUpdater.updateShanghaiCommand
	val syncTokioApi = assetsUpdater.updateDelhiCommand
	val syncSingapurApi = assetsUpdater.updateSentosaCommand
	val syncDiagnosticsApi = assetsUpdater.updateTokioCommand

	val updateSentosaDiagnosticCommand: RxCommand<Unit, SentosaApiDiagnosticDataModel> =
		RxCommand<Unit, SentosaApiDiagnosticDataModel>(DashboardLoadStep(this, 5)).also { disposables.add(it) }

	init {
		// Persist the card order whenever a card is moved in the feed
		feed.callbacks.add(object : IDashboardFeed.OnDashboardChangedCallback() {
			// Intentionally left empty; only moves are persisted.
			override fun onFeedChanged(sender: IDashboardFeed) {
			}

			override fun onItemChanged(sender: DashboardFeed, fromPosition: Int, toPosition: Int) {
				// Writes the feed's whole current section list, not just the two positions, so the
				// stored order always matches the feed after a move.
				this@DashboardViewModel.dashboardSettings.setSectionTypes(feed.sections)
			}
		})

		// Subscribed during construction, so notification registration starts as soon as the view
		// model is created.
		registerNotificationsCommand.subscribeResults()

		// Diagnostic data is sent at most once per day
		val sentosaSyncDate = singapurSharedPreferences.prefs.getString("SINGAPUR_DIAGNOSIS_DATA_SYNC_DATE", "")
		// The default of "" is blank, so on first run the value is null and the send below
		// happens. The stored value is DateTime.toString() output, which DateTime.parse reads
		// back.
		val lastSentosaSync = if (!sentosaSyncDate.isNullOrBlank()) DateTime.parse(sentosaSyncDate) else null
		// The send runs when there is no stored date, or when the stored date falls on a day other
		// than today.
		if (lastSentosaSync == null || !lastSentosaSync.isToday()) {
			singapurDatasourceManager.sendDiagnosticData()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWithHandler {
					// The date is stored inside the handler block, not before the send. Only
					// running this block marks the day as done, so a later construction tries
					// again until it does.
					val dateTime = DateTime.now()
					val editor = singapurSharedPreferences.prefs.edit()
					editor.putString("SINGAPUR_DIAGNOSIS_DATA_SYNC_DATE", dateTime.toString())
					editor.apply()
				}
				.addToDisposeBag(disposables)
		}
		// Same once-a-day rule as above, but the Tokio date is kept as a DateTime by
		// ITokioPreferences instead of a raw string.
		val lastTokioSync = tokioSharedPreferences.getLastSyncTime()
		if (lastTokioSync == null || !lastTokioSync.isToday()) {
			tokioDatasourceManager.sendDataToApi()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWithHandler {
					val dateTime = DateTime.now()
					tokioSharedPreferences.setLastSyncTime(dateTime)
				}
				.addToDisposeBag(disposables)
		}
	}

	/**
	 * Reports the lowest parsable firmware version among the listed Shanghai products. For
	 * example, versions "12", "9" and "x" give the list [12, 9], so onSuccess receives 9. If the
	 * list is empty or no version parses, onSuccess is never called. Errors from listShanghai go
	 * to the empty error consumer and are dropped. An exception thrown by onSuccess inside
	 * doOnSuccess also ends up there.
	 */
	fun getShanghaiLastConnectedFirmwareVersion(onSuccess: (Int) -> Unit) {
		// No observeOn is set, so onSuccess runs on whichever thread listShanghai emits on.
		connectedProductService.listShanghai()
			.doOnSuccess { productStatusList ->
				val listVersions = mutableListOf<Int>()
				productStatusList.forEach { product ->
					val version = product.firmwareVersion.toIntOrNull()
					if (version != null) {
						listVersions.add(version)
					}
				}

				listVersions.minOrNull()?.let {
					onSuccess(it)
				}
			}
			.subscribe({ }, { })
			.addToDisposeBag(disposables)
	}
}
