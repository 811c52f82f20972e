/*
 * Binds the create-area map-modes layout, which includes the map-modes layout as a child binding.
 * The constructor maps four slots, adopts the child and calls invalidateAll, which also
 * invalidates the child. executeBindings applies the changed variables to the action image and
 * root layout, passes the view model to the child as its map mode manager, and then runs the
 * child's own bindings in the same pass. hasPendingBindings and invalidateAll cover both parent
 * and child.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract;

public class PartHuntingGroundCreateAreaMapModesBindingImpl extends PartHuntingGroundCreateAreaMapModesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are four slots in all. The include sits under the view at slot 0, is named by its
        // layout name, and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                    new String[]{"part_hunting_ground_map_modes"},
                    new int[]{2},
                    new int[]{2131624552}
        );
        sViewsWithIds = new android.util.SparseIntArray();
        // The only id-mapped view lands in slot 3; slots 0 and 1 hold the root layout and the
        // action image.
        sViewsWithIds.put(2131429664, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView actionImage;
    /**
     * Bits are 0x1 for a child change, 0x2 for the view model, 0x4 for visibility, 0x8 for the
     * menu state and 0x10 for a full rebind. The value -1 keeps the binding pending until
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    public PartHuntingGroundCreateAreaMapModesBindingImpl(@NonNull View root,
                                                          @Nullable DataBindingComponent bindingComponent) {
        this(root,
             bindingComponent,
             ViewDataBinding.mapBindings(bindingComponent,
                                         root,
                                         4,
                                         sIncludes,
                                         sViewsWithIds
             )
        );
    }

    // Takes the views mapped from the layout so that the included binding is created only once.
    private PartHuntingGroundCreateAreaMapModesBindingImpl(View root,
                                                           DataBindingComponent bindingComponent,
                                                           Object[] tmp) {
        // Slot 2 holds the child binding created from the include.
        super(bindingComponent,
              root,
              (PartHuntingGroundMapModesBinding) tmp[2]
        );
        final TextView partHuntingGroundMapModesScaleBar = (TextView) tmp[3];
        // Registers the child with this binding, so the child's rebind requests are routed through
        // this parent.
        if (this.modesBinding != null) {
            setContainedBinding(this.modesBinding);
        }
        this.rootLayout = (ConstraintLayout) tmp[0];
        this.rootLayout.setTag(null);
        this.actionImage = (ImageView) tmp[1];
        this.actionImage.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here too, because the child is bound from
        // this binding's executeBindings.
        if (modesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 matches every mask in executeBindings. The child is invalidated as well, so its
            // views are also refreshed.
            mDirtyFlags = 0x10L;
        }
        modesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Uses the same id-to-setter dispatch as the help bindings, checked in a different order.
        // Unmatched ids return false.
        if (101 == variableId) {
            setViewModel((MapViewModelAbstract) variable);
        } else if (155 == variableId) {
            setVisible((Boolean) variable);
        } else if (98 == variableId) {
            setMenuState((BottomSheetMenuState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MapViewModelAbstract ViewModel) {
        // Bit 0x2 marks a view model change. The bits differ from the help bindings because bit
        // 0x1 belongs to the child.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final void setMenuState(@Nullable BottomSheetMenuState MenuState) {
        this.mMenuState = MenuState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the child binding, the single field reserved by the base constructor.
        switch (localFieldId) {
            case 0:
                return localFieldModesBinding(
                    (PartHuntingGroundMapModesBinding) object,
                    fieldId
                );
        }
        return false;
    }

    // Marks the included binding dirty when any of its properties changed.
    private boolean localFieldModesBinding(
        PartHuntingGroundMapModesBinding ModesBinding,
        int fieldId
    ) {
        // Only fieldId 0 sets bit 0x1; other ids return false and mark nothing. Bit 0x1 matches
        // none of the masks below, so such a pass only reaches executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapViewModelAbstract viewModel = mViewModel;
        Boolean visible = mVisible;
        BottomSheetMenuState menuState = mMenuState;

        RxCommand viewModelBottomSheetCommand = null;

        // Mask 0x12 means view model or full rebind. For example, after setViewModel alone the
        // flags are 0x2, so the command and the map mode manager are refreshed, while 0x14 and
        // 0x18 both give 0.
        if ((dirtyFlags & 0x12L) != 0) {
            // read viewModel.bottomSheetCommand
            viewModelBottomSheetCommand = ((viewModel != null) ? viewModel.getBottomSheetCommand() : null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The view model is handed to the child before executeBindingsOn below, so the child
            // binds with the new value in this same pass.
            this.modesBinding.setMapModeManager(viewModel);
            ViewBindingAdaptersKt.bindRxClickCommand(
                this.actionImage,
                viewModelBottomSheetCommand
            );
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 means visibility or full rebind.
            BindableAdapter.bindGoneUnless(this.rootLayout, visible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 means menu state or full rebind.
            ViewGroupBindingAdapterKt.setBottomSheetState(this.rootLayout, menuState);
        }
        // Runs the child's pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(modesBinding);
    }
}
