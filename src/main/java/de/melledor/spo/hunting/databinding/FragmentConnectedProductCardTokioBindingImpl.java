/*
 * Binds the card for ConnectedProductType.Tokio to a CPTokioViewModel, a CPTabHandler and a
 * CPUiHandler, keeping visibility, enabled state and click targets in step with observable values.
 * Setters and observable callbacks only record which inputs changed, as bits in mDirtyFlags, and
 * then request a rebind. executeBindings later reads and clears those bits and touches only the
 * views whose inputs are dirty. Two included layouts, a dotted separator and the bottom buttons,
 * are invalidated, checked for pending work and executed together with this binding. Clicks on the
 * two frames and the continue button all arrive through one callback keyed by source id, which
 * forwards them to the tab or UI handler.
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
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPTokioViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

import java.util.List;

public class FragmentConnectedProductCardTokioBindingImpl extends FragmentConnectedProductCardTokioBinding implements OnClickListener.Listener {

    /**
     * The root, in slot 0, holds two included layouts: separator_dotted fills binding slot 8 and
     * widget_connected_products_bottom_buttons fills slot 9, out of 20 slots in total.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views carry an id but no binding expression, so mapBindings puts them in slots 10 to
     * 19 only so they can be found; this class reads none of those slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
            0, new String[] {"separator_dotted", "widget_connected_products_bottom_buttons"},
            new int[] {8, 9},
            new int[] {de.melledor.spo.hunting.R.layout.separator_dotted,
                de.melledor.spo.hunting.R.layout.widget_connected_products_bottom_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.first_frame, 10);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.second_frame, 11);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 12);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.description_text, 13);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.footer_text, 14);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.price_text, 15);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.first_label, 16);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.second_label, 17);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.second_image_frame, 18);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.first_image_frame, 19);
    }
    // views
    @NonNull
    public final ImageView mboundView2;
    /**
     * The image views in slots 2 and 4 are hidden when Tokio is first or last in the product
     * order. The progress bar in slot 7 shows only while verification is in progress.
     */
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final ProgressBar mboundView7;
    /**
     * Each listener carries a source id (1, 2 or 3) and calls back into onCallbackClick with that
     * id, which picks the handler method to run.
     */
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback3;

    /**
     * Walks the inflated root once, filling a 20-slot array with the views and included bindings
     * described by the two tables above, then passes the array to the private constructor.
     */
    public FragmentConnectedProductCardTokioBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices here must agree with sIncludes and sViewsWithIds; a mismatch makes the casts
     * below throw ClassCastException.
     */
    private FragmentConnectedProductCardTokioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (DotsIndicator) bindings[5]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[1]
            , (SeparatorDottedBinding) bindings[8]
            , (WidgetConnectedProductsBottomButtonsBinding) bindings[9]
            , (AppCompatButton) bindings[6]
            );
        // The tags only served mapBindings to locate each view, so they are cleared once the view
        // is stored.
        this.dotsIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.secondFrame.setTag(null);
        this.firstFrame.setTag(null);
        // included layouts report their changes to this binding
        ViewDataBinding separator = this.separatorBinding;
        // Registering an include lets its changes reach onFieldChange here and lets this binding
        // run its executeBindings.
        if (separator != null) {
            setContainedBinding(separator);
        }
        ViewDataBinding bottomButtons = this.bottomButtonsBinding;
        if (bottomButtons != null) {
            setContainedBinding(bottomButtons);
        }
        this.continueButton.setTag(null);
        // data binding tag on the root view
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Forces one full bind before any input changes. Until this call mDirtyFlags holds -1,
        // with all bits set.
        invalidateAll();
    }

    /**
     * Replaces the flags with the invalidate-all bit 0x100 instead of ORing it in. Every mask
     * tested in executeBindings contains that bit, so each branch runs on the next pass. Both
     * includes are invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        separatorBinding.invalidateAll();
        bottomButtonsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either include still has
     * unapplied changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a variable id to its setter and returns false for any id other than 140, 20, 42 or 153,
     * so a caller can tell that the variable was not taken.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (140 == variableId) {
            setTabHandler((CPTabHandler) variable);
        }
        else if (20 == variableId) {
            ConnectedProductType type = (ConnectedProductType) variable;
        }
        else if (42 == variableId) {
            setUiHandler((CPUiHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPTokioViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value, sets its own dirty bit (tabHandler 0x10, uiHandler 0x40,
     * viewModel 0x80), notifies property listeners and schedules executeBindings; no view changes
     * until that pass.
     */
    @Override
    public final void setTabHandler(@Nullable CPTabHandler tabHandler) {
        this.mTabHandler = tabHandler;
        // The monitor guards mDirtyFlags against executeBindings, which reads and clears the flags
        // under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }
    @Override
    public final void setUiHandler(@Nullable CPUiHandler uiHandler) {
        this.mUiHandler = uiHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPTokioViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * localFieldId names the watched object: 0 separator, 1 progress field, 2 bottom buttons, 3
     * mode field. A true return asks for a rebind; false leaves the binding as it is.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                SeparatorDottedBinding separator = (SeparatorDottedBinding) object;
                // Only field id 0, the whole-object change, sets a bit; a change to a single
                // property of the include returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableField viewModelProgress = (ObservableField) object;
                return onChangeViewModelProgress(fieldId);
            }
            case 2 : {
                WidgetConnectedProductsBottomButtonsBinding bottomButtons = (WidgetConnectedProductsBottomButtonsBinding) object;
                return onChangeBottomButtonsBinding(fieldId);
            }
            case 3 : {
                ObservableField viewModelMode = (ObservableField) object;
                return onChangeViewModelMode(fieldId);
            }
        }
        return false;
    }
    /**
     * Progress, bottom buttons and mode each turn a whole-object change into their own bit: 0x2,
     * 0x4 and 0x8.
     */
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomButtonsBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies only what changed since the last pass, chosen by masks over a snapshot of the dirty
     * bits.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock. A change that arrives while views are being
        // set lands in a fresh bit set and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPUiHandler uiHandler = this.mUiHandler;
        CPTokioViewModel viewModel = this.mViewModel;
        // Bit 0x100 marks the invalidate-all pass. Dot count and selection, click listeners and
        // the bottom buttons' visibility are set only on that pass.
        long dirtyAll = dirtyFlags & 0x100L;
        List<ConnectedProductType> typeHelperFilteredValues;
        int typeInt;
        // A null filtered list gives a count of 0 dots.
        if (dirtyAll != 0L && (typeHelperFilteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues()) != null) {
            typeInt = typeHelperFilteredValues.size();
        } else {
            typeInt = 0;
        }
        // 0x180 means the view model changed or everything was invalidated. The helper's last
        // index is fetched only then; otherwise it stays 0 and is not read.
        long dirtyViewModel = dirtyFlags & 0x180L;
        int typeHelperLastIndex = dirtyViewModel != 0L ? ConnectedProductTypeHelper.INSTANCE.getLastIndex() : 0;
        // 0x140 means the UI handler changed or everything was invalidated.
        long dirtyUiHandler = dirtyFlags & 0x140L;
        boolean viewModelReadyAndProgressProgress;
        boolean viewModelReadyAndProgressReady;
        boolean notFirstPosition;
        boolean notLastPosition;
        boolean viewModelModeModelNotLocked;

        // 0x18a covers the inputs read from the view model: progress 0x2, mode 0x8, the view model
        // itself 0x80, plus 0x100. When none of these is dirty, every derived flag stays false and
        // the views that depend on it are skipped.
        if ((dirtyFlags & 0x18aL) != 0L) {
            ConnectedProductCardsMode viewModelModeModelMode = null;
            // 0x182 means progress changed or the view model was replaced. The chain tolerates
            // nulls: a missing view model, command or field each end as a null state.
            if ((dirtyFlags & 0x182L) != 0L) {
                RxCommandProgress viewModelVerifyTokio;
                if (viewModel != null) {
                    viewModelVerifyTokio = viewModel.getVerifyTokioProgress();
                } else {
                    viewModelVerifyTokio = null;
                }
                ObservableField viewModelProgress;
                if (viewModelVerifyTokio != null) {
                    viewModelProgress = viewModelVerifyTokio.progressState;
                } else {
                    viewModelProgress = null;
                }
                // Moves the progress listener from the old field to the current one, or drops it
                // when the field is null. After that, only the current command's state reaches
                // onChangeViewModelProgress.
                updateRegistration(1, viewModelProgress);
                ProgressState viewModelProgressProgress;
                if (viewModelProgress != null) {
                    viewModelProgressProgress = (ProgressState) viewModelProgress.get();
                } else {
                    viewModelProgressProgress = null;
                }
                // The two flags are always opposites. A state of Progress shows the spinner and
                // disables continue; null or any other state hides the spinner and enables
                // continue.
                ProgressState progressState = ProgressState.Progress;
                viewModelReadyAndProgressProgress = viewModelProgressProgress == progressState;
                viewModelReadyAndProgressReady = viewModelProgressProgress != progressState;
            } else {
                viewModelReadyAndProgressReady = false;
                viewModelReadyAndProgressProgress = false;
            }
            // Tokio's position among the product types decides the two side images. With last
            // index 2, position 0 hides mboundView2, position 2 hides mboundView4, and position 1
            // shows both. With no view model the position is 0.
            if (dirtyViewModel != 0L) {
                int tokioPosition;
                if (viewModel != null) {
                    tokioPosition = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion,
                            ConnectedProductType.Tokio);
                } else {
                    tokioPosition = 0;
                }
                notFirstPosition = tokioPosition != 0;
                if (tokioPosition != typeHelperLastIndex) {
                    notLastPosition = true;
                } else {
                    notLastPosition = false;
                }
            } else {
                notLastPosition = false;
                notFirstPosition = false;
            }
            // 0x188 means the mode changed or the view model was replaced; the mode listener is
            // moved the same way as the progress listener.
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField viewModelMode;
                if (viewModel != null) {
                    viewModelMode = viewModel.getMode();
                } else {
                    viewModelMode = null;
                }
                updateRegistration(3, viewModelMode);
                // Only an explicit Locked value hides the dots and frames. A null field or a null
                // value counts as not locked.
                if ((viewModelMode != null ? (ConnectedProductCardsMode) viewModelMode.get() : viewModelModeModelMode) != ConnectedProductCardsMode.Locked) {
                    viewModelModeModelNotLocked = true;
                } else {
                    viewModelModeModelNotLocked = false;
                }
            } else {
                viewModelModeModelNotLocked = false;
            }
        } else {
            viewModelModeModelNotLocked = false;
            viewModelReadyAndProgressReady = false;
            notFirstPosition = false;
            notLastPosition = false;
            viewModelReadyAndProgressProgress = false;
        }
        // The dots and both frames share one visibility: gone while Locked, shown otherwise.
        if ((dirtyFlags & 0x188L) != 0L) {
            BindableAdapter.bindGoneUnless(this.dotsIndicator, viewModelModeModelNotLocked);
            BindableAdapter.bindGoneUnless(this.secondFrame, viewModelModeModelNotLocked);
            BindableAdapter.bindGoneUnless(this.firstFrame, viewModelModeModelNotLocked);
        }
        if (dirtyAll != 0L) {
            // The selected dot comes from the helper's position of Tokio, not from the view model,
            // so it is set only on a full pass.
            this.dotsIndicator.setCount(typeInt);
            this.dotsIndicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.Tokio));
            this.secondFrame.setOnClickListener(mCallback2);
            this.firstFrame.setOnClickListener(mCallback1);
            this.bottomButtonsBinding.setVisible(Boolean.TRUE);
            this.continueButton.setOnClickListener(mCallback3);
        }
        // Uses the position flags computed above; it runs when the view model changes or on a full
        // pass.
        if (dirtyViewModel != 0L) {
            BindableAdapter.bindGoneUnless(this.mboundView2, notFirstPosition);
            BindableAdapter.bindGoneUnless(this.mboundView4, notLastPosition);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            BindableAdapter.bindGoneUnless(this.mboundView7, viewModelReadyAndProgressProgress);
            // While verification is in progress the continue button is disabled, so it delivers no
            // clicks to mCallback3.
            this.continueButton.setEnabled(viewModelReadyAndProgressReady);
        }
        // The UI handler is passed on to the bottom buttons, which bind it in their own pass.
        if (dirtyUiHandler != 0L) {
            this.bottomButtonsBinding.setUiHandler(uiHandler);
        }
        // The includes run last, after this binding has pushed the UI handler and visibility into
        // the bottom buttons, so they bind the values just set.
        executeBindingsOn(separatorBinding);
        executeBindingsOn(bottomButtonsBinding);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // tabHandler
        CPTabHandler tabHandler = this.mTabHandler;
        // tabHandler != null
        boolean javaLangObjectNull = false;
        // uiHandler
        CPUiHandler uiHandler = this.mUiHandler;
        // uiHandler != null
        boolean uiHandlerJavaLangObjectNull = false;



        // Source ids match the listeners built in the constructor. If the handler is null at click
        // time, the click does nothing.
        switch(sourceId) {
            // A click on the first frame calls onTabReselected.
            case 1: {
                // tabHandler != null
                javaLangObjectNull = (tabHandler) != (null);
                if (javaLangObjectNull) {



                    tabHandler.onTabReselected();
                }
                break;
            }
            // A click on the second frame calls onTabSelected.
            case 2: {
                // tabHandler != null
                javaLangObjectNull = (tabHandler) != (null);
                if (javaLangObjectNull) {



                    tabHandler.onTabSelected();
                }
                break;
            }
            // A click on the continue button calls onShowLoading.
            case 3: {
                // uiHandler != null
                uiHandlerJavaLangObjectNull = (uiHandler) != (null);
                if (uiHandlerJavaLangObjectNull) {


                    uiHandler.onShowLoading();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): separatorBinding
        flag 1 (0x2L): viewModel.verifyTokio.progress
        flag 2 (0x4L): bottomButtonsBinding
        flag 3 (0x8L): viewModel.mode
        flag 4 (0x10L): tabHandler
        flag 6 (0x40L): uiHandler
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
     flag mapping end*/
}
