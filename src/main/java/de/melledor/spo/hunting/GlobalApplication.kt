/*
 * Process-wide Android Application that lazily builds the Dagger graph, injects its own fields
 * from it in onCreate, and then runs startup work: notification channels, AppCenter analytics and
 * crash reporting, night mode, the Places SDK, Bluetooth state observation, clearing the preview
 * directory and logging an open event. It also installs a global RxJava error handler and
 * registers itself with the process lifecycle. Resume and pause events start and stop
 * ConnectionStatusService and scope short-lived Rx work to the foreground. A static instance lets
 * callers without a Context start services, and WorkManager receives its injected configuration.
 */
package de.melledor.spo.hunting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration

import com.google.android.libraries.places.api.Places
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.polidea.rxandroidble2.exceptions.BleException

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import de.melledor.spo.hunting.connectivity.bluetooth.BluetoothConnectionObserver
import de.melledor.spo.hunting.connectivity.service.ConnectionStatusService
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.forecast.dagger.ForecastComponent
import de.melledor.spo.hunting.shared.api.services.UploadPhotoService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.AppEvent
import de.melledor.spo.hunting.shared.dagger.DaggerGlobalComponent
import de.melledor.spo.hunting.shared.dagger.GlobalComponent
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaHeatMapProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IRatingSettings
import de.melledor.spo.hunting.shared.dagger.modules.AppModule
import de.melledor.spo.hunting.shared.dagger.modules.PreviewDirectory
import de.melledor.spo.hunting.shared.helpers.NotificationHelper
import de.melledor.spo.hunting.shared.helpers.ThemeUtils
import de.melledor.spo.hunting.shared.services.UpdateLocationService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.SocketException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.net.ssl.SSLException

import timber.log.Timber

