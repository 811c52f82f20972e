/*
 * Fills the empty-gallery widget: the gallery type supplies the title and description string
 * resources, and the visible flag is passed to BindableAdapter.bindGoneUnless along with the root
 * layout. Each setter sets one dirty bit and requests a rebind. executeBindings reads and clears
 * the bits, then updates only the views those bits cover.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class WidgetConnectivityEmptyGalleryBindingImpl extends WidgetConnectivityEmptyGalleryBinding {

    /**
     * Bits: 0x1 gallery type, 0x2 visible, 0x4 full rebind; all bits are set until invalidateAll
     * sets 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView descriptionView;

    public WidgetConnectivityEmptyGalleryBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root layout, 1 the title, 2 the description; there are no included
        // layouts or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private WidgetConnectivityEmptyGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);
        // registers this binding on its root view
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ids 145 and 89 are the only variables; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (145 == variableId) {
            setEmptyGalleryType((de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType) variable);
        }
        else if (89 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEmptyGalleryType(@Nullable de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType EmptyGalleryType) {
        this.mEmptyGalleryType = EmptyGalleryType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public final void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    /**
     * With no observed fields, field changes never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock so setters called during this pass are kept
        // for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyGalleryTypeDescriptionResId = 0;
        de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType emptyGalleryType = mEmptyGalleryType;
        java.lang.Boolean visible = mVisible;
        int emptyGalleryTypeTitleResId = 0;

        // Mask 0x5 covers gallery type or full rebind; a null type leaves both resource ids at 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (emptyGalleryType != null) {
                // read emptyGalleryType.titleResId
                emptyGalleryTypeTitleResId = emptyGalleryType.getTitleResId();
                // read emptyGalleryType.descriptionResId
                emptyGalleryTypeDescriptionResId = emptyGalleryType.getDescriptionResId();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A null type clears both texts with a null CharSequence instead of passing the
            // resource ids of 0.
            if (emptyGalleryType != null) {
                this.titleView.setText(emptyGalleryTypeTitleResId);
                this.descriptionView.setText(emptyGalleryTypeDescriptionResId);
            } else {
                this.titleView.setText((java.lang.CharSequence) null);
                this.descriptionView.setText((java.lang.CharSequence) null);
            }
        }
        // Mask 0x6 covers visible or full rebind; after setVisible alone the flags are 0x2, so the
        // text block above is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.mboundView0, visible);
        }
    }
}
