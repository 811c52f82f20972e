/*
 * Binds the wide-screen Singapur product card layout to a CPSingapurViewModel, a CPTabHandler and
 * a CPUiHandler. Setters and observable-field callbacks OR a bit into mDirtyFlags and request a
 * rebind. executeBindings then takes the flags out under the lock, recomputes only the values
 * whose bits are set, and pushes them to the views and the two included bindings. Only full
 * invalidation (bit 0x200) installs the click listeners and sets the dot count, so the constructor
 * must call invalidateAll. Clicks come back through onCallbackClick, which reads the current
 * handlers at the moment of the click.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode;
import de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeExtensionsKt;
import de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeHelper;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSingapurViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that the three callback objects can route clicks by
 * source id into onCallbackClick.
 */
public class FragmentConnectedProductCardSingapurBindingSw600dpImpl extends FragmentConnectedProductCardSingapurBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 binding slots. Slot 1 hosts two included layouts stored at slots 9 and 10,
        // which the constructor casts to SeparatorDottedBinding and
        // WidgetConnectedProductsBottomButtonsBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // included layouts inside the view at index 1
        sIncludes.setIncludes(1, 
            new String[] {"separator_dotted", "widget_connected_products_bottom_buttons"},
            new int[] {9, 10},
            new int[] {2131624579, 2131624636});
        // Maps view ids to slots 11 to 16 so that mapBindings gives these views slots, although
        // the constructor reads only slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428269, 11);
        sViewsWithIds.put(2131428268, 12);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 13);
        sViewsWithIds.put(2131428513, 14);
        sViewsWithIds.put(2131428207, 15);
        sViewsWithIds.put(2131427866, 16);
    }
    /**
     * Bit set of pending changes; see the flag mapping at the end of the class. It starts with
     * every bit set and is replaced by 0x200 when the constructor calls invalidateAll. Every read
     * and write of it here happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView3;
    /**
     * Shown only when hasNextCard is true; mboundView3 above follows hasPreviousCard the same way.
     */
    @NonNull
    public final ImageView mboundView5;
    /**
     * Receives rxStateIsProgress, while the button receives the opposite boolean.
     */
    @NonNull
    public final ProgressBar mboundView8;
    // listeners
    @Nullable
    public final OnClickListener mCallback44;
    /**
     * Listeners with source ids 2, 3 and 1 in field order. They are built once in the constructor
     * and attached to views only on full invalidation.
     */
    @Nullable
    public final OnClickListener mCallback46;
    @Nullable
    public final OnClickListener mCallback45;

    /**
     * mapBindings fills a 17-slot array from the inflated root using the include and id tables,
     * and the private constructor then casts the slots to their view types.
     */
    public FragmentConnectedProductCardSingapurBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductCardSingapurBindingSw600dpImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 4, 2, 7, 9, 10 and 6 go to base class fields. The fifth argument is null, so that
        // base field stays null for this layout.
        super(root
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (AppCompatButton) bindings[7]
            , null
            , (SeparatorDottedBinding) bindings[9]
            , (WidgetConnectedProductsBottomButtonsBinding) bindings[10]
            , (DotsIndicator) bindings[6]
            , bindingComponent
            );
        // These tags were only needed so that mapBindings could locate the views; clearing them
        // frees the tag for other use.
        this.button.setTag(null);
        this.dotsIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.tabOneContainer.setTag(null);
        this.tabTwoContainer.setTag(null);
        // included bindings point back to this binding
        ViewDataBinding separatorRootBinding = this.separatorBindingTwo;
        // setContainedBinding links each included binding to this one as its container, so they
        // are handled together.
        if (separatorRootBinding != null) {
            setContainedBinding(separatorRootBinding);
        }
        ViewDataBinding separatorBottomBinding = this.bottomButtonsBinding;
        if (separatorBottomBinding != null) {
            setContainedBinding(separatorBottomBinding);
        }
        // root view tag pointing back to this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback44 = new OnClickListener(this, 2);
        // Each source id must match a case in onClickCallback. 2 is set on tabOneContainer (tab
        // reselected), 3 on the button (show loading) and 1 on tabTwoContainer (tab selected).
        mCallback46 = new OnClickListener(this, 3);
        mCallback45 = new OnClickListener(this, 1);
        // Runs last so that every field, including the three callbacks, is assigned before the
        // first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the initial-binding bit instead of ORing it in. Every
                // mask in executeBindings contains 0x200, so this single bit marks every value as
                // dirty.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, so a full refresh reaches them as well.
        separatorBindingTwo.invalidateAll();
        bottomButtonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true if this binding or either included binding still has unapplied changes; its
        // own flags are checked first, under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBindingTwo.hasPendingBindings()) {
            return true;
        }
        if (bottomButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: 153 is the view model, 140 the tab handler, 42 the UI handler,
        // and 20 is accepted but dropped. Any other id returns false, telling the caller it was
        // not handled. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((CPSingapurViewModel) variable);
        }
        else if (140 == variableId) {
            setTabHandler((CPTabHandler) variable);
        }
        else if (42 == variableId) {
            setUiHandler((CPUiHandler) variable);
        }
        else if (20 == variableId) {
            // accepted, but not used by this layout
            ConnectedProductType mainFragmentType = (ConnectedProductType) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPSingapurViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 falls inside masks 0x300, 0x301 and 0x308. A new view model therefore
            // recomputes the card arrows, progress and mode state, and re-registers both
            // observable fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }
    @Override
    public final void setTabHandler(@Nullable CPTabHandler TabHandler) {
        this.mTabHandler = TabHandler;
        synchronized(this) {
            // Bit 0x20 is in no executeBindings mask. The tab handler is read only at click time
            // in onCallbackClick, so the rebind has nothing to apply for it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }
    @Override
    public final void setUiHandler(@Nullable CPUiHandler UiHandler) {
        this.mUiHandler = UiHandler;
        synchronized(this) {
            // Bit 0x80 falls under mask 0x280, which forwards the handler to the bottom buttons
            // binding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and only fieldId 0 counts as a
        // change. Slot 0 sets 0x1 for the progress state and slot 3 sets 0x8 for the cards mode.
        // Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 : {
                ObservableField<?> viewModelRxCommandsRxStateField = (ObservableField<?>) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                SeparatorDottedBinding separatorRootBinding = (SeparatorDottedBinding) object;
                return onChangeSeparatorRoot(fieldId);
            }
            case 2 : {
                WidgetConnectedProductsBottomButtonsBinding separatorBottomBinding = (WidgetConnectedProductsBottomButtonsBinding) object;
                return onChangeSeparatorBottom(fieldId);
            }
            case 3 : {
                ObservableField<?> viewModelConnectedProductCardsMode = (ObservableField<?>) object;
                return onChangeViewModelConnectedProductCardsMode(fieldId);
            }
            case 4 : {
                SeparatorDottedBinding separatorBinding = (SeparatorDottedBinding) object;
                return onChangeSeparator(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeSeparatorRoot(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparatorBottom(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returning true tells the caller that a rebind is needed; any fieldId other than 0 is
     * ignored.
     */
    public final boolean onChangeViewModelConnectedProductCardsMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparator(int fieldId) {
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
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPUiHandler uiHandler = mUiHandler;
        CPSingapurViewModel viewModel = mViewModel;
        long valuesDirtyFlags = 0x200L & dirtyFlags;
        List<ConnectedProductType> connectedProductTypeHelperGetFilteredValues;
        int connectedProductTypeHelperGetFilteredValuesCount;
        // The dot count is computed only on full invalidation; a null list gives 0 dots.
        if (valuesDirtyFlags != 0 && (connectedProductTypeHelperGetFilteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues()) != null) {
            connectedProductTypeHelperGetFilteredValuesCount = connectedProductTypeHelperGetFilteredValues.size();
        } else {
            connectedProductTypeHelperGetFilteredValuesCount = 0;
        }
        long viewModelDirtyFlags = 0x300L & dirtyFlags;
        // Compared below with Singapur's position to decide whether a next card exists. It is
        // fetched only when the view model or full bit is set.
        int lastIndexOfConnectedProductType = viewModelDirtyFlags != 0 ? ConnectedProductTypeHelper.INSTANCE.getLastIndex() : 0;
        long uiHandlerDirtyFlags = 0x280L & dirtyFlags;
        boolean hasPreviousCard;
        boolean hasNextCard;
        boolean rxStateIsProgress;
        boolean rxStateIsNotProgress;
        boolean connectedProductCardsModeNotLocked;

        // 0x309 is the union of the masks checked below. If none of its bits is set, all derived
        // booleans stay false, and the blocks that use them are skipped too because their masks
        // are subsets of it.
        if ((dirtyFlags & 0x309L) != 0) {

            if (viewModelDirtyFlags != 0) {
                    int positionOfSingapur;
                    if (viewModel != null) {
                        // The position does not depend on the view model's content, only on it
                        // being non-null. Example: position 0 with last index 2 gives
                        // hasPreviousCard false and hasNextCard true, so mboundView3 gets false
                        // and mboundView5 gets true. A null view model also yields position 0.
                        positionOfSingapur = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion, ConnectedProductType.Singapur);
                    } else {
                        positionOfSingapur = 0;
                    }
                    hasPreviousCard = positionOfSingapur != 0;
                    hasNextCard = positionOfSingapur != lastIndexOfConnectedProductType;
            } else {
                    hasNextCard = false;
                    hasPreviousCard = false;
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    RxCommandProgress viewModelRxCommands;
                    if (viewModel != null) {
                        viewModelRxCommands = viewModel.getVerifySingapurProgress();
                    } else {
                        viewModelRxCommands = null;
                    }
                    ObservableField<ProgressState> viewModelRxCommandsRxStateField;
                    if (viewModelRxCommands != null) {
                        viewModelRxCommandsRxStateField = viewModelRxCommands.progressState;
                    } else {
                        viewModelRxCommandsRxStateField = null;
                    }
                    // Registers slot 0 on the current field. Passing null drops the old
                    // registration, so a replaced or missing view model no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelRxCommandsRxStateField);
                    ProgressState rxStateProgressState;
                    if (viewModelRxCommandsRxStateField != null) {
                        rxStateProgressState = viewModelRxCommandsRxStateField.get();
                    } else {
                        rxStateProgressState = null;
                    }
                    ProgressState progress = ProgressState.Progress;
                    // A null state counts as not in progress, so the button gets true and the
                    // progress bar false.
                    rxStateIsProgress = rxStateProgressState == progress;
                    rxStateIsNotProgress = rxStateProgressState != progress;
            } else {
                    rxStateIsNotProgress = false;
                    rxStateIsProgress = false;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    ObservableField<ConnectedProductCardsMode> viewModelConnectedProductCardsMode;
                    if (viewModel != null) {
                        viewModelConnectedProductCardsMode = viewModel.getConnectedProductCardsMode();
                    } else {
                        viewModelConnectedProductCardsMode = null;
                    }
                    // Registers slot 3 on the current mode field, replacing any earlier
                    // registration.
                    updateRegistration(3, viewModelConnectedProductCardsMode);
                    ConnectedProductCardsMode connectedProductCardsMode = viewModelConnectedProductCardsMode != null ? viewModelConnectedProductCardsMode.get() : null;
                    // A null mode also counts as not Locked; only Locked yields false for the dots
                    // and both tab containers.
                    connectedProductCardsModeNotLocked = connectedProductCardsMode != ConnectedProductCardsMode.Locked;
            } else {
                    connectedProductCardsModeNotLocked = false;
            }
        } else {
            rxStateIsNotProgress = false;
            hasNextCard = false;
            hasPreviousCard = false;
            connectedProductCardsModeNotLocked = false;
            rxStateIsProgress = false;
        }
        // Listeners, the dot count, the selected dot and the bottom buttons' visibility are set
        // only here, on full invalidation.
        if (valuesDirtyFlags != 0) {
                    this.button.setOnClickListener(mCallback46);
                    this.dotsIndicator.setCount(connectedProductTypeHelperGetFilteredValuesCount);
                    this.dotsIndicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.Singapur));
                    this.tabOneContainer.setOnClickListener(mCallback44);
                    this.tabTwoContainer.setOnClickListener(mCallback45);
                this.bottomButtonsBinding.setVisible(Boolean.TRUE);
        }
        // The button and the progress bar receive opposite booleans derived from the same state.
        if ((dirtyFlags & 0x301L) != 0) {
            BindableAdapter.bindInvisibleUnless(this.button, rxStateIsNotProgress);
            BindableAdapter.bindGoneUnless(this.mboundView8, rxStateIsProgress);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindableAdapter.bindGoneUnless(this.dotsIndicator, connectedProductCardsModeNotLocked);
            BindableAdapter.bindGoneUnless(this.tabOneContainer, connectedProductCardsModeNotLocked);
            BindableAdapter.bindGoneUnless(this.tabTwoContainer, connectedProductCardsModeNotLocked);
        }
        if (viewModelDirtyFlags != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView3, hasPreviousCard);
            BindableAdapter.bindGoneUnless(this.mboundView5, hasNextCard);
        }
        if (uiHandlerDirtyFlags != 0) {

                this.bottomButtonsBinding.setUiHandler(uiHandler);
        }
        // The included bindings flush their own pending changes after this pass, including the UI
        // handler just passed to the bottom buttons.
        executeBindingsOn(separatorBindingTwo);
        executeBindingsOn(bottomButtonsBinding);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // tabHandler
        CPTabHandler tabHandler = mTabHandler;
        // tabHandler != null
        boolean tabHandlerJavaLangObjectNull = false;
        // uiHandler != null
        boolean uiHandlerJavaLangObjectNull = false;
        // uiHandler
        CPUiHandler uiHandler = mUiHandler;


        // Source ids match those given to the OnClickListener objects in the constructor. Each
        // case reads its handler fresh and does nothing if it is null, and any other id is
        // ignored.
        switch(sourceId) {
            case 2: {
                // tabHandler != null
                tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                if (tabHandlerJavaLangObjectNull) {


                    tabHandler.onTabReselected();
                }
                break;
            }
            case 3: {
                // uiHandler != null
                uiHandlerJavaLangObjectNull = (uiHandler) != (null);
                if (uiHandlerJavaLangObjectNull) {


                    uiHandler.onShowLoading();
                }
                break;
            }
            case 1: {
                // tabHandler != null
                tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                if (tabHandlerJavaLangObjectNull) {


                    tabHandler.onTabSelected();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.verifySingapurProgress.rxStateField
        flag 1 (0x2L): separatorBindingTwo
        flag 2 (0x4L): bottomButtonsBinding
        flag 3 (0x8L): viewModel.connectedProductCardsMode
        flag 4 (0x10L): separator
        flag 5 (0x20L): tabHandler
        flag 7 (0x80L): uiHandler
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): initial binding
    */
}
