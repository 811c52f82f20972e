/*
 * Binds the tablet layout of the same map part: a ConstraintLayout root, an ImageView kept in the
 * superclass as overlayIcon, and included modes and layers bindings. The layout has no separator.
 * It uses the same four variables, ids and dirty bits as the phone variant: setters store a value,
 * set a bit and request a rebind, and executeBindings takes and clears the bits and reapplies only
 * the matching blocks. The view model feeds both children and supplies overlayIcon's click
 * command, while visibility and menu state act on the root.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.command.rx.RxCommand;

public class PartHuntingGroundMapModesLayersBindingSw600dpImpl extends PartHuntingGroundMapModesLayersBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Only modes (slot 2) and layers (slot 3) are included; this layout has no separator.
        sIncludes.setIncludes(0, new String[]{"part_hunting_ground_map_modes", "part_hunting_ground_map_layers"},
            new int[]{2, 3},
            new int[]{2131624552, 2131624551});
        sViewsWithIds = new android.util.SparseIntArray();
        // Two views are found by id only and go to slots 4 and 5, leaving the array at 6 slots.
        sViewsWithIds.put(2131429664, 4);
        sViewsWithIds.put(2131427643, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PartHuntingGroundMapModesLayersBindingSw600dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartHuntingGroundMapModesLayersBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView in slot 1 becomes the superclass's overlayIcon. The final null fills the
        // separator argument because this layout includes none.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            , (de.melledor.spo.hunting.databinding.PartHuntingGroundMapLayersBinding) bindings[3]
            , (de.melledor.spo.hunting.databinding.PartHuntingGroundMapModesBinding) bindings[2]
            , null
            );
        this.overlayIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two included children are registered as contained.
        setContainedBinding(this.layersBinding);
        setContainedBinding(this.modesBinding);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs every block while all variables are still
        // null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings (0x88, 0x90, 0xa0, 0xc0), so a
                // full invalidation reruns every block.
                mDirtyFlags = 0x80L;
        }
        modesBinding.invalidateAll();
        layersBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (modesBinding.hasPendingBindings()) {
            return true;
        }
        if (layersBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Uses the same ids as the phone variant (101, 98, 155, 91), so the same caller code can
        // set variables on either layout. Unknown ids return false.
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel) variable);
        }
        else if (98 == variableId) {
            setBottomSheetMenuState((de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState) variable);
        }
        else if (155 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (91 == variableId) {
            setLayerHandler((de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel ViewModel) {
        // Bit 0x8 makes the next pass rebind overlayIcon's click command and hand the view model
        // to both children.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setBottomSheetMenuState(@Nullable de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState BottomSheetMenuState) {
        // Bit 0x40 makes the next pass reapply only the bottom sheet state on the root.
        this.mBottomSheetMenuState = BottomSheetMenuState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public final void setVisible(@Nullable Boolean Visible) {
        // Bit 0x20 makes the next pass reapply only the gone/visible state of the root. A null
        // Boolean is passed on unchanged.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public final void setLayerHandler(@Nullable de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler LayerHandler) {
        // Bit 0x10 makes the next pass reapply only the layers child's handler.
        this.mLayerHandler = LayerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // layers binding changed as a whole
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeModesBinding(fieldId);
            case 2 :
                return onChangeSeparator(fieldId);
        }
        return false;
    }
    public final boolean onChangeModesBinding(int fieldId) {
        // Only fieldId 0 of the modes child sets bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSeparator(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // a bit for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel viewModel = mViewModel;
        java.lang.Boolean visible = mVisible;
        de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState bottomSheetMenuState = mBottomSheetMenuState;
        de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler layerHandler = mLayerHandler;
        RxCommand overlayIconCommand = null;
        // 0x88 covers the view model bit and invalidate-all. For example, after setLayerHandler
        // alone the flags are 0x10, and 0x10 & 0x88 = 0, so the command is not re-read.
        if ((dirtyFlags & 0x88L) != 0) {
            // read viewModel ? viewModel.getBottomSheetCommand() : null
            overlayIconCommand = ((viewModel) != (null)) ? viewModel.getBottomSheetCommand() : null;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // With no view model the click command is null.
            de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt.bindRxClickCommand(this.overlayIcon, overlayIconCommand);
            this.layersBinding.setDetailsMapViewModel(viewModel);
            this.modesBinding.setMapModeManager(viewModel);
        }
        // 0x90 is the layer handler bit 0x10 plus 0x80.
        if ((dirtyFlags & 0x90L) != 0) {
            this.layersBinding.setLayerHandler(layerHandler);
        }
        // 0xa0 is the visible bit 0x20 plus 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.mboundView0, visible);
        }
        // 0xc0 is the menu state bit 0x40 plus 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {
            de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt.setBottomSheetState(this.mboundView0, bottomSheetMenuState);
        }
        // Children run after receiving their values, so they bind them in this same pass.
        executeBindingsOn(modesBinding);
        executeBindingsOn(layersBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layersBinding
        flag 1 (0x2L): modesBinding
        flag 2 (0x4L): separator
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): layerHandler
        flag 5 (0x20L): visible
        flag 6 (0x40L): bottomSheetMenuState
        flag 7 (0x80L): null (invalidate all)
    flag mapping end*/
}
