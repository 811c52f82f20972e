/*
 * Binds the disconnect-failed dialog. The only bound value is mMessageResId, which is applied as
 * the message view's text. The included dotted separator is linked, invalidated and rebound
 * together with this binding. Dirty bits are 0x1 for a separator change, 0x2 for a new resource id
 * and 0x4 for full invalidation, and the text is set again whenever 0x2 or 0x4 is present.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public class FragmentConnectivityDisconnectFailedDialogBindingImpl extends FragmentConnectivityDisconnectFailedDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The separator is included inside slot 1 (the ConstraintLayout), and its binding lands in
        // slot 3.
        sIncludes.setIncludes(1,
            new String[] {"separator_dotted"},
            new int[] {3},
            new int[] {2131624579});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are assigned by id. Slot 7 becomes negativeButton and slot 8 becomes
        // positiveButton.
        sViewsWithIds.put(2131429259, 4);
        sViewsWithIds.put(2131427985, 5);
        sViewsWithIds.put(2131427922, 6);
        sViewsWithIds.put(2131427920, 7);
        sViewsWithIds.put(2131427919, 8);
    }
    // bit mask of pending bindings; -1 marks everything as dirty
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConnectivityDisconnectFailedDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a nine-slot array laid out as described by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConnectivityDisconnectFailedDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (TextView) bindings[2]
            , (SeparatorDottedBinding) bindings[3]
            );
        this.messageView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.separator != null) {
            setContainedBinding(this.separator);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in mask 0x6, so the first pass sets the message text. The separator
                // is reset as well.
                mDirtyFlags = 0x4L;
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
        // This binding reports pending work while the separator is pending, even if its own flags
        // are zero.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted, and it matches the id sent by notifyPropertyChanged in
        // setMessageResId. Other ids return false.
        if (25 == variableId) {
            setMessageResId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMessageResId(@Nullable Integer MessageResId) {
        this.mMessageResId = MessageResId;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, so the next pass applies the new id as text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeparator(fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(int fieldId) {
        // Bit 0x1 lies outside mask 0x6. A separator change therefore leads only to
        // executeBindingsOn for the separator, not to a new text.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer messageResId = mMessageResId;
        int messageResIdUnboxed = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null id into 0 instead of throwing.
            messageResIdUnboxed = ViewDataBinding.safeUnbox(messageResId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The int overload of setText treats the value as a string resource id and loads that
            // text.
            this.messageView.setText(messageResIdUnboxed);
        }
        // Runs the separator's pending bindings inside this pass.
        executeBindingsOn(separator);
    }
}
