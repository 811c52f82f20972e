/*
 * Renders a WhatsNewIntroModel into three TextViews that hold the section title, version title and
 * version description. The model supplies each value as an int, and TextView.setText(int) resolves
 * it as a string resource. No observation is set up on the model. The only dirty bits come from
 * setModel (0x1) and invalidateAll (0x2), and either one makes executeBindings refresh every text.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.whatsnew.models.WhatsNewIntroModel;

public class FragmentWhatsnewIntroBindingSw600dpImpl extends FragmentWhatsnewIntroBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textView is located by id into slot 4 and is not used anywhere in this class.
        sViewsWithIds.put(R.id.textView, 4);
    }
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public FragmentWhatsnewIntroBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has five entries: index 0 is the RelativeLayout, indexes 1 to 3 are the
        // TextViews, and index 4 is the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentWhatsnewIntroBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[0]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout.setTag(null);
        // ties the root view to this binding
        root.setTag(2131427809, this);
        // At this point mDirtyFlags is all ones from its initializer. The call narrows it to 0x2
        // and queues the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 101 routes to setModel. Any other id reports false to the caller.
        if (101 == variableId) {
            setModel((WhatsNewIntroModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable WhatsNewIntroModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting 0x1 means the next pass pulls all three values from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // When no model is set, the zeros remain and are still handed to setText.
        int modelVersionDescription = 0;
        int modelVersionTitle = 0;
        int modelSectionTitle = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WhatsNewIntroModel model = mModel;

        // Either bit in 0x3, a new model or the initial pass, is enough to read all three values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    modelSectionTitle = model.getSectionTitle();
                    modelVersionDescription = model.getVersionDescription();
                    modelVersionTitle = model.getVersionTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Because the values are ints, each call uses setText's string-resource-id form.
            this.mboundView1.setText(modelSectionTitle);
            this.mboundView2.setText(modelVersionTitle);
            this.mboundView3.setText(modelVersionDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
