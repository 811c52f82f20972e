/*
 * Declares the views and bindable variables shared by the Singapur card bindings: two tab
 * containers, a button, a dots indicator, two separator bindings and the bottom-button widget,
 * plus a tab handler, a UI handler and a CPSingapurViewModel. Subclasses implement the three
 * setters. The getters return the m-fields, so each getter reflects a value only after a subclass
 * setter has stored it.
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
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSingapurViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

public abstract class FragmentConnectedProductCardSingapurBinding extends ViewDataBinding {
    @Bindable
    public CPTabHandler mTabHandler;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final DotsIndicator dotsIndicator;
    @Bindable
    public CPSingapurViewModel mViewModel;
    @Bindable
    public CPUiHandler mUiHandler;
    @Nullable
    public final SeparatorDottedBinding separatorBindingOne;
    @NonNull
    public final WidgetConnectedProductsBottomButtonsBinding bottomButtonsBinding;
    /**
     * Nullable because a subclass may leave it out; the Singapur Impl passes null here.
     */
    @Nullable
    public final SeparatorDottedBinding separatorBindingTwo;
    @NonNull
    public final FrameLayout tabTwoContainer;
    @NonNull
    public final FrameLayout tabOneContainer;

    /**
     * The argument order differs from the ViewDataBinding super call: the root comes first and the
     * binding component last.
     */
    public FragmentConnectedProductCardSingapurBinding(View _root, FrameLayout tabTwoContainer,
                                                       FrameLayout tabOneContainer, AppCompatButton button,
                                                       SeparatorDottedBinding separatorBindingOne,
                                                       SeparatorDottedBinding separatorBindingTwo,
                                                       WidgetConnectedProductsBottomButtonsBinding bottomButtonsBinding, DotsIndicator dotsIndicator,
                                                       Object _bindingComponent) {
        // 5 is the number of local observable slots a subclass may register, which matches
        // onFieldChange ids 0 to 4 in the Impl.
        super(_bindingComponent, _root, 5);
        this.button = button;
        this.dotsIndicator = dotsIndicator;
        this.tabTwoContainer = tabTwoContainer;
        this.tabOneContainer = tabOneContainer;
        this.separatorBindingOne = separatorBindingOne;
        this.separatorBindingTwo = separatorBindingTwo;
        this.bottomButtonsBinding = bottomButtonsBinding;
    }
    public abstract void setTabHandler(@Nullable CPTabHandler tabHandler);
    public abstract void setViewModel(@Nullable CPSingapurViewModel viewModel);
    public abstract void setUiHandler(@Nullable CPUiHandler uiHandler);

    /**
     * Each getter returns whatever the last setter stored, or null before any set.
     */
    public CPTabHandler getTabHandler() {
      return mTabHandler;
    }

    public CPSingapurViewModel getViewModel() {
      return mViewModel;
    }

    public CPUiHandler getUiHandler() {
      return mUiHandler;
    }
}
