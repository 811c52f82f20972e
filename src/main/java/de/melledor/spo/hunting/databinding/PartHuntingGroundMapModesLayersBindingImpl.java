/*
 * Binds a ConstraintLayout root, an ImageView and three included child bindings (modes, dotted
 * separator, layers) to four variables: a map view model, a bottom sheet menu state, a visibility
 * flag and a layer handler. Each setter stores its value, ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and reapplies only the
 * values whose bits are set. The view model is handed to both the modes and layers children and
 * supplies the image's click command, while visibility and menu state act on the root layout.
 * Invalidation, pending checks and execution all visit the children in the same order: modes,
 * separator, layers.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.command.rx.RxCommand;

public class PartHuntingGroundMapModesLayersBindingImpl extends PartHuntingGroundMapModesLayersBinding  {

    /**
     * Describes, for the root at index 0, which layouts are included and which slot of the
     * bindings array each child binding lands in; the size 6 matches the count passed to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 2 gets the modes binding, slot 3 the separator and slot 4 the layers binding, and
        // the constructor casts exactly those slots.
        sIncludes.setIncludes(0, new String[]{"part_hunting_ground_map_modes", "separator_dotted", "part_hunting_ground_map_layers"},
            new int[]{2, 3, 4},
            new int[]{2131624552, 2131624579, 2131624551});
        sViewsWithIds = new android.util.SparseIntArray();
        // One view is found by id only and goes to slot 5; it has no field here because no
        // variable drives it.
        sViewsWithIds.put(2131429664, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public PartHuntingGroundMapModesLayersBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the root once and fills a 6-slot array: 0 is the root layout, 1 the
        // image, 2 to 4 the included bindings and 5 the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartHuntingGroundMapModesLayersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null fills the ImageView slot that the tablet variant uses for overlayIcon; in this
        // layout the image stays in mboundView1. The child bindings follow in the order layers,
        // modes, separator.
        super(bindingComponent, root, null
            , (de.melledor.spo.hunting.databinding.PartHuntingGroundMapLayersBinding) bindings[4]
            , (de.melledor.spo.hunting.databinding.PartHuntingGroundMapModesBinding) bindings[2]
            , (de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each child as contained, so a rebind request from a child is routed through
        // this binding.
        setContainedBinding(this.layersBinding);
        setContainedBinding(this.modesBinding);
        setContainedBinding(this.separator);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs every block even though no variable has
        // been set and all four fields are still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x80 alone. That bit
                // is part of every mask tested in executeBindings (0x88, 0x90, 0xa0, 0xc0), so
                // every block runs.
                mDirtyFlags = 0x80L;
        }
        // The children keep their own dirty state, so they are invalidated separately.
        modesBinding.invalidateAll();
        separator.invalidateAll();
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
        if (separator.hasPendingBindings()) {
            return true;
        }
        if (layersBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 101, 98, 155 and 91 are matched to the four setters, and the setters pass the same
        // ids to notifyPropertyChanged. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (101 == variableId) {
            // A value of the wrong type for a known id fails here with a ClassCastException.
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
        // Bit 0x8 makes the next pass hand the view model to both children and re-read the image's
        // click command.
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
        // Bit 0x20 makes the next pass reapply only bindGoneUnless on the root. A null Boolean is
        // passed on unchanged.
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
    /**
     * Reacts only to fieldId 0 of the modes child and ignores any other field id.
     */
    public final boolean onChangeModesBinding(int fieldId) {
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
        // The 0x88 mask is the view model bit 0x8 plus the invalidate-all bit 0x80. After
        // setViewModel alone, 0x8 & 0x88 = 0x8 and the command is re-read; after setVisible alone,
        // 0x20 & 0x88 = 0 and it is not. A null view model yields a null command.
        if ((dirtyFlags & 0x88L) != 0) {
            // read viewModel ? viewModel.getBottomSheetCommand() : null
            overlayIconCommand = ((viewModel) != (null)) ? viewModel.getBottomSheetCommand() : null;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Both children receive the same view model, one as the details map view model and the
            // other as the map mode manager.
            this.layersBinding.setDetailsMapViewModel(viewModel);
            this.modesBinding.setMapModeManager(viewModel);
            // Binds the image's click to the bottom sheet command; with no view model the command
            // is null.
            de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt.bindRxClickCommand(this.mboundView1, overlayIconCommand);
        }
        // 0x90 is the layer handler bit 0x10 plus 0x80.
        if ((dirtyFlags & 0x90L) != 0) {
            this.layersBinding.setLayerHandler(layerHandler);
        }
        // 0xa0 is the visible bit 0x20 plus 0x80; the visibility value controls the whole root
        // layout.
        if ((dirtyFlags & 0xa0L) != 0) {
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.mboundView0, visible);
        }
        // 0xc0 is the menu state bit 0x40 plus 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {
            de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt.setBottomSheetState(this.mboundView0, bottomSheetMenuState);
        }
        // Children are flushed after this binding has handed them its values, so they bind the new
        // view model and handler in the same pass.
        executeBindingsOn(modesBinding);
        executeBindingsOn(separator);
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
