/*
 * Keeps the title text in step with the view model's message resource id. setViewModel stores the
 * model and sets flag 0x2, a change notification from the observed ObservableField sets 0x1, and
 * the constructor's invalidateAll sets 0x4. Each path leads to requestRebind, which schedules
 * executeBindings. That method snapshots and clears the flags under the lock, re-registers the
 * field in listener slot 0 and sets the title from the resource id. The other view fields are only
 * located and exposed.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiFirmwareProgressViewModel;
import de.melledor.spo.hunting.shared.views.ProgressBarView;
import de.melledor.spo.hunting.shared.views.ProgressStepView;

import de.melledor.spo.hunting.R;

public class DialogShanghaiFirmwareProgressBindingImpl extends DialogShanghaiFirmwareProgressBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The length 7 given to mapBindings covers slots 0 through the highest slot here, 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131428865, 3);
        sViewsWithIds.put(2131428864, 4);
        sViewsWithIds.put(2131428862, 5);
        sViewsWithIds.put(2131428867, 6);
    }

    public DialogShanghaiFirmwareProgressBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogShanghaiFirmwareProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBarView) bindings[4]
            , (View) bindings[5]
            , (ProgressStepView) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the title's tag once the view has been located, as is done for the root just
        // above.
        this.title.setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 has no source other than this method; because executeBindings tests the mask
                // 0x7, this bit alone is enough to refresh the title.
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
        // 101 is the binding variable id of the view model
        if (101 == variableId) {
            // The cast throws ClassCastException if the value for id 101 is not this view-model
            // type.
            setViewModel((CPShanghaiFirmwareProgressViewModel) variable);
        }
        else {
            // An unrecognised id leaves nothing stored and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPShanghaiFirmwareProgressViewModel ViewModel) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding's own view-model property (id 101) hear the change before
        // the views are rebound.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A fieldId of 0 means the whole observable changed, as ObservableField.set
                // reports it; other ids are ignored and return false.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during the rest of
            // this method sets new bits and causes another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        Integer viewModelMessageResIdJavaLangIntegerNull = null;
        ObservableField<Integer> viewModelMessageResId = null;
        int viewModelMessageResIdUnboxed = 0;
        CPShanghaiFirmwareProgressViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageResId
                    viewModelMessageResId = viewModel.getMessageResId();
                }
                // This runs even when the field is null, so replacing or clearing the model moves
                // the listener off the old field and the old model stops driving the title.
                updateRegistration(0, viewModelMessageResId);

                if (viewModelMessageResId != null) {
                    // read viewModel.messageResId.get()
                    viewModelMessageResIdJavaLangIntegerNull = viewModelMessageResId.get();
                }

                // safeUnbox turns a null Integer into 0, so with no model or no value the title is
                // given resource id 0.
                viewModelMessageResIdUnboxed = ViewDataBinding.safeUnbox(viewModelMessageResIdJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int overload of setText looks up a string resource by id instead of showing the
            // number.
            this.title.setText(viewModelMessageResIdUnboxed);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageResId
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
