/*
 * Binds one gallery grid cell: a product image loaded from a SentosaGalleryModel, a thumbnail
 * whose visibility follows whether the item's filter type is Video, and a selection checkbox. Each
 * setter stores its value, sets its own bit in mDirtyFlags (model 1, edit mode 2, selected 4) and
 * requests a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose mask matches. Bit 8 comes only from invalidateAll, which the constructor calls, so the
 * first pass refreshes everything and attaches the checkbox listener. The checkbox writes its
 * state back through setInEditMode, which feeds the same checked binding.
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
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel;
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel;
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ImageBindingAdapterKt;

public class ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBindingImpl
        extends ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBinding {

    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = selectBox.isChecked();
            Boolean checkedValue = ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBindingImpl.this.mInEditMode;
            setInEditMode(checked);
        }
    };

    /**
     * mapBindings collects four views from the inflated layout into slots 0 to 3. The private
     * constructor casts them as root layout, productImage, thumbnail and selectBox.
     */
    public ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 4, null, null));
    }

    private ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (CheckBox) objects[3], (ImageView) objects[1]);
        selectBox.setTag(null);
        productImage.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        thumbnail = (ImageView) objects[2];
        thumbnail.setTag(null);
        // Attaches this binding to the root view under a resource-id tag, then invalidateAll
        // schedules the first full pass.
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Routes a variable to the matching setter by its id. Any id other than 101, 84 or 74
        // returns false and stores nothing.
        if (101 == variableId)
            setGalleryModel((SentosaGalleryModel) value);
        else if (84 == variableId)
            setInEditMode((Boolean) value);
        else {
            if (74 != variableId)
                return false;
            setSelected((Boolean) value);
        }
        return true;
    }

    @Override
    public final void setSelected(@Nullable Boolean selectedValue) {
        this.mSelected = selectedValue;
        // Flag updates lock on this because executeBindings reads and clears the same field under
        // the same lock.
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setInEditMode(@Nullable Boolean inEditModeValue) {
        mInEditMode = inEditModeValue;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    @Override
    public final void setGalleryModel(@Nullable SentosaGalleryModel model) {
        mGalleryModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SentosaGalleryModel model = mGalleryModel;
        Boolean checkedValue = mInEditMode;
        Boolean inEditValue = mSelected;
        boolean isVideo = false;
        boolean checked = false;
        // Mask 9 matches a new gallery model (bit 1) or a full invalidation (bit 8). A null model,
        // a null inner model or a null filter type each leave isVideo false.
        if ((9L & flags) != 0L) {
            ICPSentosaGalleryItemModel modelData = null;
            if (model != null)
                modelData = model.getModel();

            if ((modelData != null ? modelData.getFilterType() : null) == GalleryItemFilterType.Video)
                isVideo = true;
        }

        // safeUnbox turns a null edit-mode value into false.
        if ((0xaL & flags) != 0L)
            checked = safeUnbox(checkedValue);


        // Mask 0xC covers selected (bit 4) or full invalidation. For example, after only
        // setSelected, flags is 4, so only the selectBox visibility update runs, and the image and
        // checked state stay as they were.
        long bindingFlags = 0xcL & flags;

        if ((0xaL & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(selectBox, checked);
        }

        if (bindingFlags != 0L)
            BindableAdapter.bindGoneUnless(selectBox, inEditValue);

        // Listener attachment depends on bit 8 alone, so it happens on the pass after construction
        // or invalidateAll, not on every variable change.
        if ((8L & flags) != 0L)
            CompoundButtonBindingAdapter.setListeners(selectBox, null, checkedListener);

        if ((9L & flags) != 0L) {
            // The image load gets a fallback drawable, looked up by resource id through the image
            // view's context.
            ImageBindingAdapterKt.loadSentosaGalleryImage(productImage, model, AppCompatResources.getDrawable(productImage.getContext(), 2131232111));
            BindableAdapter.bindGoneUnless(thumbnail, isVideo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them, leaving only bit 8. Every mask in
            // executeBindings includes bit 8, so the next pass rebinds all views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int type) {
        // No observable fields are registered, so field-change callbacks never mark anything
        // dirty.
        return false;
    }
}
