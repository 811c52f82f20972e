/*
 * Concrete binding for the register reminder layout. It shows three counts from the view model as
 * text and wires two click listeners to the handler. Setters and observable callbacks each OR a
 * bit into mDirtyFlags. executeBindings snapshots and clears those flags under the lock, then
 * recomputes only the views whose masks overlap the snapshot. Each count is re-registered every
 * time it is read, so later changes come back through onFieldChange. The included dotted separator
 * follows every invalidate, pending check and pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.dashboard.dialogs.viewmodels.RegisterReminderDialogViewModel;
import de.melledor.spo.hunting.dashboard.handlers.RegisterReminderHandler;

public class FragmentLoginWhyRegisterReminderBindingImpl extends FragmentLoginWhyRegisterReminderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Ten slots; slot 1 hosts the included separator, whose binding lands in slot 7, and the
        // id table fills slots 8 and 9.
        sIncludes.setIncludes(1, 
            new String[] {"separator_dotted"},
            new int[] {7},
            new int[] {2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 8);
        sViewsWithIds.put(2131427509, 9);
    }

    /**
     * Bit layout: 0x1 diary count, 0x2 products count, 0x4 ballistic count, 0x8 view model, 0x10
     * handler, 0x20 full invalidate. The field starts with all bits set, and the constructor
     * narrows it to 0x20.
     */
    public long mDirtyFlags = -1;

    @Nullable
    public final SeparatorDottedBinding separatorBinding;

    // Click Listeners
    public OnClickListenerImpl registerClickListener;
    public OnClickListenerImpl1 closeClickListener;

    public FragmentLoginWhyRegisterReminderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLoginWhyRegisterReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position: 2 titleText, 9 rootLayout, 5 subtitleText, 6
        // registerButton, 3 firstLabel, 4 secondLabel.
        super(bindingComponent, root, (TextView) bindings[2], (ConstraintLayout) bindings[9],
                (TextView) bindings[5], (Button) bindings[6], (TextView) bindings[3],
                (TextView) bindings[4]);
        TextView titleView = (TextView) bindings[8];

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.registerButton.setTag(null);
        this.firstLabel.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.separatorBinding = (SeparatorDottedBinding) bindings[7];
        if (this.separatorBinding != null) {
            setContainedBinding(this.separatorBinding);
        }
        this.secondLabel.setTag(null);

        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 overlaps every mask in executeBindings, so the next pass rereads all three
            // counts and rewires both listeners.
            mDirtyFlags = 32;
        }

        separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 101 routes to setViewModel and 42 to setHandler. A value of the wrong type throws
        // ClassCastException, and any other id returns false without effect.
        if (101 == variableId) {
            setViewModel((RegisterReminderDialogViewModel) variable);
        } else if (42 == variableId) {
            setHandler((RegisterReminderHandler) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the child counts here, even when this binding's own flags are zero.
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed under the lock, a change that arrives during the
        // pass ORs in fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RegisterReminderDialogViewModel viewModel = mViewModel;
        RegisterReminderHandler handler = mHandler;
        String viewModelDiaryCountString;
        String viewModelProductsCountString;
        String viewModelBallisticCountString;

        // 0x2f is the union of the three count masks, so the whole read block is skipped when only
        // the handler bit 0x10 is set.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 is the diary bit plus the view model and invalidate bits. For example, a diary
            // change alone sets 0x1, which overlaps 0x29 but not 0x2a or 0x2c, so only firstLabel
            // is rewritten.
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableInt viewModelDiaryCount;
                if (viewModel != null) {
                    viewModelDiaryCount = viewModel.getDiaryCount();
                } else {
                    viewModelDiaryCount = null;
                }
                // Registering on every read moves the watch to whichever observable is current, so
                // a new view model's diary count reports through onFieldChange case 0.
                updateRegistration(0, viewModelDiaryCount);
                // A null view model or null count yields the text "0", not an empty label.
                viewModelDiaryCountString = String.valueOf(viewModelDiaryCount != null ? viewModelDiaryCount.get() : 0);
            } else {
                viewModelDiaryCountString = null;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableInt viewModelProductsCount;
                if (viewModel != null) {
                    viewModelProductsCount = viewModel.getProductsCount();
                } else {
                    viewModelProductsCount = null;
                }
                updateRegistration(1, viewModelProductsCount);
                viewModelProductsCountString = String.valueOf(viewModelProductsCount != null ? viewModelProductsCount.get() : 0);
            } else {
                viewModelProductsCountString = null;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableInt viewModelBallisticCount;
                if (viewModel != null) {
                    viewModelBallisticCount = viewModel.getBallisticCount();
                } else {
                    viewModelBallisticCount = null;
                }
                updateRegistration(2, viewModelBallisticCount);
                viewModelBallisticCountString = String.valueOf(viewModelBallisticCount != null ? viewModelBallisticCount.get() : 0);
            } else {
                viewModelBallisticCountString = null;
            }
        } else {
            viewModelBallisticCountString = null;
            viewModelDiaryCountString = null;
            viewModelProductsCountString = null;
        }

        // 0x30 is the handler bit plus the invalidate bit.
        long handlerDirtyFlags = dirtyFlags & 0x30L;
        OnClickListenerImpl handlerSaveClick;
        OnClickListenerImpl1 handlerCancelClick;
        // The two listener objects are created once and then reused; only their handler reference
        // is swapped, so a new handler needs no new listeners. With a null handler both listeners
        // are null, and setting them clears the clicks on both views.
        if (handlerDirtyFlags != 0 && handler != null) {
            handlerSaveClick = registerClickListener;
            if (handlerSaveClick == null) {
                handlerSaveClick = new OnClickListenerImpl();
                registerClickListener = handlerSaveClick;
            }
            handlerSaveClick.value = handler;
            handlerCancelClick = closeClickListener;
            if (handlerCancelClick == null) {
                handlerCancelClick = new OnClickListenerImpl1();
                closeClickListener = handlerCancelClick;
            }
            handlerCancelClick.value = handler;
        } else {
            handlerSaveClick = null;
            handlerCancelClick = null;
        }

        // titleText receives the ballistic count, while firstLabel and secondLabel below receive
        // the diary and products counts.
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelBallisticCountString);
        }
        // subtitleText gets the listener that calls onCancelClick, and registerButton gets the one
        // that calls onSaveClick.
        if (handlerDirtyFlags != 0) {
            this.subtitleText.setOnClickListener(handlerCancelClick);
            this.registerButton.setOnClickListener(handlerSaveClick);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, viewModelDiaryCountString);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, viewModelProductsCountString);
        }

        executeBindingsOn(separatorBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 diary, 1 products, 2 ballistic. Only
        // fieldId 0 sets a bit; any other field id or local id returns false, so no rebind is
        // asked for.
        switch (localFieldId) {
            case 0 :
                ObservableInt viewModelDiaryCount = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                ObservableInt viewModelProductsCount = (ObservableInt) object;
                return onChangeViewModelProductsCount(fieldId);
            case 2 :
                ObservableInt viewModelBallisticCount = (ObservableInt) object;
                return onChangeViewModelBallisticCount(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x2, which among the count masks overlaps only 0x2a, so only secondLabel is
     * recomputed.
     */
    public final boolean onChangeViewModelProductsCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, so only titleText's ballistic text is recomputed on the next pass.
     */
    public final boolean onChangeViewModelBallisticCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The field is written before the bit is set, so the pass that requestRebind schedules sees
     * the new view model. Bit 0x8 is in all three count masks.
     */
    @Override
    public final void setViewModel(@Nullable RegisterReminderDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    @Override
    public final void setHandler(@Nullable RegisterReminderHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    /**
     * onClick dereferences value; executeBindings assigns a non-null handler to it before the
     * listener is ever attached to a view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public RegisterReminderHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public RegisterReminderHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
}
