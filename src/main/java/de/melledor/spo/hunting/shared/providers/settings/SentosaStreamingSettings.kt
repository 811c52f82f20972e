/*
 * Stores one boolean under the sentosa streaming key: isStreamingEnabled reads it through
 * BaseSettings.loadSetting, and clearSettings writes true to it through the provider.
 */
package de.melledor.spo.hunting.shared.providers.settings

import de.melledor.spo.hunting.domain.models.settings.PreferenceSettingModel
import de.melledor.spo.hunting.domain.providers.ISettingsProvider
import de.melledor.spo.hunting.domain.settings.BaseSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings

class SentosaStreamingSettings(provider: ISettingsProvider) : BaseSettings(provider),
	IStreamingSettings {

	/**
	 * The model carries false as the default for this key.
	 */
	private val wasTutorialPref = PreferenceSettingModel(
		"huntingapp:sentosa_streaming.settings", false
	)

	override val isStreamingEnabled: Boolean
		get() = loadSetting(wasTutorialPref, Boolean::class.java)

	override fun clearSettings() {
		provider.saveSetting(wasTutorialPref, true)
	}
}
