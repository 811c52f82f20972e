/*
 * Reports a partial batch result, holding the failed items as the given mutable list and exposing
 * the succeeded items through the read-only List type.
 */
package de.melledor.spo.hunting.connectivity.exceptions

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

class NotAllFilesProcessedException(
    val failedFiles: ArrayList<ICPGalleryItemModel>,
    succeededFiles: ArrayList<ICPGalleryItemModel>
) : Exception() {

    val succeededFiles: List<ICPGalleryItemModel> = succeededFiles
}
