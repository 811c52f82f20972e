/*
 * Binds six entry-type check boxes in the diary filter to the view model's entryTypes selection
 * and hosts an included dotted separator. Setting the model or a change reported by the registered
 * entryTypes object sets a dirty bit and requests a rebind. executeBindings then re-registers the
 * observer in slot 0, binds each check box to its own DiaryEntryType through BindableAdapter, and
 * runs the separator's pending bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType;
import de.melledor.spo.hunting.diary.viewmodels.DiaryFilterViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;

import java.util.EnumSet;

public class FragmentDiaryFilterBindingImpl extends FragmentDiaryFilterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Eight slots: the separator_dotted layout, included directly under the root at index 0,
        // goes to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"},
            new int[] {7},
            new int[] {de.melledor.spo.hunting.R.layout.separator_dotted});
    }
    /**
     * Bits: 0x1 entryTypes changed, 0x2 view model set, 0x4 full invalidation. It starts at -1
     * until the constructor's invalidateAll assigns 0x4.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final SeparatorDottedBinding separatorDotted;
    @NonNull
    public final CheckBox killCheckBox;
    @NonNull
    public final CheckBox shotCheckBox;
    @NonNull
    public final CheckBox sightingCheckBox;
    @NonNull
    public final CheckBox shootingCheckBox;
    @NonNull
    public final CheckBox fallenCheckBox;
    @NonNull
    public final CheckBox otherCheckBox;

    public FragmentDiaryFilterBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    /**
     * Slots 1 to 6 hold the kill, shot, sighting, shooting, fallen and other check boxes in that
     * order; slot 7 holds the separator binding.
     */
    private FragmentDiaryFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.separatorDotted = (SeparatorDottedBinding) bindings[7];
        if (this.separatorDotted != null) {
            // Makes this binding the separator's parent, so rebind requests from it go through
            // this one.
            setContainedBinding(this.separatorDotted);
        }
        this.killCheckBox = (CheckBox) bindings[1];
        this.killCheckBox.setTag(null);
        this.shotCheckBox = (CheckBox) bindings[2];
        this.shotCheckBox.setTag(null);
        this.sightingCheckBox = (CheckBox) bindings[3];
        this.sightingCheckBox.setTag(null);
        this.shootingCheckBox = (CheckBox) bindings[4];
        this.shootingCheckBox.setTag(null);
        this.fallenCheckBox = (CheckBox) bindings[5];
        this.fallenCheckBox.setTag(null);
        this.otherCheckBox = (CheckBox) bindings[6];
        this.otherCheckBox.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    // marks every binding dirty, including the separator, and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4, which lies inside the 0x7 mask, so dropping other bits loses no work;
            // the separator is fully invalidated as well.
            mDirtyFlags = 0x4L;
        }
        separatorDotted.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the separator also counts as pending here.
        if (separatorDotted.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 101 is recognised; any other id returns false and stores nothing.
            if (101 == variableId) {
                setViewModel((DiaryFilterViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads entryTypes from the new
            // model and rebinds every box.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    // field 0 is the view model's entry type selection
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 sets 0x1; other ids return false and schedule nothing.
                if (fieldId == 0) {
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
        // Takes and clears the flags under the lock, so changes during the pass trigger another
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindableObject<EnumSet<DiaryEntryType>> viewModelEntryTypes = null;
        DiaryFilterViewModel viewModel = this.mViewModel;

        // Any of the three bits re-reads entryTypes. A null view model leaves it null, and
        // updateRegistration then leaves slot 0 without an observer.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.entryTypes
                viewModelEntryTypes = viewModel.entryTypes;
            }
            updateRegistration(0, viewModelEntryTypes);
        }
        // Each box is bound with the same entryTypes object and its own enum constant. For
        // example, shotCheckBox pairs with DiaryEntryType.Shot, so a change to the set reported
        // through slot 0 rebinds all six boxes.
        if ((dirtyFlags & 0x7L) != 0) {

            BindableAdapter.bindCheckBoxChecked(this.killCheckBox, viewModelEntryTypes, DiaryEntryType.Kill);
            BindableAdapter.bindCheckBoxChecked(this.shotCheckBox, viewModelEntryTypes, DiaryEntryType.Shot);
            BindableAdapter.bindCheckBoxChecked(this.sightingCheckBox, viewModelEntryTypes, DiaryEntryType.Sighting);
            BindableAdapter.bindCheckBoxChecked(this.shootingCheckBox, viewModelEntryTypes, DiaryEntryType.Shooting);
            BindableAdapter.bindCheckBoxChecked(this.fallenCheckBox, viewModelEntryTypes, DiaryEntryType.Fallen);
            BindableAdapter.bindCheckBoxChecked(this.otherCheckBox, viewModelEntryTypes, DiaryEntryType.Other);
        }
        // Runs the separator's pending bindings on every pass, whether or not this binding's own
        // flags were set.
        executeBindingsOn(separatorDotted);
    }
}
