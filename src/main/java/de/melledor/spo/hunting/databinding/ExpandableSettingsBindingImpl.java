/*
 * Binds an expandable settings row: the mText value goes into the label TextView, and an included
 * dotted separator plus a ViewStub-backed content area are driven as children. Bits in mDirtyFlags
 * mark what changed: 0x1 is the separator, 0x2 the text and 0x4 a full refresh. executeBindings
 * clears them under the lock and sets the label when text or a full refresh is pending. It then
 * runs the separator and, once inflated, the stub's binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public class ExpandableSettingsBindingImpl extends ExpandableSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0 includes the separator layout into slot 2; the label is slot 1,
        // and the id-only views take slots 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"separator_dotted"},
            new int[]{2}, new int[]{2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428938, 3);
        sViewsWithIds.put(2131428336, 4);
        sViewsWithIds.put(2131428095, 5);
    }

    // bit set of pending binding updates
    public long mDirtyFlags = -1L;

    public ExpandableSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExpandableSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is a ViewStub, wrapped in a ViewStubProxy so the binding for its layout can be
        // reached after inflation; slot 0 is the root container.
        super(bindingComponent, root, (SeparatorDottedBinding) bindings[2], new ViewStubProxy((ViewStub) bindings[5]),
                (ImageView) bindings[4], (ConstraintLayout) bindings[0], (LinearLayout) bindings[3], (TextView) bindings[1]);
        setContainedBinding(separator);
        // Lets the stub's layout, when inflated, be bound with this binding as its container.
        this.stub.setContainingBinding(this);
        // Root ConstraintLayout
        this.container.setTag(null);
        // The label's tag is cleared because the label carries the text binding.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full refresh: 0x4 is part of the 0x6 mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 126 is the variable id handled by setText
        if (126 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(@Nullable String Text) {
        // Stores the text and marks 0x2; the label changes only in the next executeBindings.
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the separator; it sets 0x1 on field id 0.
                return onChangeSeparator((SeparatorDottedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSeparator(SeparatorDottedBinding separator, int fieldId) {
        // field id 0 stands for any change of the included binding
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;

        // Example: after setText, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the label is set;
        // a separator change alone gives 0x1, which leaves the label untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        // batch finished
        executeBindingsOn(separator);
        // getBinding stays null until the stub is inflated, so nothing runs for the content before
        // that.
        if (stub.getBinding() != null) {
            executeBindingsOn(stub.getBinding());
        }
    }
}
