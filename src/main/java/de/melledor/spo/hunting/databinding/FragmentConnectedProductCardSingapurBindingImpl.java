/*
 * Binds the Singapur product card layout to a CPSingapurViewModel, a UI handler and a tab handler,
 * together with an included separator and bottom-button widget. Setters and observed-field
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes the bits and
 * recomputes only the values each bit affects. Besides the card mode and arrow logic, it watches
 * the view model's verify progress state and swaps the button for a progress bar while that state
 * is Progress. Clicks on the two tab containers and the button reach onCallbackClick as source ids
 * 1 to 3.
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

public class FragmentConnectedProductCardSingapurBindingImpl extends FragmentConnectedProductCardSingapurBinding implements OnClickListener.Listener {

    /**
     * Puts two included layouts under the root in slot 0: the separator and the bottom-button
     * layouts fill slots 8 and 9.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids for slots 10 to 16, which mapBindings locates but this class does not keep as fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * mboundView2 and mboundView4 are the previous and next arrows; mboundView7 is the progress
     * bar shown while verification is running.
     */
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final ProgressBar mboundView7;
    /**
     * The listeners forward to onCallbackClick: mCallback16 sends 1 for tabOneContainer,
     * mCallback17 sends 2 for tabTwoContainer and mCallback18 sends 3 for the button.
     */
    @Nullable
    public final OnClickListener mCallback17;
    @Nullable
    public final OnClickListener mCallback18;
    @Nullable
    public final OnClickListener mCallback16;
    // One bit per observable or variable whose change still has to be bound
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"separator_dotted", "widget_connected_products_bottom_buttons"}, new int[]{8, 9}, new int[]{2131624579, 2131624636});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428828, 10);
        sViewsWithIds.put(2131428827, 11);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 12);
        sViewsWithIds.put(2131428513, 13);
        sViewsWithIds.put(2131428207, 14);
        sViewsWithIds.put(2131428119, 15);
        sViewsWithIds.put(2131427866, 16);
    }

    public FragmentConnectedProductCardSingapurBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductCardSingapurBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 1 are the two tab containers and slot 6 is the button; separatorBindingTwo
        // is passed as null, so only separatorBindingOne is registered and executed here.
        super(root, (FrameLayout) bindings[3],  (FrameLayout) bindings[1], (AppCompatButton) bindings[6],  (SeparatorDottedBinding) bindings[8], null,  (WidgetConnectedProductsBottomButtonsBinding) bindings[9], (DotsIndicator) bindings[5], bindingComponent);
        this.button.setTag(null);
        this.dotsIndicator.setTag(null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.tabTwoContainer.setTag(null);
        this.tabOneContainer.setTag(null);
        if (separatorBindingOne != null) {
            setContainedBinding(separatorBindingOne);
        }
        if (bottomButtonsBinding != null) {
            setContainedBinding(bottomButtonsBinding);
        }
        // Stores this binding on the root view under that tag key so it can be looked up from the
        // view.
        root.setTag(2131427809, this);
        this.mCallback16 = new OnClickListener(this, 1);
        this.mCallback17 = new OnClickListener(this, 2);
        this.mCallback18 = new OnClickListener(this, 3);
        // Replaces the all-ones flags with 0x200 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Bits: 0x1 progress state, 0x2 separator, 0x4 bottom buttons, 0x8 mode, 0x10 second
     * separator, 0x20 tab handler, 0x80 UI handler, 0x100 view model, 0x200 full invalidation.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are swapped under the lock, so a change arriving during the pass sets a fresh
        // bit and causes another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CPUiHandler uiHandler = this.mUiHandler;
        CPSingapurViewModel viewModel = this.mViewModel;

        boolean progressVisibleValue = false;
        boolean buttonVisibleValue = false;
        int pageCountValue = 0;
        int lastIndex = 0;
        boolean nextViewVisibleValue = false;
        boolean darwinViewVisibleValue = false;
        boolean modeNotLocked = false;

        // 0x200 comes only from invalidateAll, so the page count is read once per full
        // invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
                List<ConnectedProductType> filteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues();
                if (filteredValues != null) {
                    pageCountValue = filteredValues.size();
                }
        }
        // 0x300 means 0x200 or 0x100, so the last index is re-read on a full invalidation or a new
        // view model.
        if ((dirtyFlags & 0x300L) != 0) {
                lastIndex = ConnectedProductTypeHelper.INSTANCE.getLastIndex();
        }
        // 0x309 covers a full invalidation, a new view model, a progress change (0x1) or a mode
        // change (0x8); the inner tests choose what to recompute.
        if ((dirtyFlags & 0x309L) != 0) {
            if ((dirtyFlags & 0x300L) != 0) {
                    int position = 0;
                    if (viewModel != null) {
                        // With no view model, position stays 0. Example: with lastIndex 4,
                        // position 2 shows both arrows, while position 4 hides only the next one.
                        position = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion, ConnectedProductType.Singapur);
                    }
                    // the arrows are hidden on the first and on the last card
                    darwinViewVisibleValue = position != 0;
                    nextViewVisibleValue = position != lastIndex;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    RxCommandProgress viewModelProgress = null;
                    if (viewModel != null) {
                        viewModelProgress = viewModel.getVerifySingapurProgress();
                    }
                    ObservableField<ProgressState> viewModelProgressState = null;
                    if (viewModelProgress != null) {
                        viewModelProgressState = viewModelProgress.progressState;
                    }

                // Watches the progress field under local id 0, so a change reaches onFieldChange
                // case 0, sets 0x1 and recomputes only this block and its views.
                updateRegistration(0, viewModelProgressState);

                    // A null view model, progress or state leaves progressVisible false and
                    // buttonVisible true, so the button shows.
                    ProgressState progressStateValue = null;
                    if (viewModelProgressState != null) {
                        progressStateValue = (ProgressState) viewModelProgressState.get();
                    }
                    // while in progress the button gives way to the progress bar
                    progressVisibleValue = progressStateValue == ProgressState.Progress;
                    buttonVisibleValue = progressStateValue != ProgressState.Progress;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    ObservableField<ConnectedProductCardsMode> viewModelMode = null;
                    if (viewModel != null) {
                        viewModelMode = viewModel.getConnectedProductCardsMode();
                    }

                // Watches the mode field under local id 3, so a change sets 0x8.
                updateRegistration(3, viewModelMode);

                    ConnectedProductCardsMode viewModelModeValue = null;
                    if (viewModelMode != null) {
                        viewModelModeValue = (ConnectedProductCardsMode) viewModelMode.get();
                    }
                    // A null mode counts as not locked, so the dots and both tab containers stay
                    // visible.
                    modeNotLocked = viewModelModeValue != ConnectedProductCardsMode.Locked;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The listeners, dot count and selected dot are bound only on a full invalidation.
            this.button.setOnClickListener(this.mCallback18);
            this.dotsIndicator.setCount(pageCountValue);
            this.dotsIndicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.Singapur));
            this.tabTwoContainer.setOnClickListener(this.mCallback17);
            this.tabOneContainer.setOnClickListener(this.mCallback16);
            this.bottomButtonsBinding.setVisible(true);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The button uses bindInvisibleUnless while the progress bar uses bindGoneUnless; both
            // take the state computed under 0x301.
            BindableAdapter.bindInvisibleUnless(this.button, buttonVisibleValue);
            BindableAdapter.bindGoneUnless(this.mboundView7, progressVisibleValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindableAdapter.bindGoneUnless(this.dotsIndicator, modeNotLocked);
            BindableAdapter.bindGoneUnless(this.tabTwoContainer, modeNotLocked);
            BindableAdapter.bindGoneUnless(this.tabOneContainer, modeNotLocked);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView2, darwinViewVisibleValue);
            BindableAdapter.bindGoneUnless(this.mboundView4, nextViewVisibleValue);
        }
        // 0x280 means 0x200 or 0x80, so the UI handler reaches the bottom buttons when it is set
        // or on a full invalidation.
        if ((dirtyFlags & 0x280L) != 0) {
            this.bottomButtonsBinding.setUiHandler(uiHandler);
        }
        // Included bindings run after the parent's own views so that they see the handler just
        // passed to them.
        executeBindingsOn(this.separatorBindingOne);
        executeBindingsOn(this.bottomButtonsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBindingOne.hasPendingBindings())
            return true;
        if (bottomButtonsBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        separatorBindingOne.invalidateAll();
        bottomButtonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgress((ObservableField<?>) object, fieldId);
            case 1: {
                SeparatorDottedBinding separatorDottedBinding = (SeparatorDottedBinding) object;
                return onChangeSeparatorDottedBinding(fieldId);
            }
            case 2: {
                WidgetConnectedProductsBottomButtonsBinding bottomButtons = (WidgetConnectedProductsBottomButtonsBinding) object;
                return onChangeBottomButtonsBinding(fieldId);
            }
            case 3: {
                ObservableField<?> viewModelMode = (ObservableField<?>) object;
                return onChangeViewModelMode(fieldId);
            }
            case 4: {
                SeparatorDottedBinding secondSeparator = (SeparatorDottedBinding) object;
                return onChangeSecondSeparatorBinding(fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableField<?> viewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparatorDottedBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomButtonsBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondSeparatorBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (140 == variableId) {
            setTabHandler((CPTabHandler) variable);
        }
        else if (20 == variableId) {
            // the connected product type is not used by this layout
            ConnectedProductType connectedProductType = (ConnectedProductType) variable;
        }
        else if (42 == variableId) {
            setUiHandler((CPUiHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPSingapurViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiHandler(@Nullable CPUiHandler uiHandler) {
        this.mUiHandler = uiHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setTabHandler(@Nullable CPTabHandler tabHandler) {
        this.mTabHandler = tabHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPSingapurViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        switch(sourceId) {
                case 1: {
                    boolean tabHandlerJavaLangObjectNull = false;
                    CPTabHandler tabHandler = this.mTabHandler;


                    tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                    if (tabHandlerJavaLangObjectNull) {


                        tabHandler.onTabReselected();
                    }
                    break;
                }
                case 2: {
                    boolean tabHandlerJavaLangObjectNull = false;
                    CPTabHandler tabHandler = this.mTabHandler;


                    tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                    if (tabHandlerJavaLangObjectNull) {


                        tabHandler.onTabSelected();
                    }
                    break;
                }
                case 3: {
                    CPUiHandler uiHandler = this.mUiHandler;
                    boolean uiHandlerJavaLangObjectNull = false;


                    uiHandlerJavaLangObjectNull = (uiHandler) != (null);
                    if (uiHandlerJavaLangObjectNull) {


                        uiHandler.onShowLoading();
                    }
                    break;
                }
        }
    }
}
