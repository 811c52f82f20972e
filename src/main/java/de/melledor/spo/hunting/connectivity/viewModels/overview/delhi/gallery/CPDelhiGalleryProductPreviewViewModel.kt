/*
 * Exposes delete and download commands for the preview of a single Delhi gallery product. It keeps
 * the product view model it was created with and the analytics provider available to the code that
 * runs the commands.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseFilterViewModel
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import javax.inject.Inject

class CPDelhiGalleryProductPreviewViewModel
@Inject constructor(root: CPDelhiGalleryProductViewModel,
                    override val filtersProvider: ICPGalleryFiltersProvider,
                    val analyticsProvider: IAnalyticsProvider) : CPGalleryBaseFilterViewModel() {
    internal val productViewModel: CPDelhiGalleryProductViewModel = root

    // Both commands run a ProductPreviewFunction bound to this view model, told apart by the index
    // 0 or 1, and are disposed with disposeBag.
    val deleteCommand = RxCommand<ICPGalleryItemModel, Any>(ProductPreviewFunction(this, 0)).disposeWith(disposeBag)
    val downloadSelectedCommand = RxCommand<DownloadMediaRequest, Any>(ProductPreviewFunction(this, 1)).disposeWith(disposeBag)
}
