package de.melledor.spo.hunting.connectivity

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesApplyDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.rename.CPTokioZeroingProfilesRenameFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.google.gson.JsonParser
import stubs.devices.TokioDevice
import stubs.server.Store

/**
 * Tokio zeroing profiles in a class of its own: tests run after it in the same JVM found
 * the product table empty (cause not found).
 */
@RunWith(RobolectricTestRunner::class)
class CPTokioZeroingScreensTest {
    private val device = TokioDevice("TOKIO-4711").apply { start() }
    private val screen = CPDeviceScreen.forTokio(device, "geheim1234")
    private val main get() = screen.main

    @After
    fun tearDown() {
        screen.stop()
        device.stop()
    }

    private fun await(done: () -> Boolean) = screen.await(done)

    /** A zeroing profile chosen on the zeroing screen is selected on the device; the profiles back up to the cloud. */
    @Test
    fun zeroingProfileIsSelectedAndBackedUp() {
        screen.tokioOverview("TOKIO-4711")
        // the names the user gave the device's profiles earlier, stored on the server
        main.server.store().let { store ->
            val id = store.records(Store.CONNECTIVITY).single { it["serialNumber"].asString == "TOKIO-4711" }["id"].asLong
            store.putProductDocument(id, "tokio/profilenames", JsonParser.parseString(
                    """{"connectedProductId":$id,"profileNames":[{"name":"Wald"},{"name":"Feld"},{"name":"Berg"},{"name":"Moor"}],"modified":1}""").asJsonObject)
        }
        screen.click("third_card_button")
        val zeroing = main.fragment<CPTokioZeroingProfilesFragment>()
        await { zeroing.viewModel.getRowItem(2).isNotEmpty() }
        assertEquals("Berg", zeroing.viewModel.getRowItem(2))

        zeroing.selectProfile(2)
        main.settle()
        zeroing.onApplyClicked()
        await { device.selectedProfile() == 2 }
        assertEquals(2, device.selectedProfile())

        zeroing.onAccepted(10005L)
        await { main.requests("api/me/connectivity/tokio/").any { it.startsWith("PUT") && "/profiles" in it } }
        assertTrue(main.requests("api/me/connectivity/tokio/").toString(), main.requests("api/me/connectivity/tokio/").any { it.startsWith("PUT") && "/profiles" in it })
    }

    /** The dialog a chosen profile opens: its "Cancel" button closes it and leaves the device's profile as it was. */
    @Test
    fun cancelButtonOfTheApplyDialogLeavesTheProfile() {
        screen.tokioOverview("TOKIO-4711")
        screen.click("third_card_button")
        val zeroing = main.fragment<CPTokioZeroingProfilesFragment>()
        await { zeroing.viewModel.getRowItem(2).isNotEmpty() }
        val before = device.selectedProfile()

        zeroing.selectProfile(2)
        main.settle()
        val cancel = zeroing.childFragmentManager.fragments.filterIsInstance<CPTokioZeroingProfilesApplyDialog>().single().binding.cancelButton
        assertEquals("Cancel", cancel.text.toString())
        cancel.performClick()
        main.settle(10_000) { device.selectedProfile() != before }

        assertEquals(before, device.selectedProfile())
        assertTrue(zeroing.childFragmentManager.fragments.none { it is CPTokioZeroingProfilesApplyDialog })
    }

    /** A Tokio whose profile names were never saved: its zeroing screen opens and draws its four profiles. */
    @Test
    fun unnamedProfilesAreListed() {
        screen.tokioOverview("TOKIO-4711")
        screen.touch("third_card_button")
        val names = (1..4).map { "Profile $it" }
        await { main.texts().containsAll(names) }

        assertTrue(main.texts().toString(), main.texts().containsAll(names))
        // the header image opens the zeroing page
        main.touch(main.fragment<CPTokioZeroingProfilesFragment>().binding.imageView)
        main.fragment<de.melledor.spo.hunting.shared.fragments.InfoFragment>()
    }

    /** A name typed on the rename page (opened by its row on the zeroing screen) is saved by a touch on the page's Save button. */
    @Test
    fun renamedProfileIsSaved() {
        screen.tokioOverview("TOKIO-4711")
        screen.touch("third_card_button")
        await { main.texts().contains("Profile 1") }
        main.touch(main.shown("Rename profile"))
        main.fragment<CPTokioZeroingProfilesRenameFragment>().binding.listItemOne.profileNameInput.setText("Wald")
        main.touch(main.shown("Save"))
        val id = main.server.store().records(Store.CONNECTIVITY).single { it["serialNumber"].asString == "TOKIO-4711" }["id"].asLong
        val names = { main.server.store().productDocument(id, "tokio/profilenames")?.toString().orEmpty() }
        await { "Wald" in names() }

        assertTrue(names(), "Wald" in names())
    }
}
