/*
 * Maps a failed verification to the error the view model's Single should emit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException

import io.reactivex.Single

// Reports products that were reset as ProductResetedException, other errors unchanged
class VerifySingapurFunction(val viewModel: CPSingapurGalleryDisconnectedViewModel) : Function1<Throwable, Single<String>>
{
    override operator fun invoke(throwable: Throwable): Single<String>
    {
        val productsReseted = viewModel.preferenceHelper.getList(String::class.java, "huntingapp:connectivity.singapur_reseted_list")
        // An error is always emitted; a null model serial is looked up in the stored list as null,
        // and when no entry matches, the original throwable is re-emitted.
        return Single.error(if (productsReseted.contains(viewModel.singapurModel.get()?.serialNumber)) ProductResetedException() else throwable)
    }
}
