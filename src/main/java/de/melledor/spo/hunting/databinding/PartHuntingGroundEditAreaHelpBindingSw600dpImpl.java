/*
 * Binds the same three variables as PartHuntingGroundEditAreaHelpBindingImpl to a help panel, with
 * the same dirty bits, masks and adapter calls. It differs only in its id-to-slot table and its
 * 21-slot bindings array. Setters record a bit and request a rebind, and executeBindings applies
 * only the work whose mask overlaps the bits it took. The screen mode chooses the help text, the
 * confirm command becomes the image's click command, and visible and menuState act on the root
 * ConstraintLayout.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melledor.spo.hunting.R;

import de.melledor.spo.hunting.command.rx.RxCommand;

import kotlin.Unit;

public class PartHuntingGroundEditAreaHelpBindingSw600dpImpl extends PartHuntingGroundEditAreaHelpBinding {

    /**
     * Slots for views without bound expressions: 18 entries filling slots 3 to 20, after the root,
     * helpText and helpImage at 0 to 2.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(2131427646, 4);
        sViewsWithIds.put(2131427988, 5);
        sViewsWithIds.put(2131428446, 6);
        sViewsWithIds.put(2131428440, 7);
        sViewsWithIds.put(2131428442, 8);
        sViewsWithIds.put(2131428439, 9);
        sViewsWithIds.put(2131428451, 10);
        sViewsWithIds.put(2131428443, 11);
        sViewsWithIds.put(2131428444, 12);
        sViewsWithIds.put(2131429670, 13);
        sViewsWithIds.put(2131429683, 14);
        sViewsWithIds.put(2131429681, 15);
        sViewsWithIds.put(2131429651, 16);
        sViewsWithIds.put(2131429646, 17);
        sViewsWithIds.put(2131429671, 18);
        sViewsWithIds.put(2131429684, 19);
        sViewsWithIds.put(2131429652, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 21 slots covers indices 0 to 20, the largest index in sViewsWithIds.
     */
    public PartHuntingGroundEditAreaHelpBindingSw600dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    /**
     * helpImage comes from slot 2, helpText from 1 and the root from 0, so the id table must keep
     * starting at 3.
     */
    private PartHuntingGroundEditAreaHelpBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.helpImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.helpText.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(2131427809, this);
        // The first pass then applies all bindings, because 0x8 overlaps masks 0x9, 0xc and 0xa.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x8 alone, which still triggers every block in
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * Any id other than 101, 98 or 155 returns false and changes nothing. A matching id with a
     * non-null value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapEditAreaViewModel) variable);
        }
        else if (98 == variableId) {
            setMenuState((de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState) variable);
        }
        else if (155 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Field first, then bit 0x1 under the lock, then the property notification and rebind request,
     * so the scheduled pass sees the new view model.
     */
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapEditAreaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches only mask 0xa, so only the bottom sheet state is reapplied.
     */
    @Override
    public final void setMenuState(@Nullable de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState MenuState) {
        this.mMenuState = MenuState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches only mask 0xc: 0x4 & 0xc is 4, while 0x4 & 0x9 and 0x4 & 0xa are 0.
     */
    @Override
    public final void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * Always false, so changes in observed fields never trigger a rebind here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means bits set meanwhile by a setter wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringEditAreaScreenHelpEditAreaText = null;
        de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode viewModelGetScreenMode = null;
        RxCommand<Unit, Unit> viewModelConfirmCommand = null;
        java.lang.Boolean visible = mVisible;
        de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapEditAreaViewModel viewModel = mViewModel;
        boolean viewModelGetScreenModeEditHuntingGroundJavaLangObjectViewModelGetScreenModeEditHuntingGroundDe = false;
        de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState menuState = mMenuState;

        // Entered after setViewModel (0x1) or invalidateAll (0x8), for example with dirty bits
        // 0x8: 0x8 & 0x9 is 8.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null view model leaves the screen mode and confirm command null, so the second
                // string is chosen and a null command is bound.
                if (viewModel != null) {
                    // read viewModel.screenMode
                    viewModelGetScreenMode = viewModel.getScreenMode();
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.getConfirmCommand();
                }


                // Identity comparison with the enum constant; null screen mode yields false.
                viewModelGetScreenModeEditHuntingGroundJavaLangObjectViewModelGetScreenModeEditHuntingGroundDe = de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode.EditHuntingGround == viewModelGetScreenMode;
            if((dirtyFlags & 0x9L) != 0) {
                if(viewModelGetScreenModeEditHuntingGroundJavaLangObjectViewModelGetScreenModeEditHuntingGroundDe) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // label depends on whether a hunting ground is being edited
                androidStringEditAreaScreenHelpEditAreaText = ((viewModelGetScreenModeEditHuntingGroundJavaLangObjectViewModelGetScreenModeEditHuntingGroundDe) ? (helpText.getResources().getString(2132019917)) : (helpText.getResources().getString(2132019918)));
        }
        // Shares the derivation mask, so the text and command are applied only in passes that just
        // computed them.
        if ((dirtyFlags & 0x9L) != 0) {

            de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt.bindRxClickCommand(this.helpImage, viewModelConfirmCommand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, androidStringEditAreaScreenHelpEditAreaText);
        }
        // Mask 0xc is the visible bit plus the full-invalidate bit.
        if ((dirtyFlags & 0xcL) != 0) {

            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.mboundView0, visible);
        }
        // Mask 0xa is the menu state bit plus the full-invalidate bit.
        if ((dirtyFlags & 0xaL) != 0) {

            de.melledor.spo.hunting.shared.binding.adapters.ViewGroupBindingAdapterKt.setBottomSheetState(this.mboundView0, menuState);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): menuState
        flag 2 (0x4L): visible
        flag 3 (0x8L): null
        flag 4 (0x10L): screen mode is not EditHuntingGround
        flag 5 (0x20L): screen mode is EditHuntingGround
    flag mapping end*/
}
