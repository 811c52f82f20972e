/*
 * Binds a view model, a menu state and a visibility flag to a help panel whose root
 * ConstraintLayout holds helpText and helpImage. Each setter stores its value, ORs one dirty bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under a
 * lock and reruns only the adapter calls whose mask overlaps them. The view model's screen mode
 * picks one of two string resources for helpText, and its confirm command goes to
 * bindRxClickCommand for helpImage; visible and menuState are applied to the root.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melledor.spo.hunting.R;

import de.melledor.spo.hunting.command.rx.RxCommand;

import kotlin.Unit;

public class PartHuntingGroundEditAreaHelpBindingImpl extends PartHuntingGroundEditAreaHelpBinding {

    /**
     * Maps each view id that has no bound expression to its slot in the bindings array. Slots 0 to
     * 2 belong to the root, helpText and helpImage, so these 25 entries fill slots 3 to 27.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(2131428217, 4);
        sViewsWithIds.put(2131428218, 5);
        sViewsWithIds.put(2131428446, 6);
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
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 28 slots covers indices 0 to 27, the largest index put into sViewsWithIds; the filled array
     * goes to the private constructor.
     */
    public PartHuntingGroundEditAreaHelpBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    /**
     * Takes the bound views from fixed slots: helpImage from 2, helpText from 1 and the root from
     * 0, which is why sViewsWithIds starts at 3.
     */
    private PartHuntingGroundEditAreaHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Called last so the first pass applies every binding, because flag 0x8 overlaps all three
        // masks tested in executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than ORing it in. Since 0x8 is part of masks 0x9, 0xc and
     * 0xa, the next pass reapplies text, click command, visibility and bottom sheet state
     * together.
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
     * Routes a variable by id to its typed setter. A non-null object of the wrong type makes the
     * cast throw ClassCastException, and any other id leaves state untouched and returns false.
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
     * The field is assigned before bit 0x1 is set, so a pass started by that bit reads the new
     * view model. notifyPropertyChanged informs property listeners, and requestRebind schedules
     * the pass.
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
     * Bit 0x2 appears only in mask 0xa, so a new menu state reruns setBottomSheetState alone.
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
     * For example, setVisible(false) after the first pass leaves only 0x4: 0x4 & 0x9 and 0x4 & 0xa
     * are 0 and 0x4 & 0xc is 4, so only bindGoneUnless runs.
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
     * Returning false means a change in an observed field never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps bits set by a setter during this
        // pass, so the next pass handles them.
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

        // Mask 0x9 combines the view model bit with the full-invalidate bit, so the text and
        // command are derived only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null view model both reads are skipped. The text then takes the second
                // string and bindRxClickCommand receives null.
                if (viewModel != null) {
                    // read viewModel.screenMode
                    viewModelGetScreenMode = viewModel.getScreenMode();
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.getConfirmCommand();
                }


                // The reference comparison is false for null, so a missing view model or screen
                // mode counts as not EditHuntingGround.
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
        // Uses the same mask as the derivation above, so both adapters run only when the derived
        // values were actually computed in this pass.
        if ((dirtyFlags & 0x9L) != 0) {

            de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt.bindRxClickCommand(this.helpImage, viewModelConfirmCommand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, androidStringEditAreaScreenHelpEditAreaText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.mboundView0, visible);
        }
        // Mask 0xa combines the menu state bit with the full-invalidate bit; a null menuState is
        // passed on unchanged.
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
