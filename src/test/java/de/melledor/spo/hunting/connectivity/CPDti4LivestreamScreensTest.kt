package de.melledor.spo.hunting.connectivity

import android.Manifest
import android.app.NotificationManager
import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.connectivity.activity.dti4.CPDti4LivestreamActivity
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4ChangePasswordDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.CPOverviewDti4Fragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream.CPDti4LivestreamFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.data.CPDataDti4Fragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.productSettings.CPDti4ProductSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.settings.CPDti4SettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPDti4Fragment
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dialogs.AdjustableAutoDismissDialogFragment
import de.melledor.spo.hunting.shared.wrappers.Resource
import org.junit.After
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.main.models.CheckableMenuItem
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
import java.nio.file.Files
import java.nio.file.attribute.FileTime
import java.time.Instant
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import stubs.devices.DtiDevice
import stubs.server.Store
import com.google.gson.JsonParser

/**
 * Dti4 job 121, the livestream, in a class (and JVM) of its own: after the livestream screen the next pairing in the
 * same JVM stopped at the how-to-connect screen.
 */
@RunWith(RobolectricTestRunner::class)
class CPDti4LivestreamScreensTest {
    private val device = DtiDevice(DtiDevice.Kind.DTI4, "DTI-0815").apply { start() }
    // the device addresses are set before the app starts, as in CPTokioDeviceScreensTest: set after it, on one
    // loaded core the connect check got a non-200 answer from another server than the device stand-in
    private val screen = System.setProperty(ApiClient.DEVICE_ADDRESSES_PROPERTY, device.addresses())
            .let { CPDeviceScreen(device.addresses()) }

    @After
    fun tearDown() {
        screen.stop()
        device.stop()
    }

    /** The Dti4 card, the phone on the device's Wi-Fi, connect: the overview of the connected device. */
    private fun pair() = screen.pair<CPDti4Fragment, CPOverviewDti4Fragment>(ConnectedProductType.Dti4, device.serial()) {
        it.viewModel.isConnected.get()
    }

    /** 121: the livestream card opens the stream; a snapshot taken there is stored with the device's images, as the toast says; the device's record with it reached the backend. */
    @Test
    fun livestreamSnapshotIsSaved() {
        pair()
        screen.click("first_button")
        // the screen asks for the media permissions, the recording folder (multipicker's FileUtils) for the write one
        shadowOf(screen.main.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val livestream = Robolectric.buildActivity(CPDti4LivestreamActivity::class.java,
                shadowOf(screen.main.activity).nextStartedActivity).setup().get()
        val stream = livestream.supportFragmentManager.fragments.filterIsInstance<CPDti4LivestreamFragment>().single()
        screen.main.settle { stream.viewModel.isStreamVisible.get() }
        stream.binding.imageView6.performClick()
        val saved = screen.main.app.getString(R.string.connectedproducts_dti4live_saved_message_picture)
        screen.main.settle(60_000) { ShadowToast.getTextOfLatestToast() == saved }

        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        val file = screen.main.app.getExternalFilesDir(null)!!.parentFile!!.walk().single { it.name.matches(Regex("IMG_\\d{6}_\\d{6}\\.jpg")) }
        assertTrue(file.length() > 0)
        assertTrue(screen.main.requests("api/me/connectivity/dti4/").any { it.startsWith("PUT") && it.endsWith("200") })
    }

}
