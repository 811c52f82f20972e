/*
 * Turns a command trigger into the matching connection-manager call: index 0 runs primaryAction
 * and any other index runs secondaryAction, with the resulting Single delivering on the main
 * thread; the Unit input is ignored.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

class ConnectionSingleMapper(
    private val viewModel: CPDelhiSettingsViewModel,
    private val index: Int
) : Function<Unit, Single<Int>> {

    override fun apply(move: Unit): Single<Int> = when (index) {
        0 -> viewModel
            .connectionManager
            .primaryAction()
            .observeOn(AndroidSchedulers.mainThread())
        else -> viewModel
            .connectionManager
            .secondaryAction()
            .observeOn(AndroidSchedulers.mainThread())
    }
}
