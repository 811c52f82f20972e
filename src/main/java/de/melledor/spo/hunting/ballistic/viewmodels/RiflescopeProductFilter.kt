package de.melledor.spo.hunting.ballistic.viewmodels

import com.annimon.stream.function.Predicate
import de.melledor.spo.hunting.products.models.MPProductModel

/**
 * Keeps the product that is the chosen riflescope product.
 */
class RiflescopeProductFilter(private val listener: RiflescopeSearchListener) : Predicate<MPProductModel> {
    override fun test(value: MPProductModel): Boolean =
            value.id == listener.viewModel.riflescopeProduct.get()?.id
}
