/*
 * Binds the Dti4 product card layout to a CPDti4ViewModel, a CPUiHandler and a CPTabHandler. The
 * constructor unpacks 18 inflated slots, keeps two images and a progress bar of its own, wires
 * three click listeners and calls invalidateAll. Setters and observed-field callbacks OR bits into
 * mDirtyFlags under the object's lock. executeBindings takes a copy of those bits, clears them,
 * recomputes only the values whose masks match, and pushes them to views before running the
 * included bindings. Besides the card mode and the card's position among product types, it
 * observes the view model's verification progress and toggles the main button against a progress
 * bar.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeExtensionsKt;
import de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeHelper;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDti4ViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

import java.util.List;

public class FragmentConnectedProductCardDti4BindingImpl extends FragmentConnectedProductCardDti4Binding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots, matching mapBindings; the root in slot 0 hosts the two included layouts,
        // which land in slots 8 and 9.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"separator_dotted", "widget_connected_products_bottom_buttons"},
                new int[]{8, 9}, new int[] {R.layout.separator_dotted,
                        R.layout.widget_connected_products_bottom_buttons});
        // Views that have an id but no binding expression go to slots 10 through 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondImage, 10);
        sViewsWithIds.put(R.id.firstImage, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.caption, 13);
        sViewsWithIds.put(R.id.separator_first, 14);
        sViewsWithIds.put(R.id.connectivity_product_hint, 15);
        sViewsWithIds.put(R.id.separator_second, 16);
        sViewsWithIds.put(R.id.btnDtvActivation, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageView firstImage;
    /**
     * Views bound only in this class: the two images whose visibility depends on the card position
     * (slots 2 and 4) and the progress bar in slot 7.
     */
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // listeners
    @Nullable
    public final OnClickListener buttonClickListener;
    /**
     * Source ids that onCallbackClick switches on: 3 for the main button, 1 for the second frame,
     * 2 for the first frame.
     */
    @Nullable
    public final OnClickListener secondFrameClickListener;
    @Nullable
    public final OnClickListener firstFrameClickListener;

    /**
     * Inflation entry point: mapBindings fills an 18-slot array from sIncludes and sViewsWithIds,
     * which the private constructor unpacks.
     */
    public FragmentConnectedProductCardDti4BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(
                root,
                bindingComponent,
                mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)
        );
    }
    /**
     * The base class receives slot 6 as button, 5 as indicator, 3 and 1 as first and second frame,
     * slot 8 as first separator, null as second separator, and slot 9 as bottom buttons.
     */
    private FragmentConnectedProductCardDti4BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent, @NonNull java.lang.Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding) bindings[8]
                , null
                , (WidgetConnectedProductsBottomButtonsBinding) bindings[9]
        );
        // views with ids but without bindings; cast only to check their types
        TextView btnDtvActivationView = (TextView) bindings[17];
        LinearLayout captionLayout = (LinearLayout) bindings[13];
        TextView connectivityProductHintView = (TextView) bindings[15];
        TextView separatorFirstView = (TextView) bindings[14];
        ImageView firstImageView = (ImageView) bindings[11];
        ImageView secondImageView = (ImageView) bindings[10];
        TextView separatorSecondView = (TextView) bindings[16];
        TextView titleView = (TextView) bindings[12];
        this.button.setTag(null);
        this.indicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These three views are assigned here instead of in the base constructor, and their layout
        // tags are cleared like the others.
        this.firstImage = (android.widget.ImageView) bindings[2];
        this.firstImage.setTag(null);
        this.secondImage = (android.widget.ImageView) bindings[4];
        this.secondImage.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        // Only the first separator and the bottom buttons are attached as contained bindings,
        // because the second separator was passed as null.
        if (this.firstSeparator != null) {
            setContainedBinding(this.firstSeparator);
        }
        if (this.bottomButtons != null) {
            setContainedBinding(this.bottomButtons);
        }
        // marks the root view as owned by this binding
        root.setTag(2131427809, this);
        // listeners
        buttonClickListener = new OnClickListener(this, 3);
        secondFrameClickListener = new OnClickListener(this, 1);
        firstFrameClickListener = new OnClickListener(this, 2);
        // Runs after the field initializer set every bit, and narrows them to the all-bindings bit
        // 0x200 before the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x200, so this single bit forces a
                // full recomputation.
                mDirtyFlags = 0x200L;
        }
        this.firstSeparator.invalidateAll();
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
        if (firstSeparator.hasPendingBindings()) {
            return true;
        }
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // A known variable id routes to its setter, which later passes the same id to
        // notifyPropertyChanged; an unknown id returns false. Id 20 is only cast, so a value of
        // the wrong type throws ClassCastException.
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
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDti4ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUiHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler UiHandler) {
        // Bit 0x80 reaches the bottom buttons through mask 0x280.
        this.mUiHandler = UiHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setTabHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler TabHandler) {
        // Bit 0x20 is in no mask of executeBindings; the tab handler is read only when a frame is
        // clicked.
        this.mTabHandler = TabHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDti4ViewModel ViewModel) {
        // Bit 0x100 is in masks 0x300, 0x304 and 0x308, so a new view model recomputes image
        // visibility and moves the mode and progress observers to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers ids 2 and 3, for the mode and the progress state. Each handler
        // sets its bit and returns true only for whole-object notifications, and returns false
        // otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstSeparator((SeparatorDottedBinding) object, fieldId);
            case 1 : {
                WidgetConnectedProductsBottomButtonsBinding bottomButtonsBinding = (WidgetConnectedProductsBottomButtonsBinding) object;
                return onChangeBottomButtons(fieldId);
            }
            case 2 : {
                ObservableField<?> viewModelMode = (ObservableField<?>) object;
                return onChangeViewModelMode(fieldId);
            }
            case 3 : {
                ObservableField<?> progressState = (ObservableField<?>) object;
                return onChangeViewModelBottomButtonProgressState(fieldId);
            }
            case 4 : {
                SeparatorDottedBinding separator = (SeparatorDottedBinding) object;
                return onChangeSecondSeparator(fieldId);
            }
        }
        return false;
    }
    private boolean onChangeFirstSeparator(SeparatorDottedBinding FirstSeparator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomButtons(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMode(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in masks 0x30c and 0x308, so a progress change recomputes only the button and
     * progress bar.
     */
    public final boolean onChangeViewModelBottomButtonProgressState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondSeparator(int fieldId) {
        if (fieldId == BR._all) {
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
        // Copy and clear under the lock, so a change arriving during the pass sets fresh bits for
        // the next one and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPUiHandler uiHandler = mUiHandler;
        CPDti4ViewModel viewModel = mViewModel;
        List<ConnectedProductType> filteredValues = null;
        int typeCount = 0;
        int viewModelLastIndexOfConnectedProductTypes = 0;
        int dti4Position = 0;
        boolean firstImageVisible = false;
        boolean secondImageVisible = false;
        ObservableField<ConnectedProductCardsMode> viewModelMode = null;
        ConnectedProductCardsMode viewModelModeValue = null;
        boolean viewModelModeNotLocked = false;
        RxCommandProgress commandProgress = null;
        ObservableField<ProgressState> progressState = null;
        ProgressState progressStateValue = null;
        boolean progressVisible = false;
        boolean buttonVisible = false;

        // The product-type list is read only on a full pass; a null list leaves the indicator
        // count at 0.
        if ((dirtyFlags & 0x200L) != 0) {
            // read ConnectedProductTypeHelper.INSTANCE.getFilteredValues()
            filteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues();

            if (filteredValues != null) {
                // read ConnectedProductTypeHelper.INSTANCE.getFilteredValues().size()
                typeCount = filteredValues.size();
            }
        }
        // Mask 0x300: the last index is read again on a full pass or when the view model changes.
        if ((dirtyFlags & 0x300L) != 0) {
            // read ConnectedProductTypeHelper.INSTANCE.getLastIndex()
            viewModelLastIndexOfConnectedProductTypes = ConnectedProductTypeHelper.INSTANCE.getLastIndex();
        }
        // Mask 0x30c gathers the three sub-cases below, and each one is guarded by its own
        // narrower mask.
        if ((dirtyFlags & 0x30cL) != 0) {
            // The position is looked up only when a view model is set; with none it stays 0, which
            // hides the first image. Example: position 2 with last index 4 shows both images,
            // position 4 hides the second, and position 0 hides the first.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    dti4Position = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion, ConnectedProductType.Dti4);
                }
                // the images are hidden on the first and on the last card
                firstImageVisible = dti4Position != 0;
                secondImageVisible = dti4Position != viewModelLastIndexOfConnectedProductTypes;
            }
            // Mask 0x304 covers a full pass, a new view model or a changed mode object. A null
            // view model or null mode yields a value that is not Locked, so the tab controls are
            // shown.
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getConnectedProductCardsMode();
                }
                updateRegistration(2, viewModelMode);

                if (viewModelMode != null) {
                    // read viewModel.mode.get()
                    viewModelModeValue = (ConnectedProductCardsMode) viewModelMode.get();
                }

                // read !(viewModel.mode.get() == ConnectedProductCardsMode.Locked)
                viewModelModeNotLocked = viewModelModeValue != ConnectedProductCardsMode.Locked;
            }
            // Mask 0x308 follows viewModel.getVerifyDti4Progress().progressState. If the view
            // model, command or state is null, the value is null, so the button is shown and the
            // bar hidden; only ProgressState.Progress reverses them.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commandProgress
                    commandProgress = viewModel.getVerifyDti4Progress();
                }

                if (commandProgress != null) {
                    // read viewModel.commandProgress.progressState
                    progressState = commandProgress.progressState;
                }
                // Registering id 3 makes later changes to the progress state reach onFieldChange,
                // which sets bit 0x8.
                updateRegistration(3, progressState);

                if (progressState != null) {
                    // read viewModel.commandProgress.progressState.get()
                    progressStateValue = (ProgressState) progressState.get();
                }

                progressVisible = progressStateValue == ProgressState.Progress;
                buttonVisible = progressStateValue != ProgressState.Progress;
            }
        }

        // Listeners and indicator set-up run only on a full pass; the selected dot is the index
        // the helper returns for ConnectedProductType.Dti4.
        if ((dirtyFlags & 0x200L) != 0) {
            this.button.setOnClickListener(buttonClickListener);
            this.indicator.setCount(typeCount);
            this.indicator.setSelected(de.melledor.spo.hunting.connectivity.models.shared.extensions.ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType.Dti4));
            this.firstFrame.setOnClickListener(firstFrameClickListener);
            this.secondFrame.setOnClickListener(secondFrameClickListener);
            this.bottomButtons.setVisible(true);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The button and the progress bar take opposite flags derived from the same progress
            // state.
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindInvisibleUnless(this.button, buttonVisible);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.progressBar, progressVisible);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The indicator and both frames share one flag, so all three are hidden together when
            // the mode is Locked.
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.indicator, viewModelModeNotLocked);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.firstFrame, viewModelModeNotLocked);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.secondFrame, viewModelModeNotLocked);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Image visibility changes only under mask 0x300, on a full pass or a new view model.
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.firstImage, firstImageVisible);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.secondImage, secondImageVisible);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Mask 0x280: a new UI handler, or a full pass, forwards the handler to the bottom
            // buttons binding.
            this.bottomButtons.setUiHandler(uiHandler);
        }
        // The included bindings run last, after they have received this pass's handler and
        // visibility values.
        executeBindingsOn(firstSeparator);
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
                // tabHandler != null
                boolean tabHandlerJavaLangObjectNull = false;
                // tabHandler
                de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler tabHandler = mTabHandler;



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
        flag 0 (0x1L): firstSeparator
        flag 1 (0x2L): bottomButtons
        flag 2 (0x4L): viewModel.mode
        flag 3 (0x8L): viewModel.commandProgress.progressState
        flag 4 (0x10L): secondSeparator
        flag 5 (0x20L): tabHandler
        flag 7 (0x80L): uiHandler
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): all bindings
    flag mapping end*/
}
