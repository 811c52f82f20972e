/*
 * Binds a question dialog to a QuestionDialogViewModel and an enabled flag. The view model
 * supplies text resource ids, message and title strings, and accept and dismiss commands, and
 * enabled decides the visibility values passed to the two buttons. Setters and observable
 * callbacks only add bits to mDirtyFlags and request a rebind. executeBindings takes the bits,
 * re-reads only the observables whose bits are set and applies the results. Bit 0x1 is the accept
 * text, 0x2 the message, 0x8 the title, 0x10 the dismiss text, 0x20 the view model, 0x40 enabled
 * and 0x80 a full refresh.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.QuestionDialogViewModel;

import kotlin.Unit;

import de.melledor.spo.hunting.R;

public class DialogQuestionBindingImpl extends DialogQuestionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots are used; the root in slot 0 includes the separator_dotted layout into slot
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"},
            new int[] {6}, new int[] {2131624579});
        // The buttons barrier in slot 7 is located by id only and never bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonsBarrier, 7);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public DialogQuestionBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // Maps the eight slots of the inflated root view and passes them to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4, 3, 2, 0, 1 and 6 fill the base fields in constructor order: primary button,
        // secondary button, counter, title, root, message and separator.
        super(bindingComponent, root
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (SeparatorDottedBinding) bindings[6]
            );
        Barrier buttonsBarrier = (Barrier) bindings[7];
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.counterText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        // Registers the separator as a child binding so its pending state is tied to this one.
        if (this.separator != null) {
            setContainedBinding(this.separator);
        }
        // registers this binding on its root view
        root.setTag(2131427809, this);
        // Starts with a full refresh, so the first pass sets every text, command and visibility.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock, so bits set during the update survive
        // until the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        QuestionDialogViewModel viewModel = mViewModel;
        // enabled
        Boolean enabled = mEnabled;
        // viewModel.acceptTextResId.get()
        int viewModelAcceptTextResIdGet = 0;
        // viewModel.message.get()
        String viewModelMessageGet = null;
        // viewModel.dismissCommand
        PromiseCommand<Unit, Unit> viewModelDismissCommand = null;
        // viewModel.acceptCommand
        PromiseCommand<Unit, Unit> viewModelAcceptCommand = null;
        // viewModel.title.get()
        String viewModelTitleGet = null;
        // viewModel.title.get() != null
        boolean viewModelTitleGetJavaLangObjectNull = false;
        // viewModel.dismissTextResId.get()
        int viewModelDismissTextResIdGet = 0;

        // 0xbb joins every bit that needs a view-model read; it leaves out 0x4 and 0x40, since
        // neither the separator bit nor enabled reads the view model.
        if ((dirtyFlags & 0xbbL) != 0) {
            // Each sub-mask adds 0xa0 (view model and full refresh) to its own bit; for example,
            // 0xa1 re-reads the accept text when its observable, the view model or everything
            // changed.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableInt viewModelAcceptTextResId = null;
                if (viewModel != null) {
                    // read viewModel.acceptTextResId
                    viewModelAcceptTextResId = viewModel.getAcceptTextResId();
                }
                // Points local field 0 at the current observable and drops any listener left on an
                // earlier one; a null view model leaves it unobserved.
                updateRegistration(0, viewModelAcceptTextResId);
                if (viewModelAcceptTextResId != null) {
                    viewModelAcceptTextResIdGet = viewModelAcceptTextResId.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField<String> viewModelMessage = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                updateRegistration(1, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = (String) viewModelMessage.get();
                }
            }
            // Commands are plain getters, not observables, so they are re-read only when the view
            // model changes or on a full refresh, never on a field callback.
            if ((dirtyFlags & 0xa0L) != 0 && viewModel != null) {
                // read viewModel.dismissCommand
                viewModelDismissCommand = viewModel.getDismissCommand();
                // read viewModel.acceptCommand
                viewModelAcceptCommand = viewModel.getAcceptCommand();
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Local field 3 follows the title observable; its callback sets bit 0x8.
                updateRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = (String) viewModelTitle.get();
                }
                // True only for a non-null title; an empty string still counts as present.
                viewModelTitleGetJavaLangObjectNull = (viewModelTitleGet) != (null);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableInt viewModelDismissTextResId = null;
                if (viewModel != null) {
                    // read viewModel.dismissTextResId
                    viewModelDismissTextResId = viewModel.getDismissTextResId();
                }
                // Local field 4 follows the dismiss text id; its callback sets bit 0x10.
                updateRegistration(4, viewModelDismissTextResId);
                if (viewModelDismissTextResId != null) {
                    viewModelDismissTextResIdGet = viewModelDismissTextResId.get();
                }
            }
        }
        // 0xc0 is enabled plus full refresh. enabled is unboxed only when one of these is set, and
        // a null value unboxes as false, which makes enabledInverse true.
        long dirtyEnabled = dirtyFlags & 0xc0L;
        boolean enabledInverse = dirtyEnabled != 0 ? !ViewDataBinding.safeUnbox(enabled) : false;
        if ((dirtyFlags & 0xa1L) != 0) {
            this.primaryButton.setText(viewModelAcceptTextResIdGet);
            this.secondaryButton.setText(viewModelAcceptTextResIdGet);
        }
        if (dirtyEnabled != 0) {
            // The primary button gets the boxed enabled value itself, and the secondary the
            // unboxed inverse computed above.
            BindableAdapter.bindGoneUnless(this.primaryButton, enabled);
            BindableAdapter.bindGoneUnless(this.secondaryButton, enabledInverse);
        }
        // With a null view model both commands stay null and are bound as null.
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewBindingAdaptersKt.bindClickCommand(this.primaryButton, viewModelAcceptCommand);
            ViewBindingAdaptersKt.bindClickCommand(this.secondaryButton, viewModelAcceptCommand);
            ViewBindingAdaptersKt.bindClickCommand(this.counterText, viewModelDismissCommand);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // A missing view model leaves the dismiss id at 0 when this runs.
            this.counterText.setText(viewModelDismissTextResIdGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelMessageGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTitleGet);
            BindableAdapter.bindGoneUnless(this.messageText, viewModelTitleGetJavaLangObjectNull);
        }
        // Runs the separator's pending bindings on every pass, after this binding's own views.
        executeBindingsOn(this.separator);
    }

    /**
     * Handles local field 4, the dismiss text id, by setting bit 0x10.
     */
    public final boolean viewModelDismissTextResId(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1, the message, by setting bit 0x2.
     */
    public final boolean viewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 3, the title, by setting bit 0x8, which refreshes both the text and the
     * visibility of the view it feeds.
     */
    public final boolean viewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 2 by setting bit 0x4.
     */
    public final boolean onSeparatorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable QuestionDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // viewModel.acceptTextResId
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return viewModelMessage(fieldId);
            case 2 :
                return onSeparatorChanged(fieldId);
            case 3 :
                return viewModelTitle(fieldId);
            case 4 :
                return viewModelDismissTextResId(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101 is the id of the viewModel variable, 43 that of enabled
        if (101 == variableId) {
            setViewModel((QuestionDialogViewModel) variable);
        }
        else if (43 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
