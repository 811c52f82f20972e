/*
 * Binds a connected-product card for the Dti4 type: a dot indicator, two clickable frames with
 * arrow images, an action button with a progress spinner, and two included child bindings (a
 * dotted separator and the bottom buttons). Setters and observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, then updates only
 * the views whose bits are set, before running the child bindings. The view model's cards-mode
 * field and its verify-progress state are watched through updateRegistration, so their changes
 * come back through onFieldChange. Clicks are routed by source id to whichever tab or UI handler
 * is stored at click time.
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
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDti4ViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

import java.util.List;

public class FragmentConnectedProductCardDti4BindingSw600dpImpl extends FragmentConnectedProductCardDti4Binding implements OnClickListener.Listener {

    /**
     * Passed to mapBindings together with sViewsWithIds, so the views of the two included layouts
     * come back as child bindings in the objects array rather than as plain views.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 11 to 16 of the 17-slot objects
     * array, so mapBindings still places them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ImageView mboundView1;
    /**
     * Arrow image hidden through bindGoneUnless when the Dti4 position equals the last index;
     * mboundView1 is its counterpart, hidden when the position is 0.
     */
    @NonNull
    public final ImageView mboundView10;
    /**
     * Driven by inProgress, while the action button is driven by notInProgress; the two values are
     * always opposite.
     */
    @NonNull
    public final ProgressBar mboundView6;
    // click listeners
    @Nullable
    public final OnClickListener mCallback35;
    /**
     * Each listener carries a source id (mCallback35 has 1, mCallback36 has 2, mCallback37 has 3)
     * that onCallbackClick switches on; they are created once here and attached to views only
     * during a full rebind.
     */
    @Nullable
    public final OnClickListener mCallback36;
    @Nullable
    public final OnClickListener mCallback37;

    // 0x1 secondSeparator, 0x2 bottom buttons, 0x4 mode, 0x8 progress state, 0x10 second secondSeparator,
    // 0x20 tab handler, 0x80 ui handler, 0x100 view model, 0x200 full rebind
    public long mDirtyFlags = -1L;

    static {
        // 17 is the number of view slots, the same count the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The two included layouts fill slots 9 and 10, which the constructor casts to the
        // secondSeparator and bottom-button bindings.
        sIncludes.setIncludes(1, new String[]{"separator_dotted", "widget_connected_products_bottom_buttons"}, new int[]{9, 10}, new int[]{2131624579, 2131624636});
        // Every entry maps a view id to a slot index; those indexes continue after the bound views
        // and the two included slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428269, 11);
        sViewsWithIds.put(2131428268, 12);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 13);
        sViewsWithIds.put(2131428513, 14);
        sViewsWithIds.put(2131428207, 15);
        sViewsWithIds.put(2131427866, 16);
    }

    /**
     * mapBindings walks the view tree once and returns an array indexed by slot; the private
     * constructor then casts each slot to its view type.
     */
    public FragmentConnectedProductCardDti4BindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductCardDti4BindingSw600dpImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent, @NonNull Object[] objects) {
        // Slots 7, 6, 4, 2, 9 and 10 are cast for the superclass; a slot holding a different view
        // type fails here with ClassCastException.
        super(bindingComponent, view, (AppCompatButton) objects[7], (DotsIndicator) objects[6], (FrameLayout) objects[4], (FrameLayout) objects[2], null, (SeparatorDottedBinding) objects[9], (WidgetConnectedProductsBottomButtonsBinding) objects[10]);
        // mapBindings has already used these tags to locate the views, so they are reset to null.
        button.setTag(null);
        indicator.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        ((ConstraintLayout) objects[1]).setTag(null);
        mboundView1 = (ImageView) objects[3];
        mboundView1.setTag(null);
        mboundView10 = (ImageView) objects[5];
        mboundView10.setTag(null);
        mboundView6 = (ProgressBar) objects[8];
        mboundView6.setTag(null);
        firstFrame.setTag(null);
        secondFrame.setTag(null);
        // Registering the included bindings as children ties them to this binding; a slot that
        // came back null is skipped.
        ViewDataBinding separatorBinding = secondSeparator;
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        ViewDataBinding buttonsBinding = bottomButtons;
        if (buttonsBinding != null) {
            setContainedBinding(buttonsBinding);
        }
        // Stores this binding on the root view under a tag key, so code holding only the view can
        // get the binding back.
        view.setTag(2131427809, this);
        mCallback35 = new OnClickListener(this, 1);
        mCallback36 = new OnClickListener(this, 2);
        mCallback37 = new OnClickListener(this, 3);
        // Replaces the initial -1 with the single full-rebind bit, so the first executeBindings
        // runs every branch.
        invalidateAll();
    }

    // 1: previous card, 2: next card, 3: action button
    @Override
    public final void onCallbackClick(int sourceId) {
        // Handlers are read from the fields at click time, so a handler set later takes effect
        // without a rebind; a null handler makes the click a no-op.
        switch (sourceId) {
            case 1: {
                CPTabHandler tabHandler = mTabHandler;
                if (tabHandler != null) {
                    tabHandler.onTabReselected();
                }
                break;
            }
            case 2: {
                CPTabHandler tabHandler = mTabHandler;
                if (tabHandler != null) {
                    tabHandler.onTabSelected();
                }
                break;
            }
            case 3: {
                CPUiHandler uiHandler = mUiHandler;
                if (uiHandler != null) {
                    // This only notifies the UI handler; the spinner's visibility follows the
                    // progress field, not this call.
                    uiHandler.onShowLoading();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPUiHandler uiHandler = mUiHandler;
        CPDti4ViewModel viewModel = mViewModel;
        // 0x200 comes from invalidateAll, so the block guarded by initialFlags is one-time setup.
        long initialFlags = 0x200L & dirtyFlags;
        List<ConnectedProductType> filteredValues;
        int filteredValuesSize;
        // A null filtered list gives an indicator count of 0.
        if (initialFlags != 0L && (filteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues()) != null) {
            filteredValuesSize = filteredValues.size();
        } else {
            filteredValuesSize = 0;
        }
        // Every mask in this method includes 0x200, so a full rebind recomputes every view.
        long viewModelFlags = 0x300L & dirtyFlags;
        int lastIndex = viewModelFlags != 0L ? ConnectedProductTypeHelper.INSTANCE.getLastIndex() : 0;
        long uiHandlerFlags = 0x280L & dirtyFlags;
        boolean previousVisible;
        boolean modeUnlocked;
        boolean inProgress;
        boolean nextVisible;
        boolean notInProgress;
        // 0x30c covers the mode, progress, view-model and full-rebind bits; the inner checks split
        // these so each value is read only when its own bits are set. When this test fails, the
        // five booleans stay false, but none of the updates that use them run either.
        if ((0x30cL & dirtyFlags) != 0L) {
            if (viewModelFlags != 0L) {
                int position;
                if (viewModel != null) {
                    // The position depends only on the Dti4 constant; a null view model just
                    // forces 0. Example: position 0 with lastIndex 3 hides the previous arrow and
                    // shows the next one, while position 3 with lastIndex 3 hides the next arrow.
                    position = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion, ConnectedProductType.Dti4);
                } else {
                    position = 0;
                }
                previousVisible = position != 0;
                nextVisible = position != lastIndex;
            } else {
                nextVisible = false;
                previousVisible = false;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableField modeField;
                if (viewModel != null) {
                    modeField = viewModel.getConnectedProductCardsMode();
                } else {
                    modeField = null;
                }
                // Registering at local id 2 makes later changes to this field call onFieldChange
                // with id 2, which sets 0x4; passing null drops an earlier registration.
                updateRegistration(2, modeField);
                // A missing view model or mode counts as unlocked, because null differs from
                // Locked, so the indicator and both frames are shown.
                modeUnlocked = (modeField != null ? (ConnectedProductCardsMode) modeField.get() : null) != ConnectedProductCardsMode.Locked;
            } else {
                modeUnlocked = false;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                RxCommandProgress progress;
                if (viewModel != null) {
                    progress = viewModel.getVerifyDti4Progress();
                } else {
                    progress = null;
                }
                ObservableField progressField;
                if (progress != null) {
                    progressField = progress.progressState;
                } else {
                    progressField = null;
                }
                // Registered at local id 3, so a progress change sets 0x8 through
                // onChangeProgressField.
                updateRegistration(3, progressField);
                ProgressState progressState;
                if (progressField != null) {
                    progressState = (ProgressState) progressField.get();
                } else {
                    progressState = null;
                }
                // A null state gives inProgress false and notInProgress true.
                inProgress = progressState == ProgressState.Progress;
                notInProgress = progressState != ProgressState.Progress;
            } else {
                notInProgress = false;
                inProgress = false;
            }
        } else {
            nextVisible = false;
            modeUnlocked = false;
            previousVisible = false;
            notInProgress = false;
            inProgress = false;
        }
        // Listeners, the indicator count and selection, and bottom-button visibility are set only
        // here, so a later change to the filtered list or to Dti4's position shows only after
        // invalidateAll.
        if (initialFlags != 0L) {
            button.setOnClickListener(mCallback37);
            indicator.setCount(filteredValuesSize);
            indicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.Dti4));
            firstFrame.setOnClickListener(mCallback36);
            secondFrame.setOnClickListener(mCallback35);
            bottomButtons.setVisible(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            BindableAdapter.bindInvisibleUnless(button, notInProgress);
            BindableAdapter.bindGoneUnless(mboundView6, inProgress);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            BindableAdapter.bindGoneUnless(indicator, modeUnlocked);
            BindableAdapter.bindGoneUnless(firstFrame, modeUnlocked);
            BindableAdapter.bindGoneUnless(secondFrame, modeUnlocked);
        }
        if (viewModelFlags != 0L) {
            BindableAdapter.bindGoneUnless(mboundView1, previousVisible);
            BindableAdapter.bindGoneUnless(mboundView10, nextVisible);
        }
        if (uiHandlerFlags != 0L) {
            // The UI handler is passed down to the included bottom-buttons binding. The tab
            // handler's 0x20 bit appears in no mask, so setting it only triggers an empty pass,
            // since clicks read mTabHandler directly.
            bottomButtons.setUiHandler(uiHandler);
        }
        // The child bindings run after this binding's own views are updated.
        executeBindingsOn(secondSeparator);
        executeBindingsOn(bottomButtons);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either included child reports pending work.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (secondSeparator.hasPendingBindings()) {
            return true;
        }
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: the full-rebind bit alone selects every branch of
            // executeBindings, so the other pending bits add nothing.
            mDirtyFlags = 0x200L;
        }
        secondSeparator.invalidateAll();
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind; an unknown local id returns false and changes no
        // flags.
        switch (localFieldId) {
            case 0: {
                return onChangeSeparator(fieldId);
            }
            case 1: {
                return onChangeButtonsBinding(fieldId);
            }
            case 2: {
                return onChangeModeField(fieldId);
            }
            case 3: {
                return onChangeProgressField(fieldId);
            }
            case 4: {
                return onChangeSecondSeparator(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSeparator(int fieldId) {
        // Only field id 0 marks the secondSeparator dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeButtonsBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondSeparator(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through the registration at local id 3; 0x8 reruns the button and spinner update.
     */
    public final boolean onChangeProgressField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through the registration at local id 2; 0x4 reruns indicator and frame visibility.
     */
    public final boolean onChangeModeField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell the variable was not taken. A value of the wrong type
        // throws ClassCastException at the cast.
        if (140 == variableId) {
            setTabHandler((CPTabHandler) variable);
        } else if (20 == variableId) {
            // the product type variable is accepted but not bound in this layout
            ConnectedProductType type = (ConnectedProductType) variable;
        } else if (42 == variableId) {
            setUiHandler((CPUiHandler) variable);
        } else if (153 == variableId) {
            setViewModel((CPDti4ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTabHandler(@Nullable CPTabHandler tabHandler) {
        // Only the dirty bit and a rebind request follow; the click handlers already read the new
        // value.
        mTabHandler = tabHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }

    @Override
    public final void setUiHandler(@Nullable CPUiHandler uiHandler) {
        // 0x80 makes the next pass call bottomButtons.setUiHandler.
        mUiHandler = uiHandler;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPDti4ViewModel viewModel) {
        // 0x100 reruns position, mode and progress, and re-registers the new model's observable
        // fields in place of the old ones.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }
}
