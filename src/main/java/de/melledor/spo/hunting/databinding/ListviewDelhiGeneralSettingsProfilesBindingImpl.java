/*
 * Binds a DelhiSaveProfileModel to an editable settings row. setModel stores the model into
 * profileModel, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and
 * clears the bits under the lock and writes "#" plus the id to idLabel and the name to both
 * nameView and the edit field. It uses isSelected() to check the radio button and to decide which
 * of the two name views receives true from bindGoneUnless. Each pass ends by rebinding the
 * included dotted separator.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSaveProfileModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import app.util.StringHelpers;

public class ListviewDelhiGeneralSettingsProfilesBindingImpl extends ListviewDelhiGeneralSettingsProfilesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // There are seven slots: 0 is the root ConstraintLayout, 1 idLabel, 2 nameView, 3 the edit
        // field, 4 the radio button, 5 the FrameLayout that includes separator_dotted, and 6 that
        // included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(5, new String[]{"separator_dotted"},
                new int[]{6}, new int[]{R.layout.separator_dotted});
    }

    @Nullable
    public final SeparatorDottedBinding mboundView6;
    // Dirty flag bits: 0x1 profile model, 0x2 invalidate all.
    public long mDirtyFlags = -1L;

    public ListviewDelhiGeneralSettingsProfilesBindingImpl(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        null
                )
        );
    }

    private ListviewDelhiGeneralSettingsProfilesBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (FrameLayout) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (EditText) bindings[3],
                (RadioButton) bindings[4]
        );

        // Clears the binding tags that mapBindings used to find these views.
        this.profileContainer.setTag(null);
        this.idLabel.setTag(null);
        this.nameView.setTag(null);
        this.gsProfileNameEdit.setTag(null);
        this.selectedRadio.setTag(null);

        this.mboundView6 = (SeparatorDottedBinding) bindings[6];

        // attach the included separator binding to this one
        if (this.mboundView6 != null) {
            // Registering the separator as contained means its rebind requests go through this
            // binding.
            setContainedBinding(this.mboundView6);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means a setModel call during the pass keeps
            // its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String stringConcatValueProfileModelIdNameIsSelected = null;
        String profileModelName = null;
        int profileModelId = 0;
        // Despite its name, this holds the raw isSelected() value. It is passed to bindGoneUnless
        // and setChecked.
        boolean profileModelIsSelectedVisibilityBooleanViewVISIBLEViewGONE = false;
        DelhiSaveProfileModel profileModel = this.profileModel;

        boolean profileModelIsNotSelected = false;

        // With a null model the defaults stay in place: id 0, name null, not selected, so the
        // negated flag below becomes true.
        if ((dirtyFlags & 0x3L) != 0) {


            if (profileModel != null) {
                // read profileModel.name
                profileModelName = profileModel.getName();
                // read profileModel.id
                profileModelId = profileModel.getId();
                // read profileModel.isSelected()
                profileModelIsSelectedVisibilityBooleanViewVISIBLEViewGONE = profileModel.isSelected();
            }


            // read "#" + profileModel.id
            stringConcatValueProfileModelIdNameIsSelected = StringHelpers.INSTANCE.concatInt("#", profileModelId);
            // The negated flag drives nameView and the raw flag drives the edit field, so the two
            // always receive opposite values. For example, a selected profile checks the radio
            // button and passes false for nameView and true for the edit field; an unselected one
            // does the reverse.
            if (!profileModelIsSelectedVisibilityBooleanViewVISIBLEViewGONE) {
                profileModelIsNotSelected = true;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.idLabel, stringConcatValueProfileModelIdNameIsSelected);
            TextViewBindingAdapter.setText(this.nameView, profileModelName);
            BindableAdapter.bindGoneUnless(this.nameView, profileModelIsNotSelected);
            // The edit field is refilled with the model name on every pass that matches 0x3, so
            // text typed into it is overwritten when the model is set again or everything is
            // invalidated.
            TextViewBindingAdapter.setText(this.gsProfileNameEdit, profileModelName);
            BindableAdapter.bindGoneUnless(this.gsProfileNameEdit, profileModelIsSelectedVisibilityBooleanViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.selectedRadio, profileModelIsSelectedVisibilityBooleanViewVISIBLEViewGONE);
        }
        // The separator's pending bindings run on every pass, regardless of this row's flags.
        executeBindingsOn(this.mboundView6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true also when only the separator has pending work.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        mboundView6.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing reaches this callback to trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 101 goes to setModel. Any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (101 == variableId) {
            setModel((DelhiSaveProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable DelhiSaveProfileModel Model) {
        this.profileModel = Model;
        synchronized (this) {
            // The lock pairs with the snapshot in executeBindings. Afterwards, property 101 is
            // announced and a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

}
