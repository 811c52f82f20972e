/*
 * Success step of saveVideoCommand: stores the saved product as the view model's model, caches the
 * new media entry, copies the file into the media store and returns the original path.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.livestream

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.core.extensions.setFieldValue

class SaveVideoToCacheCallback(
    private val viewModel: CPSentosaLivestreamViewModel,
    private val media: UploadMediaModel,
    private val path: String
) :
    Function1<Any, String> {
    override fun invoke(p1: Any): String {
        // Throws ClassCastException if the service returns any other product type.
        viewModel.model.setFieldValue(p1 as SentosaModel)
        viewModel.connectedProductCache.storeAll(
            listOf(media)
        )

        viewModel.mediaStoreProvider.copyToMediaStore(path, media.type)
        return path
    }
}
