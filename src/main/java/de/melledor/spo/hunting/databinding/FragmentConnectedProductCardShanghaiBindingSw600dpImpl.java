package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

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
 * Binds the Shanghai card layout to a CPShanghaiViewModel, a CPUiHandler and a CPTabHandler. Dirty
 * bits: 0x1 bottom buttons, 0x2 viewModel.mode, 0x4 separator, 0x8 tabHandler, 0x20 uiHandler,
 * 0x40 viewModel, 0x80 full rebind.
 */
public class FragmentConnectedProductCardShanghaiBindingSw600dpImpl extends FragmentConnectedProductCardShanghaiBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final ImageView mboundView5;
    @Nullable
    public final OnClickListener mCallback17;
    @Nullable
    public final OnClickListener mCallback18;
    @Nullable
    public final OnClickListener mCallback16;
    // One bit per observable or variable whose change still has to be bound
    public long mDirtyFlags;

    static {
        // There are seventeen view slots. Both includes sit under slot 1 and land in slots 8 and
        // 9, which the private constructor casts to their binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"separator_dotted", "widget_connected_products_bottom_buttons"}, new int[]{8, 9}, new int[]{2131624579, 2131624636});
        // These views have ids but no bound expressions. They fill slots 10 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428828, 10);
        sViewsWithIds.put(2131428827, 11);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.title, 12);
        sViewsWithIds.put(2131429147, 13);
        sViewsWithIds.put(2131429839, 14);
        sViewsWithIds.put(2131428906, 15);
        sViewsWithIds.put(2131427866, 16);
    }

    public FragmentConnectedProductCardShanghaiBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills the slot array that the private constructor indexes, so the slot
        // numbers here must match the casts there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductCardShanghaiBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[7], (DotsIndicator) bindings[6], (FrameLayout) bindings[4], (FrameLayout) bindings[2], (SeparatorDottedBinding) bindings[8],  (WidgetConnectedProductsBottomButtonsBinding) bindings[9]);
        // Clears the tags that mapBindings used to find each bound view.
        this.button.setTag(null);
        this.dotsIndicator.setTag(null);
        // invalidateAll at the end replaces this with the full-rebind bit 0x80 alone. Every mask
        // tested in executeBindings contains that bit.
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutFirst.setTag(null);
        // The include fields may be null, so each is linked only when present.
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        if (bottomButtonsBinding != null) {
            setContainedBinding(bottomButtonsBinding);
        }
        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131427809, this);
        // The second argument is the source id passed back to onCallbackClick: 1 is tab one, 2 is
        // tab two and 3 is connect now.
        this.mCallback17 = new OnClickListener(this, 2);
        this.mCallback18 = new OnClickListener(this, 3);
        this.mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CPUiHandler uiHandler = this.mUiHandler;
        CPShanghaiViewModel viewModel = this.mViewModel;
        boolean darwinViewVisibleValue = false;
        int pageCountValue = 0;
        int lastIndex = 0;
        boolean nextViewVisibleValue = false;
        boolean modeNotLocked = false;

        // The page count and click listeners depend on no variable, so they are set only on a full
        // rebind. A null filtered list gives zero dots.
        if ((dirtyFlags & 0x80L) != 0) {
            List<ConnectedProductType> filteredValues = ConnectedProductTypeHelper.INSTANCE.getFilteredValues();
            if (filteredValues != null) {
                pageCountValue = filteredValues.size();
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            lastIndex = ConnectedProductTypeHelper.INSTANCE.getLastIndex();
        }
        // 0xc2 means a full rebind, a new view model or a change of mode.
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<ConnectedProductCardsMode> viewModelMode = null;
            if (viewModel != null) {
                viewModelMode = viewModel.mode;
            }

            // Registers on the current mode field under local id 1. A change then comes back
            // through z and sets bit 0x2.
            updateRegistration(1, viewModelMode);

            ConnectedProductCardsMode modeValue = null;
            if (viewModelMode != null) {
                modeValue = (ConnectedProductCardsMode) viewModelMode.get();
            }
            // A null view model or a null mode counts as not locked, so the dots and tabs stay
            // shown.
            modeNotLocked = modeValue != ConnectedProductCardsMode.Locked;

            // The arrows depend on the view model and the helper, not on the mode, so a change of
            // mode alone skips them.
            if ((dirtyFlags & 0xc0L) != 0) {
                int position = 0;
                if (viewModel != null) {
                    // position stays 0 without a view model. Example with lastIndex 3: position 0
                    // hides the previous arrow and shows the next one, and position 3 does the
                    // reverse.
                    position = ConnectedProductTypeExtensionsKt.findPositionOfConnectedProductType(ConnectedProductType.Companion, ConnectedProductType.Shanghai);
                }
                // the arrows are hidden on the first and on the last card
                darwinViewVisibleValue = position != 0;
                nextViewVisibleValue = position != lastIndex;
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            this.button.setOnClickListener(this.mCallback18);
            this.dotsIndicator.setCount(pageCountValue);
            this.dotsIndicator.setSelected(ConnectedProductTypeHelper.INSTANCE.findPositionOfConnectedProductType(ConnectedProductType.Shanghai));
            this.layoutSecond.setOnClickListener(this.mCallback17);
            this.layoutFirst.setOnClickListener(this.mCallback16);
            this.bottomButtonsBinding.setVisible(true);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindableAdapter.bindGoneUnless(this.dotsIndicator, modeNotLocked);
            BindableAdapter.bindGoneUnless(this.layoutSecond, modeNotLocked);
            BindableAdapter.bindGoneUnless(this.layoutFirst, modeNotLocked);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView3, darwinViewVisibleValue);
            BindableAdapter.bindGoneUnless(this.mboundView5, nextViewVisibleValue);
        }
        // 0xa0 means a new uiHandler or a full rebind.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.bottomButtonsBinding.setUiHandler(uiHandler);
        }
        // The included bindings execute on every pass, whatever bits were set.
        executeBindingsOn(this.separatorBinding);
        executeBindingsOn(this.bottomButtonsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBinding.hasPendingBindings())
            return true;
        if (bottomButtonsBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        separatorBinding.invalidateAll();
        bottomButtonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomButtonsBinding((WidgetConnectedProductsBottomButtonsBinding) object, fieldId);
            case 1: {
                ObservableField<?> viewModelMode = (ObservableField<?>) object;
                return onChangeViewModelMode(fieldId);
            }
            case 2: {
                SeparatorDottedBinding separatorDottedBinding = (SeparatorDottedBinding) object;
                return onChangeSeparatorDottedBinding(fieldId);
            }
        }
        return false;
    }
    private boolean onChangeBottomButtonsBinding(WidgetConnectedProductsBottomButtonsBinding BottomButtonsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparatorDottedBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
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
            setViewModel((CPShanghaiViewModel) variable);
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
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setTabHandler(@Nullable CPTabHandler tabHandler) {
        this.mTabHandler = tabHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPShanghaiViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        switch(sourceId) {
                case 1: {
                    CPTabHandler tabHandler = this.mTabHandler;
                    boolean tabHandlerJavaLangObjectNull = false;


                    tabHandlerJavaLangObjectNull = (tabHandler) != (null);
                    if (tabHandlerJavaLangObjectNull) {


                        tabHandler.onTabReselected();
                    }
                    break;
                }
                case 2: {
                    CPTabHandler tabHandler = this.mTabHandler;
                    boolean tabHandlerJavaLangObjectNull = false;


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
