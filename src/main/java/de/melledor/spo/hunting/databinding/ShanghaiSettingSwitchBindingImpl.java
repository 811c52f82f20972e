/*
 * Implements the switch row binding: each variable set through setVariable or a setter is stored,
 * marks its dirty bit and schedules a rebind. executeBindings then applies only the changed ones
 * to the switch and label. The checked state sets the switch's checked flag, the enabled state
 * sets whether the switch is clickable, and both listeners are attached to the switch.
 * invalidateAll sets bit 0x20, which every mask includes, so the first pass writes all of them.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShanghaiSettingSwitchBindingImpl extends ShanghaiSettingSwitchBinding  {

    /**
     * Bits: 0x1 click listener, 0x2 checked, 0x4 enabled, 0x8 checked listener, 0x10 label, 0x20
     * full refresh. The field holds -1 until invalidateAll in the constructor replaces it.
     */
    public long mDirtyFlags = -1L;

    public ShanghaiSettingSwitchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root, 2 the switch and 1 the label, cast in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ShanghaiSettingSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (SwitchCompat) bindings[2], (TextView) bindings[1]);

        this.root.setTag(null);
        this.switchView.setTag(null);
        this.labelView.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable Object value)  {
        
        // The click listener has no setter of its own, so it is stored and flagged here with the
        // same steps the setters use. The other ids go to their setters, and unknown ids return
        // false.
        if (111 == variableId) {
            this.clickListener = (View.OnClickListener) value;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(111);
            requestRebind();
            return true;
        }
        else if (61 == variableId) {
            setChecked((Boolean) value);
            return true;
        }
        else if (63 == variableId) {
            setEnabled((Boolean) value);
            return true;
        }
        else if (110 == variableId) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) value);
            return true;
        }
        else if (24 == variableId) {
            setLabel((String) value);
            return true;
        }

        return false;
    }

    @Override
    public final void setLabel(@Nullable String label) {

        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public final void setChecked(@Nullable Boolean checked) {

        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(61);
        requestRebind();
    }
    @Override
    public final void setEnabled(@Nullable Boolean enabled) {

        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(63);
        requestRebind();
    }
    @Override
    public final void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener checkedListener) {

        this.mCheckedListener = checkedListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(110);
        requestRebind();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        
        synchronized(this) {

            // copy dirty flag fields to local variables
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;

        }// synchronized block end

        // Read Variable Values to local Variables
        View.OnClickListener clickListener = this.clickListener;
        Boolean checked = this.mChecked;
        Boolean enabled = this.mEnabled;
        CompoundButton.OnCheckedChangeListener checkedListener = this.mCheckedListener;
        String label = this.mLabel;

        // Local Variables
        boolean ui_checked_pin_switch_Value = false;
        // Computed only when the click listener, the enabled flag or a full refresh is pending. A
        // null Boolean unboxes to false, so an unset enabled state leaves the switch not
        // clickable.
        boolean ui_enabled_pin_switch_Value = (dirtyFlags & 0x25L) != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
        if ( (dirtyFlags & 0x22L) != 0)
        {
            // A null checked value also unboxes to false, which leaves the switch unchecked.
            ui_checked_pin_switch_Value = ViewDataBinding.safeUnbox(checked);
        }

        // Sets the value for changed variables
        if ( (dirtyFlags & 0x22L) != 0)
        {
            CompoundButtonBindingAdapter.setChecked(this.switchView, ui_checked_pin_switch_Value);
        }

        // 0x25 = click listener 0x1 | enabled 0x4 | full refresh 0x20, so a change to either one
        // rewrites both the listener and the clickable flag together.
        if ( (dirtyFlags & 0x25L) != 0)
        {
            this.switchView.setOnClickListener(clickListener);
            this.switchView.setClickable(ui_enabled_pin_switch_Value);
        }

        if ( (dirtyFlags & 0x28L) != 0)
        {
            // 0x28 = checked listener 0x8 | full refresh 0x20. Only the checked-change callback is
            // passed; the second argument is null.
            CompoundButtonBindingAdapter.setListeners(this.switchView, checkedListener, null);
        }

        // 0x30 = label 0x10 | full refresh 0x20.
        if ( (dirtyFlags & 0x30L) != 0)
        {
            TextViewBindingAdapter.setText(this.labelView, label);
        }

    }
    @Override
    public final boolean hasPendingBindings() {
        
        synchronized(this) {
            
            if (mDirtyFlags != 0l)
                return true;
            
            return false;
        }
        
    }
    @Override
    public final void invalidateAll() {
        
        // call synchronized block
        synchronized(this) {
            
            // Replaces all bits with 0x20 instead of ORing, since 0x20 is part of every mask in
            // executeBindings.
            mDirtyFlags = 0x20L;
            
        }
        
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
