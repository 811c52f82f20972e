/*
 * Binds the default create-area help layout to the three variables of its base class. The
 * constructor resolves 28 views from the root in one pass, keeps the root layout and the help
 * image, and calls invalidateAll so that a first full bind is scheduled. The setters and
 * executeBindings share mDirtyFlags under the instance lock. Each setter sets one bit, and
 * executeBindings takes and clears the bits, then runs only the view updates whose variables
 * changed. The help image gets a click command from the view model, and the root layout gets
 * visibility and bottom-sheet state.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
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

public class PartHuntingGroundCreateAreaHelpBindingImpl extends PartHuntingGroundCreateAreaHelpBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each layout view id to its slot in the array that mapBindings returns. Slots 0 and
        // 1 (the root layout and the help image) are not listed here, and their tags are cleared
        // in the constructor after mapping.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(2131428217, 3);
        sViewsWithIds.put(2131428218, 4);
        sViewsWithIds
            .put(2131428446, 5);
        sViewsWithIds.put(2131429682, 6);
        sViewsWithIds.put(2131427524, 7);
        sViewsWithIds.put(2131428440, 8);
        sViewsWithIds.put(2131429670, 9);
        sViewsWithIds.put(2131429648, 10);
        sViewsWithIds.put(2131427516, 11);
        sViewsWithIds.put(2131428442, 12);
        sViewsWithIds.put(2131429683, 13);
        sViewsWithIds.put(2131429673, 14);
        sViewsWithIds.put(2131427522, 15);
        sViewsWithIds.put(2131428439, 16);
        sViewsWithIds.put(2131429681, 17);
        sViewsWithIds.put(2131429649, 18);
        sViewsWithIds.put(2131427523, 19);
        sViewsWithIds.put(2131428451, 20);
        sViewsWithIds.put(2131429651, 21);
        sViewsWithIds.put(2131429653, 22);
        sViewsWithIds.put(2131427517, 23);
        sViewsWithIds.put(2131428443, 24);
        sViewsWithIds.put(2131428444, 25);
        sViewsWithIds.put(2131429650, 26);
        sViewsWithIds.put(2131429647, 27);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits are 0x1 for the view model, 0x2 for the menu state, 0x4 for visibility and 0x8 for a
     * full rebind. Starting at -1 sets every bit, so the binding counts as pending until the
     * constructor's invalidateAll replaces the value with 0x8.
     */
    public long mDirtyFlags = -1;

    public PartHuntingGroundCreateAreaHelpBindingImpl(@NonNull View root,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // 28 is the array length, one more than the highest slot, 27, in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            28,
            null,
            sViewsWithIds
        ));
    }

    // Takes the views mapped from the layout so that they are looked up only once.
    private PartHuntingGroundCreateAreaHelpBindingImpl(View root,
                                                       DataBindingComponent bindingComponent,
                                                       Object[] tmp) {
        // Slot 1 is the help image, which is handed to the base class and kept there as helpImage.
        super(bindingComponent, root, (ImageView) tmp[1]);
        final androidx.constraintlayout.widget.Barrier helpStep3Barrier = (Barrier) tmp[11];
        final androidx.constraintlayout.widget.Barrier helpStep4Barrier = (Barrier) tmp[23];
        final androidx.constraintlayout.widget.Barrier helpStep5Barrier = (Barrier) tmp[15];
        final androidx.constraintlayout.widget.Barrier helpStep6Barrier = (Barrier) tmp[19];
        final androidx.constraintlayout.widget.Barrier helpStep6Barrier2 = (Barrier) tmp[7];
        final androidx.constraintlayout.widget.Guideline guideline1 = (Guideline) tmp[3];
        final androidx.constraintlayout.widget.Guideline guideline2 = (Guideline) tmp[4];
        final ImageView helpImage3 = (ImageView) tmp[16];
        final ImageView helpImage4 = (ImageView) tmp[8];
        final ImageView helpImage5 = (ImageView) tmp[12];
        final ImageView helpImage6 = (ImageView) tmp[24];
        final ImageView helpImage61 = (ImageView) tmp[25];
        final ImageView helpImage7 = (ImageView) tmp[5];
        final ImageView helpImage8 = (ImageView) tmp[20];
        final androidx.core.widget.NestedScrollView scrollView = (NestedScrollView) tmp[2];
        final TextView helpStep3Number = (TextView) tmp[27];
        final TextView helpStep3Text = (TextView) tmp[10];
        final TextView helpStep4Number = (TextView) tmp[18];
        final TextView helpStep4Text = (TextView) tmp[26];
        final TextView helpStep5Number = (TextView) tmp[21];
        final TextView helpStep5Text = (TextView) tmp[22];
        final TextView helpStep6Number = (TextView) tmp[9];
        final TextView helpStep6Text = (TextView) tmp[14];
        final TextView helpStep6Text2 = (TextView) tmp[17];
        final TextView helpStep6Title = (TextView) tmp[6];
        final TextView helpStep6Title2 = (TextView) tmp[13];
        // Clearing the tags leaves the tag property of the help image and the root layout free
        // once mapping has located them.
        this.helpImage.setTag(null);
        this.rootLayout = (ConstraintLayout) tmp[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under a keyed tag, so it can be retrieved from the
        // view later.
        root.setTag(2131427809, this);
        // Sets the full-rebind bit so that the first executeBindings applies all three variables,
        // including those still null.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // mDirtyFlags is read and written only under this lock, which the setters, invalidateAll
        // and executeBindings share.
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
            // Assigns rather than ORs, because 0x8 alone is enough: each mask in executeBindings
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the same ids the setters pass to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a value of the wrong type makes the cast throw
        // ClassCastException.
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
        // The value is stored before the bit is set, so a pass that sees bit 0x1 also reads the
        // new view model. The views change only when executeBindings runs.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void setMenuState(@Nullable BottomSheetMenuState MenuState) {
        // Follows the same pattern, with bit 0x2 for the menu state.
        this.mMenuState = MenuState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean Visible) {
        // Follows the same pattern, with bit 0x4 for visibility.
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base passes a count of 0), so there is nothing
        // to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the flags inside the lock means a setter called during this pass
        // sets a fresh bit and schedules another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuntingGroundMapCreateAreaViewModel viewModel = mViewModel;
        BottomSheetMenuState menuState = mMenuState;
        Boolean visible = mVisible;

        RxCommand viewModelSaveCommand = null;

        // Mask 0x9 means view model or full rebind. For example, after only setVisible the flags
        // are 0x4, so 0x4 & 0x9 = 0 and the click binding is left as is, while 0x4 & 0xc = 0x4
        // runs the visibility update.
        if ((dirtyFlags & 0x9L) != 0) {
            // read viewModel.saveCommand
            viewModelSaveCommand = ((viewModel != null) ? viewModel.getToggleBottomSheetCommand() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // When no view model is set, a null command is passed here.
            ViewBindingAdaptersKt.bindRxClickCommand(this.helpImage, viewModelSaveCommand);
        }
        // Mask 0xc means visibility or full rebind. visible may be null, since the setter accepts
        // null.
        if ((dirtyFlags & 0xcL) != 0) {
            BindableAdapter.bindGoneUnless(this.rootLayout, visible);
        }
        // Mask 0xa means menu state or full rebind, so the root layout's bottom-sheet state is set
        // only when menuState changed or on a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewGroupBindingAdapterKt.setBottomSheetState(this.rootLayout, menuState);
        }
    }
}
