package de.melledor.spo.hunting.selteria.presentation.models.consts

import de.melledor.spo.hunting.R

import org.joda.time.DateTime

/**
 * Which diary entries the ground map shows, by the entry's date. At most one of these is active
 * among the map filters; the filter screen lists them in declaration order.
 *
 * @param days Amount of days back from now; null shows every entry.
 */
enum class MapDiaryEntriesFilter(override val nameId: Int, private val days: Int?) : IMapFilter {
    All(R.string.map_diary_entries_filter_all, null),

    Last30Days(R.string.map_diary_entries_filter_last_30_days, 30),

    Last180Days(R.string.map_diary_entries_filter_last_180_days, 180),

    LastYear(R.string.map_diary_entries_filter_last_year, 365);

    /** Entries must be dated after this. */
    val startDate: DateTime
        get() = days?.let { DateTime.now().minusDays(it) } ?: DateTime(0L)

    /** Entries must be dated before this; null means no upper bound. */
    val endDate: DateTime?
        get() = null
}
