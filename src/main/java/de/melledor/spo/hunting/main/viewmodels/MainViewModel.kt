package de.melledor.spo.hunting.main.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothStatus
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.main.enums.ActivityState
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.main.models.ClickableMenuItem
import de.melledor.spo.hunting.main.models.IMenuItem
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.dagger.interfaces.ISettingsService
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.CommonNotificationHubService
import de.melledor.spo.hunting.shared.hub.interfaces.hubs.ICommonHub
import de.melledor.spo.hunting.shared.services.IHeatMapUpdater
import de.melledor.spo.hunting.shared.services.interfaces.IUserService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * State of the main shell: the drawer rows for the kind of user, the user's name and picture, the
 * unread flags of the common hub, the toolbar state, the hub connection, logout and the Victory RF
 * Bluetooth connection that asks to be kept after a long time.
 */
class MainViewModel @Inject constructor(
        val userProvider: IUserProvider,
        private val userService: IUserService,
        private val settingsService: ISettingsService,
        private val commonHub: ICommonHub,
        private val profileService: IMyProfileService,
        private val preferenceHelper: PreferenceHelper,
        private val bluetoothConnector: ILegacyBluetoothConnector,
        private val heatMapUpdater: IHeatMapUpdater
) : BaseViewModel() {

    @JvmField
    val menuItems = ObservableField<Set<IMenuItem>>(emptySet())

    @JvmField
    val selectedMenuItem = ObservableField<CheckableMenuItem>()

    @JvmField
    val activityState = ObservableField(ActivityState.Main)

    @JvmField
    val userName = ObservableField<String>()

    @JvmField
    val hasUnreadNews = ObservableBoolean(false)

    @JvmField
    val hasUnreadHuntingGround = ObservableBoolean(false)

    @JvmField
    val hasUnreadFriends = ObservableBoolean(false)

    private val bluetoothStatus = bluetoothConnector.getBluetoothStatus()

    /** True while the Bluetooth device works; the drawer and back are locked meanwhile. */
    @JvmField
    val isBluetoothWorking: ObservableField<Boolean> = object : ObservableField<Boolean>(bluetoothStatus) {
        override fun get(): Boolean = bluetoothStatus.get() == BluetoothStatus.Working
    }

    /** Drawer rows: an anonymous user gets Login/Register instead of the profile and logout. */
    val menuCommand = RxCommand<Unit?, Set<IMenuItem>> {
        Single.fromCallable {
            val anonymous = userProvider.isAnonymous()
            linkedSetOf<IMenuItem>(CheckableMenuItem.Dashboard).apply {
                add(if (anonymous) ClickableMenuItem.LoginRegister else CheckableMenuItem.Profile)
                addAll(listOf(CheckableMenuItem.News, CheckableMenuItem.Ballistic, CheckableMenuItem.Diary,
                        CheckableMenuItem.SelteRia, CheckableMenuItem.Forecast, CheckableMenuItem.ConnectedProducts,
                        CheckableMenuItem.MyProducts, CheckableMenuItem.Settings, ClickableMenuItem.Share,
                        ClickableMenuItem.Feedback))
                if (!anonymous) add(ClickableMenuItem.Logout)
            }
        }
    }.also { disposables.add(it) }

    /** Loads the profile for the drawer: its name becomes the profile row's title, the result is the picture's address. */
    val profileLoadCommand = RxCommand<Unit?, String> {
        profileService.fetchProfile(false)
                .onErrorResumeNext(profileService.getCachedProfile())
                .map { profile ->
                    userName.set(profile.fullName.trim())
                    profile.imageModel?.url ?: ""
                }
    }.also { disposables.add(it) }

    /** Uploads the heat-map points recorded offline. */
    val locationCommand = RxCommand<Unit?, Unit> {
        Single.fromCallable { heatMapUpdater.syncAllHeatMapPoints() }
    }.also { disposables.add(it) }

    val startHubCommand = RxCommand<Unit?, Int> {
        commonHub.start().andThen(commonHub.notificationService.notificationCount)
    }.also { disposables.add(it) }

    val stopHubCommand = RxCommand<Unit?, Unit> {
        commonHub.stop().toSingleDefault(Unit)
    }.also { disposables.add(it) }

    /** Reads the unread flags again from what the hub last stored. */
    val refreshCommand = RxCommand<Unit, Unit> {
        Single.fromCallable { readUnreadFlags() }
    }.also { disposables.add(it) }

    /**
     * Logout: the push registration is removed (a failure there does not stop the logout), the
     * session ends and the refresh-token error path takes the shell to the login screen.
     */
    val notificationCommand = RxCommand<Unit, ActivityState> {
        settingsService.unregisterFromNotifications()
                .onErrorReturnItem(Unit)
                .map {
                    userService.logout()
                    userProvider.notifyRefreshTokenError()
                    ActivityState.Main
                }
    }.also { disposables.add(it) }

    /** Keeps the long Bluetooth connection: its timeouts start again. */
    val connectCommand = RxCommand<Unit?, Unit> {
        Single.fromCallable { bluetoothConnector.startConnectionManager() }
    }.also { disposables.add(it) }

    val disconnectCommand = RxCommand<Unit?, Unit> {
        Single.fromCallable { bluetoothConnector.disconnect() }
    }.also { disposables.add(it) }

    init {
        disposables.add(menuCommand.results.subscribe { menuItems.set(it) })
        disposables.add(startHubCommand.results.subscribe { readUnreadFlags() })
        disposables.add(commonHub.notificationService.observeNotifications().subscribe { readUnreadFlags() })
        readUnreadFlags()
    }

    private fun readUnreadFlags() {
        hasUnreadFriends.set(preferenceHelper.getInt(0, CommonNotificationHubService.UNREAD_FRIEND_REQUESTS) > 0)
        hasUnreadNews.set(preferenceHelper.getInt(0, CommonNotificationHubService.UNREAD_NEWS) > 0)
        hasUnreadHuntingGround.set(listOf(CommonNotificationHubService.UNREAD_GROUND_MESSAGES,
                CommonNotificationHubService.UNREAD_GROUND_MEMBER,
                CommonNotificationHubService.UNREAD_GROUND_TRANSFER)
                .any { !preferenceHelper.getList(Long::class.javaObjectType, it).isNullOrEmpty() })
    }
}
