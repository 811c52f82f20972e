package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import io.reactivex.Single
import io.reactivex.functions.Function

// Selector 0 builds the gallery items of the local view model; any other selector filters the given list.
class LocalGalleryItemsFunction(private val localViewModel: CPDelhiGalleryLocalViewModel, private val selector: Int) : Function<Any, Any> {
  /**
   * Selector 0 ignores the input. Any other selector needs a List, or the cast throws, and its
   * element types go unchecked.
   */
  override fun apply(it: Any): Any = when (selector) {
          0 -> localViewModel.run {
              mapToImages(Single.create(GalleryItemsEmitter(
                    this@LocalGalleryItemsFunction.localViewModel)))
          }
          else -> localViewModel.filterItems(it as List<MediaModel>)
          }
}
