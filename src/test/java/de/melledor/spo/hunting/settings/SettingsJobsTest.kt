package de.melledor.spo.hunting.settings

import android.app.Application
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.settings.models.NotificationsSettingsModel
import de.melledor.spo.hunting.settings.service.SettingsService
import de.melledor.spo.hunting.shared.api.services.ApiSettingsService
import de.melledor.spo.hunting.shared.providers.interfaces.INotificationSettingsProvider
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Settings job 97 through SettingsService, joined as DataModule joins it (ApiSettingsService
 * on the signed-in user's provider), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobsTest {

    private val session = BackendSession()

    /** The device's push token stands in for Firebase Messaging's, which has no service here. */
    private val pushToken = object : INotificationSettingsProvider {
        override val notificationSettings: Single<NotificationsSettingsModel> = Single.just(NotificationsSettingsModel(identifier = "push-token-1"))
    }
    private val service = SettingsService(ApiSettingsService(session.user), pushToken)

    @After
    fun tearDown() = session.stop()

    /** 97: switching notifications on registers the device's token. */
    @Test
    fun notificationsAreRegistered() {
        await(service.registerToNotifications())

        assertEquals("push-token-1", session.account.pushRegistration!!["identifier"].asString)
    }
}
