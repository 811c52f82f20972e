package de.melledor.spo.hunting.settings

import com.google.firebase.messaging.FirebaseMessaging
import de.melledor.spo.hunting.main.MainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Push notification settings in the running app, with Firebase Messaging's stand-in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val screen = MainScreen()

    @After
    fun tearDown() = screen.stop()

    /** The dashboard's load registers this install's push token. */
    @Test
    fun notificationsAreRegistered() {
        val user = screen.server.store().users().single()
        screen.settle { user.pushRegistration != null }

        assertEquals(FirebaseMessaging.getInstance().token.result, user.pushRegistration!!["identifier"].asString)
    }
}
