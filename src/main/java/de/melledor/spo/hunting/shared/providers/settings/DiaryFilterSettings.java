/*
 * Persists the diary's entry-type filter as a single Long setting. Every read and write converts
 * between EnumSet<DiaryEntryType> and Long through DiaryEntryType.Companion.
 */
package de.melledor.spo.hunting.shared.providers.settings;


import de.melledor.spo.hunting.diary.models.api.DiaryEntryType;
import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel;
import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.domain.settings.BaseSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryFilterSettings;

import java.util.EnumSet;

import javax.inject.Inject;

import org.jdeferred.DoneFilter;
import org.jdeferred.Promise;

public class DiaryFilterSettings
	extends BaseSettings
	implements IDiaryFilterSettings {

	/**
	 * The model carries Long.MAX_VALUE as its default value under this key.
	 */
	public final PreferenceSettingModel<Long> diaryFilterSetting
		= new PreferenceSettingModel<>("huntingapp:diary.filters", Long.MAX_VALUE);

	@Inject
	public DiaryFilterSettings(ISettingsProvider provider) {
		super(provider);
	}

	@Override
	public EnumSet<DiaryEntryType> getEntryTypeFilter() {
		return DiaryEntryType.Companion.toEnumSet(super.loadSetting(diaryFilterSetting, Long.class).longValue());
	}

	@Override
	public Promise<Void, Throwable, Integer> setEntryTypeFilter(EnumSet<DiaryEntryType> filters) {
		Long setting = DiaryEntryType.Companion.toLong(filters);

		// then() maps the save result to null, so callers get a Void promise that only signals
		// completion or failure.
		return super.provider
			.saveSetting(diaryFilterSetting, setting)
			.then((DoneFilter<Object, Void>) saved -> null)
			;
	}
}
