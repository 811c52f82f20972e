package de.melledor.spo.hunting.domain.models.settings

import androidx.databinding.ObservableField

/**
 * A setting stored under key. It holds its current value, which starts as defaultValue.
 */
class PreferenceSettingModel<T>(val key: String, defaultValue: T) : ObservableField<T>(defaultValue)
