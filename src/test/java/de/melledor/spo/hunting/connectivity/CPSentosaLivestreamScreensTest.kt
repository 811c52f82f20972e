package de.melledor.spo.hunting.connectivity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.graphics.SurfaceTexture
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.view.View
import de.melledor.spo.hunting.connectivity.activity.sentosa.CPSentosaLivestreamActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.CPOverviewSentosaFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPDataSentosaFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPSentosaSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryLocalFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPSentosaFragment
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.devices.SentosaDevice
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Sentosa job 131, the recording, in a class (and JVM) of its own: after it the next pairing in the same JVM stopped
 * on the card. The camera's Wi-Fi passphrase is no longer the factory one.
 */
@RunWith(RobolectricTestRunner::class)
class CPSentosaLivestreamScreensTest {
    private val device = SentosaDevice("SN4711", "5270190001", "DEVICE_PASSWORD_PLACEHOLDER").apply {
        setWifiPassphrase("waldweg-2024")
        start(0)
    }
    private val screen = CPDeviceScreen(device.addresses())

    @After
    fun tearDown() {
        screen.stop()
        device.stop()
    }

    /**
     * The Sentosa card, the phone on the camera's Wi-Fi (Bluetooth on, as the card asks), connect;
     * returns the overview once it shows the camera connected.
     */
    private fun pair(): CPOverviewSentosaFragment {
        screen.openCard(ConnectedProductType.Sentosa)
        screen.joinWifi("MELLEDOR_DTI1_SN4711")
        @Suppress("DEPRECATION")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        screen.connect<CPSentosaFragment>(R.id.actionButton) { screen.main.find(screen.main.activity.supportFragmentManager, CPOverviewSentosaFragment::class.java) != null }
        val overview = screen.main.fragment<CPOverviewSentosaFragment>()
        screen.main.settle { overview.viewModel.connected.get() }
        return overview
    }

    /** 131: a snapshot, then a video recorded on and off in the livestream, both reach the product's files on the backend. */
    @Test
    fun livestreamRecordingAddsTheVideoToTheProduct() {
        pair()
        screen.click("second_card_button")
        val intent = shadowOf(screen.main.activity).nextStartedActivityForResult.intent
        val livestream = Robolectric.buildActivity(CPSentosaLivestreamActivity::class.java, intent).setup().get()
        shadowOf(screen.main.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.main.settle()
        val fragment = screen.main.find(livestream.supportFragmentManager, CPSentosaLivestreamFragment::class.java)!!
        // the host draws no video view, so its surface is handed over as the view would
        fragment.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 480)
        screen.main.settle { fragment.viewModel.channelIndex != -1 && fragment.viewModel.model.get() != null }

        val files = { screen.main.server.store().records("connectivity").single().getAsJsonArray("files")?.map { it.asJsonObject.get("mediaType").asString } }
        // a snapshot first, then a recording on and off
        livestream.findViewById<View>(R.id.fullscreen_image)!!.performClick()
        screen.main.settle { files() == listOf("0") }
        livestream.findViewById<View>(R.id.record_image)!!.performClick()
        screen.main.settle { fragment.viewModel.isLiveActive.get() }
        livestream.findViewById<View>(R.id.record_image)!!.performClick()
        screen.main.settle(20_000) { files() == listOf("0", "1") }

        assertEquals(listOf("0", "1"), files())
    }

    /** Overview -> data -> settings, where [ssid] and [passphrase] are typed and the toolbar's save confirmed. */
    private fun saveWifiSettings(ssid: String, passphrase: String) {
        pair().binding.iconView.performClick()
        screen.main.settle()
        screen.main.fragment<CPDataSentosaFragment>().binding.iconView.performClick()
        screen.main.settle()
        val settings = screen.main.fragment<CPSentosaSettingsFragment>()
        settings.viewModel.ssidField.set(ssid)
        settings.viewModel.passphraseField.set(passphrase)
        screen.click("ivAction")
        screen.main.fragment<QuestionDialogFragment>().viewModel.acceptCommand.execute(Unit)
        // the camera's answer ends in a message either way
        screen.main.settle { screen.main.find(screen.main.activity.supportFragmentManager, AlternativeInfoDialogFragment::class.java) != null }
    }

}
