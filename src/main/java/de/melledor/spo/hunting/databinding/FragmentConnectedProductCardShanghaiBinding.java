/*
 * Declares the binding type for the Shanghai product card: the views and included bindings the
 * layout exposes as final fields, plus three bindable variables, namely a tab handler, a UI
 * handler and a view model. FragmentConnectedProductCardShanghaiBindingImpl implements the
 * abstract setters, storing each variable and requesting a rebind, and the getters here return the
 * last stored value.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPTabHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPShanghaiViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

public abstract class FragmentConnectedProductCardShanghaiBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final FrameLayout layoutFirst;
    @NonNull
    public final FrameLayout layoutSecond;
    @NonNull
    public final SeparatorDottedBinding separatorBinding;
    @NonNull
    public final WidgetConnectedProductsBottomButtonsBinding bottomButtonsBinding;

    /**
     * Public so the implementing class can assign it in its setter and read it again when a click
     * arrives.
     */
    @Bindable
    public CPTabHandler mTabHandler;

    @Bindable
    public CPUiHandler mUiHandler;

    @Bindable
    public CPShanghaiViewModel mViewModel;

    /**
     * The 3 passed to ViewDataBinding is the number of local observable slots; the implementation
     * uses local ids 0 to 2 for the bottom-buttons include, the cards-mode field and the separator
     * include.
     */
    public FragmentConnectedProductCardShanghaiBinding(Object _bindingComponent, View _root, AppCompatButton button, DotsIndicator dotsIndicator, FrameLayout layoutFirst, FrameLayout layoutSecond, SeparatorDottedBinding separatorBinding, WidgetConnectedProductsBottomButtonsBinding bottomButtonsBinding) {
        super(_bindingComponent, _root, 3);
        this.button = button;
        this.dotsIndicator = dotsIndicator;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.separatorBinding = separatorBinding;
        this.bottomButtonsBinding = bottomButtonsBinding;
    }

    /**
     * Accepts null; the implementation stores it as given and then skips any click that needs the
     * handler.
     */
    public abstract void setUiHandler(@Nullable CPUiHandler uiHandler);

    public abstract void setTabHandler(@Nullable CPTabHandler tabHandler);

    public abstract void setViewModel(@Nullable CPShanghaiViewModel viewModel);

    public CPTabHandler getTabHandler() {
      return mTabHandler;
    }

    public CPUiHandler getUiHandler() {
      return mUiHandler;
    }

    public CPShanghaiViewModel getViewModel() {
      return mViewModel;
    }
}
