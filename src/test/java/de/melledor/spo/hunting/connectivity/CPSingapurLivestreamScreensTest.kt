package de.melledor.spo.hunting.connectivity

import android.Manifest
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.activity.singapur.CPSingapurLivestreamActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.CPOverviewSingapurFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream.CPSingapurLivestreamFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.data.CPDataSingapurFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.productSettings.CPSingapurProductSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.settings.CPSingapurSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPSingapurFragment
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.shared.wrappers.Resource
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import stubs.devices.DtiDevice

/**
 * Singapur job 126, the livestream, in a class (and JVM) of its own: after the livestream screen the next pairing in
 * the same JVM stopped at the how-to-connect screen.
 */
@RunWith(RobolectricTestRunner::class)
class CPSingapurLivestreamScreensTest {
    private val device = DtiDevice(DtiDevice.Kind.SINGAPUR_GEN2, "DTI3-4711").apply { start() }
    private val screen = CPDeviceScreen(device.addresses())

    @After
    fun tearDown() {
        screen.stop()
        device.stop()
    }

    private fun pair() = screen.pair<CPSingapurFragment, CPOverviewSingapurFragment>(ConnectedProductType.Singapur, device.serial()) {
        it.viewModel.isConnected.get()
    }

    /** The overview's details button (the Wi-Fi widget above it has a button of the same id). */
    private fun openData(overview: CPOverviewSingapurFragment) {
        overview.binding.secondaryButton.performClick()
        screen.main.settle()
        screen.main.fragment<CPDataSingapurFragment>()
    }

    /** 126: the livestream card opens the stream; a recording started and stopped there is stored with the device's videos, as the toast says; the device's record with it reached the backend. */
    @Test
    fun livestreamRecordingIsSaved() {
        pair()
        screen.click("card_a")
        // the screen asks for the media permissions, the recording folder (multipicker's FileUtils) for the write one
        shadowOf(screen.main.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val livestream = Robolectric.buildActivity(CPSingapurLivestreamActivity::class.java,
                shadowOf(screen.main.activity).nextStartedActivity).setup().get()
        val stream = livestream.supportFragmentManager.fragments.filterIsInstance<CPSingapurLivestreamFragment>().single()
        screen.main.settle { stream.viewModel.isStreamVisible.get() }
        val record = stream.binding.playIcon
        record.performClick()
        screen.main.settle { stream.viewModel.isLiveActive.get() }
        record.performClick()
        val saved = screen.main.app.getString(R.string.something_video_saved_dcim)
        screen.main.settle(60_000) { ShadowToast.getTextOfLatestToast() == saved }

        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        val file = screen.main.app.getExternalFilesDir(null)!!.parentFile!!.walk().single { it.name.matches(Regex("VID_\\d{6}_\\d{6}\\.mp4")) }
        assertTrue(file.length() > 0)
        assertTrue(screen.main.requests("api/me/connectivity/singapur/").any { it.startsWith("PUT") && it.endsWith("200") })
    }

}
