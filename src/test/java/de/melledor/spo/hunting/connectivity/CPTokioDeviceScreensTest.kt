package de.melledor.spo.hunting.connectivity

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.data.CPDataTokioFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryProductFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryProductPreviewFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.productSettings.CPTokioProductSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.remoteControl.CPTokioRemoteControlFragment
import de.melledor.spo.hunting.shared.wrappers.Resource
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import org.junit.After
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.devices.TokioDevice

/**
 * Tokio jobs on the paired device's overview (settings, reset, remote control, gallery, data), the phone on the Tokio stand-in's
 * Wi-Fi. A class of its own: in one JVM with CPTokioScreensTest's tests, later tests found the
 * product table empty (order-dependent, cause not found), so the Tokio tests are split.
 */
@RunWith(RobolectricTestRunner::class)
class CPTokioDeviceScreensTest {
    private val device = TokioDevice("TOKIO-4711").apply { start() }
    /**
     * The device addresses are set before the app starts: its startup Tokio check would otherwise dial
     * the backend stand-in and wait on it (no read timeout) on the only Rx computation thread on one
     * core. Not in forTokio: there it left CPTokioScreensTest's product table empty in two of its tests.
     */
    private val screen = System.setProperty(ApiClient.DEVICE_ADDRESSES_PROPERTY, device.addresses())
            .let { CPDeviceScreen.forTokio(device, "geheim1234") }
    private val main get() = screen.main

    @After
    fun tearDown() {
        screen.stop()
        device.stop()
    }

    private fun await(done: () -> Boolean) = screen.await(done)

    private fun overview() = screen.tokioOverview("TOKIO-4711")

    /**
     * Opens the product settings once the device has had no request for two seconds, and waits for their load. The
     * overview reads the device's product info when it connects, and the device answers a file's body for the last file
     * header asked: that read between the settings' header and body would leave their load waiting for good.
     */
    private fun loadedSettings(): CPTokioProductSettingsFragment {
        var seen = -1
        var since = 0L
        await { device.requests().let { if (it != seen) { seen = it; since = System.currentTimeMillis() } }; System.currentTimeMillis() - since > 2_000 }
        screen.touch("fourth_card_button")
        val settings = main.fragment<CPTokioProductSettingsFragment>()
        await { settings.viewModel.settingsLoaded.get() }
        assertTrue("the product settings did not load", settings.viewModel.settingsLoaded.get())
        return settings
    }

    /** The brightness set on the product settings screen reaches the device. */
    @Test
    fun productSettingReachesTheDevice() {
        overview()
        screen.click("fourth_card_button")
        val settings = main.fragment<CPTokioProductSettingsFragment>()

        settings.viewModel.updateBrightness(8)
        await { device.setting(0xF0) == 8 }

        assertEquals(8, device.setting(0xF0))
    }

    /** The settings' sections lie one under another and a touch on a header opens it; the help rows open their pages over the screen; a touch on the reset image asks to reset. */
    @Test
    fun settingsSectionsAndImagesTakeTouches() {
        overview()
        val settings = loadedSettings()
        val b = settings.binding
        val sections = listOf(b.includeExpandableDateTime, b.includeExpandableLanguage, b.includeExpandableDisplay,
                b.includeExpandableActiveColorModes, b.includeExpandableAutoCalibration, b.includeExpandableSceneMode,
                b.includeExpandableMagnification, b.includeExpandableSmartStandby, b.includeExpandableAutoOffTimer,
                b.includeExpandableIconMode, b.includeExpandableIconOptimization, b.includeExpandableZeroingProfiles)
        assertEquals(12, sections.map { it.root.top }.distinct().size)

        main.touch(b.includeExpandableLanguage.root)
        assertTrue(b.includeExpandableLanguage.root.findViewById<View>(R.id.pickable_item)?.isShown == true)
        // the two help rows read the page each opens over the section under the toolbar: a touch where "Date and time"
        // lies reaches the page, not the section; Back returns to the settings as they were
        val shown = sections.map { it.root.height }
        for (row in listOf("Help topic", "Help page")) {
            main.touch(main.shown(row))
            assertTrue("<h1>$row</h1>" in main.infoPage())
            assertEquals(main.rect(main.fragment<CPRootFragment>().requireView()), main.rect(main.fragment<InfoFragment>().requireView()))
            main.touch(b.includeExpandableDateTime.label)
            main.activity.onBackPressed()
            main.settle()
            assertTrue(settings.isResumed && main.find(main.activity.supportFragmentManager, InfoFragment::class.java) == null)
            assertEquals(shown, sections.map { it.root.height })
        }

        main.touch(b.imageViewRight)
        val title = main.app.getString(R.string.Popup_settings_reset_title)
        assertTrue(settings.childFragmentManager.fragments.filterIsInstance<QuestionDialogFragment>()
                .any { it.dialog?.isShowing == true && title in main.texts(it.requireDialog().window!!.decorView) })
    }

