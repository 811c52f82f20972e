/*
 * Binds the preview help layout: a ConstraintLayout root, a preview ImageView and 24 views that
 * are found by id only. Each setter stores its variable, sets bit 0x1, 0x2 or 0x4 and requests a
 * rebind. executeBindings takes and clears the bits, then binds the image's click to the view
 * model's update-area command, shows or hides the root and applies the bottom sheet state to it.
 * There are no child bindings and no observed fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melledor.spo.hunting.R;

import de.melledor.spo.hunting.command.rx.RxCommand;

public class PartHuntingGroundPreviewHelpBindingImpl extends PartHuntingGroundPreviewHelpBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 25 so mapBindings locates the views. None of them is kept in a
        // field or driven by a variable.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(2131428446, 3);
        sViewsWithIds.put(2131428440, 4);
        sViewsWithIds.put(2131428451, 5);
        sViewsWithIds.put(2131428443, 6);
        sViewsWithIds.put(2131428445, 7);
        sViewsWithIds.put(2131428444, 8);
        sViewsWithIds.put(2131428217, 9);
        sViewsWithIds.put(2131429682, 10);
        sViewsWithIds.put(2131427524, 11);
        sViewsWithIds.put(2131429670, 12);
        sViewsWithIds.put(2131429683, 13);
        sViewsWithIds.put(2131429681, 14);
        sViewsWithIds.put(2131429651, 15);
        sViewsWithIds.put(2131429650, 16);
        sViewsWithIds.put(2131429659, 17);
        sViewsWithIds.put(2131427518, 18);
        sViewsWithIds.put(2131429660, 19);
        sViewsWithIds.put(2131427519, 20);
        sViewsWithIds.put(2131429661, 21);
        sViewsWithIds.put(2131427520, 22);
        sViewsWithIds.put(2131429662, 23);
        sViewsWithIds.put(2131427521, 24);
        sViewsWithIds.put(2131429663, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PartHuntingGroundPreviewHelpBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // null means no included layouts. The 26 slots are 0 for the root, 1 for the preview image
        // and 2 to 25 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private PartHuntingGroundPreviewHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks used in executeBindings (0x9, 0xc, 0xa), so every
                // block runs on the next pass.
                mDirtyFlags = 0x8L;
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
        // Only ids 101, 98 and 155 are handled here. Id 91, the layer handler in the map part
        // bindings, returns false.
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel) variable);
        }
        else if (98 == variableId) {
            setMenuState((de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState) variable);
        }
        else if (155 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel ViewModel) {
        // Bit 0x1 makes the next pass re-read the update-area command and rebind the image's
        // click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setMenuState(@Nullable de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState MenuState) {
        // Bit 0x2 makes the next pass reapply only the bottom sheet state.
        this.mMenuState = MenuState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public final void setVisible(@Nullable Boolean Visible) {
        // Bit 0x4 makes the next pass reapply only the root's visibility.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps bits set by concurrent setters for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel viewModel = mViewModel;
        de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState menuState = mMenuState;
        java.lang.Boolean visible = mVisible;
        RxCommand previewHelpIconCommand = null;
        // 0x9 is the view model bit 0x1 plus invalidate-all 0x8. For example, after setMenuState
        // alone the flags are 0x2: 0x2 & 0x9 = 0 and 0x2 & 0xc = 0, but 0x2 & 0xa = 0x2, so only
        // the bottom sheet state is reapplied.
        if ((dirtyFlags & 0x9L) != 0) {
            // read viewModel ? viewModel.getUpdateAreaCommand() : null
            previewHelpIconCommand = ((viewModel) != (null)) ? viewModel.getUpdateAreaCommand() : null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With no view model the command is null.
            de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt.bindRxClickCommand(this.previewImage, previewHelpIconCommand);
        }
        // 0xc is the visible bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.mboundView0, visible);
        }
        // 0xa is the menu state bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt.setBottomSheetState(this.mboundView0, menuState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): menuState
        flag 2 (0x4L): visible
        flag 3 (0x8L): null (invalidate all)
    flag mapping end*/
}
