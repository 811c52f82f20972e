package de.melledor.spo.hunting.ballistic.viewmodels

import androidx.databinding.Observable
import org.jdeferred.Promise

/**
 * When a riflescope product is chosen, loads the user's products; ProfileLoadCallback (kind 1)
 * then selects the matching riflescope from the database.
 */
class RiflescopeSearchListener(val viewModel: BallisticEditProfileViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (viewModel.riflescopeProduct.get() != null) {
            // ProfileLoadCallback takes any result and casts it itself.
            @Suppress("UNCHECKED_CAST")
            (viewModel.myProductsService.getProducts() as Promise<Any, Throwable, Int>).then(ProfileLoadCallback(1, this))
        }
    }
}
