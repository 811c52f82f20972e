/*
 * Fills a rename row, showing the profile number as "#" followed by the number and the profile
 * name in the EditText. Static tables tell mapBindings where the included separator and a view
 * found only by id sit among five slots. setProfileName sets bit 0x2 and setProfileNumber sets
 * 0x4. invalidateAll sets 0x8 and also invalidates the separator, and executeBindings writes the
 * changed texts and then runs the separator's pending bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import app.util.StringHelpers;

public class ListItemZeroingProfilesRenameBindingImpl extends ListItemZeroingProfilesRenameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 number view, 2 name input, 3 included separator, 4 Guideline.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 0, and its binding is placed in slot 3 using the given
        // layout resource.
        sIncludes.setIncludes(0,
            new String[] {"separator_dotted"},
            new int[] {3},
            new int[] {2131624579});
        sViewsWithIds = new SparseIntArray();
        // This view has no binding tag, so it is found by its id and placed in slot 4.
        sViewsWithIds.put(2131429835, 4);
    }
    public long mDirtyFlags = -1L;

    public ListItemZeroingProfilesRenameBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemZeroingProfilesRenameBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The super constructor takes the separator before the input, so slots 3 and 2 are passed
        // in that order.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1],
                (SeparatorDottedBinding) bindings[3], (EditText) bindings[2]);
        Guideline guideline = (Guideline) bindings[4];
        this.rootLayout.setTag(null);
        this.profileNumberView.setTag(null);
        ViewDataBinding included = this.separator;
        if (included != null) {
            // Linking the separator as a contained binding ties its rebinding to this binding.
            setContainedBinding(included);
        }
        this.profileNameInput.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the separator as well means a full refresh also redraws the included
        // layout.
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The separator is checked outside the lock; work still pending there counts as pending
        // for the whole row.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (144 == variableId) {
            setProfileName((String) variable);
        } else if (104 == variableId) {
            setProfileNumber((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProfileName(@Nullable String ProfileName) {
        this.mProfileName = ProfileName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public final void setProfileNumber(@Nullable Integer ProfileNumber) {
        this.mProfileNumber = ProfileNumber;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the separator binding; a fieldId of 0 from it sets bit 0x1.
        SeparatorDottedBinding separatorBinding = (SeparatorDottedBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock keeps bits set during this pass for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String profileName = mProfileName;
        Integer profileNumber = mProfileNumber;
        // 0xa means the name changed or a full invalidation happened; 0xc means the number changed
        // or a full invalidation happened.
        long profileNameDirty = 0xaL & dirtyFlags;
        long profileNumberDirty = dirtyFlags & 0xcL;
        // Built from "#" and the decimal text of the number; for 7 the parts are "#" and "7". A
        // null number unboxes to 0.
        String profileNumberText = profileNumberDirty != 0L
                ? StringHelpers.INSTANCE.concatTwo("#", Integer.toString(ViewDataBinding.safeUnbox(profileNumber)))
                : null;
        if (profileNumberDirty != 0L) {
            TextViewBindingAdapter.setText(this.profileNumberView, profileNumberText);
        }
        if (profileNameDirty != 0L) {
            TextViewBindingAdapter.setText(this.profileNameInput, profileName);
        }
        // The separator's pending bindings are run on every pass, even when no bit of this binding
        // is set.
        executeBindingsOn(this.separator);
    }
}
