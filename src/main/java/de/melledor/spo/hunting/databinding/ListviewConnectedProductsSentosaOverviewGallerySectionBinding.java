/*
 * Declares the section binding's shape: a bindable SentosaGallerySectionViewModel slot plus final
 * references to the section icon, the product RecyclerView and the title text, which the generated
 * subclass fills and binds.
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

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGallerySectionViewModel;

public abstract class ListviewConnectedProductsSentosaOverviewGallerySectionBinding
        extends ViewDataBinding {

    @Bindable
    public SentosaGallerySectionViewModel mViewModel;
    @NonNull
    public final ImageView sectionIcon;
    @NonNull
    public final RecyclerView productList;
    @NonNull
    public final TextView sectionTitle;

    /**
     * Arguments are taken in the order icon, list, title, whatever their parameter names say. The
     * 0 tells the base class that no observable fields are tracked.
     */
    public ListviewConnectedProductsSentosaOverviewGallerySectionBinding(Object obj, View view, ImageView objects, RecyclerView imageView, TextView recyclerView) {
        super(obj, view, 0);
        sectionIcon = objects;
        productList = imageView;
        sectionTitle = recyclerView;
    }

    public abstract void setViewModel(@Nullable SentosaGallerySectionViewModel viewModel);

    public SentosaGallerySectionViewModel getViewModel() {
      return mViewModel;
    }
}
