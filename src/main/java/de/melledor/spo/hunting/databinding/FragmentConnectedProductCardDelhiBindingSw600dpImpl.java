/*
 * Binds the wide-screen Delhi product card layout to a CPDelhiViewModel, a CPUiHandler and a
 * CPTabHandler. The constructor unpacks the inflated views into slots, wires three click listeners
 * and calls invalidateAll, which leaves only the all-bindings bit set, so the first
 * executeBindings pass sets counts, selection and listeners. Setters and observed-field callbacks
 * OR bits into mDirtyFlags under the object's lock. executeBindings takes a copy of those bits,
 * clears them, recomputes only the values whose masks match, pushes them to views, and then runs
 * the two included bindings. Clicks come back through onCallbackClick, which reads the handler
 * fields at click time.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode;
import de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeHelper;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDelhiViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

import java.util.List;

public class FragmentConnectedProductCardDelhiBindingSw600dpImpl extends FragmentConnectedProductCardDelhiBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, matching the count given to mapBindings; the view in slot 1 hosts two
        // included layouts, which land in slots 6 and 7 of the bindings array.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"separator_dotted", "widget_connected_products_bottom_buttons"},
                new int[]{6, 7}, new int[] {R.layout.separator_dotted,
                        R.layout.widget_connected_products_bottom_buttons});
        // Views that have an id but no binding expression, mapped to slots 8 through 16 so the
        // constructor can cast them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 8);
        sViewsWithIds.put(R.id.pager2, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.caption, 11);
        sViewsWithIds.put(R.id.separator_first, 12);
        sViewsWithIds.put(R.id.connectivity_product_hint, 13);
        sViewsWithIds.put(R.id.subtitle, 14);
        sViewsWithIds.put(R.id.separator_second, 15);
        sViewsWithIds.put(R.id.btnDtvActivation, 16);
    }
    // listeners
    @Nullable
    public final OnClickListener buttonClickListener;
    @Nullable
    public final OnClickListener rightButtonClickListener;
    @Nullable
    public final OnClickListener leftButtonClickListener;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 17-slot array using
     * sIncludes and sViewsWithIds, which the private constructor then unpacks.
     */
    public FragmentConnectedProductCardDelhiBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(
                root,
                bindingComponent,
                mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)
        );
    }
    /**
     * The base class receives slots 5, 4, 3 and 2 for its views, null for one of its two separator
     * bindings, and slots 6 and 7 for the included layouts.
     */
    private FragmentConnectedProductCardDelhiBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent, @NonNull java.lang.Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , null
                , (de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding) bindings[6]
                , (WidgetConnectedProductsBottomButtonsBinding) bindings[7]
        );
        // views with ids but without bindings; cast only to check their types
        TextView btnDtvActivationView = (TextView) bindings[16];
        LinearLayout captionLayout = (LinearLayout) bindings[11];
        TextView connectivityProductHintView = (TextView) bindings[13];
        ImageView pager2View = (ImageView) bindings[9];
        ImageView pagerView = (ImageView) bindings[8];
        TextView separatorFirstView = (TextView) bindings[12];
        TextView subtitleView = (TextView) bindings[14];
        TextView separatorSecondView = (TextView) bindings[15];
        TextView titleView = (TextView) bindings[10];
        // Clearing the tags drops the markers mapBindings used to locate these views in the
        // layout.
        this.button.setTag(null);
        this.pageIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        // Attaches the included bindings to this binding as their parent, so they are scheduled
        // along with it.
        if (this.secondSeparatorDotted != null) {
            setContainedBinding(this.secondSeparatorDotted);
        }
        if (this.bottomButtons != null) {
            setContainedBinding(this.bottomButtons);
        }
        // marks the root view as owned by this binding
        root.setTag(2131427809, this);
        // listeners
        buttonClickListener = new OnClickListener(this, 3);
        // Source ids 1, 2 and 3 pick the case in onCallbackClick: the right button reselects the
        // tab, the left one selects it, and the main button asks the UI handler to show loading.
        rightButtonClickListener = new OnClickListener(this, 1);
        leftButtonClickListener = new OnClickListener(this, 2);
        // Runs after the field initializer set mDirtyFlags to all ones, and replaces that with
        // only the all-bindings bit before the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Every mask tested in executeBindings (0x100, 0x182, 0x140) contains 0x100, so this
        // single bit forces a full recomputation.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty state apart from this binding's flags, so
        // they are invalidated separately.
        this.secondSeparatorDotted.invalidateAll();
        this.bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if any of this binding's bits is set or either included binding still
        // has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondSeparatorDotted.hasPendingBindings()) {
            return true;
        }
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // A recognised variable id routes to the matching setter, and the setter later passes the
        // same id to notifyPropertyChanged. An unknown id returns false so the caller can tell the
        // variable was not taken. Id 20 is accepted but only cast, so a value of the wrong type
        // still throws ClassCastException.
        boolean variableSet = true;
        if (140 == variableId) {
            setTabHandler((de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler) variable);
        }
        else if (20 == variableId) {
            // the connected product type is not used by this layout; only its type is checked
            ConnectedProductType connectedProductType = (ConnectedProductType) variable;
        }
        else if (42 == variableId) {
            setUiHandler((de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDelhiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUiHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler UiHandler) {
        // The field is written before the bit is set and the rebind is requested, so the next pass
        // reads the new handler. Bit 0x40 reaches the bottom buttons through mask 0x140.
        this.mUiHandler = UiHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setTabHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler TabHandler) {
        // Bit 0x10 appears in no mask of executeBindings; the tab handler takes effect only
        // through onCallbackClick, which reads mTabHandler when a button is clicked.
        this.mTabHandler = TabHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDelhiViewModel ViewModel) {
        // Bit 0x80 is part of mask 0x182, so a new view model makes the next pass read its mode
        // field again and move the observer to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the first argument of updateRegistration; executeBindings registers
        // id 1 for the view model's mode. Each handler sets its bit and returns true only for
        // whole-object notifications.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomButtons((WidgetConnectedProductsBottomButtonsBinding) object, fieldId);
            case 1 : {
                ObservableField<?> viewModelMode = (ObservableField<?>) object;
                return onChangeViewModelMode(fieldId);
            }
            case 2 : {
                SeparatorDottedBinding separator = (SeparatorDottedBinding) object;
                return onChangeSeparatorSecond(fieldId);
            }
            case 3 : {
                SeparatorDottedBinding separator = (SeparatorDottedBinding) object;
                return onChangeSeparatorFirst(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeSeparatorSecond(int fieldId) {
        // Only BR._all counts as a change; any other field id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0x182, so a change to the mode object reruns the locked check and the
     * visibility of the indicator and both tab buttons.
     */
    public final boolean onChangeViewModelMode(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparatorFirst(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 is in no mask of executeBindings; the unconditional executeBindingsOn call at the
     * end updates the bottom buttons' own views.
     */
    private boolean onChangeBottomButtons(WidgetConnectedProductsBottomButtonsBinding BottomButtons, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copy and clear under the lock, so that a change arriving while views are updated sets
        // fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler uiHandler = mUiHandler;
        int typeCount = 0;
        boolean viewModelModeEqualsConnectedProductCardsModeLocked = false;
        de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDelhiViewModel viewModel = mViewModel;
        List<ConnectedProductType> filteredValues = null;
        boolean viewModelModeNotLocked = false;
        ConnectedProductCardsMode viewModelModeValue = null;
        ObservableField<ConnectedProductCardsMode> viewModelMode = null;

        // Bit 0x100 is set only by invalidateAll, so the product-type list is read on the first
        // pass or after a full invalidation; a null list leaves the count at 0.
        if ((dirtyFlags & 0x100L) != 0) {
            // read ConnectedProductTypeHelper.INSTANCE.getFilteredValues()
            filteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues();

            if (filteredValues != null) {
                // read ConnectedProductTypeHelper.INSTANCE.getFilteredValues().size()
                typeCount = filteredValues.size();
            }
        }
        // Mask 0x182 combines all bindings (0x100), a new view model (0x80) and a changed mode
        // object (0x2). With a null view model the mode stays null, registering null drops the
        // observer on any earlier mode object, and because null is not Locked the tab controls are
        // shown. Example: mode Locked gives viewModelModeNotLocked false, which hides the
        // indicator and both buttons.
        if ((dirtyFlags & 0x182L) != 0) {
            if (viewModel != null) {
                // read viewModel.mode
                viewModelMode = viewModel.getConnectedProductCardsMode();
            }
            updateRegistration(1, viewModelMode);

            if (viewModelMode != null) {
                // read viewModel.mode.get()
                viewModelModeValue = (ConnectedProductCardsMode) viewModelMode.get();
            }

            // read viewModel.mode.get() == ConnectedProductCardsMode.Locked
            viewModelModeEqualsConnectedProductCardsModeLocked = viewModelModeValue == ConnectedProductCardsMode.Locked;
            viewModelModeNotLocked = !viewModelModeEqualsConnectedProductCardsModeLocked;
        }
        // Listeners and indicator set-up run only on a full pass. The selected dot is the index
        // the helper returns for ConnectedProductType.Delhi.
        if ((dirtyFlags & 0x100L) != 0) {
            this.button.setOnClickListener(buttonClickListener);
            this.pageIndicator.setCount(typeCount);
            this.pageIndicator.setSelected(de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType.Delhi));
            this.leftButton.setOnClickListener(leftButtonClickListener);
            this.rightButton.setOnClickListener(rightButtonClickListener);
            this.bottomButtons.setVisible(true);
        }
        // All three views follow the same flag, so they appear and disappear together.
        if ((dirtyFlags & 0x182L) != 0) {
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.pageIndicator, viewModelModeNotLocked);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.leftButton, viewModelModeNotLocked);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.rightButton, viewModelModeNotLocked);
        }
        // Mask 0x140: a new UI handler, or a full pass, forwards the handler to the bottom buttons
        // binding.
        if ((dirtyFlags & 0x140L) != 0) {
            this.bottomButtons.setUiHandler(uiHandler);
        }
        // The included bindings run last, after they have received this pass's visibility and
        // handler values.
        executeBindingsOn(secondSeparatorDotted);
        executeBindingsOn(bottomButtons);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // Each case copies the handler field into a local and calls it only if it is non-null, so
        // a click before a handler is set does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // uiHandler != null
                boolean uiHandlerJavaLangObjectNull = false;
                // uiHandler
                de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler uiHandler = mUiHandler;


                uiHandlerJavaLangObjectNull = (uiHandler) != (null);
                if (uiHandlerJavaLangObjectNull) {


                    uiHandler.onShowLoading();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // tabHandler
                de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler tabHandler = mTabHandler;
                // tabHandler != null
                boolean tabHandlerJavaLangObjectNull = false;



                tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                if (tabHandlerJavaLangObjectNull) {


                    tabHandler.onTabReselected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // tabHandler != null
                boolean tabHandlerJavaLangObjectNull = false;
                // tabHandler
                de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler tabHandler = mTabHandler;


                tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                if (tabHandlerJavaLangObjectNull) {


                    tabHandler.onTabSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomButtons
        flag 1 (0x2L): viewModel.mode
        flag 2 (0x4L): separator binding of local field 2
        flag 3 (0x8L): separator binding of local field 3
        flag 4 (0x10L): tabHandler
        flag 6 (0x40L): uiHandler
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): all bindings
    flag mapping end*/
}
