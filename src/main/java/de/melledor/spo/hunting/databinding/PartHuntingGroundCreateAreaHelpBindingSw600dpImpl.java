/*
 * Binds the Sw600dp variant of the create-area help layout to the same three variables, using the
 * same dirty-flag protocol as the default variant. It resolves 21 views in one pass and keeps only
 * the root layout and the help image. Unlike the default variant, the help image's click command
 * comes from the view model's getSave rather than its bottom-sheet toggle command. Visibility and
 * bottom-sheet state are applied to the root layout.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapCreateAreaViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public class PartHuntingGroundCreateAreaHelpBindingSw600dpImpl extends PartHuntingGroundCreateAreaHelpBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to a slot in the mapped array. This layout lists slots 2 to
        // 20, so its ids and slot numbers do not line up with the default variant's table.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(2131427646, 3);
        sViewsWithIds.put(2131427988, 4);
        sViewsWithIds.put(2131428446, 5);
        sViewsWithIds.put(2131428440, 6);
        sViewsWithIds.put(2131428442, 7);
        sViewsWithIds.put(2131428439, 8);
        sViewsWithIds.put(2131428451, 9);
        sViewsWithIds.put(2131428443, 10);
        sViewsWithIds.put(2131428444, 11);
        sViewsWithIds.put(2131429682, 12);
        sViewsWithIds.put(2131429670, 13);
        sViewsWithIds.put(2131429683, 14);
        sViewsWithIds.put(2131429681, 15);
        sViewsWithIds.put(2131429651, 16);
        sViewsWithIds.put(2131429646, 17);
        sViewsWithIds.put(2131429671, 18);
        sViewsWithIds.put(2131429684, 19);
        sViewsWithIds.put(2131429652, 20);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Uses the same bit layout as the default variant: 0x1 view model, 0x2 menu state, 0x4
     * visibility, 0x8 full rebind. The value -1 marks everything pending until invalidateAll sets
     * 0x8.
     */
    public long mDirtyFlags = -1;

    public PartHuntingGroundCreateAreaHelpBindingSw600dpImpl(@NonNull View root,
                                                             @Nullable DataBindingComponent bindingComponent) {
        // 21 slots is the highest index, 20, plus one. There are no included layouts, hence the
        // null.
        this(root, bindingComponent, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            21,
            null,
            sViewsWithIds
        ));
    }

    // Takes the views mapped from the layout so that they are looked up only once.
    private PartHuntingGroundCreateAreaHelpBindingSw600dpImpl(View root,
                                                              DataBindingComponent bindingComponent,
                                                              Object[] tmp) {
        // The help image comes from slot 1, which sViewsWithIds does not list.
        super(bindingComponent, root, (ImageView) tmp[1]);
        final androidx.constraintlayout.widget.Guideline guideline1 = (Guideline) tmp[3];
        final androidx.constraintlayout.widget.Guideline guideline2 = (Guideline) tmp[4];
        final ImageView helpImage3 = (ImageView) tmp[8];
        final ImageView helpImage4 = (ImageView) tmp[6];
        final ImageView helpImage5 = (ImageView) tmp[7];
        final ImageView helpImage6 = (ImageView) tmp[10];
        final ImageView helpImage61 = (ImageView) tmp[11];
        final ImageView helpImage7 = (ImageView) tmp[5];
        final ImageView helpStep3Number = (ImageView) tmp[9];
        final androidx.core.widget.NestedScrollView scrollView = (NestedScrollView) tmp[2];
        final TextView helpStep3Text = (TextView) tmp[18];
        final TextView helpStep3Title = (TextView) tmp[12];
        final TextView helpStep4Number = (TextView) tmp[16];
        final TextView helpStep4Title = (TextView) tmp[13];
        final TextView helpStep5Number = (TextView) tmp[14];
        final TextView helpStep5Title = (TextView) tmp[20];
        final TextView helpStep5Title2 = (TextView) tmp[19];
        final TextView helpStep6Text = (TextView) tmp[17];
        final TextView helpStep6Title2 = (TextView) tmp[15];
        // Clears the tags of the two kept views once mapping has found them.
        this.helpImage.setTag(null);
        this.rootLayout = (ConstraintLayout) tmp[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under a keyed tag.
        root.setTag(2131427809, this);
        // Forces a first pass that applies every variable, even null ones.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work whenever any bit remains set, including the full-rebind bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits, since 0x8 alone satisfies every mask in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged. A false result means the
        // variable does not belong to this binding.
        if (101 == variableId) {
            setViewModel((HuntingGroundMapCreateAreaViewModel) variable);
        } else if (98 == variableId) {
            setMenuState((BottomSheetMenuState) variable);
        } else if (155 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HuntingGroundMapCreateAreaViewModel ViewModel) {
        // Stores the field first, then sets bit 0x1 under the lock, then notifies listeners and
        // schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void setMenuState(@Nullable BottomSheetMenuState MenuState) {
        // Bit 0x2 records a menu state change.
        this.mMenuState = MenuState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean Visible) {
        // Bit 0x4 records a visibility change.
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no local fields are observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshots and resets the flags under the lock so that changes made during binding are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuntingGroundMapCreateAreaViewModel viewModel = mViewModel;
        BottomSheetMenuState menuState = mMenuState;
        Boolean visible = mVisible;

        RxCommand viewModelSaveCommand = null;

        // For example, setViewModel followed by setMenuState gives 0x3. Then 0x3 & 0x9 = 0x1 binds
        // the command, 0x3 & 0xa = 0x2 updates the sheet state, and 0x3 & 0xc = 0 leaves
        // visibility untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            // read viewModel.saveCommand
            viewModelSaveCommand = ((viewModel != null) ? viewModel.getSave() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Receives the command from getSave, or null when no view model is set.
            ViewBindingAdaptersKt.bindRxClickCommand(this.helpImage, viewModelSaveCommand);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Visibility is reapplied on a visibility change or a full rebind.
            BindableAdapter.bindGoneUnless(this.rootLayout, visible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Bottom-sheet state is reapplied on a menu state change or a full rebind.
            ViewGroupBindingAdapterKt.setBottomSheetState(this.rootLayout, menuState);
        }
    }
}
