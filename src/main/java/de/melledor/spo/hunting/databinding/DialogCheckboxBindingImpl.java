/*
 * Binds a checkbox dialog to a CheckboxDialogViewModel and a separate ObservableBoolean. Five
 * observables are registered under local ids 0 to 4: positive text, image, checked, title and main
 * message. Their change callbacks and the two setters each OR one bit into mDirtyFlags and request
 * a rebind. executeBindings takes a snapshot of the flags, reads only the observables whose masks
 * are hit and writes only the matching views. Bits 0x20 (new view model) and 0x40 (full refresh)
 * fall inside every view-model mask, so either of them re-reads and re-registers all four
 * view-model observables.
 */
package de.melledor.spo.hunting.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.CheckboxDialogViewModel;

public class DialogCheckboxBindingImpl extends DialogCheckboxBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 6 and 7 are located by id; slots 0 to 5 are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428345, 6);
        sViewsWithIds.put(2131428585, 7);
    }

    public DialogCheckboxBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));

    }
    private DialogCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 description text, 2 icon, 3 title text, 4 checkbox, 5 button, 7 recycler
        // view; slot 6 is collected but not kept as a field.
        super(bindingComponent, root
            , (Button) bindings[5]
            , (CheckBox) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[1]
            );
        this.button.setTag(null);
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Replaces the all-ones initial flags with 0x40, which every mask in executeBindings
        // includes, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Ids 101 and 81 are the only ones accepted; each is passed to its typed setter after a
        // cast, and other ids return false.
        if (101 == variableId) {
            setViewModel((de.melledor.spo.hunting.shared.dialogs.viewmodels.CheckboxDialogViewModel) variable);
        }
        else if (81 == variableId) {
            setChecked((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setChecked(@Nullable ObservableBoolean Checked) {
        // Local id 2 routes this observable's changes to onChangeChecked, which sets the same 0x4
        // bit as this setter.
        updateRegistration(2, Checked);
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CheckboxDialogViewModel ViewModel) {
        // The view model itself is not registered; only its observable fields are, and that
        // happens in executeBindings once bit 0x20 is set.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the updateRegistration call that registered it: 0 positive text, 1
        // image, 2 checked, 3 title, 4 main message.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelImage(fieldId);
            case 2 :
                return onChangeChecked(fieldId);
            case 3 :
                return onChangeViewModelTitle(fieldId);
            case 4 :
                return onChangeViewModelMainMessage(fieldId);
        }
        return false;
    }
    public final boolean onChangeChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelImage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMainMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckboxDialogViewModel viewModel = this.mViewModel;
        ObservableBoolean checked = this.mChecked;
        int viewModelPositiveTextGet;
        int iconVisibility;
        int viewModelImageGet;
        float iconTopMargin;
        String viewModelTitleGet;
        String viewModelMainMessageGet;
        PromiseCommand viewModelAcceptCommand;

        // 0x7b covers every bit except 0x4, so a change only to checked skips this whole
        // view-model block.
        if ((dirtyFlags & 0x7bL) != 0) {
            // Example: a positive text change sets 0x1 and 0x1 & 0x61 is nonzero, so only this
            // read and the button text write below run.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.positiveText.get()
                ObservableInt viewModelPositiveText = viewModel != null ? viewModel.getPositiveText() : null;
                // This runs again whenever the view model or a full refresh is flagged, which
                // moves the registration on id 0 to the current view model's observable.
                updateRegistration(0, viewModelPositiveText);
                viewModelPositiveTextGet = viewModelPositiveText != null ? viewModelPositiveText.get() : 0;
            } else {
                viewModelPositiveTextGet = 0;
            }
            long imageDirty = dirtyFlags & 0x62L;
            if (imageDirty != 0) {
                // read viewModel.image.get()
                ObservableInt viewModelImage = viewModel != null ? viewModel.getImage() : null;
                updateRegistration(1, viewModelImage);
                viewModelImageGet = viewModelImage != null ? viewModelImage.get() : 0;
                // An image value of 0 is treated as no image.
                boolean noImage = viewModelImageGet == 0;
                if (imageDirty != 0) {
                    if (noImage) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    }
                }
                // Example: an image value of 0 gives GONE and the first dimension; any other value
                // gives VISIBLE and the second.
                iconVisibility = noImage ? View.GONE : View.VISIBLE;
                Resources resources = icon.getResources();
                iconTopMargin = resources.getDimension(noImage ? 2131166316 : 2131166311);
            } else {
                iconVisibility = 0;
                iconTopMargin = 0.0F;
                viewModelImageGet = 0;
            }
            // Example: a title change sets 0x8 and only masks 0x68 and 0x7b contain it, so only
            // this read and the matching text write below run.
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.title.get()
                ObservableField viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(3, viewModelTitle);
                viewModelTitleGet = viewModelTitle != null ? (String) viewModelTitle.get() : null;
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.mainMessage.get()
                ObservableField viewModelMainMessage = viewModel != null ? viewModel.getMainMessage() : null;
                updateRegistration(4, viewModelMainMessage);
                viewModelMainMessageGet = viewModelMainMessage != null ? (String) viewModelMainMessage.get() : null;
            } else {
                viewModelMainMessageGet = null;
            }
            // read viewModel.acceptCommand
            viewModelAcceptCommand = (dirtyFlags & 0x60L) != 0 && viewModel != null ? viewModel.getAcceptCommand() : null;
        } else {
            // These defaults never reach a view, since each view-model write below tests a mask
            // that overlaps 0x7b.
            viewModelAcceptCommand = null;
            viewModelPositiveTextGet = 0;
            iconVisibility = 0;
            iconTopMargin = 0.0F;
            viewModelImageGet = 0;
            viewModelTitleGet = null;
            viewModelMainMessageGet = null;
        }
        // 0x44 matches a changed checked observable (0x4) or a full refresh (0x40), but not a new
        // view model alone.
        long checkedDirty = dirtyFlags & 0x44L;
        // read checked.get()
        boolean checkedGet = checkedDirty != 0 && checked != null ? checked.get() : false;
        if ((dirtyFlags & 0x61L) != 0) {
            this.button.setText(viewModelPositiveTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The command is rebound only when the view model or a full refresh is flagged,
            // because acceptCommand is a plain property with no change callback.
            ViewBindingAdaptersKt.bindClickCommand(this.button, viewModelAcceptCommand);
        }
        if (checkedDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on a full refresh; later passes keep the listener
            // already set.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // All three icon properties are written together under one mask, so margin, image and
            // visibility always come from the same image value.
            ViewBindingAdaptersKt.setTopMargin(this.icon, iconTopMargin);
            this.icon.setImageResource(viewModelImageGet);
            this.icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelMainMessageGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        // Writing the new state into the observable fires onChangeChecked, which schedules a pass
        // that sets the checkbox to the value it already shows.
        @Override
        public final void onChange() {
            // Inverse of checked.get()
            //         is checked.set((java.lang.Boolean) callbackArg_0)
            boolean checkedChecked = checkBox.isChecked();
            ObservableBoolean checked = DialogCheckboxBindingImpl.this.mChecked;

            if (checked != null) {
                checked.set(checkedChecked);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.positiveText
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): checked
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.mainMessage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
