/*
 * Wraps ApiSettingsEndpoint to read, update and clear the user's settings. Every method creates a
 * new ApiService and runs one endpoint call through callWithProvider with the injected
 * userProvider and the authorizationHeader from ApiBaseService. All three write methods resolve
 * with Unit, so callers learn only whether the call succeeded or failed.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.settings.models.NotificationsSettingsApiModel
import de.melledor.spo.hunting.settings.models.SettingsApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiSettingsEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiSettingsService

import javax.inject.Inject

import org.jdeferred.Promise

class ApiSettingsService @Inject constructor(
    userProvider: IUserProvider
) : ApiBaseService(userProvider), IApiSettingsService {

    /**
     * language is passed straight to getSettings and is not checked or normalised here.
     */
    override fun fetchSettings(language: String): Promise<SettingsApiModel, Throwable, Int> =
        ApiService(ApiSettingsEndpoint::class.java, null)
            .callWithProvider(
                { it.getSettings(authorizationHeader, language) }, userProvider
            )

    override fun updateSettings(settings: SettingsApiModel): Promise<Unit, Throwable, Int> =
        ApiService(ApiSettingsEndpoint::class.java, null)
            .callWithProvider(
                { it.updateSettings(authorizationHeader, settings) }, userProvider
            )

    override fun updateNotificationSettings(notificationSettings: NotificationsSettingsApiModel): Promise<Unit, Throwable, Int> =
        ApiService(ApiSettingsEndpoint::class.java, null)
            .callWithProvider(
                { it.updateNotificationSettings(authorizationHeader, notificationSettings) }, userProvider
            )

    /**
     * Clearing goes through the endpoint's deleteNotificationSettings only; no other endpoint
     * method is called.
     */
    override fun clearSettings(): Promise<Unit, Throwable, Int> =
        ApiService(ApiSettingsEndpoint::class.java, null)
            .callWithProvider({ it.deleteNotificationSettings(authorizationHeader) }, userProvider)

}
