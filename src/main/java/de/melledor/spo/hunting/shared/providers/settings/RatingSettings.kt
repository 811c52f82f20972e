/*
 * Keeps rating-prompt state in four stored preferences, read through BaseSettings.loadSetting and
 * written through the provider: a counter, two timestamps in epoch milliseconds and a boolean
 * flag. clearRating is the only method that changes more than one value, bumping the counter and
 * stamping the first timestamp once.
 */
package de.melledor.spo.hunting.shared.providers.settings

import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel
import de.melledor.spo.hunting.domain.providers.ISettingsProvider
import de.melledor.spo.hunting.domain.settings.BaseSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IRatingSettings

class RatingSettings(provider: ISettingsProvider) : BaseSettings(provider),
    IRatingSettings {

    private val launchCountPref = PreferenceSettingModel(
        "huntingapp:rating.settings.launchCount", 0L
    )

    private val firstLaunchDatePref = PreferenceSettingModel(
        "huntingapp:rating.settings.firstLaunchDate", 0L
    )

    private val doNotShowAgainPref = PreferenceSettingModel(
        "huntingapp:rating.settings.doNotShowAgain", false
    )

    private val lastReminderDatePref = PreferenceSettingModel(
        "huntingapp:rating.settings.lastReminderDate", 0L
    )

    override fun isRatingPending(): Boolean = loadSetting(doNotShowAgainPref, Boolean::class.java)

    override fun getLastRatingTime(): Long = loadSetting(firstLaunchDatePref, Long::class.java)

    override fun getRatingCount(): Long = loadSetting(launchCountPref, Long::class.java)

    override fun resetRating() {
        provider.saveSetting(doNotShowAgainPref, true)
    }

    /**
     * Each call adds one to the stored count; the first-launch time is written only while it still
     * holds 0L, its default, so three calls leave count 3 and the time of the first call.
     */
    override fun clearRating() {
        val newCount = getRatingCount() + 1
        provider.saveSetting(launchCountPref, newCount)
        val now = System.currentTimeMillis()
        if (this.getLastRatingTime() == 0L) {
            provider.saveSetting(firstLaunchDatePref, now)
        }
    }

    override fun markRated() {
        val now = System.currentTimeMillis()
        provider.saveSetting(lastReminderDatePref, now)
    }

    override fun getRatingInterval(): Long = loadSetting(lastReminderDatePref, Long::class.java)
}
