/*
 * Binds a POI row to its model. Setting the POI through setVariable marks bit 0x1. executeBindings
 * writes the category text, the POI name and the category image whenever that bit or the
 * full-rebind bit 0x2 is set. No observables are watched, so changes inside the model show only
 * after the POI is set again or all bindings are invalidated.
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

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel;
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundPoiBindingAdapterKt;

public class ListviewDiaryEditPoisBindingImpl extends ListviewDiaryEditPoisBinding {

    /**
     * Only the separator is found by id; mapBindings puts it in slot 4, after the root and the
     * three bound views in slots 0 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427929, 4);
    }
    // bit 0x2 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView imageView;

    public ListviewDiaryEditPoisBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ListviewDiaryEditPoisBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.categoryView = (TextView) bindings[1];
        this.categoryView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Exactly 0x2 falls inside mask 0x3, so the first pass binds all three views.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only id 101 is accepted: it replaces the POI, marks bit 0x1 and requests a rebind; any
        // other id returns false.
        if (101 == variableId) {
            this.poi = (HuntingGroundPoiModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(101);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HuntingGroundPoiModel model = this.poi;
        // The category starts as null and the image id as 0. A null POI, or a POI without a
        // category, passes null to setCategoryText and 0 to setImageResource.
        HuntingGroundPoiCategory poiCategory = null;
        int categoryGetImageId = 0;
        long poiDirty = dirtyFlags & 0x3L;
        String poiName;

        if (poiDirty != 0L) {
                if (model != null) {
                    poiName = model.getName();
                    poiCategory = model.getCategory();
                } else {
                    poiName = null;
                }
                if (poiCategory != null) {
                    categoryGetImageId = poiCategory.getImageId();
                }
        } else {
            poiName = null;
        }
        // All three views are written together, so a null POI clears the name and hands a null
        // category to the adapter.
        if (poiDirty != 0L) {
                HuntingGroundPoiBindingAdapterKt.setCategoryText(this.categoryView, poiCategory);
                TextViewBindingAdapter.setText(this.nameView, poiName);
                this.imageView.setImageResource(categoryGetImageId);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, because this binding registers no observables.
        return false;
    }
}
