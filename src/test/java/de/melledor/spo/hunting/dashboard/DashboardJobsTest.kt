package de.melledor.spo.hunting.dashboard

import android.app.Application
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.shared.api.services.ApiConnService
import de.melledor.spo.hunting.shared.providers.WifiSocketFactoryProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Dashboard firmware download through the API service AssetsUpdater uses
 * (ApiConnService, built as ApiModule and
 * DataModule build them) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardJobsTest {

    private val session = BackendSession()

    @After
    fun tearDown() = session.stop()

    /** The firmware list names the Tokio firmware, whose file is then downloaded. */
    @Test
    fun firmwareIsListedAndDownloaded() {
        val bytes = byteArrayOf(9, 8, 7)
        session.server.store().publishFirmware("tokio", "5270170001", "1.4.0", false, "tokio.bin", bytes)
        val api = ApiConnService(session.user, WifiSocketFactoryProvider(session.context))

        assertEquals(listOf("1.4.0"), await(api.getFirmwareList()).map { it.version })
        val offered = await(api.getFirmwareInfoD(null, "1.3.0", "5270170001"))
        assertEquals(true, await(api.checkWritePermission(session.context, offered.uri)))
        assertArrayEquals(bytes, File(session.context.cacheDir, "tokio_firmware.zip").readBytes())
    }
}
