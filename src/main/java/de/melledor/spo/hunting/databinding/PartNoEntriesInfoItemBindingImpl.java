/*
 * Connects a three-view layout to two values, an icon drawable and a text string, and writes them
 * into an ImageView and a TextView. Each setter stores its value, raises one bit in mDirtyFlags
 * under the object lock, notifies property listeners and requests a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose bits are set. The constructor calls
 * invalidateAll, so the first pass writes both views even if no setter was called.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PartNoEntriesInfoItemBindingImpl extends PartNoEntriesInfoItemBinding {

    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public PartNoEntriesInfoItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings gathers the layout's bound views into a three-slot array; the private
        // constructor reads slot 0 as the LinearLayout root, slot 1 as the image and slot 2 as the
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private PartNoEntriesInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // register this binding on its root view
        root.setTag(2131427809, this);
        // Marks everything dirty so the first rebind fills both views even when neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already passes both masks in
                // executeBindings, so earlier bits add nothing.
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
        // Variable ids are matched by number: 52 routes to setIcon and 142 to setText. Any other
        // id returns false and stores nothing. A value of the wrong type for a known id fails the
        // cast.
        if (52 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (142 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id setVariable uses for this value; the view itself is only updated by
        // the scheduled rebind.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public final void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset the flags in one locked step, so bits raised by setters during the
        // view writes survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = this.mIcon;
        String text = this.mText;

        // Mask 0x5 is icon or invalidate-all, and 0x6 is text or invalidate-all. Example: after
        // setIcon alone the flags are 0x1; 0x1 & 0x5 is nonzero, so the image updates, while 0x1 &
        // 0x6 is zero, so the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): text
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
