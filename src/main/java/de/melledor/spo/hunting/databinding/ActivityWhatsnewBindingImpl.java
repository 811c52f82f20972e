/*
 * Binds the what's-new layout, which has no variables and no observable fields. The constructor
 * locates the container by id and clears the binding-located tags, and each binding pass only
 * clears the dirty flag.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.R;

public class ActivityWhatsnewBindingImpl extends ActivityWhatsnewBinding  {

    @Nullable
    public static final SparseIntArray sWhatsnewViewsWithIds;
    static {
        sWhatsnewViewsWithIds = new SparseIntArray();
        // The container goes into slot 1 of the two-slot array from mapBindings; slot 0 is cast to
        // LinearLayout in the constructor.
        sWhatsnewViewsWithIds.put(R.id.whatsnew_container, 1);
    }

    public ActivityWhatsnewBindingImpl(@NonNull View root, @Nullable DataBindingComponent _bindingComponent) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, null, sWhatsnewViewsWithIds));
    }

    private ActivityWhatsnewBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root, Object[] handones) {
        super(_bindingComponent, root
            , (FrameLayout) handones[1]
            );

        ((LinearLayout) handones[0]).setTag(null);

        // tag id under which the binding is stored on its root view
        root.setTag(2131427809, this);
        invalidateAll();
    }


    /**
     * Starts at -1, but invalidateAll in the constructor sets it to 1, so hasPendingBindings
     * reports true until the first pass runs.
     */
    public long whatsnewDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            return whatsnewDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            whatsnewDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int index, Object parameter, int localFieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view receives values; the pass only marks the binding clean.
            whatsnewDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
