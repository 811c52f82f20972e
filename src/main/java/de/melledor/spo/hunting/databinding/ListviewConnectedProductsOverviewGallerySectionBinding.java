/*
 * Declares the section header binding: a section icon, a title text view and a RecyclerView for
 * the products, all fixed at construction, plus the bindable view model. Passing 0 to the super
 * constructor reserves no observable slots. The concrete subclass must supply setViewModel, and
 * getViewModel returns whatever value that setter stored last.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel;

public abstract class ListviewConnectedProductsOverviewGallerySectionBinding extends ViewDataBinding {

    @Bindable
    public GallerySectionViewModel mViewModel;
    @NonNull
    public final ImageView sectionIcon;
    @NonNull
    public final RecyclerView productList;
    @NonNull
    public final TextView sectionTitle;

    public ListviewConnectedProductsOverviewGallerySectionBinding(Object component, View view, ImageView sectionIcon, RecyclerView productList, TextView sectionTitle) {
        super(component, view, 0);
        this.sectionIcon = sectionIcon;
        this.productList = productList;
        this.sectionTitle = sectionTitle;
    }

    public abstract void setViewModel(@Nullable GallerySectionViewModel viewModel);

    public GallerySectionViewModel getViewModel() {
      return mViewModel;
    }
}
