package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.StringRes
import de.melledor.spo.hunting.dashboard.models.SyncApiModel

/**
 * Passed to the dialog as JSON. The button texts are the same for every instance.
 */
class FirmwareQuestionDataModel(
    @StringRes
    val titleRes: Int?,
    @StringRes
    val messageRes: Int,
    val data: SyncApiModel
) {
    val positiveTextRes = 2132019044

    val negativeTextRes = 2132019047
}
