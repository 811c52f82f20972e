/*
 * Resolves string resources in the app language stored in the settings rather than the device
 * language. It builds one localized resource set at construction and serves every lookup from it.
 */
package de.melledor.spo.hunting.shared.common

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import de.melledor.spo.hunting.shared.helpers.StringProvider
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import java.util.Locale

class AndroidStringProvider(context: Context, globalSettings: GlobalSettings) : StringProvider {
    private val resources: Resources

    init {
        val configuration = Configuration()
        val curLocale = globalSettings.getAppLanguage().locale
        // Changes the process-wide default locale too, so locale-sensitive formatting elsewhere
        // follows the app language from here on.
        Locale.setDefault(curLocale)
        configuration.setLocale(curLocale)
        // Resources are captured once, so a later language change takes effect only in a newly
        // created provider.
        resources = context.createConfigurationContext(configuration).resources
    }

    override fun getString(stringResId: Int): String {
        return resources.getString(stringResId)
    }
}
