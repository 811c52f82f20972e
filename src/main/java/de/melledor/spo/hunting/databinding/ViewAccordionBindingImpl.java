/*
 * Accordion binding without variables or expressions. Construction finds the title and the content
 * frame by id, clears the root's tag and schedules one empty binding pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

public class ViewAccordionBindingImpl extends ViewAccordionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Root at slot 0, title at slot 1 and content frame at slot 2, which is why mapBindings is
        // given a size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.accordion_content_container_frame, 2);
    }
    public long mDirtyFlags = -1L;

    public ViewAccordionBindingImpl(@NonNull View root, @Nullable DataBindingComponent s) {
        this(s, root, ViewDataBinding.mapBindings(s, root, 3, null, sViewsWithIds));
    }

    private ViewAccordionBindingImpl(@Nullable DataBindingComponent s, @NonNull View root, @NonNull Object[] bindings) {
        super(s, root);
        // Both views are looked up but not stored, since nothing is bound to them.
        FrameLayout contentContainer = (FrameLayout) bindings[2];
        TextView title = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Single flag bit; executeBindings only clears it.
                this.mDirtyFlags = 1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id by returning true, with no effect.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
