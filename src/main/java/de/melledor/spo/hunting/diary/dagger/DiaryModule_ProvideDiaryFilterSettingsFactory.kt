/*
 * Dagger factory that hands out DiaryFilterSettings through the IDiaryFilterSettings interface and
 * builds a fresh instance on each get().
 */
package de.melledor.spo.hunting.diary.dagger

import dagger.internal.Factory

import de.melledor.spo.hunting.domain.providers.ISettingsProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryFilterSettings
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideSettingsFactory
import de.melledor.spo.hunting.shared.providers.settings.DiaryFilterSettings

import javax.inject.Provider

class DiaryModule_ProvideDiaryFilterSettingsFactory(
	val module: DiaryModule,
	settingsProviderFactory: SettingsModule_ProvideSettingsFactory
) : Factory<IDiaryFilterSettings> {

	/**
	 * The settings factory is kept as a plain Provider, so a settings provider is fetched only
	 * when get() runs.
	 */
	val settingsProvider: Provider<ISettingsProvider> = settingsProviderFactory

	override fun get(): IDiaryFilterSettings = DiaryFilterSettings(settingsProvider.get())

}
