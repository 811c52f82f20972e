/*
 * Binds an ImageTextQuestionDialogViewModel to a dialog with an icon, a headline, a caption, a
 * positive button, a subtitle that serves as the negative action, and an included dotted separator
 * that has its own binding. Each field change sets one bit in mDirtyFlags through onFieldChange.
 * executeBindings takes those bits, reads only the matching view-model fields and writes them to
 * their views. The separator binding runs its bindings on every pass and is included by
 * hasPendingBindings and invalidateAll, so the nested binding is refreshed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.ImageTextQuestionDialogViewModel;

import kotlin.Unit;

public class DialogBase2ButtonsShanghaiZeroingProfilesBindingImpl extends DialogBase2ButtonsShanghaiZeroingProfilesBinding  {

    /**
     * Declares seven binding slots; the include under root index 0 puts the binding of the
     * separator_dotted layout into slot 6, using the layout id given here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /* flag mapping
        0x1L: viewModel.icon
        0x2L: viewModel.headline
        0x4L: viewModel.buttonText
        0x8L: viewModel.caption
        0x10L: viewModel.negativeText
        0x20L: separator
        0x40L: viewModel
        0x80L: all
    */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[] {"separator_dotted"}, new int[] {6}, new int[] {2131624579});
    }

    /**
     * mapBindings resolves the include and fills all seven slots: ConstraintLayout root at 0,
     * caption at 1, icon at 2, headline at 3, button at 4, subtitle at 5 and separator binding at
     * 6.
     */
    public DialogBase2ButtonsShanghaiZeroingProfilesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private DialogBase2ButtonsShanghaiZeroingProfilesBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (Button) bindings[4]
            , (SeparatorDottedBinding) bindings[6]
            , (TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.headline.setTag(null);
        this.subtitle.setTag(null);
        this.button.setTag(null);
        // Registers the separator as a child binding, while the plain views only have their tags
        // cleared.
        setContainedBinding(this.separator);
        this.caption.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131427809, this);
        // Sets the full-refresh bit 0x80 and invalidates the separator as well, so the first pass
        // fills every view and the separator.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the flags under the lock, so bits set during the pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageTextQuestionDialogViewModel ViewModel = mViewModel;
        String buttonText;
        int buttonTextVisibility;
        String captionText;
        PromiseCommand<Unit, Unit> positive;
        String headlineText;
        PromiseCommand<Unit, Unit> negative;
        int iconResource;
        String negativeText;
        int negativeTextVisibility;

        // 0xdf is every bit except the separator bit 0x20; a separator-only change skips all
        // view-model work here and below and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // The icon resource id comes from the view model's selected index, observed under
                // local id 0; without a view model or field it is 0.
                ObservableInt ViewModelIcon = ViewModel != null ? ViewModel.getSelectedIndex() : null;
                updateRegistration(0, ViewModelIcon);
                iconResource = ViewModelIcon != null ? ViewModelIcon.get() : 0;
            } else {
                iconResource = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField ViewModelHeadline = ViewModel != null ? ViewModel.getTitle() : null;
                updateRegistration(1, ViewModelHeadline);
                headlineText = ViewModelHeadline != null ? (String) ViewModelHeadline.get() : null;
            } else {
                headlineText = null;
            }
            // The two commands are not observed and are read only when the view model is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0 && ViewModel != null) {
                negative = ViewModel.getDismissCommand();
                positive = ViewModel.getAcceptCommand();
            } else {
                negative = null;
                positive = null;
            }
            long buttonTextFlags = dirtyFlags & 0xc4L;
            if (buttonTextFlags != 0) {
                ObservableField ViewModelButtonText = ViewModel != null ? ViewModel.getPositiveText() : null;
                updateRegistration(2, ViewModelButtonText);
                buttonText = ViewModelButtonText != null ? (String) ViewModelButtonText.get() : null;
                // TextUtils.isEmpty counts both null and "" as empty, so a missing button text
                // hides the button; for example, a null view model gives a null text and a GONE
                // button.
                boolean ViewModelButtonTextIsEmpty = TextUtils.isEmpty(buttonText);
                if (buttonTextFlags != 0) {
                    dirtyFlags |= ViewModelButtonTextIsEmpty ? 0x800L : 0x400L;
                }
                buttonTextVisibility = ViewModelButtonTextIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                buttonText = null;
                buttonTextVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField ViewModelCaption = ViewModel != null ? ViewModel.getMessage() : null;
                updateRegistration(3, ViewModelCaption);
                captionText = ViewModelCaption != null ? (String) ViewModelCaption.get() : null;
            } else {
                captionText = null;
            }
            // The negative text follows the same rule: null or empty hides the subtitle, and any
            // other text shows it.
            long negativeTextFlags = dirtyFlags & 0xd0L;
            if (negativeTextFlags != 0) {
                ObservableField ViewModelNegativeText = ViewModel != null ? ViewModel.getNegativeText() : null;
                updateRegistration(4, ViewModelNegativeText);
                negativeText = ViewModelNegativeText != null ? (String) ViewModelNegativeText.get() : null;
                boolean ViewModelNegativeTextIsEmpty = TextUtils.isEmpty(negativeText);
                if (negativeTextFlags != 0) {
                    dirtyFlags |= ViewModelNegativeTextIsEmpty ? 0x200L : 0x100L;
                }
                negativeTextVisibility = ViewModelNegativeTextIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                negativeTextVisibility = View.VISIBLE;
                negativeText = null;
            }
        } else {
            negativeTextVisibility = View.VISIBLE;
            negativeText = null;
            negative = null;
            iconResource = 0;
            headlineText = null;
            positive = null;
            buttonText = null;
            buttonTextVisibility = View.VISIBLE;
            captionText = null;
        }
        // Each view is written only if its own bit, the view-model bit 0x40 or the full-refresh
        // bit 0x80 is set; a headline change (0x2) gives 0xc2 & 0x2 != 0 and updates only the
        // headline.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.icon.setImageResource(iconResource);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.headline, headlineText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The subtitle shows the negative text and, in the next block, gets the dismiss
            // command as its click action, while the button carries the positive text and the
            // accept command.
            TextViewBindingAdapter.setText(this.subtitle, negativeText);
            this.subtitle.setVisibility(negativeTextVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdaptersKt.bindClickCommand(this.subtitle, negative);
            ViewBindingAdaptersKt.bindClickCommand(this.button, positive);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.button.setVisibility(buttonTextVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.caption, captionText);
        }
        // Runs outside every mask check, so each pass of this binding also executes the
        // separator's pending bindings.
        executeBindingsOn(this.separator);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the view-model fields registered above, each setting its own bit
        // for fieldId 0; id 5 sets the separator bit.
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
                return onChangeHeadline(fieldId);
            case 2 :
                return onChangeButtonText(fieldId);
            case 3 :
                return onChangeCaption(fieldId);
            case 4 :
                return onChangeNegativeText(fieldId);
            case 5 :
                return onChangeSeparator(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 101 is accepted; any other id returns false and nothing changes.
        if (101 == variableId) {
            setViewModel((ImageTextQuestionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ImageTextQuestionDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask, so a new view model recomputes all fields and
            // rebinds both click commands.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * A separator change sets 0x20 and asks for a rebind whose pass skips every view-model block,
     * because 0xdf leaves that bit out.
     */
    public final boolean onChangeSeparator(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHeadline(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNegativeText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeButtonText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCaption(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked first under the lock; the separator's pending state
        // is checked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 in place of any pending bits, since 0x80 alone runs every block;
                // the separator keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x80L;
        }
        this.separator.invalidateAll();
        requestRebind();
    }
}
