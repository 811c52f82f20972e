/*
 * Hosts the app's drawer-based main screen: it injects its dependencies, binds the layout to
 * MainViewModel, swaps section fragments in through MainNavigator and restores the chosen section
 * after recreation. Drawer toggle, toolbar arrow and back handling share one piece of state, the
 * view model's activityState (Main or Nested), which decides whether the toolbar shows the burger
 * or the back arrow. Deep links, geofencing extras and saved state are checked in onPostCreate to
 * pick the first fragment. EventBus events, received between onStart and onStop, drive toolbar
 * changes, profile and indicator refreshes, logout on token errors and Bluetooth or movement
 * dialogs. Dialog results come back through numeric reference ids (625, 1324, 100, 101) that
 * onConfirmed, onPositiveClick and onDismissed map to view-model commands or livestream screens.
 */
package de.melledor.spo.hunting.main.activities

import de.melledor.spo.hunting.databinding.DrawerViewBindingImpl
import com.bumptech.glide.Glide
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.BallisticMode
import de.melledor.spo.hunting.ballistic.fragments.BallisticRootFragment
import de.melledor.spo.hunting.connectivity.activity.dti4.CPDti4LivestreamActivity
import de.melledor.spo.hunting.connectivity.activity.singapur.CPSingapurLivestreamActivity
import de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.events.CPBluetoothConnectionTooLongEvent
import de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.events.CPBluetoothDeviceDisconnectedEvent
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.dashboard.fragments.DashboardMainFragment
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment
import de.melledor.spo.hunting.dashboard.interfaces.MainActivityCallback
import de.melledor.spo.hunting.databinding.ActivityMainBinding
import de.melledor.spo.hunting.diary.enums.DiaryMode
import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.forecast.fragments.ForecastTabsFragment
import de.melledor.spo.hunting.selteria.domain.events.RefreshNewHuntingGroundIndicatorEvent
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundMode
import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaRootFragment
import de.melledor.spo.hunting.login.activities.LoginActivity
import de.melledor.spo.hunting.main.enums.ActivityState
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.main.interfaces.OnMenuItemClickHandler
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.main.models.ClickableMenuItem
import de.melledor.spo.hunting.main.models.IMenuItem
import de.melledor.spo.hunting.main.navigators.MainNavigator
import de.melledor.spo.hunting.main.viewmodels.MainViewModel
import de.melledor.spo.hunting.news.fragments.NewsRootFragment
import de.melledor.spo.hunting.news.models.consts.NewsMode
import de.melledor.spo.hunting.products.fragments.MPRootFragment
import de.melledor.spo.hunting.products.models.MPMode
import de.melledor.spo.hunting.profile.fragments.ProfileRootFragment
import de.melledor.spo.hunting.profile.tabs.friends.events.RefreshNewFriendRequestsIndicatorEvent
import de.melledor.spo.hunting.profile.tabs.myprofile.events.RefreshMyProfileEvent
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.api.udp.events.Dti3Gen2MovementAlertDialogEvent
import de.melledor.spo.hunting.shared.api.udp.events.Dti4MovementAlertDialogEvent
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache
import de.melledor.spo.hunting.shared.deeplinks.models.DestinationType
import de.melledor.spo.hunting.shared.deeplinks.utils.IDeepLinkParser
import de.melledor.spo.hunting.shared.dialogs.AdjustableAutoDismissDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableAutoDismissDialogFragment
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogPositiveCallback
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.events.ChangeHomeIconEvent
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.events.RefreshTokenErrorEvent
import de.melledor.spo.hunting.shared.events.SetToolbarEvent
import de.melledor.spo.hunting.shared.events.ToolbarVisibilityEvent
import de.melledor.spo.hunting.shared.extensions.signalAlert
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.services.UpdateLocationService
import de.melledor.spo.hunting.shared.services.interfaces.IUserService
import de.melledor.spo.hunting.shared.views.CustomToolbar
import de.melledor.spo.hunting.tutorial.activities.TutorialActivity

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class MainActivity : BaseActivity(), MainActivityCallback, NestedFragmentHandler, OnMenuItemClickHandler, HasAndroidInjector,
        DoubleAnswerQuestionDialogCallback, AdjustableDialogPositiveCallback {
    @Inject
    lateinit var mainViewModel: MainViewModel
    @Inject
    lateinit var userService: IUserService
    @Inject
    lateinit var dashboardCache: IDashboardCache
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var deepLinkParser: IDeepLinkParser
    lateinit var toolbar: CustomToolbar
    private lateinit var binding: ActivityMainBinding
    lateinit var drawerArrowDrawable: DrawerArrowDrawable
    /**
     * Null when the layout has no drawer; otherwise it drives the burger/arrow icon and must be
     * synced after layout and configuration changes.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    private lateinit var navigator: MainNavigator
    /**
     * Read by onBackPressed so that neither fragment back handling nor section navigation runs
     * while the activity is paused.
     */
    private var isResumed = true
    private val disposables = CompositeDisposable()
    /**
     * Set only on a fresh start, so a recreated activity does not process the launching deep link
     * a second time.
     */
    private var pendingIntent: Intent? = null
    /**
     * Kept so that a new overlay fade can cancel one that is still running.
     */
    private var overlayAnimator: ObjectAnimator? = null
    /**
     * Runs the hub start command again each time a Wi-Fi or cellular network matching the request
     * built in onCreate becomes available.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            mainViewModel.startHubCommand.execute(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate and before any use of mainViewModel further
        // down.
        getComponent().injectMainActivity(this)
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            pendingIntent = intent
        }

        navigator = MainNavigator(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.setViewModel(mainViewModel)
        binding.setMenuItemClickHandler(this)
        // The view model is itself a disposable here, so it is disposed together with the
        // subscriptions in onDestroy.
        disposables.add(mainViewModel)
        // Each result of the profile load is loaded with Glide into the drawer's profile icon
        // view; if the drawer binding has no profile item or icon, nothing is loaded.
        disposables.add(mainViewModel.profileLoadCommand.results.subscribe { (binding.drawerBinding as DrawerViewBindingImpl).profileItem?.icon?.let { icon -> Glide.with(this).load(it).into(icon) } })
        // When the notification command reports the Main state, the arrow drawable is forced to
        // full progress (the arrow end) rather than animated.
        disposables.add(mainViewModel.notificationCommand.results.subscribe {
            if (it == ActivityState.Main) {
                drawerArrowDrawable.progress = 1.0f
            }
        })
        mainViewModel.menuCommand.execute(null)
        mainViewModel.locationCommand.execute(null)
        toolbar = binding.toolbarBinding.toolbar
        toolbar.setObservableState(mainViewModel.activityState)
        // Tapping the toolbar's nested control leaves the nested state, tells fragments home was
        // selected and, for a logged-in user only, opens the Shop section.
        toolbar.setNestedClick({
            onNestedChanged(false)
            EventBus.getDefault().post(HomeNavigationSelectedEvent())
            if (!isFinishing && userService.isLoggedIn) {
                navigator.navigateToSection(CheckableMenuItem.Shop)
            }
        })

        binding.toolbarBinding?.let {
            setSupportActionBar(toolbar)
        }

        binding.drawerLayout?.let { drawerLayout ->
            drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                // Both close and open re-pin the arrow at progress 1 in the nested state, because
                // the toggle's own callbacks reset the drawable toward the burger.
                override fun onDrawerClosed(drawerView: View) {
                    invalidateOptionsMenu()
                    super.onDrawerClosed(drawerView)

                    if (mainViewModel.activityState.get() == ActivityState.Nested) {
                        drawerArrowDrawable.progress = 1.0f
                    }
                }

                override fun onDrawerOpened(drawerView: View) {
                    invalidateOptionsMenu()
                    super.onDrawerOpened(drawerView)

                    if (mainViewModel.activityState.get() == ActivityState.Nested) {
                        drawerArrowDrawable.progress = 1.0f
                    }
                }

                // Only in the Main state does the toggle animate the icon with the slide; in the
                // Nested state the arrow stays fixed.
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    if (mainViewModel.activityState.get() == ActivityState.Main) {
                        super.onDrawerSlide(drawerView, slideOffset)
                    }
                    // Pushes the content along with the drawer: a drawer 300 px wide at offset 0.5
                    // moves the main layout 150 px to the right.
                    binding.mainLayout?.translationX = slideOffset * drawerView.width
                }
            }
            drawerArrowDrawable = DrawerArrowDrawable(this)
            drawerToggle?.let {
                it.setDrawerIndicatorEnabled(true)
                it.setDrawerArrowDrawable(drawerArrowDrawable)
                // Toolbar navigation clicks go to HomeNavigationClickListener when the drawer
                // indicator is turned off, as changeHomeIcon does.
                it.setToolbarNavigationClickListener(HomeNavigationClickListener())
                binding.drawerLayout.addDrawerListener(it)
                it.syncState()
            }
        }

        // While Bluetooth work is running the drawer is locked closed; the callback expects
        // isBluetoothWorking to hold a non-null value.
        mainViewModel.isBluetoothWorking.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.drawerLayout.setDrawerLockMode(if (mainViewModel.isBluetoothWorking.get()!!) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        })

        GlobalApplication.toggleLocationService()

        // The hub is started once here, and again from networkCallback on each newly available
        // network.
        mainViewModel.startHubCommand.execute(null)

        val request: NetworkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Paired with unregisterNetworkCallback in onDestroy; registering without it would keep
        // the callback, and this activity, alive.
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    /**
     * Picks the first content: a deep link wins, then a geofencing hunting-ground extra, then the
     * dashboard on a fresh start, and otherwise the section and arrow state saved by
     * onSaveInstanceState.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        drawerToggle?.syncState()
        if (!handleDeepLink(pendingIntent)) {
            if (intent.hasExtra("geofencing_hunting_ground")) {
                val value = intent.getStringExtra("geofencing_hunting_ground")
                // If the JSON parses to null, the method returns early and no fragment is shown.
                val huntingGround = GsonFactory.gson.fromJson(value, HuntingGroundModel::class.java) ?: return

                onMainSectionSelected(SelteRiaRootFragment.newDetailInstance(huntingGround, true))
            } else if (savedInstanceState == null || !savedInstanceState.containsKey("huntingapp:mainActivity.lastSelected")) {
                // Reached on a fresh start, or when onSaveInstanceState wrote no section because
                // none was selected.
                onMainSectionSelected(DashboardMainFragment.newInstance())
            } else {
                // The saved ints are enum ordinals, so reordering CheckableMenuItem or
                // ActivityState changes which item a saved index restores.
                val index: Int = savedInstanceState.getInt("huntingapp:mainActivity.lastSelected")
                val lastSelected = CheckableMenuItem.values()[index]
                mainViewModel.selectedMenuItem.set(lastSelected)

                val state: Int = savedInstanceState.getInt("huntingapp:mainActivity.arrowState")
                val arrowState = ActivityState.values()[state]
                onNestedChanged(arrowState == ActivityState.Nested)
                // The last sticky toolbar event is replayed so the restored section gets its title
                // back.
                EventBus.getDefault().getStickyEvent(SetToolbarEvent::class.java)?.let { onSetToolbarEvent(it) }
            }
        } else {
            // pendingIntent is the activity's own intent object, so clearing its data hides the
            // handled link from later readers of getIntent().
            pendingIntent?.data = null
        }
    }

    /**
     * Unlike onPostCreate, a failed JSON parse here simply leaves the current screen unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (!handleDeepLink(intent) && intent.hasExtra("geofencing_hunting_ground")) {
            val value = intent.getStringExtra("geofencing_hunting_ground")
            val huntingGround = GsonFactory.gson.fromJson(value, HuntingGroundModel::class.java)
            if (huntingGround != null)
                onMainSectionSelected(SelteRiaRootFragment.newDetailInstance(huntingGround, true))
        }
    }

    /**
     * Stops the location service, the network callback and the hub, and disposes the view model
     * with all subscriptions added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        stopService(Intent(applicationContext, UpdateLocationService::class.java))

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)

        mainViewModel.stopHubCommand.execute(null)
        disposables.dispose()
    }

    override fun onResume() {
        isResumed = true
        super.onResume()
    }

    // The @Subscribe methods below (token error, profile refresh, Bluetooth events) get events only
    // while registered.
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }

    /**
     * Order matters: Bluetooth work blocks back entirely, then an open drawer is closed, and only
     * then do fragment handling and section navigation run.
     */
    override fun onBackPressed() {
        if (mainViewModel.isBluetoothWorking.get()!!) return
        if (binding.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            binding.drawerLayout?.closeDrawers()
            return
        }

        // With the drawer indicator off (see changeHomeIcon), back is turned into a
        // home-navigation event for fragments instead of a fragment or section change.
        if (drawerToggle?.isDrawerIndicatorEnabled == true) {
            val fragment = currentFragment()
            // The current fragment gets the first chance, but only while resumed; for example an
            // unhandled back on the Dashboard falls through to the default behaviour, and on any
            // other section opens the Dashboard.
            val isHandled = (isResumed && fragment is OnBackPressedListener && fragment.handleBackPressed())
            if (!isHandled) {
                if (fragment is DashboardMainFragment) {
                    super.onBackPressed()
                } else {
                    if (isResumed && !isFinishing) {
                        navigator.navigateToSection(CheckableMenuItem.Dashboard)
                    }
                }
            }
        } else {
            EventBus.getDefault().post(HomeNavigationSelectedEvent())
        }
    }

    /**
     * The toggle is re-synced on configuration change, and the current nested state is replayed so
     * the arrow drawable ends at the matching progress.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        drawerToggle?.let {
            it.onConfigurationChanged(newConfig)
            mainViewModel.activityState.get()?.let { state ->
                onNestedChanged(state == ActivityState.Nested)
            }
        }
    }

    /**
     * The toggle consumes the home button when the drawer indicator is active; other items go to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val toggle = drawerToggle
        return if (toggle != null && toggle.onOptionsItemSelected(item)) {
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The saved section and arrow state are read back in onPostCreate under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (mainViewModel.selectedMenuItem.get() != null) {
            outState.putInt("huntingapp:mainActivity.lastSelected", (mainViewModel.selectedMenuItem.get() as CheckableMenuItem).ordinal)
            outState.putInt("huntingapp:mainActivity.arrowState", mainViewModel.activityState.get()!!.ordinal)
        } else {
            // With no section selected, neither restore key is written, so onPostCreate shows the
            // dashboard after recreation.
            outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * BaseActivity and MainNavigator place section fragments into this container.
     */
    override val containerId: Int
        get() = binding.contentFrame.id

    override val hasDrawerNavigation: Boolean
        get() = true

    /**
     * Logs out, then opens login at the Login step passed as JSON, and finishes this activity so
     * back does not return to it.
     */
    fun navigateToLogin() {
        userService.logout()
        val extras = Bundle().apply {
            putString("login:loginStep", GsonFactory.gson.toJson(LoginSteps.Login))
        }
        val intent = Intent(this, LoginActivity::class.java).apply {
            putExtras(extras)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Animates the toolbar icon between burger (progress 0) and arrow (progress 1) over 500 ms.
     */
    override fun onNestedChanged(isNested: Boolean) {
        val startAmount = if (isNested) 0f else 1f
        val endAmount = if (isNested) 1f else 0f
        // Skipped when the state already matches and the drawable is already at its end value;
        // e.g. isNested true with state Main animates 0 to 1, while a repeat call finds Nested at
        // progress 1 and does nothing.
        if (isNested != (mainViewModel.activityState.get() == ActivityState.Nested) || drawerArrowDrawable.progress != endAmount) {
            val valueAnimator = ValueAnimator.ofFloat(startAmount, endAmount)
            valueAnimator.addUpdateListener { drawerArrowDrawable.progress = it.animatedValue as Float }
            valueAnimator.duration = 500L
            valueAnimator.start()

            // The state is set at once, while the drawable keeps animating for the next 500 ms.
            mainViewModel.activityState.set(if (isNested) ActivityState.Nested else ActivityState.Main)
        }
    }

    /**
     * Checkable items become the selected section and open it; clickable items run one-off actions
     * and leave the selection unchanged.
     */
    override fun onMenuItemClick(menuItem: IMenuItem) {
        (menuItem as? CheckableMenuItem)?.let { mainViewModel.selectedMenuItem.set(it) }
        binding.drawerLayout.closeDrawers()
        if (menuItem is CheckableMenuItem) {
            navigator.navigateToSection(menuItem)
        } else if (menuItem is ClickableMenuItem) {
            when (menuItem) {
                ClickableMenuItem.LoginRegister -> navigateToLogin()
                ClickableMenuItem.Feedback -> {
                    binding.drawerLayout.closeDrawers()
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:${getString(R.string.Settings_Info_FeedbackEmail)}?subject=${getString(R.string.Settings_Info_FeedbackSubject)}")
                    }
                    // Sending fails when no app handles mailto links; the exception is caught and
                    // a title-only error dialog is shown instead.
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        AlertDialog.Builder(this).apply {
                            setTitle(R.string.errorTitle)
                        }.create().
                                show()
                    }
                }
                ClickableMenuItem.Share -> {
                    binding.drawerLayout.closeDrawers()
                    navigator.shareApp()
                }
                ClickableMenuItem.Logout -> {
                    val dataModel = QuestionDataModel(R.string.Settings_LogOutDialog_Title,
                            R.string.Settings_LogOutDialog_Text,
                            R.string.Settings_LogOutDialog_OK,
                            R.string.Task_General_Cancel,
                            null)
                    // Id 625 comes back through onConfirmed when the user accepts this dialog.
                    val logoutDialog = QuestionDialogFragment.newInstance(625, dataModel, false)
                    logoutDialog.show(supportFragmentManager, logoutDialog.tag)
                }
                else -> {}
            }
        }
    }

    /**
     * Used for sections opened from code, so the drawer selection follows the fragment's own menu
     * item.
     */
    override fun onMainSectionSelected(fragment: IMainSectionFragment) {
        mainViewModel.selectedMenuItem.set(fragment.menuItem)
        navigator.showFragment(fragment)
        // The title is cleared; fragments set it again by posting a SetToolbarEvent.
        title = ""
        binding.drawerLayout.closeDrawers()
    }

    /**
     * 625 is the logout question and 1324 the Bluetooth timeout question; confirming the latter
     * retries the connection.
     */
    override fun onConfirmed(referenceId: Long) {
        if (referenceId == 625L) {
            mainViewModel.notificationCommand.execute(Unit)
        } else if (referenceId == 1324L) {
            mainViewModel.connectCommand.execute(null)
        }
    }

    /**
     * Returns false only when there is no intent, no data URI, or the parser yields no model; any
     * parsed link counts as handled, even one with no matching destination.
     */
    fun handleDeepLink(intent: Intent?): Boolean {
        if (intent == null) return false

        val uriData = intent.data ?: return false
        val deepLinkModel = deepLinkParser.parse(uriData) ?: return false
        // Fragments opened here go straight to the navigator, so selectedMenuItem is not updated
        // as onMainSectionSelected would do.
        val activityRef = WeakReference(this)
        when (deepLinkModel.destination) {
            DestinationType.Dashboard -> navigator.showFragment(DashboardMainFragment.newInstance())
            DestinationType.Ballistics -> navigator.showFragment(BallisticRootFragment.newInstance(BallisticMode.ListProfiles))
            DestinationType.DiaryList -> navigator.showFragment(DiaryMainFragment.newInstance(DiaryMode.Entries))
            DestinationType.ShowGroundsList -> navigator.showFragment(SelteRiaRootFragment.newInstance(HuntingGroundMode.Shared))
            DestinationType.GroundsList -> navigator.showFragment(SelteRiaRootFragment.newInstance(HuntingGroundMode.Entries))
            DestinationType.Shop -> navigator.showFragment(MPRootFragment.newInstance(MPMode.ListProducts))
            DestinationType.NewsList -> navigator.showFragment(NewsRootFragment.newInstance(NewsMode.Entries, null))
            // The news id comes from the link's data and may be null.
            DestinationType.NewsDetail -> {
                val newsId = deepLinkModel.data?.dataId
                navigator.showFragment(NewsRootFragment.newInstance(NewsMode.ListItem, newsId))
            }
            DestinationType.Forecast -> navigator.showFragment(ForecastTabsFragment.newInstance(ForecastTabsFragment.StartMode.Default))
            DestinationType.DTIList -> navigator.showFragment(CPRootFragment.newInstanceWithType(ConnectedProductMode.Entries, null))
            DestinationType.AddDiaryEntry -> navigator.showFragment(DiaryMainFragment.newInstance(DiaryMode.NewEntry))
            DestinationType.AddHuntingGround -> navigator.showFragment(SelteRiaRootFragment.newInstance(HuntingGroundMode.NewEntry))
            DestinationType.AddBallistic -> navigator.showFragment(BallisticRootFragment.newInstance(BallisticMode.CreateProfile))
            // Logs out and finishes the activity, so no fragment is shown afterwards.
            DestinationType.Login -> {
                activityRef.get()?.navigateToLogin()
                return true
            }
            DestinationType.Tutorial -> {
                activityRef.get()?.let {
                    val baseContext = it.baseContext
                    it.startActivity(Intent(baseContext, TutorialActivity::class.java))
                }
                return true
            }
            // No link path leads here and the app has no payment data screen: the dashboard is
            // shown.
            DestinationType.PaymentData -> {
                navigator.showFragment(DashboardMainFragment.newInstance())
                return true
            }
            DestinationType.ServicePanel -> {
                // Without an activity or for an anonymous user the dashboard is shown instead of the profile
                val targetFragment = when (activityRef.get()?.mainViewModel?.userProvider?.isAnonymous() ?: true) {
                    true -> DashboardMainFragment.newInstance()
                    false -> ProfileRootFragment.newInstance(1)
                }
                navigator.showFragment(targetFragment)
                return true
            }
            else -> return true
        }
        return true
    }

    /**
     * Fades the fragment container in or out; it is made visible when a fade starts and gone only
     * after a fade-out ends.
     */
    fun animateOverlay(doFadeIn: Boolean) {
        val endAlpha = if (doFadeIn) 1f else 0f
        // Cancelling calls the old animator's onAnimationEnd first, which sets visibility for its
        // own target before the new fade's onAnimationStart makes the container visible again.
        overlayAnimator?.takeIf { it.isRunning }?.cancel()

        val overlay = binding.fragmentContainer
        // Starting from the current alpha lets a reversed fade continue smoothly from its
        // midpoint, e.g. from 0.4 down to 0 instead of jumping to 1.
        val currentAlpha = overlay.alpha
        overlayAnimator = ObjectAnimator.ofFloat(overlay, "alpha", currentAlpha, endAlpha)
        overlayAnimator?.let {
            it.duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            it.addListener(object : Animator.AnimatorListener {
                // endAlpha is only ever 0 or 1, so the 0.5 threshold just separates a fade-in from
                // a fade-out.
                override fun onAnimationEnd(animation: Animator) {
                    Timber.d("Overlay %s", endAlpha)
                    if (endAlpha > 0.5f) {
                        Timber.d("Overlay VISIBLE")
                        binding.fragmentContainer.visibility = View.VISIBLE
                    } else {
                        Timber.d("Overlay GONE")
                        binding.fragmentContainer.visibility = View.GONE
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.fragmentContainer.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            it.start()
        }
    }

    // Sticky: registering in onStart hands it the title that the fragments, started just before, posted.
    @Subscribe(sticky = true)
    fun onSetToolbarEvent(event: SetToolbarEvent) {
        // Only image-less events (imageResource -1) change the title; other events leave the
        // toolbar as it is.
        if (event.imageResource == -1) {
            toolbar.setTitle(event.toolbarTitle)
        }
    }

    @Subscribe
    fun onToolbarVisibilityEvent(event: ToolbarVisibilityEvent) {
        // Posted from the sender's thread, since no thread mode is given.
        toolbar.setVisibility(if (event.isVisible) View.VISIBLE else View.GONE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBluetoothDeviceDisconnected(event: CPBluetoothDeviceDisconnectedEvent) {
        // Closes the Bluetooth timeout question by its tag; dismissAllowingStateLoss avoids a
        // crash when state has already been saved.
        supportFragmentManager.findFragmentByTag("bluetooth_question")?.let {
            if (it is DialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelteRiaIndicator(@Suppress("UNUSED_PARAMETER") event: RefreshNewHuntingGroundIndicatorEvent) {
        mainViewModel.refreshCommand.execute(Unit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFriendsIndicator(@Suppress("UNUSED_PARAMETER") event: RefreshNewFriendRequestsIndicatorEvent) {
        mainViewModel.refreshCommand.execute(Unit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeHomeIcon(event: ChangeHomeIconEvent) {
        supportActionBar?.let {
            if (event.enabled) {
                it.setHomeAsUpIndicator(event.homeIndicatorRes)
                drawerToggle!!.setDrawerIndicatorEnabled(false)
                it.setDisplayHomeAsUpEnabled(true)
            } else {
                it.setDisplayHomeAsUpEnabled(false)
                drawerToggle!!.setDrawerIndicatorEnabled(true)
                drawerToggle!!.syncState()
                // A zero resource is treated as a request to show the arrow once the drawer
                // indicator is back.
                if (event.homeIndicatorRes == 0) {
                    drawerArrowDrawable.progress = 1.0f
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMyProfile(@Suppress("UNUSED_PARAMETER") event: RefreshMyProfileEvent) {
        mainViewModel.profileLoadCommand.execute(null)
    }

    @Subscribe
    fun onRefreshTokenError(@Suppress("UNUSED_PARAMETER") event: RefreshTokenErrorEvent) {
        // navigateToLogin calls finish, so once isFinishing is true further token errors, even
        // from other threads, do not open login again.
        synchronized(this) {
            if (!isFinishing) {
                navigateToLogin()
            }
        }
    }


    //region Events
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CPBluetoothConnectionTooLongEvent) {
        // Sticky events are removed on receipt so the dialog appears once and is not shown again
        // at the next onStart registration.
        EventBus.getDefault().removeStickyEvent(event)
        val dataModel = QuestionDataModel(R.string.Logbook_Logbook_ConnTimeError_Title,
                R.string.Logbook_Logbook_ConnTimeError_Text,
                R.string.Settings_LogOutDialog_OK,
                R.string.Task_General_Cancel,
                null)
        // Reference 1324 links this dialog to onConfirmed (reconnect) and onDismissed
        // (disconnect); its tag lets onBluetoothDeviceDisconnected close it.
        val dialog = QuestionDialogFragment.newInstance(1324, dataModel, false)

        dialog.show(supportFragmentManager, "bluetooth_question")
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDti4MovementAlertDialogEvent(event: Dti4MovementAlertDialogEvent) {
        // Reference 100 maps, in onPositiveClick, to the DTI4 livestream screen.
        EventBus.getDefault().removeStickyEvent(event)
        showMovementAlertDialog(100L)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDti3Gen2MovementAlertDialogEvent(event: Dti3Gen2MovementAlertDialogEvent) {
        // Reference 101 maps, in onPositiveClick, to the other livestream screen.
        EventBus.getDefault().removeStickyEvent(event)
        showMovementAlertDialog(101L)
    }

    /**
     * Signals the alert on the application context and then shows an auto-dismissing dialog that
     * closes after DIALOG_TIMEOUT_SECONDS.
     */
    fun showMovementAlertDialog(dialogRefId: Long) {
        applicationContext.signalAlert()

        val dialogModel = AdjustableAutoDismissDialogDataModel(
                R.string.NightVision_Main_CmdRejectedDialog_Title,
                R.drawable.ic_information_outline,
                R.string.NightVision_Main_CmdRejectedDialog_Text,
                null,
                false,
                R.string.NightVision_Main_CmdRejectedDialog_OkBtn,
                R.string.cancel,
                DIALOG_TIMEOUT_SECONDS)

        val fragment = AdjustableAutoDismissDialogFragment.newInstance(dialogRefId, dialogModel)
        // The dialog is added through a plain transaction tagged with its class name instead of
        // being shown with show().
        with(supportFragmentManager.beginTransaction()) {
            add(fragment, AdjustableAutoDismissDialogFragment::class.java.name)
            commit()
        }
    }

    /**
     * Any reference other than 100 or 101 starts nothing.
     */
    override fun onPositiveClick(referenceId: Long) {
        val intent = when (referenceId) {
            100L -> Intent(applicationContext, CPDti4LivestreamActivity::class.java)
            101L -> Intent(applicationContext, CPSingapurLivestreamActivity::class.java)
            else -> null
        }
        intent?.let { startActivity(it) }
    }

    /**
     * Only the Bluetooth timeout dialog reacts to dismissal, by disconnecting.
     */
    override fun  onDismissed(referenceId: Long) {
        if (referenceId == 1324L) {
            mainViewModel.disconnectCommand.execute(null)
        }
    }
    //endregion

    override fun androidInjector(): AndroidInjector<Any> = injector

    companion object {
        /**
         * The movement alert dialog closes by itself after this many seconds.
         */
        const val DIALOG_TIMEOUT_SECONDS = 20L
    }
}
