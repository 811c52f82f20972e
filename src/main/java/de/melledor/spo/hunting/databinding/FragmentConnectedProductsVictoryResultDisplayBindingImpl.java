/*
 * Binds the victory result display layout to a CPVictoryResultDisplayViewModel and a
 * CPResultDisplayHandler. Setters and the observed canAddConfiguration field only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits in one step,
 * then redoes just the work they cover, such as showing or hiding the container and the
 * show-result text. Two listeners built once in the constructor send taps on the dismiss icon and
 * the show-result text through onCallbackClick to whichever handler is set at that moment.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPResultDisplayHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay.CPVictoryResultDisplayViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.TintableImageView;

public class FragmentConnectedProductsVictoryResultDisplayBindingImpl extends FragmentConnectedProductsVictoryResultDisplayBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The separator layout is included inside the view at slot 3 (containerLayout), and its
        // binding lands in slot 4 of the array that mapBindings returns.
        sIncludes.setIncludes(3,
            new String[] {"separator_dotted"},
            new int[] {4},
            new int[] {2131624579});
        // These views have ids but no binding expressions. The ids map them to slots 5 to 7, of
        // which slot 6 becomes secondaryList and slot 7 becomes primaryList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428310, 5);
        sViewsWithIds.put(2131429727, 6);
        sViewsWithIds.put(2131429254, 7);
    }
    // bit mask of pending bindings; -1 marks everything as dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TintableImageView dismissIcon;
    @NonNull
    public final TextView showResultText;
    @Nullable
    public final SeparatorDottedBinding separator;
    // listeners
    @Nullable
    public final OnClickListener dismissClickListener;
    @Nullable
    public final OnClickListener showResultClickListener;

    public FragmentConnectedProductsVictoryResultDisplayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns an eight-slot array indexed as in
        // sIncludes and sViewsWithIds. The private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsVictoryResultDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[3]
            , (ScrollView) bindings[0]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            );
        this.containerLayout.setTag(null);
        this.dismissIcon = (TintableImageView) bindings[1];
        this.dismissIcon.setTag(null);
        this.showResultText = (TextView) bindings[2];
        this.showResultText.setTag(null);
        this.separator = (SeparatorDottedBinding) bindings[4];
        if (this.separator != null) {
            setContainedBinding(this.separator);
        }
        this.scrollView.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Source ids 1 and 2 are the values onCallbackClick switches on, so they must stay in step
        // with its cases.
        dismissClickListener = new OnClickListener(this, 1);
        showResultClickListener = new OnClickListener(this, 2);
        // Replaces the all-ones start value with bit 0x8. Both masks in executeBindings contain
        // that bit, so the first pass sets visibility and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any bits already set are dropped. Nothing
                // is lost, because 0x8 is part of every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Resets the included separator as well, so its own bindings rerun on the next pass.
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while the included separator still has work, even when
        // this binding's own flags are zero.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same ids are passed to notifyPropertyChanged in the setters. An unknown id returns
        // false and changes nothing, while a value of the wrong type throws ClassCastException.
        if (101 == variableId) {
            setViewModel((CPVictoryResultDisplayViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((CPResultDisplayHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPVictoryResultDisplayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xb, so the next pass fetches canAddConfiguration from the new
            // model and registers on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable CPResultDisplayHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 lies in neither mask 0xb nor mask 0x8, so a new handler triggers no view
            // work. onCallbackClick reads mHandler at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the canAddConfiguration ObservableField registered in executeBindings.
        // Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanAddConfiguration(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanAddConfiguration(int fieldId) {
        // Returning true after setting bit 0x1 makes the base class schedule a rebind, and mask
        // 0xb then rereads the field's value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelCanAddConfiguration = null;
        CPVictoryResultDisplayViewModel viewModel = mViewModel;
        Boolean viewModelCanAddConfigurationGet = null;

        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelCanAddConfiguration = viewModel.getCanAddConfiguration();
                }
                // This runs even when the model or the field is null, which drops the listener on
                // the previous field. Passing the new field subscribes to it as local field 0.
                updateRegistration(0, viewModelCanAddConfiguration);

                if (viewModelCanAddConfiguration != null) {
                    viewModelCanAddConfigurationGet = viewModelCanAddConfiguration.get();
                }
        }
        // Example: a canAddConfiguration change sets 0x1, and 0x1 & 0xb = 0x1, so both views
        // update. A handler change sets 0x4, and 0x4 & 0xb = 0, so this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            BindableAdapter.bindGoneUnless(this.containerLayout, viewModelCanAddConfigurationGet);
            BindableAdapter.bindGoneUnless(this.showResultText, viewModelCanAddConfigurationGet);
        }
        // Only bit 0x8, set by invalidateAll, reattaches the listeners. The listener fields are
        // final and never replaced, so attaching them once per invalidation is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.dismissIcon.setOnClickListener(dismissClickListener);
            this.showResultText.setOnClickListener(showResultClickListener);
        }
        // Runs the separator's pending bindings inside this same pass.
        executeBindingsOn(separator);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // The handler is copied to a local, so the null check and the call use the same
                // object. When no handler is set, the tap is ignored.
                CPResultDisplayHandler handler = mHandler;
                if (handler != null) {
                    handler.dismiss();
                }
                break;
            }
            case 2: {
                CPResultDisplayHandler handler = mHandler;
                if (handler != null) {
                    handler.showResult();
                }
                break;
            }
        }
    }
}