    /** The factory reset confirmed on the product settings screen restores the device. */
    @Test
    fun factoryResetRestoresTheDevice() {
        overview()
        screen.click("fourth_card_button")
        val settings = main.fragment<CPTokioProductSettingsFragment>()
        settings.viewModel.updateBrightness(9)
        await { device.setting(0xF0) == 9 }

        settings.onNegativeClick()
        await { device.setting(0xF0) == 5 }

        assertEquals(5, device.setting(0xF0))
    }

    /** A long press on the remote control presses the device's button. */
    @Test
    fun remoteControlPressesTheButton() {
        overview()
        shadowOf(main.activity).clickMenuItem(R.id.menu_remote_view)
        main.settle()

        main.fragment<CPTokioRemoteControlFragment>().binding.imageButtonThree.performLongClick()
        await { device.buttonPresses().isNotEmpty() }

        assertEquals(listOf(2), device.buttonPresses())
    }

    /** The data screen shows the diagnostics read off the device; back on the dashboard they reach the backend. */
    @Test
    fun diagnosticsAreShownAndStored() {
        val model = overview().viewModel.tokioModel
        // The overview reads the device's product file first; a file read meanwhile would get the wrong file.
        await { !model.get()!!.firmwareVersion.isNullOrEmpty() }
        val id = model.get()!!.id
        shadowOf(main.activity).clickMenuItem(R.id.menu_data)
        main.settle()
        val data = main.fragment<CPDataTokioFragment>().viewModel
        // the data binding shows the diagnostics on a later frame than the view model gets them
        // free space and its share of the 32 GiB card the app reckons with (the stand-in's gallery uses a few KiB)
        await { data.diagnosticData.get() !is Resource.Loading && "32.0 GB - 100.00%" in main.texts() }
        assertTrue(main.texts().toString(), "32.0 GB - 100.00%" in main.texts())

        main.open(CheckableMenuItem.Dashboard)
        await { main.server.store().productDocument(id, "tokio/diagnosticdata") != null }

        assertEquals(2311, main.server.store().productDocument(id, "tokio/diagnosticdata")!!["shutterCounter"].asInt)
    }

    private fun gallery() = main.fragment<CPTokioGalleryFragment>()

    /** The gallery card's connected tab lists the device's media (FTP); a tap on a picture opens its preview. */
    @Test
    fun galleryListsTheDeviceMedia() {
        overview()
        screen.click("second_card_button")
        await { gallery().childFragmentManager.fragments.any { it is CPTokioGalleryProductFragment } }

        gallery().binding.tabLayout.getTabAt(1)!!.view.performClick()
        await { main.texts().any { Regex("(IMG|VID)_\\d{4}") in it } }

        assertTrue(main.texts().toString(), main.texts().any { Regex("(IMG|VID)_\\d{4}") in it })
        // the rows draw the device's pictures, which Glide fetches over FTP
        fun thumbnails(v: View): List<Any?> = if (v is ViewGroup) (0 until v.childCount).flatMap { thumbnails(v.getChildAt(it)) }
                else if (v.id == R.id.icon_view) listOf((v as ImageView).drawable) else emptyList()
        await { thumbnails(main.activity.window.decorView).any { it is BitmapDrawable } }
        assertTrue(thumbnails(main.activity.window.decorView).toString(), thumbnails(main.activity.window.decorView).any { it is BitmapDrawable })
        screen.tapRow("IMG_0002.jpg")
        await { main.find(main.activity.supportFragmentManager, CPTokioGalleryProductPreviewFragment::class.java) != null }
        assertEquals(listOf("IMG_0002.jpg"), main.texts())
    }

    /** Off the device's Wi-Fi the connected tab shows the disconnected page (no product page sets the tab listener). */
    @Test
    fun galleryOffTheDeviceWifiAsksToConnect() {
        main.open(CheckableMenuItem.ConnectedProducts)
        val root = main.fragment<CPRootFragment>()
        main.settle(60_000) { root.viewModel.cells.get()?.any { it.model.serialNumber == "TOKIO-4711" } == true }
        root.viewModel.selectCommand.execute(root.viewModel.cells.get()!!.single { it.model.serialNumber == "TOKIO-4711" })
        await { main.find(main.activity.supportFragmentManager, CPOverviewTokioFragment::class.java) != null }
        screen.click("second_card_button")

        gallery().binding.tabLayout.getTabAt(1)!!.view.performClick()
        await { main.texts().any { it.startsWith("Connect to") && "TOKIO-4711" in it } }

        assertTrue(main.texts().toString(), main.texts().any { it.startsWith("Connect to") && "TOKIO-4711" in it })
    }

    /** The device page's toolbar offers select mode (its own items, not another gallery's); a tap turns it on. */
    @Test
    fun galleryToolbarTurnsOnSelectMode() {
        overview()
        screen.click("second_card_button")
        await { gallery().childFragmentManager.fragments.any { it is CPTokioGalleryProductFragment } }
        gallery().binding.tabLayout.getTabAt(1)!!.view.performClick()
        await { main.texts().any { Regex("(IMG|VID)_\\d{4}") in it } }

        main.menu(R.id.gallery_menu_item_select)

        assertTrue(gallery().childFragmentManager.fragments.filterIsInstance<CPTokioGalleryProductFragment>().single().viewModel.selectionMode.get())
    }
}
