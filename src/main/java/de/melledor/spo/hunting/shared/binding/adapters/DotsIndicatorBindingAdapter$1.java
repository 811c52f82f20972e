package de.melledor.spo.hunting.shared.binding.adapters;

import androidx.databinding.Observable;

class DotsIndicatorBindingAdapter$1 extends Observable.OnPropertyChangedCallback {

    @Override
    public final void d(int propertyId, Observable sender) {
        throw null;
    }
}
