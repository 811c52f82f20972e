/*
 * Maps a saved model to Unit and discards it, so the reset path yields Single<Unit>.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel

object ProductResetedMapper : (SingapurModel) -> Unit {
    override fun invoke(model: SingapurModel) {

    }
}
