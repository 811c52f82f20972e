/*
 * Stores one heat-map time stamp for each hunting ground in a private SharedPreferences file,
 * using the ground id as text for the key.
 */
package de.melledor.spo.hunting.selteria.storage

import android.content.Context
import android.content.SharedPreferences

internal class HuntingGroundHeatMapTimeStampProvider(context: Context) :
    IHuntingGroundHeatMapTimeStampProvider {
    private val preferences: SharedPreferences

    init {
        preferences = context.getSharedPreferences(PREFERENCES_TIME_STAMPS_PREFIX, Context.MODE_PRIVATE)
    }

    override fun getTimeStamp(huntingGroundId: Long): Long {
        // A ground with no stored time stamp returns 0.
        return preferences.getLong(huntingGroundId.toString(), 0)
    }

    override fun putTimeStamp(huntingGroundId: Long, timeStamp: Long) {
        with(preferences.edit()) {
            putLong(huntingGroundId.toString(), timeStamp)
            // apply() writes to disk in the background, and a read made right after it already
            // sees the new value.
            apply()
        }
    }

    companion object {
        private const val PREFERENCES_TIME_STAMPS_PREFIX = "HUNTING_GROUND_TIMESTAMPS"
    }
}
