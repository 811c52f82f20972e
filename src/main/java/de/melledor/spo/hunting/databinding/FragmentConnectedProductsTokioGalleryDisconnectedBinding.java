/*
 * Declares the disconnected-state Tokio gallery binding: a title, a subtitle and an included
 * wifiStateButton binding, all final and set once in the constructor. It also holds one bindable
 * view model, whose setter a concrete subclass supplies.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryDisconnectedViewModel;

public abstract class FragmentConnectedProductsTokioGalleryDisconnectedBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final WidgetWifiStateButtonBinding wifiStateButton;

    @Bindable
    public CPTokioGalleryDisconnectedViewModel mViewModel;

    public FragmentConnectedProductsTokioGalleryDisconnectedBinding(
        Object bindingComponent,
        View root,
        TextView titleView,
        TextView subtitleView,
        WidgetWifiStateButtonBinding wifiStateButton
    ) {
        // Four slots are reserved for the subclass's observable registrations.
        super(bindingComponent, root, 4);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.wifiStateButton = wifiStateButton;
    }

    public abstract void setViewModel(@Nullable CPTokioGalleryDisconnectedViewModel viewModel);

    public CPTokioGalleryDisconnectedViewModel getViewModel() {
      return mViewModel;
    }
}
