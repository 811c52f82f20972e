package de.melledor.spo.hunting.selteria

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.HuntingGroundTransferDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store

/** 52: list edit mode -> the shared ground ticked -> delete -> the transfer dialog's choices read -> "Delete": the ground is deleted. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundSharedDeleteScreenTest {
    private val g = GroundScreens(friends = true, annaIsMember = true)

    @After
    fun tearDown() = g.screen.stop()

    @Test
    fun sharedGroundIsDeleted() {
        val list = g.openList()
        shadowOf(g.screen.activity).clickMenuItem(R.id.hunting_ground_enter_edit_mode)
        g.screen.settle()
        list.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).findViewById<View>(R.id.favorite_check_box)!!.performClick()
        g.screen.settle { list.viewModel.selectedSelteRia.isNotEmpty() }
        shadowOf(g.screen.activity).clickMenuItem(R.id.menuhunting_ground_open_from_location)
        g.screen.settle { g.screen.find(list.childFragmentManager, HuntingGroundTransferDialog::class.java) != null }
        val dialog = g.screen.find(list.childFragmentManager, HuntingGroundTransferDialog::class.java)!!.view!!

        assertEquals(listOf(R.string.action_transfer_ownership, R.string.action_delete_text, R.string.cancel).map(g.screen.app::getString),
            g.screen.texts(dialog))
        dialog.findViewById<View>(R.id.third_text)!!.performClick()
        g.screen.settle { g.screen.server.store().record(Store.GROUNDS, g.ownId) == null }
        assertNull(g.screen.requests("api/me/grounds").toString(), g.screen.server.store().record(Store.GROUNDS, g.ownId))
    }
}
