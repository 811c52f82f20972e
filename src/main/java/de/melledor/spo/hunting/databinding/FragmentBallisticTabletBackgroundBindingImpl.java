/*
 * Picks the tablet background picture from the view model's setUpElement. Setting the view model,
 * or a change of setUpElement, sets a dirty bit and requests a rebind. executeBindings reads
 * setUpElement, keeps observing it, compares it with SetUpElement.Conditions and loads one of two
 * drawables into backgroundImage. Nothing else in the layout is bound.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel;
import de.melledor.spo.hunting.shared.views.NotResizableFrameLayout;

public class FragmentBallisticTabletBackgroundBindingImpl extends FragmentBallisticTabletBackgroundBinding {

    public FragmentBallisticTabletBackgroundBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two view slots, both found without an id table: 0 is the container root and 1 is the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentBallisticTabletBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (NotResizableFrameLayout) bindings[0]
            );
        this.backgroundImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting mDirtyFlags with the single 0x4 bit, so the
        // first pass sets a drawable even before any view model exists.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 101 selects the view model and matches the id given to notifyPropertyChanged; any other
        // id returns false.
        if (101 == variableId) {
            setViewModel((BallisticDetailsTabletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BallisticDetailsTabletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, so the next pass re-reads setUpElement from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the setUpElement field registered during binding; only a whole-object
            // BR._all change marks it dirty.
            case 0 :
                // viewModel.setUpElement changed
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during the pass set new
            // bits for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticDetailsTabletViewModel viewModel = mViewModel;
        boolean viewModelSetUpElementConditionsViewModelPositionAndRangeViewModelSetUpElement = false;
        Drawable backgroundImageAndroidDrawableIcBallisticConditionHorizontalBackgroundBackgroundImageAndroidDrawableIcBallisticPositionAndAimPointHorizontalBackground = null;
        BallisticDetailsTabletViewModel.SetUpElement viewModelSetUpElement = null;
        ObservableField<BallisticDetailsTabletViewModel.SetUpElement> viewModelSetUpElement1 = null;

        // Any of the three bits runs the lookup. Example: with no view model, setUpElement is
        // null, null == Conditions is false, and the position and aim point background is chosen.
        // Once the field is set to Conditions, bit 0x1 triggers a pass that swaps in the
        // conditions background.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.setUpElement
                    viewModelSetUpElement1 = viewModel.setUpElement;
                }
                // Observes the current view model's field under local id 0; with no view model,
                // null is registered and no field change can reach onFieldChange.
                updateRegistration(0, viewModelSetUpElement1);


                if (viewModelSetUpElement1 != null) {
                    // read viewModel.setUpElement.get()
                    viewModelSetUpElement = viewModelSetUpElement1.get();
                }


                // read viewModel.setUpElement == Conditions
                viewModelSetUpElementConditionsViewModelPositionAndRangeViewModelSetUpElement = (viewModelSetUpElement) == (BallisticDetailsTabletViewModel.SetUpElement.Conditions);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSetUpElementConditionsViewModelPositionAndRangeViewModelSetUpElement) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // conditions background for the conditions step, position and aim point background otherwise
                backgroundImageAndroidDrawableIcBallisticConditionHorizontalBackgroundBackgroundImageAndroidDrawableIcBallisticPositionAndAimPointHorizontalBackground = ((viewModelSetUpElementConditionsViewModelPositionAndRangeViewModelSetUpElement) ? (AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.ic_ballistic_condition_horizontal_background)) : (AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.ic_ballistic_position_and_aim_point_horizontal_background)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The drawable was resolved through AppCompatResources using the image view's own
            // context.
            this.backgroundImage.setImageDrawable(backgroundImageAndroidDrawableIcBallisticConditionHorizontalBackgroundBackgroundImageAndroidDrawableIcBallisticPositionAndAimPointHorizontalBackground);
        }
    }
    /**
     * Bits 0x1, 0x2 and 0x4 are set outside executeBindings; the 0x8 and 0x10 entries name the two
     * outcomes of the Conditions comparison.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.setUpElement
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.setUpElement != Conditions
        flag 4 (0x10L): viewModel.setUpElement == Conditions
    flag mapping end*/
}