@SuppressLint("StaticFieldLeak")
class GlobalApplication :
    MultiDexApplication(),
    HasAndroidInjector,
    DefaultLifecycleObserver,
    LifecycleEventObserver,
    Configuration.Provider {

    companion object {

        /**
         * Null until onCreate assigns it; both companion helpers read it.
         */
        @JvmField
        var instance: GlobalApplication? = null

        @JvmStatic
        fun startUploadPhotoService() {
            // Uses instance!!, so calling this before onCreate throws instead of doing nothing.
            val intent = Intent(instance, UploadPhotoService::class.java)
            instance!!.startService(intent)
        }

        @JvmStatic
        fun toggleLocationService() {
            // Does nothing before onCreate. Location updates stop only when both geofences and
            // heat-map points are empty. If either has entries the service is started, e.g. zero
            // geofences and three heat-map points starts it.
            instance?.let {
                if (it.groundsGeofencingProvider.geofences.isEmpty() && it.groundsHeatMapProvider.heatMapPoints.isEmpty()) {
                    it.stopService(Intent(it, UpdateLocationService::class.java))
                } else {
                    it.startService(Intent(it, UpdateLocationService::class.java))
                }
            }
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Lazy, so the component is built once on first access from any caller, with this Application
     * handed to AppModule.
     */
    private val componentLazy = lazy {
        DaggerGlobalComponent.builder()
            .appModule(AppModule(this))
            .build()
    }

    fun getComponent(): GlobalComponent = componentLazy.value

    fun getAppName(): String = resources.getString(R.string.app_name)

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var ratingSettings: IRatingSettings

    @Inject
    lateinit var globalSettings: IGlobalSettings

    @Inject
    lateinit var groundsGeofencingProvider: ISelteRiaGeofencingProvider

    @Inject
    lateinit var groundsHeatMapProvider: ISelteRiaHeatMapProvider

    @Inject
    lateinit var bluetoothConnectionObserver: BluetoothConnectionObserver

    @Inject
    lateinit var workerConfiguration: Configuration

    @Inject
    @field:PreviewDirectory
    lateinit var previewDirectory: File

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    var dashboardComponent: DashboardComponent? = null

    @JvmField
    var forecastComponent: ForecastComponent? = null

    /**
     * Builds on demand: the dashboard component comes from the global component if absent, and
     * then the forecast component is created from it. Both are cached in public fields and reused
     * until someone sets them back to null.
     */
    fun getForecastComponent(): ForecastComponent {
        if (forecastComponent == null) {
            if (dashboardComponent == null) {
                dashboardComponent = getComponent().dashboardComponent()
            }

            forecastComponent = dashboardComponent!!.forecastComponent()
        }

        return forecastComponent!!
    }

    //disposable is cleared when "app goes into background",
    //some Rx based things are started inside this disposable scope
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super<MultiDexApplication>.onCreate()

        // Assigned before injection, so code reached while building or injecting the graph can
        // already use the static instance.
        instance = this

        // Fills every @Inject lateinit field. All the steps below read them, and touching one
        // before this line throws UninitializedPropertyAccessException.
        getComponent().injectGlobalApplication(this)

        // create notification channels
        notificationHelper.createNotificationChannels()

        AppCenter.start(this, Analytics::class.java, Crashes::class.java)

        // Runs on every process start, not once per install.
        ratingSettings.clearRating()

        // Turns the stored day/night preference into a mode flag and applies it as the app-wide
        // default.
        val isDarkModeAvailable = ThemeUtils.resolveNightMode(globalSettings.dayNightMode)
        ThemeUtils.applyDefaultNightMode(isDarkModeAvailable)

        // Setup Google Places SDK
        if (!Places.isInitialized()) {
            // The isInitialized guard keeps a second initialization in the same process from
            // happening.
            Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_maps_api_key))
        }

        bluetoothConnectionObserver.observeDelhiConnectionState()

        // Previews are discarded on every process start.
        previewDirectory.deleteRecursively()

        analyticsProvider.trackEvent(AppEvent.Open)

        RxJavaPlugins.setErrorHandler { throwable ->
            // errors delivered after their subscriber was disposed, as well as socket, SSL and BLE errors,
            // are only logged; everything else goes to the thread's uncaught exception handler
            Timber.d(throwable)
            // The cause may be null; it is logged as well so wrapped errors stay visible.
            Timber.d(throwable?.cause)

            // The check depth matters. An SSLException counts only as the cause's cause and a
            // BleException only as the direct cause, so an SSLException wrapped just once falls
            // through and is forwarded.
            if (throwable is UndeliverableException
                || throwable is SocketException
                || (throwable.cause?.cause is SSLException)
                || throwable?.cause is BleException
            ) {
                return@setErrorHandler
            }

            // Hands the error to the current thread's handler, which normally ends the process as
            // for any uncaught exception.
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), throwable)
        }

        // Observes the whole process, so ON_RESUME and ON_PAUSE mean the app as a whole coming to
        // or leaving the foreground, not a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun getWorkManagerConfiguration(): Configuration {
        return workerConfiguration
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Captured locally so the delayed subscription below is added to the same composite that
        // ON_PAUSE clears.
        val disposables = this.disposables

        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Before API 26 there are no background start limits, so the service is started at
                // once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { // below Android Oreo, do it as normal
                    startService(Intent(this, ConnectionStatusService::class.java))
                } else {
                    // Android Oreo and above, if app is in background don't start
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        // Waits 400 ms on io, then starts the service on the main thread. If
                        // Android still refuses a background start, the IllegalStateException is
                        // caught and only reported to Analytics.
                        Single.just(true)
                            .delay(400, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                try {
                                    val serviceIntent =
                                        Intent(this@GlobalApplication, ConnectionStatusService::class.java)
                                    startService(serviceIntent)
                                } catch (e: IllegalStateException) {
                                    Analytics.trackEvent("connectivity_connection_state_illegal_state")
                                }
                            }.addToDisposeBag(disposables)
                    }
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Clearing cancels a start still waiting in its 400 ms delay, so the service
                // cannot be started after this stop. Unlike dispose, clear leaves the composite
                // usable for the next resume.
                disposables.clear()
                stopService(Intent(this, ConnectionStatusService::class.java))
            }
            else -> {
                // ignore all other events
            }
        }
    }

}
