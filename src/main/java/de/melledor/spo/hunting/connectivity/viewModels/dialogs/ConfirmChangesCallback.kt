/*
 * After a successful password save, marks the view model's changes as confirmed, sets saving, and
 * starts a product sync whose subscription goes into the view model's disposeBag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.observeSync

class ConfirmChangesCallback(private val viewModel: CPDti4ChangePasswordDialogViewModel) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        viewModel.changesConfirmed = true
        viewModel.saving.set(true)

        viewModel.connectedProductService.syncProduct().observeSync()
                .addToDisposeBag(viewModel.disposeBag)
    }
}
