/*
 * Bundles the product view model's gallery actions into one RxJava Function. The selector given at
 * construction picks the action, and the input is cast to match it. The preview branch downloads
 * only when the file is missing, and rejects names that resolve outside the preview directory.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File

// Selector 0 loads the gallery, 1 deletes, 2 downloads; any other selector provides the preview of an item.
class ProductGalleryFunction(private val productViewModel: CPDelhiGalleryProductViewModel, private val selector: Int) : Function<Any, Any> {
  override fun apply(it: Any): Any = when (selector) {
          0 -> productViewModel.run { connectedProductService.getProductGallery().map {
                    loadGalleryMapper(it)
                }.mapToImages() }
          1 -> productViewModel.deleteSelectedMedia(it as Boolean)
          2 -> productViewModel.downloadSelectedMedia(it as DownloadSelectedMediaRequest)
          else -> productViewModel.run {
        val dir = previewDirectory
        if (!dir.exists()) dir.mkdirs()
        val file = dir.resolve((it as ICPGalleryItemModel).name)

        // The separator suffix keeps a sibling such as previews2 from matching previews. A name
        // like ../x resolves outside and yields an error.
        if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator))
          Single.error<ICPGalleryItemModel>(IllegalArgumentException("Invalid preview file name"))
        else if (file.exists()) Single.just(it)
        else Single.fromCallable {
          downloadPreview(it)
        }.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
      }
          }
}
