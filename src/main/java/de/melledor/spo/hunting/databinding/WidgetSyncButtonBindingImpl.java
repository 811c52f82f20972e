/*
 * Binds an icon resource id and a label text to the sync button's views. The setters store the
 * value, set bit 0x1 or 0x2 in mDirtyFlags, notify property id 6 or 7 and request a rebind.
 * executeBindings takes and clears the bits and updates only the view whose input changed, with
 * 0x4 standing for a full refresh.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WidgetSyncButtonBindingImpl extends WidgetSyncButtonBinding {

    public WidgetSyncButtonBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects three views: the card at index 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private WidgetSyncButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.cardView.setTag(null);
        this.labelView.setTag(null);
        // Stores this binding on the root under a fixed tag key; the following invalidateAll then
        // marks everything dirty, so the first pass sets both views.
        root.setTag(2131427809, this);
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
        // An unknown id returns false, and a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setIconRes((Integer) variable);
        }
        else if (7 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIconRes(@Nullable Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer iconRes = this.mIconRes;
        String text = this.mText;
        // Mask 0x5 is the icon bit or a full refresh; a null iconRes unboxes to 0 through
        // safeUnbox, and that 0 is what reaches setImageResource.
        long iconDirty = dirtyFlags & 0x5L;
        int iconResValue = iconDirty != 0 ? ViewDataBinding.safeUnbox(iconRes) : 0;
        // Mask 0x6 covers the text bit or a full refresh, and the text, null included, goes to
        // TextViewBindingAdapter.
        long textDirty = dirtyFlags & 0x6L;

        if (iconDirty != 0) {
            this.iconView.setImageResource(iconResValue);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
