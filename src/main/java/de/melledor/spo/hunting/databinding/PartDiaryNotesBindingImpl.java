/*
 * Shows the notes of the entry held by an overview view model in a single TextView. Both the view
 * model (slot 0) and its entry field (slot 1) are observed. A new view model, a change notice from
 * it, or a new entry value each set a dirty bit and request a rebind. executeBindings follows view
 * model, entry field, entry value and notes, stops at the first null, and writes the result to
 * notesText.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel;
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel;

public class PartDiaryNotesBindingImpl extends PartDiaryNotesBinding {

    // dirty flags: 0x1 viewModel, 0x2 viewModel.entry, 0x4 everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView notesText;

    public PartDiaryNotesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id map is passed; the two slots hold the root layout and notesText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PartDiaryNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.notesText = (TextView) bindings[1];
        this.notesText.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((DiaryEntryOverviewViewModel) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryEntryOverviewViewModel viewModel) {
        // Registering first moves slot 0 to the new view model, so its change notices arrive as
        // onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                DiaryEntryOverviewViewModel viewModel = (DiaryEntryOverviewViewModel) object;
                // Only fieldId 0 dirties the binding; notices for other property ids are ignored
                // and request no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableField viewModelEntry = (ObservableField) object;
                return onChangeViewModelEntry(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewModelEntry(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiaryEntryOverviewViewModel viewModel = this.mViewModel;
        String viewModelEntryGetNotesViewModelEntryGetNotesIdIntViewModelEntryGetNotesId = null;

        // All three bits lead to the same work because the text depends on both the view model and
        // its entry field.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<IDiaryEntryModel> viewModelEntry = null;
                if (viewModel != null) {
                    // read viewModel.entry
                    viewModelEntry = viewModel.getEntry();
                }
                // Re-registering slot 1 on every pass moves observation to the entry field of
                // whichever view model is current.
                updateRegistration(1, viewModelEntry);

                IDiaryEntryModel viewModelEntryValue = null;
                if (viewModelEntry != null) {
                    // read viewModel.entry.get()
                    viewModelEntryValue = viewModelEntry.get();
                }

                if (viewModelEntryValue != null) {
                    // read viewModel.entry.get().getNotes()
                    viewModelEntryGetNotesViewModelEntryGetNotesIdIntViewModelEntryGetNotesId = viewModelEntryValue.getNotes();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The setter is called even when a link in the chain is missing, in which case it
            // receives null.
            TextViewBindingAdapter.setText(this.notesText, viewModelEntryGetNotesViewModelEntryGetNotesIdIntViewModelEntryGetNotesId);
        }
    }
}
