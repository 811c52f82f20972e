/*
 * Binds one row of a point-of-interest search list to a checkable wrapper around a hunting-ground
 * POI model. The row shows the POI's name and category, and a check mark whose visibility follows
 * the wrapper's observable checked flag. A click on the item container calls toggle on the
 * wrapper. setVariable stores the wrapper and sets dirty bit 0x2, onFieldChange sets 0x1 when the
 * observed flag reports a change, and invalidateAll sets 0x4. executeBindings takes and clears
 * these bits under the instance lock, then updates only the views whose bits are set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel;
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundPoiBindingAdapterKt;
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper;

/**
 * Implements the generated click listener interface so that the single callback built in the
 * constructor routes clicks back to onCallbackClick.
 */
public class ListviewDiarySearchPoisBindingImpl extends ListviewDiarySearchPoisBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView checkImage;
    /**
     * Created once with source id 1. onCallbackClick ignores the id because this is the only
     * callback.
     */
    @Nullable
    public final OnClickListener clickCallback;
    /**
     * Dirty bits: 0x1 means the observed checked flag changed, 0x2 means a new item was set, and
     * 0x4 means a full invalidation. executeBindings also ORs in 0x8 or 0x10 locally for the
     * unchecked or checked branch. The field is read and written under the instance lock.
     */
    public long dirtyFlags;

    public ListviewDiarySearchPoisBindingImpl(
            @NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        // Collects the six tagged views of the row into an array by index, with the root layout at
        // 0. No include layouts or id-only views are mapped.
        final Object[] bindings =
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 6, null, null);
        // Marks everything dirty while the fields are assigned. invalidateAll at the end of the
        // constructor replaces this value with 0x4.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.itemContainer = (LinearLayout) bindings[2];
        this.itemContainer.setTag(null);
        this.categoryText = (TextView) bindings[3];
        this.categoryText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.checkImage = (ImageView) bindings[5];
        this.checkImage.setTag(null);
        // Lets data binding find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // 101 is the item variable. Any other id returns false, so the caller knows the value was
        // not taken.
        if (101 == variableId) {
            this.item = (CheckableItemWrapper) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(101);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Every value below comes from this one read of the item. A setVariable that arrives
        // during the pass only takes effect on the next pass.
        final CheckableItemWrapper wrapper = this.item;
        int checkVisibility = 0;
        ObservableBoolean checked = null;
        HuntingGroundPoiCategory category = null;
        final long changedFlags = flags & 0x7L;
        String name;
        if (changedFlags != 0L) {
            // Name and category are computed only for a new item or a full invalidation. When only
            // the checked flag changed, name stays null, but the text views are skipped below
            // because neither 0x2 nor 0x4 is set.
            if ((flags & 0x6L) != 0x0L) {
                HuntingGroundPoiModel huntingGroundPoiModel;
                if (wrapper != null) {
                    huntingGroundPoiModel = (HuntingGroundPoiModel) wrapper.getData();
                } else {
                    huntingGroundPoiModel = null;
                }
                if (huntingGroundPoiModel != null) {
                    name = huntingGroundPoiModel.getName();
                    category = huntingGroundPoiModel.getCategory();
                } else {
                    category = null;
                    name = null;
                }
            } else {
                name = null;
            }
            // The flag is fetched on every pass through this block, so the observer registration
            // always follows the current wrapper's flag.
            if (wrapper != null) {
                checked = wrapper.getChecked();
            }
            // Observe the checked flag as local field 0
            this.updateRegistration(0, checked);
            // A null wrapper or a null flag counts as unchecked.
            boolean isChecked;
            if (checked != null) {
                isChecked = checked.get();
            } else {
                isChecked = false;
            }
            if (changedFlags != 0L) {
                long addedFlags;
                if (isChecked) {
                    addedFlags = 16L;
                } else {
                    addedFlags = 8L;
                }
                flags |= addedFlags;
            }
            // 4 is View.INVISIBLE, so an unchecked row keeps the check mark's space. For example,
            // checked false gives 4, and checked true leaves 0 (VISIBLE).
            if (!isChecked) {
                checkVisibility = 4;
            }
        } else {
            name = null;
        }
        // Bit 0x4 is set only by invalidateAll, so the software layer and the click listener are
        // installed after construction or a full invalidation, not on every item change.
        if ((0x4L & flags) != 0x0L) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.iconImage);
            this.itemContainer.setOnClickListener(this.clickCallback);
        }
        if ((flags & 0x6L) != 0x0L) {
            HuntingGroundPoiBindingAdapterKt.setCategoryText(this.categoryText, category);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // All three dirty bits can change the checked state, so any of them refreshes the check
        // mark.
        if ((0x7L & flags) != 0x0L) {
            this.checkImage.setVisibility(checkVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops any pending 0x1 or 0x2. Nothing is lost,
            // because 0x4 is part of every mask that executeBindings tests.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the wrapper's checked flag
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 reports that the whole observable changed, which is what
        // ObservableBoolean.set sends. Only then is bit 0x1 set and true returned, so a rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCallbackClick(final int sourceId) {
        // Reads the item at click time. A click before any item is set does nothing.
        final CheckableItemWrapper<HuntingGroundPoiModel> wrapper = this.item;
        if (wrapper != null) {
            wrapper.toggle();
        }
    }
}
