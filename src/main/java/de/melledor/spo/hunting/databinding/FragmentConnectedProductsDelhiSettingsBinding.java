/*
 * Declares the settings screen binding. It exposes the content layout, an included dotted
 * separator, two buttons, a logo, three panels and the scroll container, and holds a bindable view
 * model and handler. A subclass implements the two setters; the getters return whatever was last
 * stored in the fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiSettingsHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsDelhiSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * An included binding for the separator layout rather than a plain view.
     */
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout firstPanel;
    @NonNull
    public final ConstraintLayout secondPanel;
    @NonNull
    public final ConstraintLayout thirdPanel;
    @NonNull
    public final ScrollView scrollContainer;
    /**
     * Bindable state that the setters write and the getters below read back.
     */
    @Bindable
    public CPDelhiSettingsViewModel mViewModel;
    @Bindable
    public CPDelhiSettingsHandler mHandler;

    public FragmentConnectedProductsDelhiSettingsBinding(Object _bindingComponent,
                                                            View _root, ConstraintLayout contentLayout,
                                                            SeparatorDottedBinding separator,
                                                            AppCompatButton primaryButton,
                                                            AppCompatButton secondaryButton,
                                                            ImageView logoImage,
                                                            ConstraintLayout firstPanel,
                                                            ConstraintLayout secondPanel,
                                                            ConstraintLayout thirdPanel,
                                                            ScrollView scrollContainer) {
        // Reserves two local field ids for observed objects.
        super(_bindingComponent, _root, 2);
        this.contentLayout = contentLayout;
        this.separator = separator;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.logoImage = logoImage;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.scrollContainer = scrollContainer;
    }

    public abstract void setViewModel(@Nullable CPDelhiSettingsViewModel viewModel);

    public abstract void setHandler(@Nullable CPDelhiSettingsHandler handler);

    public CPDelhiSettingsViewModel getViewModel() {
      return mViewModel;
    }

    public CPDelhiSettingsHandler getHandler() {
      return mHandler;
    }
}
