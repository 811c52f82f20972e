/*
 * Reads and writes the forecast entry list as one EntriesSettingsSet keyed by entry id. Reads go
 * through BaseSettings.loadSetting and writes through the injected SettingsProvider's saveSetting.
 */
package de.melledor.spo.hunting.shared.providers.settings;

import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel;
import de.melledor.spo.hunting.domain.settings.BaseSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.IForecastSettings;
import de.melledor.spo.hunting.shared.models.settings.EntriesSettingsSet;
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel;
import de.melledor.spo.hunting.shared.providers.settings.shared.SettingsProvider;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jdeferred.DoneFilter;
import org.jdeferred.Promise;

public class ForecastSettings
	extends BaseSettings
	implements IForecastSettings {

	public final PreferenceSettingModel<EntriesSettingsSet> forecastSetting
		= new PreferenceSettingModel<>("huntingapp:forecast.settings", new EntriesSettingsSet());

	@Inject
	public ForecastSettings(SettingsProvider provider) {
		super(provider);
	}

	@Override
	public EntriesSettingsSet getForecastSettings() {
		return super.loadSetting(this.forecastSetting, EntriesSettingsSet.class);
	}

	@Override
	public Promise setForecastEntries(ArrayList entries) {

		EntriesSettingsSet setting = new EntriesSettingsSet(entries);

		Promise promise = super.provider
			.saveSetting(this.forecastSetting, setting)
			.then((DoneFilter<Object, Void>) saved -> null)
			;

		return promise;
	}
}
