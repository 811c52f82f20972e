/*
 * Fills a gallery tab: the label text follows mLabel, and the icon is tinted white while the
 * observed ObservableBoolean is true and with another color resource otherwise. setSelectedState
 * both stores the value and registers it in slot 0, so later set() calls on that observable reach
 * onFieldChange, which marks bit 0x1 and leads to a rebind. Setters and observer callbacks only OR
 * bits into mDirtyFlags. executeBindings snapshots and clears them, touching the label only for
 * bits 0x2 or 0x4 and the icon only for bits 0x1 or 0x4.
 */
package de.melledor.spo.hunting.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CustomviewConnectivityGalleryTabBindingImpl extends CustomviewConnectivityGalleryTabBinding {

    public CustomviewConnectivityGalleryTabBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Three slots with no includes and no id-only views: root 0, icon 1, label 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }
    private CustomviewConnectivityGalleryTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , bindingComponent
            );
        this.container.setTag(null);
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks tested in executeBindings, so it alone redraws
                // label and icon.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException.
        if (64 == variableId) {
            setSelectedState((ObservableBoolean) variable);
        }
        else if (27 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSelectedState(@Nullable ObservableBoolean SelectedState) {
        // Registers before storing: the previous observable is dropped from slot 0 and the new one
        // is observed, while null simply ends observation.
        updateRegistration(0, SelectedState);
        this.mSelectedState = SelectedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }
    @Override
    public final void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only registered observable; field id 0 marks bit 0x1 so the next pass
        // re-reads get().
        if (localFieldId != 0) {
            return false;
        }
        // the observed selection state changed as a whole
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String label = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean selectedState = this.mSelectedState;

        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedStateGet = false;
        int ImageViewAndroidColorIconViewImageViewAndroidColorWhiteIconViewImageViewAndroidColorB0BECF = 0;
        label = this.mLabel;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null observable counts as false and gives the unselected color.
                if (selectedState != null) {
                    androidxDatabindingViewDataBindingSafeUnboxSelectedStateGet = selectedState.get();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSelectedStateGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // getColorFromResource resolves the chosen color resource to a color int through
                // the icon view.
                ImageViewAndroidColorIconViewImageViewAndroidColorWhiteIconViewImageViewAndroidColorB0BECF = getColorFromResource(this.iconView, androidxDatabindingViewDataBindingSafeUnboxSelectedStateGet ? android.R.color.white : 2131099799);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setImageTintList exists only from API 21, so on older builds the icon keeps its own
            // colors.
            if (getBuildSdkInt() >= 21){
                this.iconView.setImageTintList(ColorStateList.valueOf(ImageViewAndroidColorIconViewImageViewAndroidColorWhiteIconViewImageViewAndroidColorB0BECF));
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedState
        flag 1 (0x2L): label
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): selectedState not set
        flag 4 (0x10L): selectedState set
    flag mapping end*/
}
