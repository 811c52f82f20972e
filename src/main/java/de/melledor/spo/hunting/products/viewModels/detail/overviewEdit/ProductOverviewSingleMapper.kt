/*
 * Maps an upstream value to the next Single by mode and ignores the value itself. Mode 0 requests
 * the product's shared link, mode 1 runs the ballistics calculation and any other mode fetches the
 * user profile.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit

import de.melledor.spo.hunting.core.extensions.getFieldValue

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ProductOverviewSingleMapper(private val viewModel: MPProductOverviewViewModel, private val mode: Int) : Function<Any, SingleSource<out Any?>> {

    override fun apply(from: Any) : SingleSource<out Any?> {

        return when(mode) {

            0 -> {
                val model = viewModel.product.getFieldValue()
                // Throws IllegalStateException when the product or its id is missing, before any
                // request is made.
                val id = model?.id ?: throw IllegalStateException("id must not be null")
                viewModel.productService.getSharedLink(id)
            }
            1 -> {
                Single.create(ProductOverviewBallisticsPipe(viewModel))
            }
            else -> {
                viewModel.myProfile.fetchProfile()
            }
        }
    }
}
