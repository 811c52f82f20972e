package de.melledor.spo.hunting.selteria

import android.view.View
import de.melledor.spo.hunting.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

/** 52: list edit mode -> the shared ground ticked -> delete -> the transfer dialog's choices read -> "Delete": the ground is deleted. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundSharedDeleteScreenTest {
    private val g = GroundScreens(friends = true, annaIsMember = true)

    @After
    fun tearDown() = g.screen.stop()

    @Test
    fun sharedGroundIsDeleted() {
        val dialog = g.openTransferDialog()

        assertEquals(listOf(R.string.action_transfer_ownership, R.string.action_delete_text, R.string.cancel).map(g.screen.app::getString),
            g.screen.texts(dialog))
        dialog.findViewById<View>(R.id.third_text)!!.performClick()
        g.screen.settle { g.screen.server.store().record(Store.GROUNDS, g.ownId) == null }
        assertNull(g.screen.requests("api/me/grounds").toString(), g.screen.server.store().record(Store.GROUNDS, g.ownId))
    }
}
