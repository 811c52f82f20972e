/*
 * Connects the settings screen to the backend settings API. It loads and saves user settings,
 * converting between the API's integer codes and the app's enums, and it manages push notification
 * registration. Each API result becomes an RxJava Single through promiseToSingle with the io and
 * main-thread schedulers. Calls whose response is not needed are first mapped to Unit.
 * Unregistering chains the backend clear with deleting the Firebase token, while registering first
 * reads the platform and identifier from the notification settings provider.
 */
package de.melledor.spo.hunting.settings.service

import com.google.firebase.messaging.FirebaseMessaging
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.settings.models.NotificationsSettingsApiModel
import de.melledor.spo.hunting.settings.models.SettingsApiModel
import de.melledor.spo.hunting.settings.models.SettingsDayNightMode
import de.melledor.spo.hunting.settings.models.SettingsModel
import de.melledor.spo.hunting.settings.models.SettingsUnitSystem
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiSettingsService
import de.melledor.spo.hunting.shared.dagger.interfaces.ISettingsService
import de.melledor.spo.hunting.shared.providers.interfaces.INotificationSettingsProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingsService(
    private val apiService: IApiSettingsService,
    private val notificationSettingsProvider: INotificationSettingsProvider
) : ISettingsService {

    /**
     * A unit system code of 0 means Metric and any other number means Imperial. A day/night code
     * of 0 means Day and 1 means Night, while any other code, such as 2 or -1, falls back to
     * Automatic. Unknown codes therefore never fail the load.
     */
    override fun loadSettings(language: String): Single<SettingsModel> {
        return apiService.fetchSettings(language)
            .thenMap { api ->
                SettingsModel(
                    unitSystem = if (api.unitSystem == 0) SettingsUnitSystem.Metric else SettingsUnitSystem.Imperial,
                    language = api.language,
                    country = api.country,
                    dayNightMode = when (api.dayNightMode) {
                        0 -> SettingsDayNightMode.Day
                        1 -> SettingsDayNightMode.Night
                        else -> SettingsDayNightMode.Automatic
                    }
                )
            }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * The token is deleted only after the backend clear succeeds. If clearSettings fails, the
     * error ends the chain and the local token stays.
     */
    override fun unregisterFromNotifications(): Single<Unit> {
        return apiService.clearSettings()
            .thenMap { }
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            .flatMap(this::deleteFirebaseToken)
    }

    /**
     * The enums are converted through their apiValue properties rather than an inline mapping like
     * the one in loadSettings. Language and country pass through unchanged.
     */
    override fun saveSettings(settings: SettingsModel): Single<Unit> {
        return apiService.updateSettings(
            SettingsApiModel(
                unitSystem = settings.unitSystem.apiValue,
                language = settings.language,
                country = settings.country,
                dayNightMode = settings.dayNightMode.apiValue
            )
        ).thenMap { }
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * The provider's Single must succeed first. An error from it skips the API call and goes
     * straight to the subscriber.
     */
    override fun registerToNotifications(): Single<Unit> {
        return notificationSettingsProvider.notificationSettings
            .flatMap { settings ->
                apiService.updateNotificationSettings(
                    NotificationsSettingsApiModel(
                        platform = settings.platform,
                        identifier = settings.identifier
                    )
                ).thenMap { }
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            }
    }

    // Removes the local push token once the backend registration is gone
    private fun deleteFirebaseToken(unit: Unit): Single<Unit> {
        // Adapts the Firebase Task callback to a Single: a task without an exception emits Unit,
        // and otherwise its exception becomes the error. The Unit parameter lets the method be
        // passed to flatMap by reference.
        return Single.create { emiter ->
            FirebaseMessaging.getInstance().deleteToken()
                .addOnCompleteListener { task ->
                    val exception = task.exception
                    if (exception == null) {
                        emiter.onSuccess(Unit)
                    } else {
                        emiter.onError(exception)
                    }
                }
        }
    }
}
