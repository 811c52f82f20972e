/*
 * Builds the local Delhi gallery's item list when subscribed, and emits it once as the Single's
 * success. It reads either the demo list or the selected model's files at subscribe time. It maps
 * each entry to a CPApiGalleryItemModel and tags where the item came from.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPApiGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class GalleryItemsEmitter(private val localViewModel: CPDelhiGalleryLocalViewModel) : SingleOnSubscribe<List<CPApiGalleryItemModel>> {
  override fun subscribe(emitter: SingleEmitter<List<CPApiGalleryItemModel>>) {
        val isDemo = localViewModel.isSelectAllEnabled
        val root = localViewModel.root
        // A missing model or file list gives an empty list, so the Single succeeds with no items
        // instead of failing.
        val items = if (isDemo) localViewModel.demoList.value else root.selectedModel.getFieldValue()?.files.orEmpty()
        val result = items.map { item ->
            CPApiGalleryItemModel(
                id = item.modelID.orEmpty(),
                file = item.url.orEmpty(),
                name = item.fileName.orEmpty(),
                date = item.date,
                type = if (item.type == MediaTypeApiModel.Image) FileType.Image else FileType.Video,
                productName = root.selectedModel.getFieldValue()?.name.orEmpty(),
                ftpConfiguration = ConnectedProductFtpConfiguration.Delhi
            ).apply {
                // Demo mode is checked first. Otherwise a null URL means Cache and any URL means
                // Api.
                source = when {
                    localViewModel.isSelectAllEnabled -> GalleryItemSource.LocalDemo
                    item.url == null -> GalleryItemSource.Cache
                    else -> GalleryItemSource.Api
                }
            }
        }
        emitter.onSuccess(result)
  }
}
