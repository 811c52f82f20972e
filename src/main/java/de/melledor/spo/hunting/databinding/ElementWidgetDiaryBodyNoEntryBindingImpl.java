/*
 * Binds a panel of four info items: it maps the view tree into ten slots, wires the four included
 * bindings and converts dirty bits into view updates. Setters and child-change callbacks OR bits
 * into mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits
 * and sets fixed icons and texts on a full refresh. It passes the flag to
 * BindableAdapter.bindGoneUnless when the flag or a full refresh is pending, then runs the four
 * child bindings in order.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

import de.melledor.spo.hunting.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ElementWidgetDiaryBodyNoEntryBindingImpl extends ElementWidgetDiaryBodyNoEntryBinding {

    @Nullable
    public static final IncludedLayouts        sIncludes;
    @Nullable
    public static final SparseIntArray         sViewsWithIds;
    @NonNull
    public final        CoordinatorLayout      mboundView0;
    /**
     * Bits: 1 is a slot-0 change, 2 infoItemTwo, 4 infoItemThree, 8 infoItemFour, 16 a visibility
     * flag set and 32 a full refresh. The all-ones start is replaced by 32 in the constructor's
     * invalidateAll.
     */
    public              long mDirtyFlags = -1L;

    static {
        // Ten matches the mapBindings count. The four includes live inside the view at slot 1 and
        // take slots 2 to 5, all from the same layout.
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"part_no_entries_info_item", "part_no_entries_info_item", "part_no_entries_info_item", "part_no_entries_info_item"}, new int[]{2, 3, 4, 5}, new int[]{2131624561, 2131624561, 2131624561, 2131624561});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views with these ids fill slots 6 to 9 and are not kept in fields.
        sparseIntArray.put(R.id.no_entries_layout, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.sub_title, 8);
        sViewsWithIds.put(2131428109, 9);
    }

    public ElementWidgetDiaryBodyNoEntryBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ElementWidgetDiaryBodyNoEntryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 2 to 5 map in order to infoItemOne through infoItemFour, unlike
        // ElementWidgetBallisticBodyNoEntriesBindingImpl, where the first two are swapped.
        super(dataBindingComponent, view, (PartNoEntriesInfoItemBinding) objArr[2], (PartNoEntriesInfoItemBinding) objArr[3], (PartNoEntriesInfoItemBinding) objArr[4], (PartNoEntriesInfoItemBinding) objArr[5]);
        if (this.infoItemOne != null) {
            setContainedBinding(this.infoItemOne);
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag((Object) null);
        ((ConstraintLayout) objArr[1]).setTag((Object) null);
        if (this.infoItemTwo != null) {
            setContainedBinding(this.infoItemTwo);
        }
        if (this.infoItemThree != null) {
            setContainedBinding(this.infoItemThree);
        }
        if (this.infoItemFour != null) {
            setContainedBinding(this.infoItemFour);
        }
        // Tagging the root with this binding lets it be recovered from the view; invalidateAll
        // then schedules the first full pass.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public final boolean onInfoItemFourChanged(int i) {
        // Only property id 0 counts; other ids return false and leave the flags alone. The same
        // rule holds for the two handlers below, with bits 4 and 2.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onInfoItemThreeChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onInfoItemTwoChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    // Executes the pending bindings.
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.mNoEntryVisible;
        boolean z = false;
        // 48 is bits 16 and 32. Example: after only setNoEntryVisible, j is 16, so the flag is
        // reapplied but the icon block, which tests bit 32, is skipped. After invalidateAll, j is
        // 32 and both run.
        long j2 = j & 48;
        if ((j & 32) != 0) {
            z = true;
        }
        if (z) {
            // These icons and texts are fixed resources, so they are written only on a full
            // refresh.
            this.infoItemOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232038));
            this.infoItemOne.setText(getRoot().getResources().getString(2132017204));
            this.infoItemTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232044));
            this.infoItemTwo.setText(getRoot().getResources().getString(2132020512));
            this.infoItemThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232049));
            this.infoItemThree.setText(getRoot().getResources().getString(2132020693));
            this.infoItemFour.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232052));
            this.infoItemFour.setText(getRoot().getResources().getString(2132020863));
        }
        if (j2 != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView0, bool);
        }
        // Children are executed on every pass; bits 1, 2, 4 and 8 trigger nothing else in this
        // method.
        executeBindingsOn(this.infoItemOne);
        executeBindingsOn(this.infoItemTwo);
        executeBindingsOn(this.infoItemThree);
        executeBindingsOn(this.infoItemFour);
    }

    // Reports whether this binding or an included one still has pending bindings.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.infoItemOne.hasPendingBindings() || this.infoItemTwo.hasPendingBindings() || this.infoItemThree.hasPendingBindings() || this.infoItemFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        this.infoItemOne.invalidateAll();
        this.infoItemTwo.invalidateAll();
        this.infoItemThree.invalidateAll();
        this.infoItemFour.invalidateAll();
        requestRebind();
    }

    // Handles a change of an observed field.
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is handled inline with bit 1, and slots 1 to 3 go to the handlers for items two
        // to four. Any other slot returns false.
        if (i == 0) {
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (i == 1) {
            return onInfoItemTwoChanged(i2);
        }
        if (i == 2) {
            return onInfoItemThreeChanged(i2);
        }
        if (i != 3) {
            return false;
        }
        return onInfoItemFourChanged(i2);
    }

    @Override
    public final void setNoEntryVisible(@Nullable Boolean bool) {
        this.mNoEntryVisible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    // Sets a binding variable by its id.
    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only id 89 is accepted. The cast throws ClassCastException for a non-Boolean value, and
        // null passes through.
        if (89 != i) {
            return false;
        }
        setNoEntryVisible((Boolean) obj);
        return true;
    }
}
