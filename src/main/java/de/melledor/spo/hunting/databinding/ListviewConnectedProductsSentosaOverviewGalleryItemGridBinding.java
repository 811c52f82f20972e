/*
 * Declares the grid gallery item binding, which holds the bindable view model. Passing 2 to the
 * super constructor reserves the two observable slots the subclass uses for the selected and
 * edit-mode booleans.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryItemViewModel;

public abstract class ListviewConnectedProductsSentosaOverviewGalleryItemGridBinding extends ViewDataBinding  {
    @Bindable
    public SentosaGalleryItemViewModel viewModel;

    public ListviewConnectedProductsSentosaOverviewGalleryItemGridBinding(View view, Object component) {
        super(component, view, 2);
    }
}
