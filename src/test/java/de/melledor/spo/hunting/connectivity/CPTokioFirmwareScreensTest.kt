package de.melledor.spo.hunting.connectivity

import android.net.ConnectivityManager
import android.net.NetworkInfo
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.devices.TokioDevice

/**
 * Tokio firmware update in a class of its own (after it, later tests in the same JVM found
 * the product table or the device gallery empty; see CPTokioDeviceScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class CPTokioFirmwareScreensTest {
    private val device = TokioDevice("TOKIO-4711").apply { start() }
    private val screen = CPDeviceScreen.forTokio(device, "geheim1234")

    @After
    fun tearDown() {
        screen.stop()
        device.stop()
    }

    /** The dashboard fetches the Tokio firmware for the paired device; the overview offers it, and its drawn Update now uploads it over TCP until the overview reports it done. */
    @Test
    fun firmwareIsDownloadedAndUploaded() {
        val image = java.nio.ByteBuffer.allocate(108).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(10).putInt(100).array()
        val zip = java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { it.putNextEntry(java.util.zip.ZipEntry("tokio.fbin")); it.write(image) }
        }.toByteArray()
        screen.main.settle()
        screen.main.server.store().publishFirmware("tokio", "5270329001", "20250101", false, "tokio_firmware.zip", zip)
        val connectivity = screen.main.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        screen.main.open(CheckableMenuItem.Dashboard)
        screen.await { java.io.File(screen.main.app.cacheDir, "tokio_firmware.zip").exists() }
        val overview = screen.tokioOverview("TOKIO-4711")
        screen.await { overview.viewModel.batteryLevel.get() >= 0 }
        val updateNow = overview.requireView().findViewById<android.widget.TextView>(R.id.status_view)!!
        screen.await { updateNow.isShown }
        assertEquals(screen.main.app.getString(R.string.update_now), updateNow.text.toString())
        updateNow.performClick()
        screen.await { overview.viewModel.isUpdating.get() }

        assertTrue(image.contentEquals(device.firmwareImage()))
    }
}
