/*
 * Binds a panel of three info items: it maps the view tree into nine slots and wires the three
 * included bindings. It then turns dirty bits into view updates. Setters and change callbacks OR
 * bits into mDirtyFlags under the lock and request a rebind. executeBindings takes and clears
 * those bits and writes fixed icons and texts only on a full refresh. It passes the flag to
 * BindableAdapter.bindGoneUnless when needed, and then runs the child bindings.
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

public class ElementWidgetBallisticBodyNoEntriesBindingImpl extends ElementWidgetBallisticBodyNoEntriesBinding {

    @Nullable
    public static final IncludedLayouts        sIncludes;
    @Nullable
    public static final SparseIntArray         sViewsWithIds;
    @NonNull
    public final        CoordinatorLayout      mboundView0;
    /**
     * Bits: 1 is a slot-0 change, 2 an infoItemOne change, 4 an infoItemThree change, 8 a
     * visibility flag set and 16 a full refresh. The all-ones start is replaced by 16 in the
     * constructor's invalidateAll.
     */
    public              long mDirtyFlags = -1L;

    static {
        // Nine matches the slot count passed to mapBindings. The three includes sit inside the
        // view at slot 1 and fill slots 2, 3 and 4, all using the same layout.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"part_no_entries_info_item", "part_no_entries_info_item", "part_no_entries_info_item"}, new int[]{2, 3, 4}, new int[]{2131624561, 2131624561, 2131624561});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.no_entries_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
        sViewsWithIds.put(2131428113, 8);
    }

    public ElementWidgetBallisticBodyNoEntriesBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ElementWidgetBallisticBodyNoEntriesBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order is not field order: slot 3 becomes infoItemOne, slot 2 becomes infoItemTwo
        // and slot 4 is infoItemThree.
        super(dataBindingComponent, view, (PartNoEntriesInfoItemBinding) objArr[3], (PartNoEntriesInfoItemBinding) objArr[2], (PartNoEntriesInfoItemBinding) objArr[4]);
        if (this.infoItemOne != null) {
            setContainedBinding(this.infoItemOne);
        }
        if (this.infoItemTwo != null) {
            setContainedBinding(this.infoItemTwo);
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag((Object) null);
        ((ConstraintLayout) objArr[1]).setTag((Object) null);
        if (this.infoItemThree != null) {
            setContainedBinding(this.infoItemThree);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public final boolean onInfoItemOneChanged(int i) {
        // Only property id 0 marks infoItemOne dirty; other ids are reported as unhandled and
        // leave the flags alone.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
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

    // Executes the pending bindings.
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.mNoEntriesVisible;
        boolean z = false;
        // 24 is bits 8 and 16. Example: after only setNoEntriesVisible, j is 8, so j2 is 8 and the
        // flag is reapplied, while the icon block, which needs bit 16, is skipped.
        long j2 = j & 24;
        if ((j & 16) != 0) {
            z = true;
        }
        if (z) {
            // These resources depend on no variable, so they are written only when invalidateAll
            // left bit 16.
            this.infoItemOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232050));
            this.infoItemOne.setText(getRoot().getResources().getString(2132017294));
            this.infoItemTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232040));
            this.infoItemTwo.setText(getRoot().getResources().getString(2132020631));
            this.infoItemThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232036));
            this.infoItemThree.setText(getRoot().getResources().getString(2132020772));
        }
        if (j2 != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView0, bool);
        }
        // Child bindings run on every pass, whatever bits were set; bits 1, 2 and 4 cause no other
        // work here.
        executeBindingsOn(this.infoItemTwo);
        executeBindingsOn(this.infoItemOne);
        executeBindingsOn(this.infoItemThree);
    }

    // Reports whether this binding or an included one still has pending bindings.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.infoItemTwo.hasPendingBindings() || this.infoItemOne.hasPendingBindings() || this.infoItemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.infoItemTwo.invalidateAll();
        this.infoItemOne.invalidateAll();
        this.infoItemThree.invalidateAll();
        requestRebind();
    }

    // Handles a change of an observed field.
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is handled inline and sets bit 1. Slots 1 and 2 go to the info-item handlers, and
        // any other slot returns false.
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
            return onInfoItemOneChanged(i2);
        }
        if (i != 2) {
            return false;
        }
        return onInfoItemThreeChanged(i2);
    }

    @Override
    public final void setNoEntriesVisible(@Nullable Boolean bool) {
        this.mNoEntriesVisible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    // Sets a binding variable by its id.
    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only id 89 is accepted. A non-Boolean value fails the cast with ClassCastException,
        // while null is stored as null.
        if (89 != i) {
            return false;
        }
        setNoEntriesVisible((Boolean) obj);
        return true;
    }
}
