/*
 * Connects to the given SSID through the view model's connection manager with the model's
 * password, which is null when no model value is present, and true as the third argument.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import de.melledor.spo.hunting.core.extensions.getFieldValue

import io.reactivex.Single

import kotlin.Unit

class ConnectFunction(val viewModel: CPSingapurGalleryDisconnectedViewModel) : Function1<String, Single<Unit>>
{
    override operator fun invoke(ssid: String): Single<Unit>
    {
        return viewModel.singapurConnectionManager.connectWifi(ssid, viewModel.singapurModel.getFieldValue()?.password, true)
    }
}
