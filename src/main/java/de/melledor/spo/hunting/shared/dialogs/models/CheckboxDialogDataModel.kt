package de.melledor.spo.hunting.shared.dialogs.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Only positiveText and the preference key are required. Every other field may stay null when
 * unused.
 */
class CheckboxDialogDataModel(@StringRes val title: Int? = null,
                              @DrawableRes val image: Int? = null,
                              val shouldForceTint: Boolean? = null,
                              @StringRes val mainMessage: Int? = null,
                              val messages: List<Int>? = null,
                              @StringRes val positiveText: Int,
                              val sharedPreferencesCheckboxKey: String)
