/*
 * Binds one EditText both ways to the view model's huntingGroundName field: the field's value is
 * written into the text, and a text watcher writes each edit back. The field is observed in slot
 * 0, so a change sets bit 0x1; a new model sets 0x2 and a full refresh 0x4. executeBindings takes
 * the bits, rereads the field and sets the text, and attaches the watcher only on a full refresh.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;

public class PartDiaryEditNotesBindingImpl extends PartDiaryEditNotesBinding {

    // Writes the edited text back into viewModel.huntingGroundName
    public final InverseBindingListener notesInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is installed. With a missing model or field,
        // the edit is dropped.
        @Override
        public final void onChange() {
            PartDiaryEditNotesBindingImpl impl = PartDiaryEditNotesBindingImpl.this;
            String notesInputText = TextViewBindingAdapter.getTextString(impl.notesInput);
            DiaryBaseEntryViewModel viewModel = impl.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelHuntingGroundName = viewModel.getHuntingGroundName();
                if (viewModelHuntingGroundName != null) {
                    viewModelHuntingGroundName.set(notesInputText);
                }
            }
        }
    };
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final EditText notesInput;

    public PartDiaryEditNotesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots are used: 0 is the root LinearLayout, whose tag is only cleared, and 1 is the
        // input field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private PartDiaryEditNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.notesInput = (EditText) bindings[1];
        this.notesInput.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, which lies inside the 0x7 mask, so the next pass both sets the
                // text and installs the watcher.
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (101 == variableId) {
            setViewModel((DiaryBaseEntryViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryBaseEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 rereads the field from the new model. The watcher installed earlier reads
            // mViewModel at each change, so without being reattached it writes into the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered. A change from it with field id 0 sets 0x1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryBaseEntryViewModel viewModel = mViewModel;
        String viewModelHuntingGroundName = null;
        // Any of the three bits triggers the reread.
        long viewModelDirtyFlags = dirtyFlags & 0x7L;

        if (viewModelDirtyFlags != 0) {
            ObservableField<String> viewModelHuntingGroundName1;
            if (viewModel != null) {
                viewModelHuntingGroundName1 = viewModel.getHuntingGroundName();
            }
            else {
                viewModelHuntingGroundName1 = null;
            }
            // Registration moves to the current model's field before it is read. With no model,
            // the text is set to null.
            updateRegistration(0, viewModelHuntingGroundName1);
            if (viewModelHuntingGroundName1 != null) {
                viewModelHuntingGroundName = viewModelHuntingGroundName1.get();
            }
        }

        if (viewModelDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.notesInput, viewModelHuntingGroundName);
        }
        // The watcher is attached after setText in the same pass, so the initial fill of the text
        // happens before any watcher exists and is not written back.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, notesInputandroidTextAttrChanged);
        }
    }
}
