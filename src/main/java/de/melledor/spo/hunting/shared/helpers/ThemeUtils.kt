/*
 * Maps the app's day/night setting to an AppCompatDelegate night mode constant and applies such a
 * constant app-wide. resolveNightMode returns fixed modes for Day and Night, and for Automatic it
 * checks the current local time against an 8 AM to 8 PM daytime window. applyDefaultNightMode
 * ignores values outside AppCompatDelegate's known modes and calls setDefaultNightMode only when
 * the mode differs.
 */
package de.melledor.spo.hunting.shared.helpers

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import de.melledor.spo.hunting.GlobalConstants
import org.joda.time.DateTime

/**
 * Theme utility class
 */
object ThemeUtils {

    /**
     * Resolves night mode value for specified mode value
     * @param dayNightMode day/night mode setting to resolve
     * @return night mode
     * @see androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
     */
    fun resolveNightMode(dayNightMode: GlobalConstants.Settings.DayNightMode): Int {
        return when (dayNightMode) {
            GlobalConstants.Settings.DayNightMode.Day -> {
                AppCompatDelegate.MODE_NIGHT_NO
            }
            GlobalConstants.Settings.DayNightMode.Automatic -> {
                // withMinimumValue on millisOfDay moves the time to midnight today, so the two
                // bounds below are today's 20:00 and 08:00.
                val now = DateTime.now().millisOfDay().withMinimumValue()
                val dayStart = now.withHourOfDay(20) // 8 PM
                val dayEnd = now.withHourOfDay(8) // 8 AM
                // At 14:00 both tests pass, giving day, but at 22:00 or 06:00 one fails, giving
                // night. The mode is resolved once per call, so it does not switch by itself at 8
                // AM or 8 PM.
                if (dayEnd.isBeforeNow && dayStart.isAfterNow) {
                    AppCompatDelegate.MODE_NIGHT_NO
                } else {
                    AppCompatDelegate.MODE_NIGHT_YES
                }
            }
            GlobalConstants.Settings.DayNightMode.Night -> {
                AppCompatDelegate.MODE_NIGHT_YES
            }
        }
    }

    /**
     * Applies the given night mode as default night mode
     * @param nightMode to apply
     */
    fun applyDefaultNightMode(nightMode: Int) {
        // Unknown values are logged and dropped instead of being passed to AppCompatDelegate.
        if (nightMode != AppCompatDelegate.MODE_NIGHT_AUTO_TIME
            && nightMode != AppCompatDelegate.MODE_NIGHT_NO
            && nightMode != AppCompatDelegate.MODE_NIGHT_YES
            && nightMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            && nightMode != AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        ) {
            Log.d(
                "AppCompatDelegate",
                "setDefaultNightMode() called with an unknown mode"
            )
            return
        }

        if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }
}
