/*
 * Binds the Sentosa connected-product card: a dot indicator, previous and next frames with arrow
 * images, an action button, and two included child bindings. State changes arrive through the
 * three setters or through the registered cards-mode field, and each one ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, updates only the
 * matching views and then runs the child bindings. A full rebind (0x100) also wires the click
 * listeners, whose source ids onCallbackClick routes to the tab or UI handler stored at click
 * time.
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

public class FragmentConnectedProductCardSentosaBindingImpl extends FragmentConnectedProductCardSentosaBinding implements OnClickListener.Listener {

    /**
     * The two included layouts attach under view slot 0 and land in slots 7 and 8, which the
     * constructor casts to separator and bottomButtons.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Slots 9 to 15 hold views that carry only an id and no binding expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ImageView mboundView4;
    // click listeners
    @Nullable
    public final OnClickListener mCallback40;
    @Nullable
    public final OnClickListener mCallback41;
    @Nullable
    public final OnClickListener mCallback39;

    // 0x1 bottom buttons, 0x2 mode, 0x4 separator, 0x8 second separator, 0x10 tab handler,
    // 0x40 ui handler, 0x80 view model, 0x100 full rebind
    public long mDirtyFlags = -1L;

    static {
        // 16 view slots, the same count the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"separator_dotted", "widget_connected_products_bottom_buttons"}, new int[]{7, 8}, new int[]{2131624579, 2131624636});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428828, 9);
        sViewsWithIds.put(2131428827, 10);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 11);
        sViewsWithIds.put(2131428513, 12);
        sViewsWithIds.put(2131428207, 13);
        sViewsWithIds.put(2131428119, 14);
        sViewsWithIds.put(2131427866, 15);
    }

    public FragmentConnectedProductCardSentosaBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductCardSentosaBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent, @NonNull Object[] objects) {
        // Following the superclass parameter order, slot 3 becomes layoutNext, slot 1
        // layoutPrevious, slot 6 actionButton and slot 5 dotsIndicator, while secondSeparator
        // receives null and stays null.
        super(view, (FrameLayout) objects[3], (FrameLayout) objects[1], (AppCompatButton) objects[6], (SeparatorDottedBinding) objects[7], null, (WidgetConnectedProductsBottomButtonsBinding) objects[8], (DotsIndicator) objects[5], bindingComponent);
        dotsIndicator.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        // mboundView1 (slot 2) is hidden when Sentosa is at position 0, and mboundView4 (slot 4)
        // when it is at the last index.
        mboundView1 = (ImageView) objects[2];
        mboundView1.setTag(null);
        mboundView4 = (ImageView) objects[4];
        mboundView4.setTag(null);
        layoutNext.setTag(null);
        layoutPrevious.setTag(null);
        // Registering the included bindings as children ties them to this binding; a slot that
        // came back null is skipped.
        ViewDataBinding separatorBinding = separator;
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        ViewDataBinding buttonsBinding = bottomButtons;
        if (buttonsBinding != null) {
            setContainedBinding(buttonsBinding);
        }
        actionButton.setTag(null);
        // Stores this binding on the root view under a tag key, so code holding only the view can
        // get the binding back.
        view.setTag(2131427809, this);
        // Source ids: layoutNext is given 2, actionButton 3 and layoutPrevious 1.
        mCallback40 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 3);
        mCallback39 = new OnClickListener(this, 1);
        // Replaces the initial -1 with the full-rebind bit, so the first pass runs every branch.
        invalidateAll();
    }

    // 1: previous card, 2: next card, 3: action button
    @Override
    public final void onCallbackClick(int sourceId) {
        // Handlers are read at click time; a null handler makes the click a no-op.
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
                    uiHandler.onShowLoading();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps bits set during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPUiHandler uiHandler = mUiHandler;
        CPSentosaViewModel viewModel = mViewModel;
        // Assigned only inside the view-model branch; viewModelFlags (0x180) lies inside modeFlags
        // (0x182), so it is always assigned before the arrows use it.
        boolean previousVisible = false;
        // 0x100 comes from invalidateAll and guards one-time setup; every mask in this method
        // includes it.
        long initialFlags = 0x100L & dirtyFlags;
        List<ConnectedProductType> filteredValues;
        int filteredValuesSize;
        // A null filtered list gives an indicator count of 0.
        if (initialFlags != 0L && (filteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues()) != null) {
            filteredValuesSize = filteredValues.size();
        } else {
            filteredValuesSize = 0;
        }
        long viewModelFlags = 0x180L & dirtyFlags;
        int lastIndex = viewModelFlags != 0L ? ConnectedProductTypeHelper.INSTANCE.getLastIndex() : 0;
        long uiHandlerFlags = 0x140L & dirtyFlags;
        long modeFlags = dirtyFlags & 0x182L;
        boolean modeUnlocked;
        boolean nextVisible;
        if (modeFlags != 0L) {
            ObservableField modeField;
            if (viewModel != null) {
                modeField = viewModel.getConnectedProductCardsMode();
            } else {
                modeField = null;
            }
            // Registering at local id 1 routes later changes to onChangeModeField, which sets 0x2;
            // passing null drops an earlier registration.
            updateRegistration(1, modeField);
            // A missing view model or mode counts as unlocked, because null differs from Locked,
            // so the indicator and both frames stay visible.
            modeUnlocked = (modeField != null ? (ConnectedProductCardsMode) modeField.get() : null) != ConnectedProductCardsMode.Locked;
            if (viewModelFlags != 0L) {
                int position;
                if (viewModel != null) {
                    // Example: with Sentosa at position 0 and lastIndex 2, the previous arrow is
                    // hidden and the next one shown; with position 0 and lastIndex 0 both are
                    // hidden.
                    position = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion, ConnectedProductType.Sentosa);
                } else {
                    position = 0;
                }
                previousVisible = position != 0;
                nextVisible = position != lastIndex;
            } else {
                nextVisible = false;
            }
        } else {
            modeUnlocked = false;
            nextVisible = false;
        }
        if (modeFlags != 0L) {
            BindableAdapter.bindGoneUnless(dotsIndicator, modeUnlocked);
            BindableAdapter.bindGoneUnless(layoutNext, modeUnlocked);
            BindableAdapter.bindGoneUnless(layoutPrevious, modeUnlocked);
        }
        // Listeners, the indicator count and selection, and bottom-button visibility are set only
        // on a full rebind.
        if (initialFlags != 0L) {
            dotsIndicator.setCount(filteredValuesSize);
            dotsIndicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.Sentosa));
            layoutNext.setOnClickListener(mCallback40);
            layoutPrevious.setOnClickListener(mCallback39);
            bottomButtons.setVisible(Boolean.TRUE);
            actionButton.setOnClickListener(mCallback41);
        }
        if (viewModelFlags != 0L) {
            BindableAdapter.bindGoneUnless(mboundView1, previousVisible);
            BindableAdapter.bindGoneUnless(mboundView4, nextVisible);
        }
        if (uiHandlerFlags != 0L) {
            // The tab handler's 0x10 bit appears in no mask; clicks read mTabHandler directly, so
            // only the UI handler is pushed to the bottom-buttons binding.
            bottomButtons.setUiHandler(uiHandler);
        }
        // The child bindings run after this binding's own views are updated.
        executeBindingsOn(separator);
        executeBindingsOn(bottomButtons);
    }

    @Override
    public final boolean hasPendingBindings() {
        // secondSeparator is not consulted; it is null in this layout.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (separator.hasPendingBindings()) {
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
            // Assignment rather than OR, because the full-rebind bit already selects every branch.
            mDirtyFlags = 0x100L;
        }
        separator.invalidateAll();
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 is the cards-mode registration made in executeBindings; each handler sets its
        // own bit and returns true only for fieldId 0.
        switch (localFieldId) {
            case 0: {
                return onChangeButtonsBinding(fieldId);
            }
            case 1: {
                return onChangeModeField(fieldId);
            }
            case 2: {
                return onChangeSeparator(fieldId);
            }
            case 3: {
                return onChangeSecondSeparator(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeButtonsBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 reruns indicator and frame visibility; the arrows wait for a view-model or full-rebind
     * bit.
     */
    public final boolean onChangeModeField(int fieldId) {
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
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSeparator(int fieldId) {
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
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (140 == variableId) {
            setTabHandler((CPTabHandler) variable);
        } else if (20 == variableId) {
            // the product type variable is accepted but not bound in this layout
            ConnectedProductType type = (ConnectedProductType) variable;
        } else if (42 == variableId) {
            setUiHandler((CPUiHandler) variable);
        } else if (153 == variableId) {
            setViewModel((CPSentosaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTabHandler(@Nullable CPTabHandler tabHandler) {
        // Only a rebind request follows that is otherwise empty; the new handler is used on the
        // next click.
        mTabHandler = tabHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }

    @Override
    public final void setUiHandler(@Nullable CPUiHandler uiHandler) {
        mUiHandler = uiHandler;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPSentosaViewModel viewModel) {
        // 0x80 recomputes the arrows and re-registers the new model's mode field in place of the
        // old one.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }
}
