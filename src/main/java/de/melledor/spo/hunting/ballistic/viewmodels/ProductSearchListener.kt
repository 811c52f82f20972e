package de.melledor.spo.hunting.ballistic.viewmodels

import androidx.databinding.Observable
import org.jdeferred.Promise

/**
 * When an ammunition product is chosen, loads the user's products; ProfileLoadCallback (kind 0)
 * then copies that product's ammunition data into the view model.
 */
class ProductSearchListener(val viewModel: BallisticEditProfileViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Only a non-null product starts a load, so clearing the product does nothing here.
        if (viewModel.ammoProduct.get() != null) {
            // ProfileLoadCallback takes any result and casts it itself.
            @Suppress("UNCHECKED_CAST")
            (viewModel.myProductsService.getProducts() as Promise<Any, Throwable, Int>).then(ProfileLoadCallback(0, this))
        }
    }
}
