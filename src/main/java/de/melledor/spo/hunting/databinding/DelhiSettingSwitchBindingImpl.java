/*
 * Implements the switch row. Each setter stores its value, sets its own dirty bit, notifies its
 * property id and requests a rebind; executeBindings then applies only what changed. The bits are
 * 1 click listener, 2 checked, 4 enabled, 8 visible, 16 checked-change listener, 32 label, 64 icon
 * listener and 128 full invalidation. Every apply mask contains 128, so a full invalidation
 * reapplies everything. The enabled value controls whether the switch is clickable.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class DelhiSettingSwitchBindingImpl extends DelhiSettingSwitchBinding {

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 128.
     */
    public long mDirtyFlags = -1L;
    
    public DelhiSettingSwitchBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 root, 1 title, 2 icon, 3 switch. There are no includes or id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private DelhiSettingSwitchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (ConstraintLayout)objects[0], (SwitchCompat)objects[3], (ImageView)objects[2], (TextView)objects[1]);
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.switchCompat.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The click listener has no dedicated setter, so this branch stores it, sets bit 1,
        // notifies and rebinds inline. Other ids go to the setters, and an unknown id returns
        // false.
        if (111 == variableId) {
            this.clickListener = (View.OnClickListener)variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(111);
            this.requestRebind();
            return true;
        }
        if (61 == variableId) {
            this.setChecked((Boolean)variable);
            return true;
        }
        if (63 == variableId) {
            this.setEnabled((Boolean)variable);
            return true;
        }
        if (79 == variableId) {
            this.setVisible((Boolean)variable);
            return true;
        }
        if (110 == variableId) {
            this.setCheckedChangeListener((CompoundButton.OnCheckedChangeListener)variable);
            return true;
        }
        if (24 == variableId) {
            this.setLabel((String)variable);
            return true;
        }
        if (105 == variableId) {
            this.setIconClickListener((View.OnClickListener)variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        Boolean checkedValue = this.mChecked;
        Boolean enabledValue = this.mEnabled;
        Boolean visibleValue = this.mVisible;
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.mCheckedChangeListener;
        String labelText = this.mLabel;
        View.OnClickListener onIconClickListener = this.mIconClickListener;
        boolean iconShown = false;
        // safeUnbox turns a null Boolean into false, so an unset enabled or checked value leaves
        // the switch unclickable or unchecked. 133 is 128 + 4 + 1, and 130 is 128 + 2.
        boolean switchClickable = (dirtyFlags & 133L) != 0L ? ViewDataBinding.safeUnbox(enabledValue) : false;
        boolean switchChecked = (dirtyFlags & 130L) != 0L ? ViewDataBinding.safeUnbox(checkedValue) : false;
        // 200 is 128 + 64 + 8: the icon's visibility depends on both the icon listener and the
        // visible flag.
        long iconFlags = dirtyFlags & 200L;
        boolean hasIconListener;
        if (iconFlags != 0L) {
            hasIconListener = onIconClickListener != null;
            if (iconFlags != 0L) {
                if (hasIconListener) {
                    // Bits 512 and 256 exist only in this local copy and never return to
                    // mDirtyFlags. 512 means an icon listener is present, so the visible flag
                    // needs reading.
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
        } else {
            hasIconListener = false;
        }
        // Example: with a listener set and visible true, notVisible is false and the icon is gone.
        // With visible null it is true and the icon is shown. Without a listener, iconShown stays
        // false whatever visible holds.
        boolean notVisible = (dirtyFlags & 512L) != 0L ? !ViewDataBinding.safeUnbox(visibleValue) : false;
        long iconVisibilityFlags = dirtyFlags & 200L;
        if (iconVisibilityFlags != 0L && hasIconListener) {
            iconShown = notVisible;
        }
        if ((dirtyFlags & 130L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchCompat, switchChecked);
        }
        if ((dirtyFlags & 133L) != 0L) {
            this.switchCompat.setOnClickListener(onClickListener);
            // The enabled value is applied as clickability, not through setEnabled.
            this.switchCompat.setClickable(switchClickable);
        }
        if ((dirtyFlags & 144L) != 0L) {
            // Installs only the checked-change listener; the second adapter argument is null.
            CompoundButtonBindingAdapter.setListeners(this.switchCompat, onCheckedChangeListener, null);
        }
        if ((dirtyFlags & 192L) != 0L) {
            this.iconImage.setOnClickListener(onIconClickListener);
        }
        // Uses the same 200 mask computed above, so the icon's visibility is reapplied when the
        // listener or the visible flag changes.
        if (iconVisibilityFlags != 0L) {
            BindableAdapter.bindGoneUnless(this.iconImage, iconShown);
        }
        if ((dirtyFlags & 160L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, labelText);
        }
    }

    @Override
    public final void setLabel(@Nullable String string2) {
        // Each setter below stores the value, ORs in its own bit, notifies with its property id
        // and requests a rebind. These ids must match the branches in setVariable.
        this.mLabel = string2;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    @Override
    public final void setChecked(@Nullable Boolean value) {
        this.mChecked = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    @Override
    public final void setEnabled(@Nullable Boolean value) {
        this.mEnabled = value;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(63);
        this.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean value) {
        this.mVisible = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(79);
        this.requestRebind();
    }

    @Override
    public final void setIconClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mIconClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(105);
        this.requestRebind();
    }

    @Override
    public final void setCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.mCheckedChangeListener = onCheckedChangeListener;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(110);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this row's own flags count, since it contains no nested bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 128, which every apply mask contains, so the next pass
            // reapplies all views.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
