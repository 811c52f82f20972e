/*
 * Binds the Sentosa product card layout to a tab handler, a UI handler and a view model, and
 * drives two included layouts: a dotted separator and a bottom-buttons widget. Setters and
 * observable-field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and clears them under the lock, then updates only the views whose inputs
 * changed. The view model's cards mode decides whether the dots indicator and both navigation
 * frames are shown, while the card's position among the filtered product types decides which arrow
 * image is shown. Clicks on the two frames and the action button come back through
 * onCallbackClick, which forwards them to whichever handler is set at that moment.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSentosaViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

import java.util.List;

/**
 * Implements the Listener so that each click wrapper made in the constructor reports its source
 * id, 1 to 3, back to onCallbackClick.
 */
public class FragmentConnectedProductCardSentosaBindingSw600dpImpl extends FragmentConnectedProductCardSentosaBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots, matching the count passed to mapBindings. The two includes sit
        // inside the view in slot 1 and take slots 8 and 9, which the constructor casts to their
        // binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[]{"separator_dotted", "widget_connected_products_bottom_buttons"},
                new int[]{8, 9},
                new int[]{2131624579, 2131624636});
        // Views that carry an id but no binding expression are mapped to slots 10 to 15 so
        // mapBindings fills them in as well; the constructor reads only slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131428269, 10);
        sViewsWithIds.put(2131428268, 11);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 12);
        sViewsWithIds.put(2131428513, 13);
        sViewsWithIds.put(2131428207, 14);
        sViewsWithIds.put(2131427866, 15);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Image in slot 5, shown according to hasNext; the image in slot 3 above follows hasPrevious
     * the same way.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * Click wrapper with source id 2, set on layoutPrevious; onCallbackClick routes it to
     * CPTabHandler.onTabSelected.
     */
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback21;
    /**
     * Source id 1, set on layoutNext and routed to onTabReselected.
     */
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback19;
    /**
     * Source id 3, set on actionButton and routed to CPUiHandler.onShowLoading.
     */
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener mCallback22;

    /**
     * mapBindings walks the inflated tree once and returns all 16 slots, which the private
     * constructor then unpacks and casts.
     */
    public FragmentConnectedProductCardSentosaBindingSw600dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductCardSentosaBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass fields by position: slots 4 and 2 are the two frames, 7 the
        // button, 8 and 9 the included bindings, and 6 the dots indicator.
        super(root
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , null
                , (de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding) bindings[8]
                , (WidgetConnectedProductsBottomButtonsBinding) bindings[9]
                , (de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator) bindings[6]
                , bindingComponent
                );
        // Clears the tags that mapBindings relied on to locate each bound view, now that the
        // references are held in fields.
        this.dotsIndicator.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[5];
        this.mboundView2.setTag(null);
        this.layoutPrevious.setTag(null);
        this.layoutNext.setTag(null);
        // Marking each include as contained routes its rebind requests through this binding, so
        // the include is executed from executeBindings rather than on its own.
        ViewDataBinding containedSeparator = this.secondSeparator;
        if (containedSeparator != null) {
            setContainedBinding(containedSeparator);
        }
        ViewDataBinding containedBottomButtons = this.bottomButtons;
        if (containedBottomButtons != null) {
            setContainedBinding(containedBottomButtons);
        }
        this.actionButton.setTag(null);
        // Attaches this binding to the root view under a keyed tag.
        root.setTag(2131427809, this);
        // listeners
        mCallback21 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 2);
        mCallback19 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        mCallback22 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with the single invalidate-all bit,
        // so the first executeBindings runs every step.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because every step mask in
                // executeBindings contains 0x100 and so already covers any narrower pending bit.
                mDirtyFlags = 0x100L;
        }
        // The includes are invalidated too, so they fully rebind when executeBindingsOn runs them
        // at the end of the next pass.
        this.secondSeparator.invalidateAll();
        this.bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the includes are asked afterwards,
        // outside this lock, since each guards its own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller setting variables by id
        // learns whether the value was taken; the accepted ids match those the setters pass to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (140 == variableId) {
            setTabHandler((de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler) variable);
        }
        else if (20 == variableId) {
            ConnectedProductType type = (de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType) variable;
        }
        else if (42 == variableId) {
            setUiHandler((de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSentosaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTabHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler TabHandler) {
        // Bit 0x10 is in none of the step masks, because the tab handler is read only when a frame
        // is clicked; a new handler therefore applies from the next click.
        this.mTabHandler = TabHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public final void setUiHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler UiHandler) {
        // Bit 0x40 falls in mask 0x140, which hands the handler to the bottom-buttons include; the
        // action button reads this field directly at click time.
        this.mUiHandler = UiHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSentosaViewModel ViewModel) {
        // Bit 0x80 reruns the mode check and the arrow-position step; the view model itself is not
        // observed, only its cards-mode field is.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // bottomButtons
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Local id 1 is the cards-mode field registered in executeBindings through
                // updateRegistration.
                return onChangeViewModelConnectedProductCardsMode(fieldId);
            case 2 :
                return onChangeSeparatorDotted1(fieldId);
            case 3 :
                return onChangeSeparatorDotted(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x2 matches only mask 0x182, so a mode change updates the visibility of the indicator
     * and frames but leaves the arrows as they were.
     */
    public final boolean onChangeViewModelConnectedProductCardsMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSeparatorDotted1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSeparatorDotted(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler uiHandler = mUiHandler;
        de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSentosaViewModel viewModel = mViewModel;
        java.util.List<de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType> filteredValues = null;
        int filteredValuesSize = 0;
        int lastIndex = 0;
        int positionOfSentosa = 0;
        boolean notLocked = false;
        boolean hasPrevious = false;
        boolean hasNext = false;

        // Only a full invalidation reads the filtered list. Its size becomes the dot count, and a
        // null list leaves the count at 0.
        if ((dirtyFlags & 0x100L) != 0) {
            filteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues();
            if (filteredValues != null) {
                filteredValuesSize = filteredValues.size();
            }
        }
        // Mask 0x180 means the view model changed or everything was invalidated.
        if ((dirtyFlags & 0x180L) != 0) {
            lastIndex = ConnectedProductTypeHelper.INSTANCE.getLastIndex();
        }
        // Mask 0x182 adds a change of the cards-mode field itself to the two cases above.
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.ObservableField<de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode> viewModelConnectedProductCardsMode = null;
            de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode viewModelConnectedProductCardsModeGet = null;
            if (viewModel != null) {
                viewModelConnectedProductCardsMode = viewModel.getConnectedProductCardsMode();
            }
            // Registers the current field under local id 1 so its changes return through
            // onFieldChange; passing null drops any earlier registration, for example after the
            // view model is set to null.
            updateRegistration(1, viewModelConnectedProductCardsMode);
            if (viewModelConnectedProductCardsMode != null) {
                viewModelConnectedProductCardsModeGet = viewModelConnectedProductCardsMode.get();
            }
            // A null view model, null field or null mode all count as not locked, so in those
            // cases the indicator and frames stay visible.
            notLocked = viewModelConnectedProductCardsModeGet != ConnectedProductCardsMode.Locked;
            // Only a view-model change or a full invalidation recomputes the arrows; a mode change
            // alone, bit 0x2, skips this block.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // Without a view model the position stays 0.
                    positionOfSentosa = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion,
                            ConnectedProductType.Sentosa);
                }
                // arrows are hidden on the first and on the last card
                hasPrevious = positionOfSentosa != 0;
                // Example: position 0 with lastIndex 3 gives hasPrevious false and hasNext true.
                // With no view model, the position is 0, and a lastIndex of 0 also makes hasNext
                // false.
                hasNext = positionOfSentosa != lastIndex;
            }
        }

        if ((dirtyFlags & 0x182L) != 0) {
            // All three views receive the same notLocked value, so the locked mode treats them
            // alike.
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.dotsIndicator, notLocked);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.layoutPrevious, notLocked);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.layoutNext, notLocked);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Dot count and selection are set once per full invalidation; the click listeners and
            // the include's visibility are fixed values that need no other trigger.
            this.dotsIndicator.setCount(filteredValuesSize);
            this.dotsIndicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.Sentosa));
            this.layoutPrevious.setOnClickListener(mCallback21);
            this.layoutNext.setOnClickListener(mCallback19);
            this.bottomButtons.setVisible(Boolean.TRUE);
            this.actionButton.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The image in slot 3 follows hasPrevious and the one in slot 5 follows hasNext.
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.mboundView1, hasPrevious);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.mboundView2, hasNext);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Passes the UI handler into the bottom-buttons include whenever it changes or
            // everything is invalidated, mask 0x140.
            this.bottomButtons.setUiHandler(uiHandler);
        }
        // The includes run last, after their variables were set above, so they bind with the
        // values just passed in.
        executeBindingsOn(secondSeparator);
        executeBindingsOn(bottomButtons);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // Each case reads the handler field at click time and does nothing if it is null, so a
        // click made before a handler is set is dropped.
        switch(sourceId) {
            case 2: {
                de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler tabHandler = mTabHandler;
                // tabHandler != null
                boolean tabHandlerJavaLangObjectNull = false;

                tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                if (tabHandlerJavaLangObjectNull) {

                    tabHandler.onTabSelected();
                }
                break;
            }
            case 1: {
                de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler tabHandler = mTabHandler;
                // tabHandler != null
                boolean tabHandlerJavaLangObjectNull = false;

                tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                if (tabHandlerJavaLangObjectNull) {

                    tabHandler.onTabReselected();
                }
                break;
            }
            case 3: {
                de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler uiHandler = mUiHandler;
                // uiHandler != null
                boolean uiHandlerJavaLangObjectNull = false;

                uiHandlerJavaLangObjectNull = (uiHandler) != (null);
                if (uiHandlerJavaLangObjectNull) {

                    uiHandler.onShowLoading();
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomButtons
        flag 1 (0x2L): viewModel.connectedProductCardsMode
        flag 2 (0x4L): separator binding, local field 2
        flag 3 (0x8L): separator binding, local field 3
        flag 4 (0x10L): tabHandler
        flag 6 (0x40L): uiHandler
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
