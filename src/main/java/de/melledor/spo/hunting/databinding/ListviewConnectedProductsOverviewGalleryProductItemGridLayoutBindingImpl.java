/*
 * Binds one gallery grid cell, made of a selection check box, an image view and a video icon, to
 * four variables: gallery item model, selected flag, FTP configuration and edit mode. Each setter
 * stores its value, sets its own bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then touches only the views whose
 * masks hit a set bit. A click on the check box runs checkedListener, which calls setSelected.
 * That marks the selected bit, so the next pass writes the new value back to the box.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration;
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ImageBindingAdapterKt;

public class ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBindingImpl extends ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBinding  {

    /**
     * Bit per input: 1 gallery item model, 2 selected, 4 FTP configuration, 8 edit mode, 16 full
     * refresh set by invalidateAll. It starts at -1, so every bit is set until the first pass
     * clears them.
     */
    public long mDirtyFlags = -1L;
    // Writes the check box state back into the selected variable
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the box state at the moment of the change and sends it through the normal
            // setter, so selection from the user and from code share one path.
            boolean checked = selectionCheckBox.isChecked();
            ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBindingImpl binding = ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBindingImpl.this;
            Boolean current = mSelected;
            if(binding != null) {
                binding.setSelected(checked);
            }

        }
    };
    @NonNull
    public final ImageView videoIcon;

    public ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings fills four slots from the view tree in one walk; the casts below show slot 0
        // is the root, 1 the icon, 2 the video icon and 3 the check box.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    // Takes the views mapped once from the layout so they can be handed to the super constructor
    private ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (CheckBox)bindings[3], (ImageView)bindings[1]);
        this.selectionCheckBox.setTag((Object) null);
        this.iconView.setTag((Object) null);
        ((ConstraintLayout)bindings[0]).setTag((Object) null);
        this.videoIcon = (ImageView)bindings[2];
        this.videoIcon.setTag((Object) null);
        // Stores this binding as a tag on the root view under a fixed key.
        view.setTag(2131427809, this);
        // Replaces the initial -1 with only the full-refresh bit 16 and schedules the first pass,
        // which fills every view and attaches the inverse listener.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if(101 == variableId) {
            this.setGalleryItemModel((ICPGalleryItemModel)value);
        } else if(84 == variableId) {
            this.setSelected((Boolean)value);
        } else if(41 == variableId) {
            this.setFtpConfiguration((ConnectedProductFtpConfiguration) value);
        } else if(74 == variableId) {
            this.setInEditMode((Boolean)value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setFtpConfiguration(@Nullable ConnectedProductFtpConfiguration configuration) {
        this.mFtpConfiguration = configuration;
        // Only the flag update is locked, because executeBindings reads and clears the flags under
        // the same monitor; without it a bit set mid-pass could be lost.
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public final void setInEditMode(@Nullable Boolean editMode) {
        this.mInEditMode = editMode;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(74);
        this.requestRebind();
    }

    @Override
    public final void setSelected(@Nullable Boolean selectedValue) {
        this.mSelected = selectedValue;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(84);
        this.requestRebind();
    }

    @Override
    public final void setGalleryItemModel(@Nullable ICPGalleryItemModel model) {
        this.mGalleryItemModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. Setters called during this pass then
            // set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ICPGalleryItemModel model = this.mGalleryItemModel;
        Boolean selectedValue = this.mSelected;
        ConnectedProductFtpConfiguration configuration = this.mFtpConfiguration;
        Boolean editMode = this.mInEditMode;
        boolean isVideo = false;
        boolean fallback = false;
        // Mask 21 is 16|4|1, so the image reloads on a full refresh, a new model or a new FTP
        // configuration. A call that only changes selection gives flags 2, and 2 & 21 is 0, so no
        // reload happens.
        long imageFlags = dirtyFlags & 21L;
        if(imageFlags != 0L) {
            isVideo = fallback;
            // Mask 17 is 16|1, so the video test reruns only for a new model or a full refresh. A
            // null model yields a null filter type, so isVideo stays false.
            if((dirtyFlags & 17L) != 0L) {
                GalleryItemFilterType filterType;
                if(model != null) {
                    filterType = model.getFilterType();
                } else {
                    filterType = null;
                }

                isVideo = fallback;
                if(filterType == GalleryItemFilterType.Video) {
                    isVideo = true;
                }
            }
        }

        long selectedFlags = dirtyFlags & 18L;
        boolean checked = isVideo;
        if(selectedFlags != 0L) {
            // safeUnbox maps a null Boolean to false, so clearing the selected variable unchecks
            // the box.
            checked = safeUnbox(selectedValue);
        }

        if(selectedFlags != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.selectionCheckBox, checked);
        }

        // Mask 24 is 16|8, so the check box visibility call reruns on an edit-mode change or a
        // full refresh.
        if((dirtyFlags & 24L) != 0L) {
            BindableAdapter.bindGoneUnless(this.selectionCheckBox, editMode);
        }

        // The inverse listener is attached only when bit 16 is set. It reads the box on every
        // change, so it never needs rebinding.
        if((16L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.selectionCheckBox, null, this.checkedListener);
        }

        if(imageFlags != 0L) {
            ImageView icon = this.iconView;
            // Passes the model, a placeholder drawable resolved from the icon's context, null for
            // the fourth argument, and the current FTP configuration.
            ImageBindingAdapterKt.loadIcpGalleryImage(icon, model, AppCompatResources.getDrawable(icon.getContext(), 2131232111), null, configuration);
        }

        if((dirtyFlags & 17L) != 0L) {
            BindableAdapter.bindGoneUnless(this.videoIcon, isVideo);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit remains, including the -1 held before the first pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered by this binding, so outside field changes never mark
        // anything dirty.
        return false;
    }
}
