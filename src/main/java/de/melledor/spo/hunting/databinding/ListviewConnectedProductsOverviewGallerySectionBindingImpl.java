/*
 * Binds a gallery section header, showing the view model's section name in the title and passing
 * title visibility to bindGoneUnless. setViewModel sets bit 1; invalidateAll sets bit 2;
 * executeBindings takes and clears both under the lock and updates the title when either is set.
 * The icon and product list are only mapped here and get no values from this binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ListviewConnectedProductsOverviewGallerySectionBindingImpl extends ListviewConnectedProductsOverviewGallerySectionBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new view model and bit 2 a full refresh; the -1 start sets both until the
     * first pass.
     */
    public long mDirtyFlags = -1L;

    public ListviewConnectedProductsOverviewGallerySectionBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout so they can be handed to the super constructor
    private ListviewConnectedProductsOverviewGallerySectionBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slot 1 the title; slots 2 and 3 come from
        // sViewsWithIds.
        super(component, view, (ImageView)bindings[2], (RecyclerView)bindings[3], (TextView)bindings[1]);
        ((LinearLayout)bindings[0]).setTag((Object) null);
        this.sectionTitle.setTag((Object) null);
        view.setTag(2131427809, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        if(101 == variableId) {
            this.setViewModel((GallerySectionViewModel)value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(@Nullable GallerySectionViewModel model) {
        this.mViewModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String sectionName = null;
        GallerySectionViewModel model = this.mViewModel;
        boolean hasName = false;
        int nameSet;
        // Mask 3 covers both bits, so a new model or a full refresh recomputes the name.
        if((dirtyFlags & 3L) != 0L) {
            if(model != null) {
                sectionName = model.getSectionName();
            }

            // hasName is true only for a non-null name. With a null model the name stays null, the
            // title text is set to null and bindGoneUnless receives false.
            if(sectionName != null) {
                nameSet = 1;
            } else {
                nameSet = 0;
            }

            if(nameSet != 0) {
                hasName = true;
            }
        }

        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.sectionTitle, sectionName);
            BindableAdapter.bindGoneUnless(this.sectionTitle, hasName);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, which mask 3 still matches, and schedules a pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots 2 and 3 sit after the root and title slots; mapBindings in the constructor uses
        // these entries.
        sViewsWithIds.put(2131428437, 2);
        sViewsWithIds.put(2131428986, 3);
    }
}
