/*
 * Holds the views of the Tokio product card layout along with the tab handler, UI handler and view
 * model slots. Subclasses fill those slots through the abstract setters, and the getters read them
 * back.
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
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPTokioViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

/**
 * The view references are final and set once in the constructor, while the three bindable fields
 * change only through the setters.
 */
public abstract class FragmentConnectedProductCardTokioBinding extends ViewDataBinding {
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    /**
     * Annotated nullable, unlike the other views, so callers must check it before use.
     */
    @Nullable
    public final SeparatorDottedBinding separatorBinding;
    @NonNull
    public final WidgetConnectedProductsBottomButtonsBinding bottomButtonsBinding;
    @NonNull
    public final AppCompatButton continueButton;
    @Bindable
    public CPTabHandler mTabHandler;
    @Bindable
    public CPUiHandler mUiHandler;
    @Bindable
    public CPTokioViewModel mViewModel;

    public FragmentConnectedProductCardTokioBinding(Object _bindingComponent, View _root
        , DotsIndicator dotsIndicator
        , FrameLayout firstFrame
        , FrameLayout secondFrame
        , SeparatorDottedBinding separatorBinding
        , WidgetConnectedProductsBottomButtonsBinding bottomButtonsBinding
        , AppCompatButton continueButton
    ) {
        // 4 is the number of observable slots ViewDataBinding reserves for this layout's
        // registrations.
        super(_bindingComponent, _root, 4);
        this.dotsIndicator = dotsIndicator;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.separatorBinding = separatorBinding;
        this.bottomButtonsBinding = bottomButtonsBinding;
        this.continueButton = continueButton;
    }

    /**
     * Per the annotations, implementations must accept null for each of the three setters.
     */
    public abstract void setTabHandler(@Nullable CPTabHandler tabHandler);

    public abstract void setUiHandler(@Nullable CPUiHandler uiHandler);

    public abstract void setViewModel(@Nullable CPTokioViewModel viewModel);

    /**
     * Each getter returns its field directly, which is null unless a value has been stored.
     */
    public CPTabHandler getTabHandler() {
      return mTabHandler;
    }

    public CPUiHandler getUiHandler() {
      return mUiHandler;
    }

    public CPTokioViewModel getViewModel() {
      return mViewModel;
    }

}
