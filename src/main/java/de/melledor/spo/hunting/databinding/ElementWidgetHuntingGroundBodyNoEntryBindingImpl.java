/*
 * Binds the empty-state body of a hunting ground widget: the root CoordinatorLayout's visibility
 * follows the nullable noEntryVisible value via BindableAdapter.bindGoneUnless, and three included
 * info-item bindings each get a fixed icon and text. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * applies just the parts whose bits are set, then runs the included bindings. The constructor's
 * invalidateAll schedules the first pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

import de.melledor.spo.hunting.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ElementWidgetHuntingGroundBodyNoEntryBindingImpl extends ElementWidgetHuntingGroundBodyNoEntryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 the inner ConstraintLayout, 2 to 4 the included layouts and
        // 5 to 9 the id-only views below; the count must match the 10 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1 includes the same layout three times, putting the child bindings into slots 2, 3
        // and 4.
        sIncludes.setIncludes(1, new String[]{"part_no_entries_info_item", "part_no_entries_info_item", "part_no_entries_info_item"},
            new int[]{2, 3, 4}, new int[]{2131624561, 2131624561, 2131624561});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 5);
        sViewsWithIds.put(R.id.textContainer, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.addButton, 9);
    }

    @NonNull
    public final CoordinatorLayout mboundView0;
    // bit set of pending binding updates
    public long mDirtyFlags = -1L;

    public ElementWidgetHuntingGroundBodyNoEntryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 3, 2 and 4 go to the base constructor in that order; a cast throws ClassCastException
     * if the layout holds a different view type in that slot.
     */
    private ElementWidgetHuntingGroundBodyNoEntryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (PartNoEntriesInfoItemBinding) bindings[3], (PartNoEntriesInfoItemBinding) bindings[2],
                (PartNoEntriesInfoItemBinding) bindings[4], bindingComponent);
        LinearLayout linearLayout5 = (LinearLayout) bindings[6];
        TextView subtitle = (TextView) bindings[8];
        IconScaleCenterFab addButton = (IconScaleCenterFab) bindings[9];
        ImageView iconImage = (ImageView) bindings[5];
        TextView title = (TextView) bindings[7];

        // Root CoordinatorLayout
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Marks each included binding as contained here, so a rebind request from a child is
        // forwarded to this binding.
        setContainedBinding(infoItemThree);
        setContainedBinding(infoItemTwo);
        setContainedBinding(infoItemOne);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit. Assigning it rather than OR-ing replaces any pending
            // bits, and both masks in executeBindings (0x18 and 0x10) include it, so everything is
            // reapplied.
            mDirtyFlags = 0x10L;
        }
        infoItemTwo.invalidateAll();
        infoItemThree.invalidateAll();
        infoItemOne.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True if own bits are set or any included binding still has work; own bits are read
            // under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoItemTwo.hasPendingBindings()) {
            return true;
        }
        if (infoItemThree.hasPendingBindings()) {
            return true;
        }
        if (infoItemOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 89 is the variable id handled by setNoEntryVisible
        if (89 == variableId) {
            setNoEntryVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setNoEntryVisible(@Nullable Boolean NoEntryVisible) {
        // Stores the value, marks bit 0x8, notifies observers of property 89 and schedules a pass;
        // the view itself changes only when executeBindings runs.
        this.mNoEntryVisible = NoEntryVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observed object was registered under: 0 sets 0x1, 1 sets 0x2
        // and 2 sets 0x4; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onEntryChanged3((PartNoEntriesInfoItemBinding) object, fieldId);
            case 1: {
                PartNoEntriesInfoItemBinding binding = (PartNoEntriesInfoItemBinding) object;
                return onEntryChanged1(fieldId);
            }
            case 2: {
                PartNoEntriesInfoItemBinding binding = (PartNoEntriesInfoItemBinding) object;
                return onEntryChanged2(fieldId);
            }
        }
        return false;
    }

    private boolean onEntryChanged3(PartNoEntriesInfoItemBinding infoItemThree, int fieldId) {
        // field id 0 stands for any change of the included binding
        switch (fieldId) {
            // Only field id 0 marks the binding dirty. These bits make hasPendingBindings report
            // work, while the blocks in executeBindings test only 0x8 and 0x10.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onEntryChanged1(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onEntryChanged2(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean noEntryVisible = mNoEntryVisible;

        // Runs on a value change or a full refresh. Example: after only setNoEntryVisible,
        // dirtyFlags is 0x8; 0x8 & 0x18 is 0x8, so visibility is rebound, while 0x8 & 0x10 is 0,
        // so the icons below are not reloaded.
        if ((dirtyFlags & 0x18L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView0, noEntryVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Icons and texts are fixed resources, so they are set only on a full refresh.
            this.infoItemThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232131));
            this.infoItemThree.setText(getRoot().getResources().getString(2132019934));
            this.infoItemTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232044));
            this.infoItemTwo.setText(getRoot().getResources().getString(2132019936));
            this.infoItemOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232132));
            this.infoItemOne.setText(getRoot().getResources().getString(2132019935));
        }
        // batch finished
        executeBindingsOn(infoItemTwo);
        // Each included binding executes its own pending work in this same pass, after receiving
        // its icon and text above.
        executeBindingsOn(infoItemThree);
        executeBindingsOn(infoItemOne);
    }
}
