/*
 * Converts the Tokio and the general zeroing profile backup API models into their shared-model
 * types, carrying the same four values across unchanged.
 */
package de.melledor.spo.hunting.connectivity.mappers

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupApiModel
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupApiModel

/**
 * The arguments are positional, so they must follow the constructor's parameter order, and
 * reordering that constructor could silently swap created and modified if their types match.
 */
fun TokioZeroingProfileBackupApiModel.toTokioZeroingProfileBackupModel(): TokioZeroingProfileBackupModel {
    return TokioZeroingProfileBackupModel(
        this.connectedProductId,
        this.profiles,
        this.created,
        this.modified
    )
}

fun ZeroingProfileBackupApiModel.toZeroingProfileBackupModel(): ZeroingProfileBackupModel {
    return ZeroingProfileBackupModel(
        this.connectedProductId,
        this.profiles,
        this.created,
        this.modified
    )
}
