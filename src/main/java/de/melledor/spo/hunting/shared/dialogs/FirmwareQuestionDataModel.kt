/*
 * Carries the title, message and sync payload for a firmware update question. The button labels
 * are fixed here rather than passed in.
 */
package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.models.SyncApiModel

class FirmwareQuestionDataModel(
    @StringRes
    val titleRes: Int?,
    @StringRes
    val messageRes: Int,
    val data: SyncApiModel
) {
    val positiveTextRes = R.string.update_now

    val negativeTextRes = R.string.later
}
