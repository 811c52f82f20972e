/*
 * Binds one DelhiSaveProfileModel to a list row: one text view shows "#" plus the profile id, the
 * other shows the profile name, and the radio button mirrors isSelected(). setProfile stores the
 * model, sets a dirty bit and requests a rebind. Later, executeBindings reads and clears the dirty
 * bits under the object lock, pushes the values to the views, and then rebinds the included dotted
 * separator. invalidateAll and hasPendingBindings act on both this binding and that included one.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import app.util.StringHelpers;

public class ListviewDelhiGeneralProfilesBindingImpl extends ListviewDelhiGeneralProfilesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are seven binding slots: 0 is the root ConstraintLayout, 1 to 3 are the two text
        // views and the radio button, 4 is the FrameLayout container, 5 is the included
        // separator_dotted binding placed inside slot 4, and 6 is profileContainer.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, new String[]{"separator_dotted"},
                new int[]{5}, new int[]{R.layout.separator_dotted});
        sViewsWithIds = new SparseIntArray();
        // profileContainer carries no expression, so mapBindings finds it by its id instead of a
        // binding tag, and it lands in slot 6.
        sViewsWithIds.put(R.id.profileContainer, 6);
    }

    @Nullable
    public final SeparatorDottedBinding mboundView5;
    // Dirty flag bits: 0x1 profile, 0x2 invalidate all.
    public long mDirtyFlags = -1L;

    public ListviewDelhiGeneralProfilesBindingImpl(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ListviewDelhiGeneralProfilesBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (FrameLayout) bindings[4],
                (View) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (RadioButton) bindings[3]
        );

        // Clears the binding tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.radioButton.setTag(null);

        this.mboundView5 = (SeparatorDottedBinding) bindings[5];

        // attach the included separator binding to this one
        if (this.mboundView5 != null) {
            // Registering the separator as contained means its rebind requests are forwarded
            // through this binding.
            setContainedBinding(this.mboundView5);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so
        // DataBindingUtil.getBinding(root) can return it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setProfile call during the
            // view updates sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String stringConcatValueProfileIdNameIsSelected = null;
        String profileName = null;
        boolean profileIsSelected = false;
        DelhiSaveProfileModel profile = mProfile;

        int profileIdValue = 0;

        // 0x3 matches a new profile (0x1) or a full invalidation (0x2). With a null profile the
        // defaults stay in place (id 0, name null, unchecked), and concatInt still runs with "#"
        // and 0.
        if ((dirtyFlags & 0x3L) != 0) {


            if (profile != null) {
                // read profile.name
                profileName = profile.getName();
                // read profile.id
                profileIdValue = profile.getId();
                // read profile.isSelected()
                profileIsSelected = profile.isSelected();
            }


            // read "#" + profile.id
            stringConcatValueProfileIdNameIsSelected = StringHelpers.INSTANCE.concatInt("#", profileIdValue);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, stringConcatValueProfileIdNameIsSelected);
            TextViewBindingAdapter.setText(this.descriptionText, profileName);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, profileIsSelected);
        }
        // Runs the included separator's pending bindings on every pass, even when this row's own
        // flags were clear.
        executeBindingsOn(this.mboundView5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included separator still has some.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so field-change callbacks never cause a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 101 is accepted, and it is routed to setProfile; any other id returns
        // false. A non-null value of another type fails the cast with ClassCastException.
        if (101 == variableId) {
            setProfile((DelhiSaveProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProfile(@Nullable DelhiSaveProfileModel Profile) {
        this.mProfile = Profile;
        synchronized (this) {
            // The lock pairs with the snapshot in executeBindings, so the profile bit is not lost
            // mid-pass.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to listeners of this binding, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

}
