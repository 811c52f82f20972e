package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException
import io.reactivex.Single

// Reports a device found in the stored reset list as ProductResetedException, any other error as is.
internal class VerifyDti4Failure(private val viewModel: CPDti4GalleryDisconnectedViewModel) : (Throwable) -> Single<String> {

    /**
     * This always ends in an error. The original throwable is replaced only when the current
     * serial number is in the stored list. An empty dti4Model keeps the original error.
     */
    override fun invoke(throwable: Throwable): Single<String> = viewModel.preferenceHelper
        .getList(String::class.java, "huntingapp:connectivity.dti4_reseted_list")
        .let { list ->
            if (list.contains(viewModel.dti4Model.get()?.serialNumber))
                Single.error(ProductResetedException()) else Single.error(throwable)
        }
}
