/*
 * Applies loaded settings: it stores the account email and, when the settings carry a language
 * code, switches the app language before completing the emitter.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import de.melledor.spo.hunting.GlobalConstants.Settings.AppLanguage
import de.melledor.spo.hunting.settings.models.SettingsModel
import io.reactivex.SingleEmitter

class LoadSettingsCallback(
	private val viewModel: DashboardViewModel,
	private val emitter: SingleEmitter<Any>,
	private val language: AppLanguage
) : (SettingsModel) -> Unit {
	override fun invoke(settings: SettingsModel) {
		// Takes the second and third components of SettingsModel; the first is ignored.
		val (_, languageCode, email) = settings
		// Evaluated before the null check, so fromCode is also called when languageCode is null.
		val newLanguage = AppLanguage.fromCode(languageCode)
		viewModel.globalSettings.accountEmail = email
		if (languageCode != null) {
			// In this branch the emitter is completed by LanguageChangeCallback, not here.
			viewModel.globalSettings.setAppLanguage(newLanguage)
				.then(LanguageChangeCallback(emitter, language))
		} else {
			emitter.onSuccess(Unit)
		}
	}
}
