/*
 * Abstract binding base for a reticle list row: it holds the bindable ASVReticleViewModel and the
 * CardView, and its constructor asks ViewDataBinding for one observed local field slot.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.ASVReticleViewModel;

public abstract class ListviewBallisticAsvReticleBinding extends ViewDataBinding {

    @Bindable
    public ASVReticleViewModel viewModel;

    @NonNull
    public final CardView cardView;

    public ListviewBallisticAsvReticleBinding(Object _bindingComponent, View _root, CardView cardView) {
        super(_bindingComponent, _root, 1);

        this.cardView = cardView;
    }
}
