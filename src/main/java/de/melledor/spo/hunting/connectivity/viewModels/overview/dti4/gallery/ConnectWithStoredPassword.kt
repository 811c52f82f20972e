/*
 * Passes its string input, the current DTI4 model's password and true to
 * connectionManager.connectWifi, then returns that Single.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single

internal class ConnectWithStoredPassword(private val viewModel: CPDti4GalleryDisconnectedViewModel) : (String) -> Single<Unit> {

    /**
     * A missing model yields a null password.
     */
    override fun invoke(it: String) = viewModel.connectionManager
                .connectWifi(it, viewModel.dti4Model.getFieldValue()?.password, true)
}
