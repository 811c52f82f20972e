/*
 * Shows a numbered message line. setNumber and setText each store a value, set their own dirty bit
 * and request a rebind. executeBindings then writes the number followed by a period into container
 * and the text into textView, updating only the views whose inputs changed.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;

public class ListviewDialogMessageBindingImpl extends ListviewDialogMessageBinding {
    // Dirty flag bits: 0x1 number, 0x2 text, 0x4 invalidate all.
    public long mDirtyFlags = -1L;

    public ListviewDialogMessageBindingImpl(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        3,
                        null,
                        null
                )
        );
    }

    private ListviewDialogMessageBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (TextView) bindings[1],
                (TextView) bindings[2]
        );

        this.container.setTag(null);
        this.textView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter call during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Integer mNumber = this.mNumber;
        String mText = this.mText;

        String stringConcatValuePeriodNumber = null;

        // 0x5 matches the number bit or a full invalidation. safeUnbox turns a null number into 0,
        // so null shows "0." and 3 shows "3.".
        if ((dirtyFlags & 0x5L) != 0) {
            // read (number + ".")
            stringConcatValuePeriodNumber = ViewDataBinding.safeUnbox(mNumber) + ".";
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.container, stringConcatValuePeriodNumber);
        }
        // 0x6 matches the text bit or a full invalidation. After only setText the flags are 0x2,
        // so container is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, mText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 55 maps to setNumber and 99 to setText. A value of the wrong type fails the cast, and
        // an unknown id returns false.
        if (55 == variableId) {
            setNumber((java.lang.Integer) variable);
        }
        else if (99 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setNumber(@Nullable java.lang.Integer Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to listeners of this binding, then schedules executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

}
