package de.melledor.spo.hunting.connectivity.viewModels.productscards

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel

import io.reactivex.functions.Function

// Mode 0 backs the verify command, any other mode checks whether the serial number is already a known product.
class CPTokioFunction(val viewModel: CPTokioViewModel, val mode: Int) : Function<Any?, Any> {

    override fun apply(a: Any): Any {
        when (mode) {
            0 -> {
                // Throws ClassCastException if this function is wired to a command with another
                // input type.
                a as Unit
                return viewModel.tokioConnectionManager.verifyDeviceNetwork()
            }
            else -> {
                a as String
                // An empty scan yields false; serials match by equals, so case and whitespace
                // count.
                return viewModel.service.listCachedProducts().map { list: List<ConnectedProductModel> ->
                    list.any { it.serialNumber == a }
                }
            }
        }
    }
}
