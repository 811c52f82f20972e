/*
 * Binds the Shanghai language settings dialog, which has no variables and no observed fields. It
 * only locates views once and exposes the radio group and the root layout. Its dirty bit is set by
 * invalidateAll and cleared by executeBindings without any view changing.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

public class FragmentDialogShanghaiSettingsLanguageBindingImpl extends FragmentDialogShanghaiSettingsLanguageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots and no includes: slot 0 is the root ConstraintLayout and slots 1 to 8 are
        // found by id; the view in slot 2 is handed up as radioGroup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_textview, 1);
        sViewsWithIds.put(2131428879, 2);
        sViewsWithIds.put(R.id.radio_language_danish, 3);
        sViewsWithIds.put(R.id.radio_language_german, 4);
        sViewsWithIds.put(R.id.radio_language_spanish, 5);
        sViewsWithIds.put(R.id.radio_language_french, 6);
        sViewsWithIds.put(R.id.radio_language_italian, 7);
        sViewsWithIds.put(R.id.radio_language_polish, 8);
    }

    public FragmentDialogShanghaiSettingsLanguageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Null is passed for includes because this layout has none.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentDialogShanghaiSettingsLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.constraintLayout.setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit used; it makes hasPendingBindings report true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return true iff any field was set to dirty due to a data-binding expression.
     */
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no change is handled here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Binding only clears the flags, since there is no expression to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
