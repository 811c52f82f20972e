/*
 * Declares the views and the three bindable variables of the Sentosa connected-product card, and
 * leaves how each setter marks state dirty and rebinds to a subclass. The getters return the
 * stored fields directly and trigger no rebind.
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
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSentosaViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

public abstract class FragmentConnectedProductCardSentosaBinding extends ViewDataBinding {

    // views
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final FrameLayout layoutNext;
    @NonNull
    public final FrameLayout layoutPrevious;
    /**
     * Both separator bindings are nullable; FragmentConnectedProductCardSentosaBindingImpl fills
     * separator and passes null for secondSeparator.
     */
    @Nullable
    public final SeparatorDottedBinding separator;
    @Nullable
    public final SeparatorDottedBinding secondSeparator;
    @NonNull
    public final WidgetConnectedProductsBottomButtonsBinding bottomButtons;
    @NonNull
    public final AppCompatButton actionButton;
    // variables
    @Bindable
    public CPSentosaViewModel mViewModel;
    @Bindable
    public CPTabHandler mTabHandler;
    @Bindable
    public CPUiHandler mUiHandler;

    public FragmentConnectedProductCardSentosaBinding(View view, FrameLayout layoutNext, FrameLayout layoutPrevious,
            AppCompatButton actionButton, SeparatorDottedBinding separator, SeparatorDottedBinding secondSeparator,
            WidgetConnectedProductsBottomButtonsBinding bottomButtons, DotsIndicator dotsIndicator, Object bindingComponent) {
        // The 4 is the number of observable local slots the base class tracks; the Impl's
        // onFieldChange handles local ids 0 to 3.
        super(bindingComponent, view, 4);
        this.dotsIndicator = dotsIndicator;
        this.layoutNext = layoutNext;
        this.layoutPrevious = layoutPrevious;
        this.separator = separator;
        this.secondSeparator = secondSeparator;
        this.bottomButtons = bottomButtons;
        this.actionButton = actionButton;
    }

    /**
     * FragmentConnectedProductCardSentosaBindingImpl implements each setter by storing the value,
     * setting a dirty bit and requesting a rebind; assigning the field directly skips all three.
     */
    public abstract void setTabHandler(@Nullable CPTabHandler tabHandler);

    public abstract void setUiHandler(@Nullable CPUiHandler uiHandler);

    public abstract void setViewModel(@Nullable CPSentosaViewModel viewModel);

    /**
     * Returns the stored reference and does not rebind.
     */
    public CPSentosaViewModel getViewModel() {
      return mViewModel;
    }

    public CPTabHandler getTabHandler() {
      return mTabHandler;
    }

    public CPUiHandler getUiHandler() {
      return mUiHandler;
    }
}
