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
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPShanghaiViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

import java.util.List;

/**
 * Binds the Shanghai card layout. Mode, arrows and clicks work as on the other cards, with its own
 * slot and bit layout.
 */
public class FragmentConnectedProductCardShanghaiBindingImpl extends FragmentConnectedProductCardShanghaiBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots. Indices 0 to 8 are bound views and includes, and 9 to 16 are id-only views.
        // mapBindings must get the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Both includes sit in the root (index 0) and fill slots 7 and 8, matching the constructor
        // casts.
        sIncludes.setIncludes(0,
                new String[]{"separator_dotted", "widget_connected_products_bottom_buttons"},
                new int[]{7, 8},
                new int[]{2131624579, 2131624636});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428828, 9);
        sViewsWithIds.put(2131428827, 10);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 11);
        sViewsWithIds.put(2131429147, 12);
        sViewsWithIds.put(2131429839, 13);
        sViewsWithIds.put(2131428906, 14);
        sViewsWithIds.put(2131428119, 15);
        sViewsWithIds.put(2131427866, 16);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback5;

    public FragmentConnectedProductCardShanghaiBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductCardShanghaiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor. Slot indices come from the tables
        // above.
        super(bindingComponent, root
                , (AppCompatButton) bindings[6]
                , (DotsIndicator) bindings[5]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[1]
                , (SeparatorDottedBinding) bindings[7]
                , (WidgetConnectedProductsBottomButtonsBinding) bindings[8]
        );
        this.button.setTag(null);
        this.dotsIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[4];
        this.mboundView2.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        // With the containing binding set, the include's rebind requests go through this binding.
        ViewDataBinding containedSeparator = this.separatorBinding;
        if (containedSeparator != null) {
            setContainedBinding(containedSeparator);
        }
        ViewDataBinding containedBottomButtons = this.bottomButtonsBinding;
        if (containedBottomButtons != null) {
            setContainedBinding(containedBottomButtons);
        }
        root.setTag(2131427809, this);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        // Sets the full-invalidate bit so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is the full-invalidate bit here. It is assigned, not OR-ed.
            mDirtyFlags = 0x80L;
        }
        this.separatorBinding.invalidateAll();
        this.bottomButtonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
     * Ids 140, 42 and 153 select the tab handler, UI handler and view model. An unknown id returns
     * false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (140 == variableId) {
            setTabHandler((CPTabHandler) variable);
        } else if (20 == variableId) {
            ConnectedProductType type = (ConnectedProductType) variable;
        } else if (42 == variableId) {
            setUiHandler((CPUiHandler) variable);
        } else if (153 == variableId) {
            setViewModel((CPShanghaiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted. Bit 0x8 is not in any mask, because clicks read mTabHandler at click time.
     */
    @Override
    public final void setTabHandler(@Nullable CPTabHandler TabHandler) {
        this.mTabHandler = TabHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is matched only by mask 0xa0.
     */
    @Override
    public final void setUiHandler(@Nullable CPUiHandler UiHandler) {
        this.mUiHandler = UiHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is in masks 0xc0 and 0xc2, so the lock state and arrows are recomputed.
     */
    @Override
    public final void setViewModel(@Nullable CPShanghaiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * Runs for registered observables in slots 0 to 2. Only field id 0 sets a bit and returns
     * true.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // bottomButtonsBinding
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelConnectedProductCardsMode(fieldId);
            case 2:
                return onChangeSeparator(fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 is in mask 0xc2, so a mode change re-evaluates notLocked.
     */
    public final boolean onChangeViewModelConnectedProductCardsMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSeparator(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPUiHandler uiHandler = mUiHandler;
        CPShanghaiViewModel viewModel = mViewModel;
        List<ConnectedProductType> filteredValues = null;
        int filteredValuesSize = 0;
        int lastIndex = 0;
        int positionOfShanghai = 0;
        boolean notLocked = false;
        boolean hasPrevious = false;
        boolean hasNext = false;

        // The list and dot count are read only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            filteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues();
            if (filteredValues != null) {
                filteredValuesSize = filteredValues.size();
            }
        }
        // 0xc0 is the view model bit 0x40 or the full-invalidate bit 0x80. 0xc2 adds the mode bit
        // 0x2.
        if ((dirtyFlags & 0xc0L) != 0) {
            lastIndex = ConnectedProductTypeHelper.INSTANCE.getLastIndex();
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<ConnectedProductCardsMode> viewModelConnectedProductCardsMode = null;
            ConnectedProductCardsMode viewModelConnectedProductCardsModeGet = null;
            if (viewModel != null) {
                viewModelConnectedProductCardsMode = viewModel.connectedProductCardsMode;
            }
            // Slot 1 tracks the mode field. Null clears the registration.
            updateRegistration(1, viewModelConnectedProductCardsMode);
            if (viewModelConnectedProductCardsMode != null) {
                viewModelConnectedProductCardsModeGet = viewModelConnectedProductCardsMode.get();
            }
            // A null view model or mode counts as not locked.
            notLocked = viewModelConnectedProductCardsModeGet != ConnectedProductCardsMode.Locked;
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    positionOfShanghai = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion,
                            ConnectedProductType.Shanghai);
                }
                // arrows are hidden on the first and on the last card
                hasPrevious = positionOfShanghai != 0;
                // With lastIndex 2, position 0 hides mboundView1, position 2 hides mboundView2,
                // and position 1 shows both.
                hasNext = positionOfShanghai != lastIndex;
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are set once. Id 3 goes to the UI handler, and ids 2 and 1 go to the tab
            // handler.
            this.button.setOnClickListener(mCallback6);
            this.dotsIndicator.setCount(filteredValuesSize);
            this.dotsIndicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.Shanghai));
            this.layoutFirst.setOnClickListener(mCallback5);
            this.layoutSecond.setOnClickListener(mCallback4);
            this.bottomButtonsBinding.setVisible(Boolean.TRUE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindableAdapter.bindGoneUnless(this.dotsIndicator, notLocked);
            BindableAdapter.bindGoneUnless(this.layoutFirst, notLocked);
            BindableAdapter.bindGoneUnless(this.layoutSecond, notLocked);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView1, hasPrevious);
            BindableAdapter.bindGoneUnless(this.mboundView2, hasNext);
        }
        // 0xa0 is a UI handler change or the full-invalidate bit 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.bottomButtonsBinding.setUiHandler(uiHandler);
        }
        executeBindingsOn(separatorBinding);
        executeBindingsOn(bottomButtonsBinding);
    }

    /**
     * Dispatches by source id. A handler that is null at click time makes the click a no-op.
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        switch (sourceId) {
            case 3: {
                CPUiHandler uiHandler = mUiHandler;
                // uiHandler != null
                boolean uiHandlerJavaLangObjectNull = false;

                uiHandlerJavaLangObjectNull = (uiHandler) != (null);
                if (uiHandlerJavaLangObjectNull) {

                    uiHandler.onShowLoading();
                }
                break;
            }
            case 1: {
                CPTabHandler tabHandler = mTabHandler;
                // tabHandler != null
                boolean tabHandlerJavaLangObjectNull = false;

                tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                if (tabHandlerJavaLangObjectNull) {

                    tabHandler.onTabReselected();
                }
                break;
            }
            case 2: {
                CPTabHandler tabHandler = mTabHandler;
                // tabHandler != null
                boolean tabHandlerJavaLangObjectNull = false;

                tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                if (tabHandlerJavaLangObjectNull) {

                    tabHandler.onTabSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomButtonsBinding
        flag 1 (0x2L): viewModel.connectedProductCardsMode
        flag 2 (0x4L): separatorBinding
        flag 3 (0x8L): tabHandler
        flag 5 (0x20L): uiHandler
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
