package de.melledor.spo.hunting.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rudderstack.android.sdk.core.RudderClient
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.connectivity.helpers.handlers.WifiConnectionVersionQHandler
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.HuntingWifiManager
import de.melledor.spo.hunting.connectivity.managers.CPSentosaMediaManager
import de.melledor.spo.hunting.connectivity.providers.SentosaConnectionSharedPrefsProvider
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.services.ApiCPSentosaDataDeviceService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.devices.SentosaDevice
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * Sentosa gallery listing: the connection and media managers joined as the Dagger
 * modules join them, against the camera stand-in. The SDK stand-in reaches the camera at the
 * setting's host and port. (Wi-Fi settings and firmware run through the screens in CPSentosaScreensTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SentosaJobsTest {

    private val device = SentosaDevice("SN4711", "5270190001", "DEVICE_PASSWORD_PLACEHOLDER")
    private lateinit var manager: CPSentosaConnectionManager
    private lateinit var dataService: ApiCPSentosaDataDeviceService

    @Before
    fun setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        device.start(0)
        System.setProperty(ApiClient.BACKEND_URL_PROPERTY, "http://127.0.0.1:${device.port()}/")
        synchronized(ApiClient::class.java) { ApiClient.instance?.endpointCache?.clear() }
        val context: Context = ApplicationProvider.getApplicationContext()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Nothing on these paths asks for the user; the encryption helper only holds it.
        val user = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IUserProvider::class.java)) { _, _, _ -> null } as IUserProvider
        dataService = ApiCPSentosaDataDeviceService(user)
        manager = CPSentosaConnectionManager(
                HuntingWifiManager(context, context.getSystemService(WifiManager::class.java)!!, connectivity, WifiConnectionVersionQHandler(connectivity)),
                dataService,
                DataModule_ProvideEncryptionHelperFactory(DataModule(), { user }).get(),
                AnalyticsProvider(RudderClient.getInstance(context, "key")),
                SentosaConnectionSharedPrefsProvider(context))
    }

    @After
    fun tearDown() {
        // The backend setting stays on the stopped stand-in: app work still running after the test is refused
        // on this machine instead of falling back to the fixed addresses the code names.
        RxAndroidPlugins.reset()
        device.stop()
    }

    private fun <T> Single<T>.await(): T {
        val observer = test()
        var rounds = 0
        while (!observer.awaitTerminalEvent(20, TimeUnit.MILLISECONDS) && rounds++ < 1500) shadowOf(Looper.getMainLooper()).idle()
        return observer.assertNoErrors().values().single()
    }

    @Test
    fun galleryListsTheCardsMedia() {
        manager.connect().await()

        val items = CPSentosaMediaManager(manager, dataService).loadMediaFiles().await()

        assertEquals(device.media().keys.map { it.substringAfterLast('/') }.sorted(),
                items.map { it.model.name.substringAfterLast('/') }.sorted())
    }
}
