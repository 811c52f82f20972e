package de.melledor.spo.hunting.shared.dialogs.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Only positiveTextRes and the preference key are required. Every other field may stay null when
 * unused.
 */
class CheckboxDialogDataModel(@StringRes val titleRes: Int? = null,
                              @DrawableRes val iconRes: Int? = null,
                              val shouldForceTint: Boolean? = null,
                              @StringRes val messageRes: Int? = null,
                              val messageResIds: List<Int>? = null,
                              @StringRes val positiveTextRes: Int,
                              val sharedPrefsKey: String)
