/*
 * Binds a help panel layout to a livestream view model and a bottom-sheet menu state. Setting
 * either value records a dirty bit and requests a rebind. executeBindings then wires the help
 * image's click to the view model's play command and applies the menu state to the root layout. No
 * observables are registered, so only the setters and invalidateAll start a pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.R;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public class PartDelhiLivestreamHelpBindingImpl extends PartDelhiLivestreamHelpBinding  {

    /**
     * Maps view resource ids to binding slots 2 to 21 so that mapBindings places those views in
     * the array. Slot 0 is the root layout and slot 1 the help image, giving 22 entries, of which
     * only those two are kept as fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131428215, 2);
        sViewsWithIds.put(2131428214, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(2131428217, 5);
        sViewsWithIds.put(2131428218, 6);
        sViewsWithIds.put(2131428446, 7);
        sViewsWithIds.put(2131429682, 8);
        sViewsWithIds.put(2131427524, 9);
        sViewsWithIds.put(2131428433, 10);
        sViewsWithIds.put(2131429670, 11);
        sViewsWithIds.put(2131429648, 12);
        sViewsWithIds.put(2131427516, 13);
        sViewsWithIds.put(2131428432, 14);
        sViewsWithIds.put(2131429683, 15);
        sViewsWithIds.put(2131429673, 16);
        sViewsWithIds.put(2131427522, 17);
        sViewsWithIds.put(2131428431, 18);
        sViewsWithIds.put(2131429679, 19);
        sViewsWithIds.put(2131429680, 20);
        sViewsWithIds.put(2131427523, 21);
    }
    // runtime flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public PartDelhiLivestreamHelpBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private PartDelhiLivestreamHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            );
        this.helpImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view as a tag under a resource-id key.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x4, which both masks in executeBindings include, so both
     * bindings are reapplied.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings here, so pending work means only a nonzero dirty value.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 101 sets the view model and 98 the menu state, and other ids return false. A wrong object
     * type for a known id throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((CPLivestreamBaseViewModel) variable);
        }
        else if (98 == variableId) {
            setMenuState((BottomSheetMenuState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPLivestreamBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setMenuState(@Nullable BottomSheetMenuState MenuState) {
        this.mMenuState = MenuState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Always false: with zero observable slots there is no change to record.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits: 0x1 view model, 0x2 menu state, 0x4 full refresh. Mask 0x5 rebinds the click command
     * and mask 0x6 the bottom-sheet state, so a new menu state leaves the click binding untouched.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPLivestreamBaseViewModel viewModel = mViewModel;
        RxCommand viewModelPlayCommand = null;
        BottomSheetMenuState menuState = mMenuState;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null view model leaves the command null, and that null is still passed to the
                // click adapter.
                if (viewModel != null) {
                    // read viewModel.playCommand
                    viewModelPlayCommand = viewModel.getPlayCommand();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdaptersKt.bindRxClickCommand(this.helpImage, viewModelPlayCommand);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewGroupBindingAdapterKt.setBottomSheetState(this.rootLayout, menuState);
        }
    }
}
