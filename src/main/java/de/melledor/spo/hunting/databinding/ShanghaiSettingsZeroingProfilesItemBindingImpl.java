/*
 * Binds one row of a zeroing-profile list: a selected flag, a profile name, a profile id and a
 * click listener. Each setter stores its value, sets its own bit in mDirtyFlags and schedules a
 * rebind. executeBindings takes and clears those bits under the lock, then writes only the values
 * whose bit, or the full-refresh bit 0x20, is set. The checked state goes to the radio button, the
 * listener to the row layout, the "#id" text to nameView and the profile name to selectedView. The
 * included dotted separator is registered as a contained binding and is invalidated, checked for
 * pending work and executed together with this row.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;


public class ShanghaiSettingsZeroingProfilesItemBindingImpl extends ShanghaiSettingsZeroingProfilesItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 7 slots match the array size passed to mapBindings. Only the root (index 0) includes
        // a layout: separator_dotted, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"}, new int[] {4}, new int[] {2131624579});
        // The two guidelines have no binding expressions, so they are found by resource id and put
        // in slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.endGuideLine, 5);
        sViewsWithIds.put(R.id.startGuideLine, 6);
    }

    public ShanghaiSettingsZeroingProfilesItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root hierarchy and returns 7 entries indexed as declared in
        // sIncludes and sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShanghaiSettingsZeroingProfilesItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot order must match the layout's numbering: 4 separator, 3 radio button, 0 root
        // layout, 1 nameView, 2 selectedView.
        super(bindingComponent, root
            , (SeparatorDottedBinding) bindings[4]
            , (RadioButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Registering the separator ties its rebinds and lifecycle to this binding.
        ViewDataBinding containedBinding = this.separator;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Now that the fields hold these views, their mapping tags are cleared.
        this.radioButton.setTag(null);
        this.layout.setTag(null);
        this.nameView.setTag(null);
        this.selectedView.setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // This schedules a first pass that writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR, because 0x20 appears in every mask in
                // executeBindings (0x22, 0x24, 0x28, 0x30), so it alone refreshes every view.
                mDirtyFlags = 0x20L;
        }
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if this row has dirty bits or the included separator still has
        // bindings to run.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches none of these returns false. A value of the wrong type for a matched
        // id throws ClassCastException.
        if (84 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (144 == variableId) {
            setProfileName((String) variable);
        }
        else if (104 == variableId) {
            setProfileId((Integer) variable);
        }
        else if (106 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter ORs its own bit (selected 0x2, profileName 0x4, profileId 0x8, clickListener
     * 0x10) and notifies with the same id that setVariable matches. Views change only later, in
     * executeBindings.
     */
    @Override
    public final void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public final void setProfileName(@Nullable String ProfileName) {
        this.mProfileName = ProfileName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public final void setProfileId(@Nullable Integer ProfileId) {
        this.mProfileId = ProfileId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    // Field change callback; local field 0 is the included separator binding.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeparator((SeparatorDottedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1. No mask in executeBindings tests that bit, so it just makes a
     * pass pending, and the separator itself is executed on every pass.
     */
    private boolean onChangeSeparator(SeparatorDottedBinding Separator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a setter running during this pass marks
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.mSelected;
        String profileName = this.mProfileName;
        Integer profileId = this.mProfileId;
        View.OnClickListener clickListener = this.mClickListener;
        boolean selectedUnboxed = false;
        String profileIdToString = null;
        int profileIdUnboxed = 0;

        // safeUnbox turns a null selected into false, which unchecks the radio button.
        if ((dirtyFlags & 0x22L) != 0) {
                // read safeUnbox(selected)
            selectedUnboxed = ViewDataBinding.safeUnbox(selected);
        }
        // For example, profileId 3 yields "#3". A null id unboxes to 0 and yields "#0".
        if ((dirtyFlags & 0x28L) != 0) {

                // read safeUnbox(profileId)
                profileIdUnboxed = ViewDataBinding.safeUnbox(profileId);


                // read Integer.toString(safeUnbox(profileId))
                profileIdToString = Integer.toString(profileIdUnboxed);


                // read "#" + Integer.toString(safeUnbox(profileId))
                profileIdToString = "#" + profileIdToString;
        }
        if ((dirtyFlags & 0x22L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, selectedUnboxed);
        }
        // Runs when the listener bit or the full-refresh bit is set. A null listener removes any
        // previous listener from the layout.
        if ((dirtyFlags & 0x30L) != 0) {

            this.layout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, profileIdToString);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.selectedView, profileName);
        }
        // The separator runs every pass, whatever this row's bits are.
        executeBindingsOn(this.separator);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
     */
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): separator
        flag 1 (0x2L): selected
        flag 2 (0x4L): profileName
        flag 3 (0x8L): profileId
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
