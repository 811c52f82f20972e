/*
 * Extension functions on CPSentosaLivestreamViewModel that load a Sentosa product into its model
 * field and attach captured media to that product. initialize must fill model first, because both
 * save functions read it and return a NullPointerException error Single when it is empty. Each
 * save wraps the file in an UploadMediaModel with a random UUID, tags it with the product id,
 * appends it to a copy of the product's file list and saves that copy, emitting the original path.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.livestream

import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import io.reactivex.Single
import java.io.File
import java.util.UUID

internal fun CPSentosaLivestreamViewModel.initialize(model: LivestreamStateModel): Single<Unit> =
    connectedProductService.fetchConnectedProduct(model.id)
        .map {
            // A product of any other type leaves model untouched, and the Single still emits Unit.
            if (it is SentosaModel) {
                this.model.set(it)
            }
        }

// Adds the captured image to the product's files and saves the product
internal fun CPSentosaLivestreamViewModel.saveImageToCache(path: String): Single<String> = model.getFieldValue()
    ?.let { model ->
        val media = UploadMediaModel(UUID.randomUUID().toString(), File(path), MediaTypeApiModel.Image)
        media.entryId = model.id
        // A null file list counts as empty, so a product with two files is saved with three.
        val updated = model.copy(files = (model.files ?: emptyList()) + media)

        connectedProductService.saveConnectedProduct(updated)
            .applySchedulers()
            .map { path }
    } ?: Single.error<String>(NullPointerException())

// Adds the recorded video to the product's files and saves the product
internal fun CPSentosaLivestreamViewModel.saveVideoToCache(path: String): Single<String> = model.getFieldValue()
    ?.let { model ->
        val media = UploadMediaModel(UUID.randomUUID().toString(), File(path), MediaTypeApiModel.Video)
        media.entryId = model.id
        val updated = model.copy(files = (model.files ?: emptyList()) + media)
        // This is cleared as soon as the save Single is built, before anyone subscribes to it.
        recordingPath = null

        connectedProductService.saveConnectedProduct(updated)
            .applySchedulers()
            .map { path }
    } ?: Single.error<String>(NullPointerException())
