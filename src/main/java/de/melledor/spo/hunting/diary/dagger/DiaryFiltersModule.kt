/*
 * Dagger module whose unscoped provider method builds a new DiaryFilterSettings from the injected
 * settings provider on every request.
 */
package de.melledor.spo.hunting.diary.dagger

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.domain.providers.ISettingsProvider
import de.melledor.spo.hunting.shared.providers.settings.DiaryFilterSettings

@Module
class DiaryFiltersModule {
    @Provides
    fun provideDiaryFilterSettings(settingsProvider: ISettingsProvider): DiaryFilterSettings =
        DiaryFilterSettings(settingsProvider)
}
