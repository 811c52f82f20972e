/*
 * Input for bindVersionText: a prefix string resource, a version and a timestamp in seconds.
 */
package de.melledor.spo.hunting.settings.models

import androidx.annotation.StringRes

class SettingsDataTextModel(
        @StringRes val prefixTextId: Int,
        val version: String,
        val timestamp: Long
)
