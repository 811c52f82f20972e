package de.melledor.spo.hunting.profile

import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileRootFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 86 through the drawer: the profile row opens my profile with the name the backend holds. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val screen = MainScreen { _, user -> user.firstName = "Anna"; user.lastName = "Berg" }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun myProfileIsShown() {
        screen.open(CheckableMenuItem.Profile)

        screen.fragment<MyProfileRootFragment>()
        assertTrue(screen.texts().toString(), screen.texts().any { it.contains("Anna") })
    }
}
