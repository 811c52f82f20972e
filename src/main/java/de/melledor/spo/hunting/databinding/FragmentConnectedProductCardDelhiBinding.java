/*
 * Declares the view references and three bindable variables for a product card layout; a subclass
 * supplies the setters that store a variable and trigger a rebind. Each getter returns whatever
 * the last setter stored, or null if none has run.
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
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDelhiViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;

/**
 * All view fields are final and set once in the constructor, so a subclass must resolve every view
 * before calling super.
 */
public abstract class FragmentConnectedProductCardDelhiBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final DotsIndicator pageIndicator;
    @NonNull
    public final FrameLayout leftButton;
    @NonNull
    public final FrameLayout rightButton;
    /**
     * Nullable because an implementation may pass null here; the Impl in this package does so for
     * secondSeparatorDotted.
     */
    @Nullable
    public final SeparatorDottedBinding separatorDotted;
    @Nullable
    public final SeparatorDottedBinding secondSeparatorDotted;
    @NonNull
    public final WidgetConnectedProductsBottomButtonsBinding bottomButtons;
    @Bindable
    public CPDelhiViewModel mViewModel;
    @Bindable
    public CPTabHandler mTabHandler;
    @Bindable
    public CPUiHandler mUiHandler;

    public FragmentConnectedProductCardDelhiBinding(Object _bindingComponent, View _root
        , AppCompatButton button
        , DotsIndicator pageIndicator
        , FrameLayout leftButton
        , FrameLayout rightButton
        , SeparatorDottedBinding separatorDotted
        , SeparatorDottedBinding secondSeparatorDotted
        , WidgetConnectedProductsBottomButtonsBinding bottomButtons
        ) {
        // The 4 is the number of observable slots a subclass may register, matching local field
        // ids 0 to 3 in the Impl's onFieldChange.
        super(_bindingComponent, _root, 4);
        this.button = button;
        this.pageIndicator = pageIndicator;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.separatorDotted = separatorDotted;
        this.secondSeparatorDotted = secondSeparatorDotted;
        this.bottomButtons = bottomButtons;
    }
    public abstract void setViewModel(@Nullable CPDelhiViewModel ViewModel);

    public abstract void setTabHandler(@Nullable CPTabHandler TabHandler);

    public abstract void setUiHandler(@Nullable CPUiHandler UiHandler);

    public CPDelhiViewModel getViewModel() {
      return mViewModel;
    }

    public CPTabHandler getTabHandler() {
      return mTabHandler;
    }

    public CPUiHandler getUiHandler() {
      return mUiHandler;
    }

}
