/*
 * Keeps a LinearLayout in step with the view model's bullet list. Two observables are watched:
 * slot 0 is the view model and slot 1 is its bulletList. A change to either, or setViewModel, sets
 * a dirty bit and requests a rebind. executeBindings then rereads bulletList, moves the slot 1
 * registration to it and hands it to BindableAdapter.bindSearchables. The bits are 0x1 for the
 * view model, 0x2 for the list and 0x4 for invalidate all.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class GroupsBallisticPartBindingImpl extends GroupsBallisticPartBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two ids put their views in slots 2 and 3 when mapBindings walks the layout.
        sViewsWithIds.put(2131428981, 2);
        sViewsWithIds.put(2131427468, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public GroupsBallisticPartBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 is the root ConstraintLayout, 1 is the LinearLayout and 2 and 3 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GroupsBallisticPartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout in the superclass and slot 1 becomes mboundView0, the
        // container that receives the list.
        super(root, (ConstraintLayout) bindings[0], bindingComponent);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which the 0x7 mask in executeBindings still
                // catches, so the first pass reads the list.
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
        if (101 == variableId) {
            setViewModel((BallisticEditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BallisticEditProfileViewModel viewModel) {
        // Attaches this binding as a listener on the new view model in slot 0 and detaches it from
        // the previous one; passing null leaves slot 0 empty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the view model; only fieldId 0 marks it dirty, so a change reported for a
            // single property is ignored here and returns false.
            case 0 :
                // any change of the view model
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Slot 1 is the bullet list registered during executeBindings.
                return onChangeViewModelBulletList(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBulletList(int fieldId) {
        // A list change arrives with fieldId 0; it sets bit 0x2, and returning true tells the
        // framework that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticEditProfileViewModel viewModel = this.mViewModel;
        ObservableArrayList viewModelBulletList = null;

        // Mask 0x7 covers all three bits. Example: adding to the list sets 0x2, and 0x2 & 0x7 = 2,
        // so the list is reread and rebound.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // The list is read directly from the field; with a null view model it stays
                    // null.
                    viewModelBulletList = viewModel.bulletList;
                }
                // Moves the slot 1 listener to the current list, so a list that was replaced stops
                // triggering rebinds and a null list clears the slot.
                updateRegistration(1, viewModelBulletList);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Called under the same mask, so the container is refreshed on every pass that updated
            // the registration, including with a null list.
            BindableAdapter.bindSearchables(this.mboundView0, viewModelBulletList);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.bulletList
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
