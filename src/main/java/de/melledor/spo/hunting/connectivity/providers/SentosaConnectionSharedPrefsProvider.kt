/*
 * Records a connection time as Gson JSON under one key in its own private SharedPreferences file.
 * Only a setter is offered, so nothing in this class reads the value back. Each call overwrites
 * the previous time.
 */
package de.melledor.spo.hunting.connectivity.providers

import android.content.Context
import androidx.core.content.edit
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import org.joda.time.DateTime

class SentosaConnectionSharedPrefsProvider(context: Context) : ISentosaConnectionSharedPrefsProvider {
    private val prefs = context.getSharedPreferences("SharedPrefs.ConnectivitySentosaConnectionSharedPrefsProvider", Context.MODE_PRIVATE)

    override fun setConnectionTime(value: DateTime) {
        prefs.edit {
            val serialized = GsonFactory.gson.toJson(value, DateTime::class.java)
            putString(KEY, serialized)
        }
    }

    companion object {
        private const val KEY = "SharedPrefs.ConnectivitySentosaConnectionSharedPrefsProvider"
    }
}
