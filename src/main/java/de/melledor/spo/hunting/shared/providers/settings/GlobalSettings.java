/*
 * Exposes app-wide preferences, each as a PreferenceSettingModel with a key and a default. Getters
 * pass a model and its class to BaseSettings.loadSetting. Setters hand the model and value to the
 * provider's saveSetting and return that promise under a raw cast, so its declared value type is
 * not checked. The language default is picked once per instance, in the constructor, from the
 * system locale. Method names and keys differ in places, so each method's key is noted below.
 */
package de.melledor.spo.hunting.shared.providers.settings;

import android.content.res.Resources;

import de.melledor.spo.hunting.GlobalConstants;
import de.melledor.spo.hunting.GlobalConstants.Settings.AppLanguage;
import de.melledor.spo.hunting.GlobalConstants.Settings.DayNightMode;
import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel;
import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.domain.settings.BaseSettings;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.models.map.MapMode;

import java.util.Locale;

import javax.inject.Inject;

import org.jdeferred.Promise;

import timber.log.Timber;

public class GlobalSettings
	extends BaseSettings
	implements IGlobalSettings {

	public static final MeasurementSystem defaultMeasurementSystem = MeasurementSystem.Metric;

	public static final GlobalConstants.Settings.DayNightMode defaultDayNightMode
		= GlobalConstants.Settings.DayNightMode.Automatic
		;

	public final PreferenceSettingModel<MeasurementSystem> measurementSystem
		= new PreferenceSettingModel<>("huntingapp:global.settings.measurement", GlobalSettings.defaultMeasurementSystem);

	/**
	 * Defaults to null; getAccountEmail reads this key and setAccountEmail writes it.
	 */
	public final PreferenceSettingModel<String> country
		= new PreferenceSettingModel<>("huntingapp:global.settings.country", null);

	public final PreferenceSettingModel<GlobalConstants.Settings.DayNightMode> dayNightMode
		= new PreferenceSettingModel<>("huntingapp:global.settings.dayNight", GlobalSettings.defaultDayNightMode);

	/**
	 * Defaults to null; this key backs both getDecimalPlaces and setDecimalPlaces.
	 */
	public final PreferenceSettingModel<Integer> bluetoothConnectionId
		= new PreferenceSettingModel<>("huntingapp:global.settings.bluetoothConnectionId", null);

	public final PreferenceSettingModel<MapMode> mapMode
		= new PreferenceSettingModel<>("huntingapp:create_area.map_mode", MapMode.Satellite);

	public final PreferenceSettingModel<GlobalConstants.Settings.AppLanguage> language;

	/**
	 * isLocationEnabled writes true here and isFirstLaunch reads it.
	 */
	public final PreferenceSettingModel<Boolean> syncToAppHideFlag
		= new PreferenceSettingModel<>("sync_to_app_hide_flag",
		false);
	/**
	 * isNotificationsEnabled writes true here and isTutorialShown reads it.
	 */
	public final PreferenceSettingModel<Boolean> syncToProductHideFlag
		= new PreferenceSettingModel<>("sync_to_product_hide_flag",
		false);

	@Inject
	public GlobalSettings(ISettingsProvider provider) {
		super(provider);

		// Resources.getSystem() gives the device configuration, not any app-level locale override.
		Locale locale = Resources.getSystem().getConfiguration().locale;
		Timber.d("Current locale of device is %s", locale);

		AppLanguage selectedLanguage = AppLanguage.English;

		// Takes the first AppLanguage whose locale language equals the device's language, ignoring
		// the country; with no match the default stays English. For example, a de_AT device
		// matches an AppLanguage whose locale language is "de".
		for (AppLanguage lang : AppLanguage.values())
			if (lang.getLocale().getLanguage().equals(locale.getLanguage())) {
				selectedLanguage = lang;
				break;
			}

		// Built here rather than at the field, because the default depends on the locale read
		// above.
		this.language = new PreferenceSettingModel<>("huntingapp:global.settings.language", selectedLanguage);
	}

	@Override
	public MeasurementSystem getMeasurementSystem() {
		return super.loadSetting(this.measurementSystem, MeasurementSystem.class);
	}

	@Override
	public MapMode getMapMode() {
		return super.loadSetting(this.mapMode, MapMode.class);
	}

	@Override
	public DayNightMode getDayNightMode() {
		return super.loadSetting(this.dayNightMode, GlobalConstants.Settings.DayNightMode.class);
	}

	@Override
	public Promise<DayNightMode, Throwable, Integer> setDayNightMode(DayNightMode value) {
		return (Promise) super.provider.saveSetting(dayNightMode, value);
	}

	@Override
	public Promise<MeasurementSystem, Throwable, Integer> setMeasurementSystem(MeasurementSystem value) {
		return (Promise) super.provider.saveSetting(measurementSystem, value);
	}

	@Override
	public String getAccountEmail() {
		// Returns the value stored under the country key, which is the key setAccountEmail writes.
		return super.loadSetting(country, String.class);
	}

	@Override
	public Promise<Boolean, Throwable, Integer> isNotificationsEnabled() {

		boolean value = true;

		// Saves true under the product-hide key and returns the save promise; it does not read any
		// stored value.
		return (Promise) super.provider.saveSetting(this.syncToProductHideFlag, value);
	}

	@Override
	public Promise<Boolean, Throwable, Integer> isLocationEnabled() {

		boolean value = true;

		// Saves true under the app-hide key and returns the save promise; it does not read any
		// stored value.
		return (Promise) super.provider.saveSetting(this.syncToAppHideFlag, value);
	}

	@Override
	public Boolean isFirstLaunch() {
		// Reads the key that isLocationEnabled sets to true; the model's default is false.
		return super.loadSetting(this.syncToAppHideFlag, Boolean.class);
	}

	@Override
	public GlobalConstants.Settings.AppLanguage getAppLanguage() {
		return super.loadSetting(this.language, GlobalConstants.Settings.AppLanguage.class);
	}

	@Override
	public Promise<Integer, Throwable, Integer> setDecimalPlaces(Integer deviceId) {
		// Stores the argument under the bluetoothConnectionId key, which getDecimalPlaces reads
		// back.
		return (Promise) super.provider.saveSetting(this.bluetoothConnectionId, deviceId);
	}

	@Override
	public Promise<String, Throwable, Integer> setAccountEmail(String email) {
		return (Promise) super.provider.saveSetting(this.country, email);
	}

	@Override
	public Boolean isTutorialShown() {
		// Reads the key that isNotificationsEnabled sets to true; the model's default is false.
		return super.loadSetting(this.syncToProductHideFlag, Boolean.class);
	}

	@Override
	public Promise<AppLanguage, Throwable, Integer> setAppLanguage(AppLanguage value) {
		return (Promise) super.provider.saveSetting(this.language, value);
	}

	@Override
	public Promise<MapMode, Throwable, Integer> setMapMode(MapMode value) {
		return (Promise) super.provider.saveSetting(mapMode, value);
	}

	@Override
	public Integer getDecimalPlaces() {
		return super.loadSetting(this.bluetoothConnectionId, Integer.class);
	}
}
