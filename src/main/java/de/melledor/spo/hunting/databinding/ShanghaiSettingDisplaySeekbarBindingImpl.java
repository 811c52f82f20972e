/*
 * Implements the seek-bar row binding: setters store the value, label or listener, set a dirty bit
 * and request a rebind, and executeBindings pushes only the changed parts onto the views. The
 * Integer value appears twice: as text in the value view and, one lower, as the seek bar's
 * progress. The listener is attached as the bar's progress-changed callback. invalidateAll sets
 * bit 0x8, which every mask in executeBindings includes, so the first pass writes everything.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShanghaiSettingDisplaySeekbarBindingImpl extends ShanghaiSettingDisplaySeekbarBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 value, 0x2 label, 0x4 change listener, 0x8 full refresh; the field holds -1 until
     * the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131429526, 4);
        sViewsWithIds.put(2131429525, 5);
        sViewsWithIds.put(2131428250, 6);
        sViewsWithIds.put(2131429709, 7);
    }

    public ShanghaiSettingDisplaySeekbarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ShanghaiSettingDisplaySeekbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the seek bar, slot 1 the label and slot 3 the value text.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (SeekBar) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);

        this.root.setTag(null);
        this.seekBar.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable Object value)  {
        
        // Each id goes to its typed setter, and 144 routes to setLabel in this binding. A value of
        // the wrong type throws ClassCastException at the cast, and unknown ids return false.
        if (22 == variableId) {
            setValue((Integer) value);
            return true;
        }
        else if (144 == variableId) {
            setLabel((String) value);
            return true;
        }
        else if (107 == variableId) {
            setChangeListener((SeekBarBindingAdapter.OnProgressChanged) value);
            return true;
        }

        return false;
    }

    @Override
    public final void setValue(@Nullable Integer value) {

        this.mValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(22);
        requestRebind();
    }
    @Override
    public final void setChangeListener(@Nullable SeekBarBindingAdapter.OnProgressChanged changeListener) {

        this.mChangeListener = changeListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(107);
        requestRebind();
    }
    @Override
    public final void setLabel(@Nullable String label) {

        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(144);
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
        int localValue_real_value_view_Value = 0;
        String strValue_real_value_view = null;
        Integer value = this.mValue;
        String label = this.mLabel;
        SeekBarBindingAdapter.OnProgressChanged changeListener = this.mChangeListener;

        // 0x9 = value 0x1 | full refresh 0x8. For example, a value of 5 gives the text "5" and
        // progress 4, while a null value unboxes to 0 and gives "0" and progress -1.
        if ( (dirtyFlags & 0x9L) != 0)
        {
            // the text shows the value, the seek bar is zero-based
            int unboxedValue = ViewDataBinding.safeUnbox(value);
            strValue_real_value_view = Integer.toString(unboxedValue);
            localValue_real_value_view_Value = ViewDataBinding.safeUnbox(unboxedValue - 1);

            ProgressBar progressBar = this.seekBar;
            // Progress is written only when it differs from the bar's current progress, so an
            // unchanged value leaves the bar untouched.
            if (localValue_real_value_view_Value != progressBar.getProgress()) {
                progressBar.setProgress(localValue_real_value_view_Value);
            }
        }

        // Uses the same 0x9 mask as the block above, so the value text and the progress always
        // change together.
        if ( (dirtyFlags & 0x9L) != 0)
        {
            TextViewBindingAdapter.setText(this.valueView, strValue_real_value_view);
        }

        // 0xc = listener 0x4 | full refresh 0x8. Only the progress-changed callback is supplied;
        // the other three arguments are null.
        if ( (dirtyFlags & 0xcL) != 0)
        {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null
            , null                // OnStartTrackingTouch  onStartTracking
            , changeListener, null);     // OnProgressChanged    onProgressChanged
        }

        // 0xa = label 0x2 | full refresh 0x8.
        if ( (dirtyFlags & 0xaL) != 0)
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
            
            // The full-refresh bit alone is enough, because it is part of every mask in
            // executeBindings.
            mDirtyFlags = 0x8L;
            
        }
        
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
