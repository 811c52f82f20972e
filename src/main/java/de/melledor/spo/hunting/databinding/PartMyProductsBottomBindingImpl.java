/*
 * Keeps an edit text and a product-edit view model's notes field in sync in both directions.
 * executeBindings registers the notes field in slot 0 and copies its value into the text. A text
 * watcher, attached on a full pass, writes typed text back through the inverse listener. Dirty
 * bits are 1 for a notes-field change, 2 for a new view model and 8 for a full rebind; the handler
 * is stored but never read here.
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

import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;

public class PartMyProductsBottomBindingImpl extends PartMyProductsBottomBinding {

    public final InverseBindingListener editTextInverseListener;

    public long mDirtyFlags;

    @NonNull
    public final EditText editText;

    public PartMyProductsBottomBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindComponent) {
        super(rootView, bindComponent);

        // Writes text typed into the field back to the view model.
        this.editTextInverseListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textValue = TextViewBindingAdapter.getTextString(PartMyProductsBottomBindingImpl.this.editText);
                MPProductEditViewModel vm = PartMyProductsBottomBindingImpl.this.mViewModel;
                boolean defaultValue = false;
                // If the view model or its notes field is null, the typed text is dropped.
                if (vm != null ? true : defaultValue) {
                    ObservableField<String> tracker = vm.getNotes();
                    if (tracker != null ? true : defaultValue) {
                        tracker.set(textValue);
                    }
                }
            }
        };
        // Maps two views without an id map: slot 0 is the root linear layout and slot 1 is the
        // edit text.
        Object[] sysObjs = ViewDataBinding.mapBindings(bindComponent, rootView, 2, null, null);
        this.mDirtyFlags = -1L;
        ((LinearLayout) sysObjs[0]).setTag(null);
        this.editText = (EditText) sysObjs[1];
        this.editText.setTag(null);
        // Attaches this binding to the root view under that tag key, then requests the first full
        // pass.
        rootView.setTag(2131427809, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int indexId, Object objChanged, int fieldId) {
        boolean changed;
        switch (indexId) {
            case 0:
                ObservableField tracker = (ObservableField) objChanged;
                changed = false;
                // Only a field-id-0 notification from slot 0 sets bit 1. Any other slot or field
                // id returns false and triggers no rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = this.mDirtyFlags | 1L;
                        changed = true;
                    }
                }
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0L;
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MPProductEditViewModel localViewModel = this.mViewModel;
        String notesText = null;
        // Mask 0xb covers bits 1, 2 and 8. Registering slot 0 again on each pass moves the
        // listener to the current view model's notes field; with a null view model the slot gets
        // null and the text is set to null. For example, a new notes value on the same view model
        // sets only bit 1, so the text refreshes while the watcher block is skipped.
        if ((dirtyFlags & 0xbL) != 0L) {
            ObservableField<String> textTracker = localViewModel != null ? localViewModel.getNotes() : null;
            this.updateRegistration(0, textTracker);
            if (textTracker != null) {
                notesText = textTracker.get();
            }
        }

        if ((dirtyFlags & 0xbL) != 0L) {
            TextViewBindingAdapter.setText(this.editText, notesText);
        }
        // The watcher is attached only on a full rebind (bit 8), such as the one the constructor
        // requests.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, (InverseBindingListener)editTextInverseListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Id 101 goes to the view model and id 42 to the handler; any other id returns false.
        if (101 == variableId) {
            this.setViewModel((MPProductEditViewModel) variable);
        } else if (42 == variableId) {
            this.setHandler((MPProductEditViewHandler) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setHandler(@Nullable MPProductEditViewHandler argument) {
        // Only stores the handler, with no dirty bit, notification or rebind, because
        // executeBindings never reads it.
        this.mHandler = argument;
    }

    @Override
    public final void setViewModel(@Nullable MPProductEditViewModel argument) {
        // Bit 2 makes the next pass register slot 0 again, against this view model's notes field.
        this.mViewModel = argument;
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

}
