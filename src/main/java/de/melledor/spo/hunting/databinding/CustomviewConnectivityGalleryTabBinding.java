/*
 * Declares the typed view fields and bindable variables of a gallery tab made of a container, a
 * label text and an icon, leaving the setters abstract for the implementing class; inflate builds
 * one from the customview_connectivity_gallery_tab layout with the default binding component.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class CustomviewConnectivityGalleryTabBinding extends ViewDataBinding {
    /**
     * Observable, so the implementation registers it and redraws the icon tint when its value
     * flips, not only when a new object is set.
     */
    @Bindable
    public ObservableBoolean mSelectedState;
    @Bindable
    public String mLabel;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView iconView;

    public CustomviewConnectivityGalleryTabBinding(View _root, ImageView iconView3, TextView labelView3,
         ConstraintLayout container1, Object _bindingComponent) {
        // One observed-object slot, used by the implementation for mSelectedState.
        super(_bindingComponent, _root, 1);
        this.container = container1;
        this.labelView = labelView3;
        this.iconView = iconView3;
    }

    public abstract void setLabel(@Nullable String Label);

    public abstract void setSelectedState(@Nullable ObservableBoolean SelectedState);

    public ObservableBoolean getSelectedState() {
      return mSelectedState;
    }

    public String getLabel() {
      return mLabel;
    }

    @NonNull
    public static CustomviewConnectivityGalleryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // With attachToRoot true the inflated view is added to root; root may be null when the
      // caller attaches the view itself.
      return ViewDataBinding.<CustomviewConnectivityGalleryTabBinding>inflateInternal(inflater, R.layout.customview_connectivity_gallery_tab, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
