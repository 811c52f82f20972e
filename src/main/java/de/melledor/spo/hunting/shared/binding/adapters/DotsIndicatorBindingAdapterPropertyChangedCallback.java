/*
 * Property-change callback holding no fields, so it keeps no reference to an indicator or a list.
 */
package de.melledor.spo.hunting.shared.binding.adapters;

import androidx.databinding.Observable;

class DotsIndicatorBindingAdapterPropertyChangedCallback extends Observable.OnPropertyChangedCallback {

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        throw null;
    }
}
