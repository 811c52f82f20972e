package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.Single

/**
 * This class is used to store models in a [DelhiBleController].
 */
internal class ModelStorer(private val controller: DelhiBleController) : (DelhiBluetoothModel) -> Any {
    /**
     * Stores the [model] in its controller.
     */
    override fun invoke(model: DelhiBluetoothModel): Any {
        // Saving happens when invoke runs, not when the returned Single is subscribed.
        controller.bleController.publishModel(model)
        return Single.just(model)
    }
}
