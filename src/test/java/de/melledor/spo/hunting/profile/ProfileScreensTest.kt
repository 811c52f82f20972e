/*
 * Drives the profile and friends screens under Robolectric through a MainScreen whose setup lambda
 * seeds the server's store with the user Hubert and his mutual friend Anna. The incomplete and
 * noLastName flags change that seed, and they only take effect because screen is lazy: a test must
 * set them before it first touches screen. Helpers open the toolbar's edit screen, save a profile,
 * switch to the friends tab and send synthetic finger drags. The tests act through clicks, menu
 * items and dialogs, wait with settle, and then check the store's users and friend requests, the
 * request log, view model lists and the texts on screen.
 */
package de.melledor.spo.hunting.profile

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kbeanie.multipicker.api.entity.ChosenImage
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentMyProfileEditBinding
import de.melledor.spo.hunting.databinding.FragmentMyProfileFirstTimeBinding
import de.melledor.spo.hunting.databinding.FragmentProfileTabsBinding
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.products.pick
import de.melledor.spo.hunting.profile.fragments.ProfileTabsFragment
import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsEditFragment
import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.activities.CountryName
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileEditFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileFirstTimeFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileRootFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store
import java.io.File

/** Profile and friends jobs from the drawer's profile row. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * Both are assigned inside the seed lambda, so they can be read only after screen has been
     * created; after a save, the tests read the saved values from them.
     */
    private lateinit var me: Store.User
    private lateinit var anna: Store.User
    /** Leaves the user's profile incomplete (no e-mail address). */
    private var incomplete = false
    /** Leaves the user's last name empty, as a sign-up without one does. */
    private var noLastName = false
    /**
     * The lambda runs on first access, so the flags below must be set before it runs; setting them
     * later changes nothing.
     */
    private val screen by lazy {
        MainScreen { store, user ->
            me = user.also { it.firstName = "Hubert"; it.lastName = "Jäger".takeUnless { noLastName }; it.email = "hubert@example.org".takeUnless { incomplete } }
            anna = store.createUser("anna@example.org", "pw").also { it.firstName = "Anna"; it.lastName = "Berg" }
            anna.friends.add(user.id); user.friends.add(anna.id)
        }
    }

    /**
     * Referring to screen here creates it even in a test that never used it.
     */
    @After
    fun tearDown() = screen.stop()

    /** Opens the edit screen of the shown tab through the toolbar's edit item. */
    private fun edit() {
        // Fires the toolbar item with this id on the activity, as a tap on the menu would.
        shadowOf(screen.activity).clickMenuItem(R.id.menu_action_edit_profile)
        screen.settle()
    }

    /**
     * Waits until the view model holds a profile id, so a test edits fields only after the profile
     * has loaded.
     */
    private fun editScreen(): MyProfileEditFragment =
        screen.fragment<MyProfileEditFragment>().also { f -> screen.settle { f.viewModel.profileId.isNotEmpty() } }

    private fun save(edit: MyProfileEditFragment) {
        (edit.binding as FragmentMyProfileEditBinding).button.performClick()
        // Entries in the request log start with the HTTP method, so this waits until the profile
        // POST has gone out.
        screen.settle { screen.requests("api/me/profile").any { it.startsWith("POST") } }
    }

    private fun friendsTab(): FriendsFragment {
        screen.open(CheckableMenuItem.Profile)
        val tabs = screen.fragment<ProfileTabsFragment>().binding as FragmentProfileTabsBinding
        // Tab 1 is the friends tab; selecting it starts a smooth scroll of the pager.
        tabs.tabLayout.getTabAt(1)!!.select()
        screen.settle()
        // computeScroll stands in for the frames that end the pager's smooth scroll (nothing draws here)
        screen.settle { tabs.viewPager.computeScroll(); tabs.viewPager.scrollX == tabs.viewPager.width }
        // The fragment type is inferred from the return type.
        return screen.fragment()
    }

    /**
     * The non-null assertion fails when no view holder is bound at that position, that is, when
     * the row is not laid out.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    /** A finger put down at the first of [ys], moved through the others, held still and lifted at the last, at [x] in the window. */
    private fun finger(x: Float, ys: List<Float>) {
        // Every event of one gesture shares this down time.
        val down = SystemClock.uptimeMillis()
        ys.forEachIndexed { i, y ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; ys.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Events are 40 ms apart, and the last one gets 300 ms more when there are moves
            // before it; for 8 points the times are 0, 40, …, 240, then 280 + 300 = 580 ms.
            screen.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 40L * i + if (i > 1 && i == ys.lastIndex) 300 else 0, action, x, y, 0))
        }
        screen.settle()
    }

    /** The profile row shows the name the backend holds. */
    @Test
    fun myProfileIsShown() {
        screen.open(CheckableMenuItem.Profile)
        // Waits for the first name loaded from the server to reach the screen.
        screen.settle(60_000) { screen.texts().any { it.contains("Hubert") } }

        screen.fragment<MyProfileRootFragment>()
        assertTrue(screen.texts().toString(), screen.texts().any { it.contains("Hubert") })
    }

    /** On a tablet: the sw600dp first-time screen shows the user's initials and name above its button. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
    fun myProfileIsShownOnTablet() {
        // Set before screen is first used, so the seed leaves the e-mail address null.
        incomplete = true
        screen.open(CheckableMenuItem.Profile)
        screen.settle(60_000) { screen.find(screen.activity.supportFragmentManager, MyProfileFirstTimeFragment::class.java) != null }
        // Waits for the full name; "HJ" is made of the first letters of the first and last names.
        screen.settle { "Hubert Jäger" in screen.texts() }

        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("HJ", "Hubert Jäger")))
    }

    /** On a tablet: a user without a last name gets the first-time screen with the first name's initial. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
    fun firstTimeScreenShowsAUserWithoutLastName() {
        // The last name is seeded as null, so the initials come from the first name alone.
        noLastName = true
        screen.open(CheckableMenuItem.Profile)
        screen.settle(60_000) { screen.find(screen.activity.supportFragmentManager, MyProfileFirstTimeFragment::class.java) != null }
        screen.settle { "Hubert" in screen.texts() }

        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("H", "Hubert")))
    }

    /** A new first name and the country picked in the country list are saved; the tabs come back. */
    @Test
    fun profileIsEditedWithCountry() {
        screen.open(CheckableMenuItem.Profile)
        edit()
        val edit = editScreen()
        // The display name field is what is saved as the first name, as the assertion below shows.
        edit.viewModel.displayName.set("Hugo")
        edit.binding.layoutEditMyProfile.countryText.performClick()
        // The click started the country list for a result; pick taps the row whose code is "at"
        // and delivers that result back to the editor.
        screen.pick { (it as CountryName).code == "at" }
        save(edit)

        assertEquals("Hugo", me.firstName)
        assertEquals("at", me.country)
        // After a save the editor gives way to the tabs, which may appear only after a delay.
        screen.settle(60_000) { screen.find(screen.activity.supportFragmentManager, ProfileTabsFragment::class.java) != null }
        screen.fragment<ProfileTabsFragment>()
    }

    /** A picked photo is uploaded with the saved profile. */
    @Test
    fun profilePhotoIsUploaded() {
        screen.open(CheckableMenuItem.Profile)
        edit()
        val edit = editScreen()
        // A small file in the app's cache directory for the chosen image to point to.
        val file = File(screen.app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calls the chooser's callback directly, bypassing the image picker.
        edit.onImagesChosen(listOf(ChosenImage().apply { originalPath = file.path }))
        val end = System.currentTimeMillis() + 15_000
        // Polls for up to 15 s, settling 300 ms at a time, until the avatar holds an image model,
        // so the photo is in place before saving.
        while (edit.viewModel.avatar.get()?.imageModel == null && System.currentTimeMillis() < end) screen.settle(300)
        save(edit)

        // Log entries end with the response status, so this needs a completed photo upload.
        assertTrue(screen.requests("api/me/profile/photo").toString(), screen.requests("api/me/profile/photo").any { it.endsWith("200") })
        assertNotNull(me.photo)
    }

    /** An incomplete profile shows the first-time screen, whose button leads to the editor; both names are required. */
    @Test
    fun firstTimeProfileIsCompleted() {
        // Set before screen is first used, so the first-time screen appears.
        incomplete = true
        screen.open(CheckableMenuItem.Profile)
        screen.settle(60_000) { screen.find(screen.activity.supportFragmentManager, MyProfileFirstTimeFragment::class.java) != null }
        val first = screen.fragment<MyProfileFirstTimeFragment>()
        (first.binding as FragmentMyProfileFirstTimeBinding).layoutMyProfileFirstTime.actionButton.performClick()
        screen.settle()
        val edit = editScreen()
        edit.viewModel.lastNameField.set(" ")
        // Clicks directly instead of calling save, which would wait for a POST that a refused form
        // never sends.
        edit.binding.button.performClick()
        screen.settle()
        assertTrue("a blank last name is refused before any request", screen.requests("api/me/profile").none { it.startsWith("POST") })

        edit.viewModel.lastNameField.set("Huber")
        save(edit)
        assertEquals("Huber", me.lastName)
    }

    /** Friends and requests are listed; a friend is invited by e-mail through the add dialog. */
    @Test
    fun friendIsInvited() {
        val store = screen.server.store()
        // The request is addressed by e-mail, to the address the seed gives Hubert.
        store.addFriendRequest(store.createUser("ben@example.org", "pw").id, "hubert@example.org")
        val friends = friendsTab()
        // Waits until both lists loaded from the server are in the view model.
        screen.settle(60_000) { friends.viewModel.friends.map { it.firstName } == listOf("Anna") && friends.viewModel.friendRequests.size == 1 }
        assertEquals(listOf("Anna"), friends.viewModel.friends.map { it.firstName })
        assertEquals(1, friends.viewModel.friendRequests.size)
        screen.settle { screen.texts().containsAll(listOf("Friends (1)", "Requests (1)")) }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Friends (1)", "Requests (1)")))

        friends.binding.fab.performClick()
        screen.settle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.username_edittext)!!.setText("carla@example.org")
        dialog.findViewById<View>(R.id.action_first)!!.performClick()
        // Waits until the sent invitation appears in the view model.
        screen.settle { friends.viewModel.friendInvitations.isNotEmpty() }

        // The filter drops Ben's request, so the list holds exactly the requests addressed to
        // Carla.
        assertEquals(listOf("carla@example.org"), store.friendRequests().map { it.toEmail }.filter { it.startsWith("carla") })
        assertEquals("carla@example.org", friends.viewModel.friendInvitations.single().model.email)
        screen.settle { "Invitations (1)" in screen.texts() }
        assertTrue(screen.texts().toString(), "Invitations (1)" in screen.texts())
    }

    /** Each friend, request and sent invitation gets its row, and the edit screen a row for each friend. */
    @Test
    fun everyFriendGetsARow() {
        val store = screen.server.store()
        // Ben and Cem join Anna from the seed: 3 friends; dora and emil make 2 incoming requests,
        // and fritz, gerd and hans 3 outgoing invitations.
        for (name in listOf("Ben", "Cem")) store.createUser("${name.lowercase()}@example.org", "pw").also {
            it.firstName = name; it.lastName = "Wald"; it.friends.add(me.id); me.friends.add(it.id)
        }
        for (name in listOf("dora", "emil")) store.addFriendRequest(store.createUser("$name@example.org", "pw").id, "hubert@example.org")
        for (name in listOf("fritz", "gerd", "hans")) store.addFriendRequest(me.id, "$name@example.org")
        val friends = friendsTab()
        val b = friends.binding
        // childCount counts the rows that are laid out, so this waits until every row has been
        // drawn.
        screen.settle(60_000) { b.friendsList.childCount == 3 && b.requestsList.childCount == 2 && b.invitationsList.childCount == 3 }

        assertEquals(listOf(3, 2, 3), listOf(b.friendsList, b.requestsList, b.invitationsList).map { it.childCount })
        // Requests from users without names show their addresses, as do invitations.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Anna Berg", "Cem Wald", "emil@example.org", "hans@example.org")))
        edit()
        val list = screen.fragment<FriendsEditFragment>().binding.recyclerView
        // The edit screen lists the same 3 friends.
        screen.settle(60_000) { list.childCount == 3 }
        assertEquals(3, list.childCount)
    }

    /** A malformed address or a friend already in the list keeps the dialog open, and nothing is sent. */
    @Test
    fun invitationRulesKeepTheDialogOpen() {
        val friends = friendsTab()
        friends.binding.fab.performClick()
        screen.settle()
        val dialog = ShadowDialog.getLatestDialog()
        // The first address is malformed; the second belongs to Anna, who is already a friend from
        // the seed.
        for (address in listOf("anna-at-example", "anna@example.org")) {
            dialog.findViewById<EditText>(R.id.username_edittext)!!.setText(address)
            dialog.findViewById<View>(R.id.action_first)!!.performClick()
            screen.settle()
            assertTrue(dialog.isShowing)
        }
        // No request was seeded, so the store must hold none at all.
        assertTrue(screen.server.store().friendRequests().isEmpty())
    }

    /** The add dialog says what it is for: its title, the address field's hint and the invite button. */
    @Test
    fun addFriendDialogIsWorded() {
        friendsTab().binding.fab.performClick()
        screen.settle()
        val dialog = ShadowDialog.getLatestDialog()

        // Collects only the texts under the dialog's own window.
        assertTrue(screen.texts(dialog.window!!.decorView).toString(), screen.texts(dialog.window!!.decorView).containsAll(listOf("Invite a friend", "Invite")))
        assertEquals("E-mail address", dialog.findViewById<EditText>(R.id.username_edittext)!!.hint.toString())
        assertEquals("Invite", dialog.findViewById<TextView>(R.id.action_first)!!.text.toString())
    }

    /** An incoming request is accepted, another rejected, and an own invitation cancelled, from their rows. */
    @Test
    fun requestsAreAnswered() {
        val store = screen.server.store()
        // Ben has a first name and Cem none, so Cem's row shows his address; Dora is an outgoing
        // invitation.
        val ben = store.createUser("ben@example.org", "pw").also { it.firstName = "Ben" }
        store.addFriendRequest(ben.id, "hubert@example.org")
        store.addFriendRequest(store.createUser("cem@example.org", "pw").id, "hubert@example.org")
        store.addFriendRequest(me.id, "dora@example.org")
        val friends = friendsTab()
        val vm = friends.viewModel
        // Waits until the first request row is bound.
        screen.settle(60_000) { friends.binding.requestsList.findViewHolderForAdapterPosition(0) != null }

        // Ben's request is at row 0; accepting it raises the friend count from 1 to 2.
        friends.binding.requestsList.row(0).findViewById<View>(R.id.accept_button)!!.performClick()
        screen.settle { vm.friends.size == 2 }
        // the accepted request's row leaves the list, the new friend is counted
        screen.settle { "Ben" !in screen.texts(friends.binding.requestsList) && "Friends (2)" in screen.texts() }
        // Only Cem's row remains: his address and its two buttons.
        assertEquals(listOf("cem@example.org", "Accept", "Decline"), screen.texts(friends.binding.requestsList))
        assertTrue(screen.texts().toString(), "Friends (2)" in screen.texts())
        // Declining Cem's request empties the incoming list.
        friends.binding.requestsList.row(0).findViewById<View>(R.id.decline_button)!!.performClick()
        screen.settle { vm.friendRequests.isEmpty() }
        // On an invitation row the decline button cancels Hubert's invitation to Dora.
        friends.binding.invitationsList.row(0).findViewById<View>(R.id.decline_button)!!.performClick()
        screen.settle { vm.friendInvitations.isEmpty() }

        assertTrue(me.friends.contains(ben.id))
        assertTrue(store.friendRequests().isEmpty())
    }

    /** On a phone: the page is dragged up by a finger until the last invitation's Decline shows, and a touch on it cancels that invitation. */
    @Test
    fun lowestRowIsReachedByScrolling() {
        val store = screen.server.store()
        // Olaf and Anna make 2 friends, with 2 requests and 3 invitations below them, enough rows
        // to put the last invitation beyond a phone's screen.
        store.createUser("olaf@example.org", "pw").also { it.firstName = "Olaf"; it.friends.add(me.id); me.friends.add(it.id) }
        for (name in listOf("pia", "quirin")) store.addFriendRequest(store.createUser("$name@example.org", "pw").id, "hubert@example.org")
        for (name in listOf("rita", "sepp", "toni")) store.addFriendRequest(me.id, "$name@example.org")
        val friends = friendsTab()
        val list = friends.binding.invitationsList
        screen.settle(60_000) { list.childCount == 3 && friends.binding.requestsList.childCount == 2 }
        // Child 2 is the third row laid out, the lowest invitation.
        val last = list.getChildAt(2)
        // The address identifies the invitation that must vanish from the store.
        val email = last.findViewById<TextView>(R.id.email_text)!!.text.toString()
        val decline = last.findViewById<View>(R.id.decline_button)!!
        // The friends page's bounds in global coordinates, where the drags are placed.
        val page = Rect().also { friends.requireView().getGlobalVisibleRect(it) }
        val window = screen.activity.window.decorView.height
        // Drags up to four times and stops once the button's bottom edge lies within the window's
        // height.
        for (i in 1..4) {
            val at = IntArray(2).also { decline.getLocationInWindow(it) }
            if (at[1] + decline.height <= window) break
            // 8 points run evenly from 20 px above the page's bottom to 20 px below its top; for a
            // page from 0 to 1000 they go 980, about 842.9, …, 20, an upward drag.
            finger(page.exactCenterX(), List(8) { page.bottom - 20f - it * (page.height() - 40f) / 7 })
        }
        // Touches the button where it now lies on screen rather than calling its click handler.
        screen.touch(decline)
        screen.settle { friends.viewModel.friendInvitations.size == 2 }

        val at = IntArray(2).also { decline.getLocationInWindow(it) }
        // The message gives the button's final position in case the touch missed it.
        assertEquals("Decline at ${at.toList()} in a window $window high", 2, friends.viewModel.friendInvitations.size)
        assertTrue(store.friendRequests().none { it.toEmail == email })
    }

    /** A friend ticked on the friends edit screen is removed after the confirmation. */
    @Test
    fun friendIsRemoved() {
        friendsTab()
        edit()
        val edit = screen.fragment<FriendsEditFragment>()
        screen.settle(60_000) { edit.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is Anna, the only friend from the seed.
        edit.binding.recyclerView.row(0).findViewById<View>(R.id.checkBox)!!.performClick()
        shadowOf(screen.activity).clickMenuItem(R.id.action_delete)
        screen.settle()
        // Confirms the removal in the dialog that the delete item opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primary_button)!!.performClick()
        // The trailing space excludes paths that continue beyond /api/me/friends, such as a path
        // for a single friend.
        screen.settle { screen.requests("api/me/friends").any { it.startsWith("DELETE /api/me/friends ") } }

        // Removal clears the friendship on both users.
        assertTrue(me.friends.isEmpty() && anna.friends.isEmpty())
    }
}
