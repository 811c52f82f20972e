/*
 * Decides whether the rating prompt may be shown. It combines a stored preference flag with a
 * counter and two timestamps from the rating settings. Each check returns false as soon as it
 * fails, and the result is true only when all of them pass.
 */
package de.melledor.spo.hunting.rating

import de.melledor.spo.hunting.shared.dagger.interfaces.IRatingSettings
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Days

class ApplicationRating @Inject constructor(val ratingSettings: IRatingSettings,
                                            val preferenceHelper: PreferenceHelper) {

    /**
     * currentTime is taken as epoch milliseconds, the unit Joda's DateTime(long) expects.
     */
    fun shouldShowRating(currentTime: Long): Boolean {

        // When this flag reads false, all other checks are skipped and the prompt is not shown.
        if (preferenceHelper.getBoolean("huntingapp:rating.settings.ratingFlag")) {
            if (ratingSettings.isRatingPending())
                return false

            // at least rating count
            if (ratingSettings.getRatingCount() < 5)
                return false

            // time between rating dialogs
            val currentDate = DateTime(currentTime)
            val lastDate = DateTime(ratingSettings.getLastRatingTime())
            // daysBetween counts whole days only. A gap of 4 days 23 hours gives 4, which is under
            // 5, so the prompt stays hidden.
            val days = Days.daysBetween(lastDate, currentDate).days

            if (days < 5)
                return false

            // at least one day since the last interval
            val currentIntervalDate = DateTime(currentTime)
            val lastIntervalDate = DateTime(ratingSettings.getRatingInterval())
            // The interval value is also read as a timestamp. Less than one full day since it
            // blocks the prompt.
            val daysBetweenIntervals = Days.daysBetween(lastIntervalDate, currentIntervalDate).days

            if (daysBetweenIntervals < 1)
                return false


            return true
        } else {
            return false
        }
    }
}
