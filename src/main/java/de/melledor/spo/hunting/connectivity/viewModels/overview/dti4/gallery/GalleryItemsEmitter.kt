/*
 * Serves as the body of Single.create for two gallery view models. It casts the shared
 * BaseViewModel according to kind and ends the emitter once: either with the model's SSID or an
 * error, or with gallery items built from media entries.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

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

/**
 * Emits the SSID of the disconnected device for [kind] 0, otherwise the local gallery items.
 */
class GalleryItemsEmitter<T>(private val viewModel: BaseViewModel, private val kind: Int) : SingleOnSubscribe<T> {

    /**
     * The casts to T are unchecked because the emitted type depends on kind. T is erased, so a
     * caller that picks the wrong T fails only downstream.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(it: SingleEmitter<T>) {
        when (kind) {
            0 -> {
                // Kind 0 needs a CPDti4GalleryDisconnectedViewModel and other kinds need a
                // CPDti4GalleryLocalViewModel. A wrong type throws ClassCastException, which
                // Single.create passes to onError.
                val disconnectedViewModel = viewModel as CPDti4GalleryDisconnectedViewModel
                // A missing model produces MissingSSIDException instead of an SSID.
                disconnectedViewModel.dti4Model.getFieldValue()?.let { model ->
                    it.onSuccess(model.ssid as (T & Any))
                } ?: run { it.onError(MissingSSIDException()) }
            }
            else -> {
                val localViewModel = viewModel as CPDti4GalleryLocalViewModel
                // In demo mode demoList replaces the model's files. A null model or file list
                // gives an empty item list, which is still emitted as success.
                val models = if (localViewModel.demoEnabled) localViewModel.demoList else localViewModel.root.model.getFieldValue()?.files.orEmpty()
                val cpItems = models.map { media ->
                    val fileType = if (media.type == MediaTypeApiModel.Image) FileType.Image else FileType.Video
                    // Demo mode is checked first, then a null url marks a cached item, and
                    // otherwise the item came from the API. For example, outside demo mode a media
                    // entry with a null url becomes Cache and gets an empty url string.
                    val source = if (localViewModel.demoEnabled) GalleryItemSource.LocalDemo else if (media.url == null) GalleryItemSource.Cache else GalleryItemSource.Api
                    CPApiGalleryItemModel(
                        media.modelID.orEmpty(),
                        media.url.orEmpty(),
                        media.fileName.orEmpty(),
                        media.date,
                        fileType,
                        localViewModel.root.model.getFieldValue()?.name.orEmpty(),
                        ConnectedProductFtpConfiguration.Dti4
                    ).also { item -> item.source = source }
                }

                it.onSuccess(cpItems as (T & Any))
            }
        }
    }
}
