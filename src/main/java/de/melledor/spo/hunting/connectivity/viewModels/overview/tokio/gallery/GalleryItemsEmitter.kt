/*
 * Emits, by index, either the SSID of the disconnected view model's model or the gallery items of
 * the local view model. The local branch turns each file of the model, or each demo entry when
 * demo mode is on, into a Tokio gallery item tagged with the source it came from.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPApiGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

// index 0 emits the SSID of a disconnected device, any other value emits the local gallery items
class GalleryItemsEmitter(private val viewModel: BaseViewModel, private val index: Int) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {

        when (index) {

            0 -> {

                // The viewModel must match the index, or this cast throws ClassCastException.
                val disconnectedViewModel = viewModel as CPTokioGalleryDisconnectedViewModel

                // A missing model fails the Single with MissingSSIDException instead of emitting.
                disconnectedViewModel.tokioModel.getFieldValue()?.let {

                    emitter.onSuccess(it.ssid)

                } ?: emitter.onError(MissingSSIDException())
            }

            else -> {

                val localViewModel = viewModel as CPTokioGalleryLocalViewModel

                val demoList = if (localViewModel.demoEnabled) {
                    localViewModel.demoList
                } else {
                    // Without a model or a file list the result is an empty list.
                    localViewModel.galleryRoot.tokioModel.getFieldValue()?.files.orEmpty()
                }

                val galleryItems = demoList.map {

                    // Any type other than Image is shown as Video.
                    val type = if (it.type == MediaTypeApiModel.Image) {
                        FileType.Image
                    } else {
                        FileType.Video
                    }

                    // Order matters: demo mode wins, so a demo entry without a URL is still
                    // LocalDemo; otherwise a null URL selects Cache and any URL selects Api.
                    val source = when {
                        localViewModel.demoEnabled -> GalleryItemSource.LocalDemo
                        it.url == null -> GalleryItemSource.Cache
                        else -> GalleryItemSource.Api
                    }

                    // Null id, URL and file name become empty strings, and every item gets the
                    // model's name, or empty, plus the Tokio FTP configuration.
                    CPApiGalleryItemModel(
                        it.modelID.orEmpty(),
                        it.url.orEmpty(),
                        it.fileName.orEmpty(),
                        it.created,
                        type,
                        localViewModel.galleryRoot.tokioModel.getFieldValue()?.name.orEmpty(),
                        ConnectedProductFtpConfiguration.Tokio
                    ).also { item -> item.source = source }
                }

                emitter.onSuccess(galleryItems)
            }
        }
    }
}
