/*
 * Declares what both layout variants of the connected-product card binding have in common: the
 * views and included bindings that each concrete class picks out of the inflated tree, and three
 * bindable variables. The final view fields are filled once through the constructor. Subclasses
 * implement the abstract setters, and the getters return whatever value was last stored in the
 * matching m-field.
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
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPVictoryViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

public abstract class FragmentConnectedProductCardVictoryRfBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final FrameLayout leftLayout;

    /**
     * The bindable fields are meant to be changed through the subclass setters, which also mark
     * the binding dirty. Writing a field directly schedules no rebind.
     */
    @Bindable
    public CPTabHandler mTabHandler;

    @Bindable
    public CPUiHandler mUiHandler;

    @Bindable
    public CPVictoryViewModel mViewModel;

    @NonNull
    public final FrameLayout rightLayout;

    /**
     * Nullable because a variant may pass null here. The sw600dp implementation does so and keeps
     * its separator in a field of its own.
     */
    @Nullable
    public final SeparatorDottedBinding separatorBinding;

    @NonNull
    public final WidgetConnectedProductsBottomButtonsBinding bottomButtonsBinding;

    public FragmentConnectedProductCardVictoryRfBinding(Object _bindingComponent, View _root, AppCompatButton actionButton, DotsIndicator dotsIndicator, FrameLayout leftLayout, FrameLayout rightLayout, SeparatorDottedBinding separatorBinding, WidgetConnectedProductsBottomButtonsBinding bottomButtonsBinding) {
        // The 3 is the number of local observable slots this binding tracks, matching local ids 0
        // to 2 in the subclasses' onFieldChange.
        super(_bindingComponent, _root, 3);
        this.actionButton = actionButton;
        this.dotsIndicator = dotsIndicator;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.separatorBinding = separatorBinding;
        this.bottomButtonsBinding = bottomButtonsBinding;
    }

    /**
     * Implementations must store the value in the matching m-field so the getters below return it.
     */
    public abstract void setTabHandler(@Nullable CPTabHandler tabHandler);

    public abstract void setUiHandler(@Nullable CPUiHandler uiHandler);

    public abstract void setViewModel(@Nullable CPVictoryViewModel viewModel);

    public CPTabHandler getTabHandler() {
      return mTabHandler;
    }

    public CPUiHandler getUiHandler() {
      return mUiHandler;
    }

    public CPVictoryViewModel getViewModel() {
      return mViewModel;
    }
}
