/*
 * Runs one step of the local Singapur gallery, chosen by step, as an Rx Function returning Any.
 * Step 0 builds gallery items the same way as the preview's loadImages and passes that Single to
 * mapToImages, and any other step deletes media through the view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPApiGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.shared.models.consts.domain.FileType

import io.reactivex.Single
import io.reactivex.functions.Function

class LocalGalleryStepFunction(private val viewModel: CPSingapurGalleryLocalViewModel, val step: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (step) {
            // Demo items or the files of the current device, turned into gallery items
            0 -> {
                // Each source is LocalDemo in demo mode, else Cache for a file without url and Api
                // otherwise; the device name is set on every item, demo ones included.
                viewModel.mapToImages(Single.create<List<ICPGalleryItemModel>> { it.onSuccess((if (viewModel.showDemo) viewModel.demoList else viewModel.rootViewModel.singapurModel.getFieldValue()?.files.orEmpty())
                        .map { CPApiGalleryItemModel(it.modelID.orEmpty(), it.url.orEmpty(), it.fileName.orEmpty(), it.date, if (it.type == MediaTypeApiModel.Image) FileType.Image else FileType.Video, viewModel.rootViewModel.singapurModel.getFieldValue()?.name.orEmpty(), ConnectedProductFtpConfiguration.Singapur).apply { source = if (viewModel.showDemo) GalleryItemSource.LocalDemo else if (it.url == null) GalleryItemSource.Cache else GalleryItemSource.Api } }) })
            }
            else -> {
                // t must be the list of ids to delete; the cast is unchecked, so wrong element
                // types fail only where the ids are used.
                viewModel.deleteSingapurLocalMedia(t as List<String>)
            }
        }
    }

}
