/*
 * Carries string resource ids and optional extra text for a question dialog, sent as JSON.
 */
package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.StringRes

class QuestionDataModel(@StringRes val titleRes: Int? = null, @StringRes val messageRes: Int, @StringRes val imageSubtitleRes: Int, @StringRes val buttonTextRes: Int, val messageExtra: String? = null)
