/*
 * Binds an InfoDialogViewModel to a dialog with an action button, an icon image, three text views
 * and an included dotted separator. The view model's hint, count, icon, title and subtitle
 * observables are registered under local slots 0 to 4. A change to any of them, or a new view
 * model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, rereads only the properties whose bits are set, writes them to the
 * views, and finally runs the separator's own bindings. The constructor calls invalidateAll so
 * that the first pass writes every view.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.InfoDialogViewModel;

public class DialogInfoLargeTitleBindingImpl extends DialogInfoLargeTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills an 8-slot array: slot 6 holds the included separator, slot 7 is the
        // one view found by id, and slots 0 to 5 are views the layout tags for binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"separator_dotted"}, new int[]{6}, new int[]{2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondLocationIcon, 7);
    }
    @Nullable
    public final SeparatorDottedBinding mboundView6;

    public DialogInfoLargeTitleBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns the views at those slot indexes; the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogInfoLargeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // the remaining view with an id is only checked for its type
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[7];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView6 = (SeparatorDottedBinding) bindings[6];
        // The separator is only registered as a contained binding when mapBindings actually
        // produced one for slot 6.
        if (this.mboundView6 != null) {
            setContainedBinding(this.mboundView6);
        }
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Setting the full bit here makes the first executeBindings write every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x70 and the outer 0x7f), so this one bit makes every view refresh.
                mDirtyFlags = 0x40L;
        }
        // The separator is invalidated too, because executeBindings always ends by running its
        // bindings.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included separator also counts, since this binding executes it.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 153 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (153 == variableId) {
            setViewModel((InfoDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable InfoDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is inside every property mask, so a new view model rereads all five properties
            // and moves each observer registration onto the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. Only fieldId 0,
     * which marks the whole observable as changed, sets a dirty bit and returns true; any other
     * fieldId is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each cast checks the type of the changed observable
        switch (localFieldId) {
            case 0 : {
                ObservableField<?> viewModelHint = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableInt viewModelCount = (ObservableInt) object;
                return onChangeViewModelCount(fieldId);
            }
            case 2 : {
                ObservableField<?> viewModelIcon = (ObservableField<?>) object;
                return onChangeViewModelIcon(fieldId);
            }
            case 3 : {
                ObservableField<?> viewModelTitle = (ObservableField<?>) object;
                return onChangeViewModelTitle(fieldId);
            }
            case 4 : {
                ObservableField<?> viewModelSubtitle = (ObservableField<?>) object;
                return onChangeViewModelSubtitle(fieldId);
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which executeBindings tests through mask 0x62 before it rewrites the button
     * text.
     */
    public final boolean onChangeViewModelCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, tested through mask 0x64 for the icon image and its visibility.
     */
    public final boolean onChangeViewModelIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, tested through mask 0x70 for secondText.
     */
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, tested through mask 0x68 for thirdText's text and visibility.
     */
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
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoDialogViewModel viewModel = mViewModel;
        String viewModelSubtitleGetValue = null;
        String viewModelHintGetValue;
        int viewModelCountGet;
        PromiseCommand viewModelAction;
        int viewModelIconGetValue;
        boolean viewModelIconNotNull;
        String viewModelTitleGetValue;
        boolean viewModelTitleNotNull;

        // 0x7f is the union of bits 0x1 to 0x40; when none of them is set, the else branch gives
        // every local its default.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> viewModelHint = null;
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                // updateRegistration moves the slot 0 observer to the current hint field, or drops
                // it when there is no view model.
                updateRegistration(0, viewModelHint);
                viewModelHintGetValue = (viewModelHint != null) ? viewModelHint.get() : null;
            }
            else {
                viewModelHintGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableInt viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                }
                updateRegistration(1, viewModelCount);
                // A missing view model or count field gives 0.
                viewModelCountGet = (viewModelCount != null) ? viewModelCount.get() : 0;
            }
            else {
                viewModelCountGet = 0;
            }
            // read viewModel.action
            viewModelAction = ((dirtyFlags & 0x60L) != 0 && viewModel != null) ? viewModel.getAction() : null;
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Integer> viewModelIcon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(2, viewModelIcon);
                Integer viewModelIconGet = (viewModelIcon != null) ? viewModelIcon.get() : null;
                // safeUnbox turns a null icon into 0, while viewModelIconNotNull keeps the null
                // case so that the image can be hidden below.
                viewModelIconGetValue = safeUnbox(viewModelIconGet);
                viewModelIconNotNull = viewModelIconGet != null;
            }
            else {
                viewModelIconNotNull = false;
                viewModelIconGetValue = 0;
            }
            // The title is read when its own bit, the view model bit or the full bit is set: 0x68
            // = 0x8 | 0x20 | 0x40.
            long titleFlags = dirtyFlags & 0x68L;
            if (titleFlags != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle);
                viewModelTitleGetValue = (viewModelTitle != null) ? viewModelTitle.get() : null;
                viewModelTitleNotNull = viewModelTitleGetValue != null;
                if (titleFlags != 0) {
                    // Bit 0x100 records a non-null title and 0x80 a null one; only 0x100 lets the
                    // emptiness test below run.
                    if (viewModelTitleNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            else {
                viewModelTitleGetValue = null;
                viewModelTitleNotNull = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(4, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.get();
                }
            }
        }
        else {
            viewModelHintGetValue = null;
            viewModelAction = null;
            viewModelTitleGetValue = null;
            viewModelCountGet = 0;
            viewModelTitleNotNull = false;
            viewModelIconNotNull = false;
            viewModelIconGetValue = 0;
        }
        // the title is only shown while it is neither null nor empty
        boolean viewModelTitleVisible = ((dirtyFlags & 0x100L) != 0) ? !((viewModelTitleGetValue != null) ? viewModelTitleGetValue.isEmpty() : false) : false;
        long titleDirtyFlags = dirtyFlags & 0x68L;
        // The title is visible only when it was reread in this pass and is non-null and non-empty.
        // For example, "" is non-null, so 0x100 is set, but isEmpty() is true and thirdText is
        // hidden; "Fox" makes it visible.
        if (titleDirtyFlags == 0 || !viewModelTitleNotNull) {
            viewModelTitleVisible = false;
        }

        if ((dirtyFlags & 0x62L) != 0) {
            this.actionButton.setText(viewModelCountGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // bindClickCommand ties the button's clicks to the view model's action, and receives
            // null when there is no view model.
            ViewBindingAdaptersKt.bindClickCommand(this.actionButton, viewModelAction);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A null icon gives resource 0 and viewModelIconNotNull false, so bindGoneUnless hides
            // the image.
            this.iconImage.setImageResource(viewModelIconGetValue);
            BindableAdapter.bindGoneUnless(this.iconImage, viewModelIconNotNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // firstText shows the hint, secondText the subtitle and thirdText the title, each only
            // when its mask matches.
            TextViewBindingAdapter.setText(this.firstText, viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelSubtitleGetValue);
        }
        if (titleDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.thirdText, viewModelTitleGetValue);
            BindableAdapter.bindGoneUnless(this.thirdText, viewModelTitleVisible);
        }
        // The separator's pending bindings run after this binding's own views are written.
        executeBindingsOn(mboundView6);
    }
    // dirty flags: 0x1 hint, 0x2 count, 0x4 icon, 0x8 title, 0x10 subtitle, 0x20 viewModel, 0x40 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
