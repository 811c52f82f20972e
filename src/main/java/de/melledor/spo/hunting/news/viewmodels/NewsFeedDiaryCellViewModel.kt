/*
 * Feed cell for a shared diary entry. It wraps the entry in a DiaryEntryCellModel built with the
 * global settings and keeps the measurement system alongside.
 */
package de.melledor.spo.hunting.news.viewmodels

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryCellModel
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings

class NewsFeedDiaryCellViewModel(
    feedModel: NewsFeedModel,
    val measurementSystem: MeasurementSystem,
    private val globalSettings: IGlobalSettings,
) : NewsFeedCellViewModel(feedModel) {
    /**
     * The cast throws unless diaryEntry is a non-null IDiaryEntryModel, so this cell only fits
     * diary entries.
     */
    val diaryCell = DiaryEntryCellModel(feedModel.diaryEntry as IDiaryEntryModel, globalSettings)

    override val iconResId: Int get() = R.drawable.ic_news_diary
}
