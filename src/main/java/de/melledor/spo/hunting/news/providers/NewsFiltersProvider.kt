/*
 * Keeps the news filter selection in private shared preferences as a set of strings. Saving stores
 * each filter's name. Reading maps each name back to a constant of the three filter enums, or else
 * to a UserInfoFilterModel. It then labels the result Default or Custom.
 */
package de.melledor.spo.hunting.news.providers

import android.content.Context
import android.content.SharedPreferences
import de.melledor.spo.hunting.news.models.consts.INewsFilter
import de.melledor.spo.hunting.news.models.consts.INewsFilterUntranslatable
import de.melledor.spo.hunting.news.models.consts.NewsFiltersFriends
import de.melledor.spo.hunting.news.models.consts.NewsFiltersMain
import de.melledor.spo.hunting.news.models.consts.NewsFiltersSharedEntries
import de.melledor.spo.hunting.shared.models.UserInfoFilterModel

class NewsFiltersProvider(
    context: Context,
) : INewsFiltersProvider {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)

    override val filters: NewsFiltersState get() {
        val allFilters = NewsFiltersMain.values().toSet() +
                NewsFiltersSharedEntries.AllSharedEntries +
                NewsFiltersFriends.AllMyFriends
        // With nothing stored, the default is every main constant plus the two "all" constants, so
        // everything is selected.
        val defaultValues = allFilters.filterIsInstance<Enum<*>>().map { it.name }.toSet()

        return preferences.getStringSet(PREFERENCES_KEY, defaultValues).orEmpty()
            .map {
                // Names are checked against the friends, main and shared-entries enums in that
                // order, and any other string becomes a UserInfoFilterModel.
                when (it) {
                    in NewsFiltersFriends.names -> NewsFiltersFriends.valueOf(it)
                    in NewsFiltersMain.names -> NewsFiltersMain.valueOf(it)
                    in NewsFiltersSharedEntries.names -> NewsFiltersSharedEntries.valueOf(it)
                    else -> UserInfoFilterModel(it)
                }
            }
            .toSet().let {
                val finalFilters = it.filterIsInstance<UserInfoFilterModel>().toSet()
                // User filters are removed before comparing. For example, all enum names plus one
                // friend name is still Default, but dropping one main constant makes it Custom.
                val finalStates = if (it - finalFilters == allFilters) {
                    NewsFiltersStates.Default
                } else {
                    NewsFiltersStates.Custom
                }

                NewsFiltersState(it, finalStates)
            }
    }

    override fun saveFilters(filters: Set<INewsFilter>) {
        val preferencesEditor = preferences.edit()

        // Enum names and untranslatable names are merged into one set, duplicates collapse, and a
        // filter of neither kind is not stored.
        preferencesEditor.putStringSet(
            PREFERENCES_KEY,
            (filters.filterIsInstance<Enum<*>>().map { it.name } +
                    filters.filterIsInstance<INewsFilterUntranslatable>().map { it.name }).toSet()
        )
        // apply writes to disk in the background, but the in-memory values update at once, so the
        // next read of filters sees them.
        preferencesEditor.apply()
    }

    companion object {
        /**
         * This string serves as both the preferences file name and the key.
         */
        private const val PREFERENCES_KEY = "SharedPrefs.NewsFiltersProvider"
    }
}
