/*
 * Binds the error dialog layout: a scroll view root, a frame layout that hosts an included
 * dotted-separator layout, and a title, a message and two buttons found by id. The binding has no
 * variables and observes no fields. Its rebind cycle therefore only clears its single dirty bit
 * and passes execution and invalidation on to the included separator binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsBaseErrorDialogBindingImpl extends FragmentConnectedProductsBaseErrorDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. Slot 0 is the root, 1 the frame layout, 2 the separator include,
        // and 3 to 6 the views mapped by id below. The separator_dotted layout sits inside slot 1,
        // and its binding lands in slot 2.
        sIncludes =  new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"separator_dotted"}, new int[] {2}, new int[] {R.layout.separator_dotted});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.cta_ignore, 5);
        sViewsWithIds.put(R.id.cta_ok, 6);
    }
    public long dirtyFlags;
    @Nullable
    public final SeparatorDottedBinding separatorDottedBinding;
    public FragmentConnectedProductsBaseErrorDialogBindingImpl(@NonNull View view,
            @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsBaseErrorDialogBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // Following the id table, slot 6 is cta_ok, 5 is cta_ignore, 4 is the message, 3 is the
        // title and 1 is the frame layout holding the separator.
        super(component, view, (Button) objArr[6], (AppCompatButton) objArr[5], (TextView) objArr[4], (FrameLayout) objArr[1], (TextView) objArr[3]);
        // Every bit is set while the constructor runs, and invalidateAll below narrows this to the
        // single bit 1.
        this.dirtyFlags = -1;
        ((ScrollView) objArr[0]).setTag(null);
        this.separatorDottedBinding = (SeparatorDottedBinding) objArr[2];
        if (this.separatorDottedBinding != null) {
            setContainedBinding(this.separatorDottedBinding);
        }
        this.frameLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions of its own to evaluate, so clearing the flag under the lock
            // is all that happens before the separator runs its own bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.separatorDottedBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included separator also counts, so anyone checking this binding also
        // sees the child's state.
        if (this.separatorDottedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.separatorDottedBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no field change is ever claimed.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object boundValue) {
        // Reports any variable id as applied, without storing the value.
        return true;
    }
}
