/*
 * Binds a list header to a usage-data view model and a handler. It fills three distance texts and
 * a count text, and shows or hides a toggle text from a boolean field. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the observable fields whose bits are set, moves
 * its listeners onto them and writes the views. Clicks on the icon and the toggle text reach
 * onCallbackClick, which forwards them to the handler held at click time, and the included dotted
 * separator is invalidated and executed along with this binding.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;
import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryUsageDataHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage.CPVictoryUsageDataViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.views.TintableImageView;

public class ListviewUsageDataHeaderBindingImpl extends ListviewUsageDataHeaderBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static  {
        // Ten binding slots are used; slot 5, the FrameLayout, holds one included separator_dotted
        // layout whose binding is placed in slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(5, new String[] {"separator_dotted"}, new int[] {8}, new int[] {2131624579});

        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(2131428312, 9);
    }
    // views
    @NonNull
    public final TintableImageView icon;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView headerSubtitle;
    @NonNull
    public final TextView headerValue;
    @Nullable
    public final SeparatorDottedBinding separatorBinding;
    @NonNull
    public final TextView toggleText;
    @NonNull
    public final TextView countText;
    // listeners
    @Nullable
    public final OnClickListener iconClickCallback;
    @Nullable
    public final OnClickListener toggleClickCallback;

    public ListviewUsageDataHeaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root's view tree once and returns the 10-slot array that the
        // private constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndexMap));
    }
    private ListviewUsageDataHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.icon = (TintableImageView) bindings[1];
        this.icon.setTag(null);
        this.headerTitle = (TextView) bindings[2];
        this.headerTitle.setTag(null);
        this.headerSubtitle = (TextView) bindings[3];
        this.headerSubtitle.setTag(null);
        this.headerValue = (TextView) bindings[4];
        this.headerValue.setTag(null);
        ((FrameLayout) bindings[5]).setTag(null);
        // Slot 8 holds the binding of the included separator, not a view, so it is cast to
        // SeparatorDottedBinding.
        this.separatorBinding = (SeparatorDottedBinding) bindings[8];
        if (this.separatorBinding != null) {
            // mark this binding as the containing binding of the included separator
            setContainedBinding(this.separatorBinding);
        }
        this.toggleText = (TextView) bindings[6];
        this.toggleText.setTag(null);
        this.countText = (TextView) bindings[7];
        this.countText.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so it can later be looked up
        // from the view.
        root.setTag(2131427809, this);
        // listeners
        iconClickCallback = new OnClickListener(this, 1);
        toggleClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed. Bit 0x80 alone passes every mask in
                // executeBindings (0xbf, 0xa7, 0xa1, 0xa2, 0xa4, 0xa8, 0xb0 all contain it), so
                // the next pass rewrites every view.
                mDirtyFlags = 0x80L;
        }
        // The separator keeps its own dirty flags, so it must be invalidated on its own.
        separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included separator counts as pending for this binding as well.
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 101 selects the view model and id 42 the handler. Any other id returns false, and a
        // value of the wrong type for either id fails the cast.
        if (101 == variableId) {
            setViewModel((CPVictoryUsageDataViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((CPVictoryUsageDataHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPVictoryUsageDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every field mask (0xa1 through 0xb0 and 0xa7), so a new model
            // re-reads all five fields and re-registers listeners on the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    @Override
    public final void setHandler(@Nullable CPVictoryUsageDataHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x40 is in no mask that executeBindings tests, because the handler is only read
            // when a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Only fieldId
        // 0, meaning the value as a whole, marks a bit; any other fieldId returns false.
        switch (localFieldId) {
            // Slot 0 is handled here and sets bit 0x1; slots 1 to 4 go to the helpers below, which
            // set 0x2, 0x4, 0x8 and 0x10 in turn.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelLabel(fieldId);
            case 2 :
                return onChangeViewModelValue(fieldId);
            case 3 :
                return onChangeViewModelFlag(fieldId);
            case 4 :
                return onChangeViewModelCountField(fieldId);
        }
        return false;
    }
    /**
     * Slot 1 watches the getMaxDistance field, and bit 0x2 causes only the subtitle to be
     * rewritten.
     */
    public final boolean onChangeViewModelLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 watches the getAvgDistance field, and bit 0x4 causes only the value text to be
     * rewritten.
     */
    public final boolean onChangeViewModelValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 watches the getHasUsageData field, and bit 0x8 causes only the toggle's visibility to
     * be redone.
     */
    public final boolean onChangeViewModelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 watches the getUsageDataCount field, and bit 0x10 causes only the count text to be
     * rewritten.
     */
    public final boolean onChangeViewModelCountField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a change that arrives while views
            // are being written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPVictoryUsageDataViewModel viewModel1 = mViewModel;
        // Defaults apply when the model or a field is null: distances become 0 and the count
        // becomes "0" through safeUnbox, while the flag stays null.
        MeasurementSystem viewModelMeasurementSystem = null;
        int viewModelTotalGet = 0;
        int viewModelLabelGet = 0;
        int viewModelValueGet = 0;
        Boolean viewModelFlagGet = null;
        String viewModelCountFieldStringValueOf = null;

        // 0xbf is every bit except the handler's, so after a setHandler call alone nothing is read
        // here.
        if ((dirtyFlags & 0xbfL) != 0L) {
            // The three distance texts need the measurement system, so 0xa7 joins their bits 0x1,
            // 0x2 and 0x4 with the model and initial bits.
            if ((dirtyFlags & 0xa7L) != 0L && viewModel1 != null) {
                viewModelMeasurementSystem = viewModel1.getMeasurementSystem();
            }
            if ((dirtyFlags & 0xa1L) != 0L) {
                ObservableField viewModelTotal1 = viewModel1 != null ? viewModel1.getMinDistance() : null;
                // updateRegistration moves the slot-0 listener onto this field, or drops it when
                // the field is null, so that later changes reach case 0 of onFieldChange.
                updateRegistration(0, viewModelTotal1);
                viewModelTotalGet = ViewDataBinding.safeUnbox(viewModelTotal1 != null ? (Integer) viewModelTotal1.get() : null);
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                ObservableField viewModelLabel1 = viewModel1 != null ? viewModel1.getMaxDistance() : null;
                updateRegistration(1, viewModelLabel1);
                viewModelLabelGet = ViewDataBinding.safeUnbox(viewModelLabel1 != null ? (Integer) viewModelLabel1.get() : null);
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                ObservableField viewModelValue1 = viewModel1 != null ? viewModel1.getAvgDistance() : null;
                updateRegistration(2, viewModelValue1);
                viewModelValueGet = ViewDataBinding.safeUnbox(viewModelValue1 != null ? (Integer) viewModelValue1.get() : null);
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                ObservableField viewModelFlag1 = viewModel1 != null ? viewModel1.getHasUsageData() : null;
                updateRegistration(3, viewModelFlag1);
                // With no flag field, viewModelFlagGet stays null and is passed to bindGoneUnless as is.
                if (viewModelFlag1 != null) {
                    viewModelFlagGet = (Boolean) viewModelFlag1.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0L) {
                ObservableField viewModelCountField1 = viewModel1 != null ? viewModel1.getUsageDataCount() : null;
                updateRegistration(4, viewModelCountField1);
                // A null field or a null value yields the text "0".
                viewModelCountFieldStringValueOf = String.valueOf(ViewDataBinding.safeUnbox(viewModelCountField1 != null ? (Integer) viewModelCountField1.get() : null));
            }
        }
        // The listeners are set only on the initial pass, because the two callback objects are
        // final and never replaced.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.icon.setOnClickListener(iconClickCallback);
            this.toggleText.setOnClickListener(toggleClickCallback);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            // For example, when only the min-distance field changes, dirtyFlags is 0x1: the 0xa7
            // test reads the measurement system, 0xa1 matches, and only the title is rewritten.
            CPBindingAdapterKt.setDistanceText(this.headerTitle, viewModelMeasurementSystem, viewModelTotalGet, true);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            CPBindingAdapterKt.setDistanceText(this.headerSubtitle, viewModelMeasurementSystem, viewModelLabelGet, true);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            CPBindingAdapterKt.setDistanceText(this.headerValue, viewModelMeasurementSystem, viewModelValueGet, true);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            BindableAdapter.bindGoneUnless(this.toggleText, viewModelFlagGet);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, viewModelCountFieldStringValueOf);
        }
        // The separator's pending bindings run on every pass, even one triggered only by
        // setHandler.
        executeBindingsOn(separatorBinding);
    }

    @Override
    public final void onCallbackClick(int callbackId) {
        // The handler is read when the click arrives; if none is set, the click does nothing.
        CPVictoryUsageDataHandler handler = mHandler;

        switch(callbackId) {
            case 1: {
                if (handler != null) {
                    // A click on the icon (callback 1) calls onDismiss.
                    handler.onDismiss();
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    // A click on the toggle text (callback 2) calls onExportUsageData.
                    handler.onExportUsageData();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.total
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): viewModel.value
        flag 3 (0x8L): viewModel.flag
        flag 4 (0x10L): viewModel.count
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): handler
        flag 7 (0x80L): initial binding
    flag mapping end*/
}
