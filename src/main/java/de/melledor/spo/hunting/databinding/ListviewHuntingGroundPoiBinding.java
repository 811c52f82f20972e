/*
 * Declares the row binding for a hunting-ground point of interest. It holds four non-null views
 * for category, icon, title and subtitle, and a bindable HuntingGroundPoiViewModel that the
 * concrete subclass reads to fill them. The constructor only stores the views it receives.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiViewModel;

public abstract class ListviewHuntingGroundPoiBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    public HuntingGroundPoiViewModel viewModel;

    public ListviewHuntingGroundPoiBinding(Object _bindingComponent, View _root, TextView categoryView, ImageView iconImage, TextView titleView, TextView subtitleView) {
        // Room for four watched observables, used as slots 0 to 3 by the subclass.
        super(_bindingComponent, _root, 4);
        this.categoryView = categoryView;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
