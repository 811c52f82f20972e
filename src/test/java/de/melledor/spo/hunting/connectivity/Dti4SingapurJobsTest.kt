package de.melledor.spo.hunting.connectivity

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.services.ApiConnService
import de.melledor.spo.hunting.shared.providers.WifiSocketFactoryProvider
import org.jdeferred.Promise
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.devices.DtiDevice
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * Dti4 and Singapur jobs 119 (change the Dti4 SSID) and 125 (change the
 * Singapur password) through ApiConnService, joined as ApiModule joins it, against the device
 * stand-in's HTTP API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Dti4SingapurJobsTest {

    private lateinit var device: DtiDevice
    private lateinit var service: ApiConnService

    private fun start(kind: DtiDevice.Kind) {
        device = DtiDevice(kind, "DTI-0815")
        device.start()
        System.setProperty(ApiClient.BACKEND_URL_PROPERTY, "http://127.0.0.1:${device.httpPort()}/")
        // A fresh start of the app: no endpoint built for an earlier device address.
        ApiClient.instance?.endpointCache?.clear()
        val user = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IUserProvider::class.java)) { _, _, _ -> null } as IUserProvider
        service = ApiConnService(user, WifiSocketFactoryProvider(ApplicationProvider.getApplicationContext()))
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BACKEND_URL_PROPERTY)
        device.stop()
    }

    private fun <T> Promise<T, Throwable, Int>.await(): T {
        val observer = promiseToSingle().test()
        var rounds = 0
        while (!observer.awaitTerminalEvent(20, TimeUnit.MILLISECONDS) && rounds++ < 1500) shadowOf(Looper.getMainLooper()).idle()
        return observer.assertNoErrors().values().single()
    }

    @Test
    fun dti4SsidChangeIsStoredOnTheDevice() {
        start(DtiDevice.Kind.DTI4)
        val answer = service.updateSsidSetting("Hochsitz Nord").await()

        assertEquals(0, answer.code)
        assertEquals("Hochsitz Nord", device.ssid())
    }

    @Test
    fun singapurPasswordChangeIsStoredOnTheDevice() {
        start(DtiDevice.Kind.SINGAPUR)
        val answer = service.updatePassword("waldweg-2024").await()

        assertEquals("DTI-0815", answer.ssid)
        assertEquals("waldweg-2024", device.password())
    }
}
