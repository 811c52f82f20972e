/*
 * Declares the abstract binding for the Sentosa password input layout: public fields for its
 * button, password field, info text and two included bindings (a validation error layout and a
 * dotted separator), plus a bindable view model and handler. A concrete subclass implements the
 * setters. Callers use the views directly and exchange the view model and handler through the
 * setters and getters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaPasswordInputHandler;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSentosaPasswordInputViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsSentosaPasswordInputBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final LayoutValidationErrorBinding errorLayout;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final SeparatorDottedBinding separator;
    @Bindable
    public CPSentosaPasswordInputViewModel mViewModel;
    @Bindable
    public CPSentosaPasswordInputHandler mHandler;
    public FragmentConnectedProductsSentosaPasswordInputBinding(Object _bindingComponent, View _root
        , Button button
        , EditText passwordField
        , LayoutValidationErrorBinding errorLayout
        , TextView infoText
        , SeparatorDottedBinding separator
    ) {
        // The 3 passed to the superclass is the number of local observable slots the subclass can
        // register.
        super(_bindingComponent, _root, 3);
        this.button = button;
        this.passwordField = passwordField;
        this.errorLayout = errorLayout;
        this.infoText = infoText;
        this.separator = separator;
    }

    /**
     * The setters are abstract so the subclass can mark its own dirty state and rebind.
     */
    public abstract void setViewModel(@Nullable CPSentosaPasswordInputViewModel ViewModel);
    public abstract void setHandler(@Nullable CPSentosaPasswordInputHandler Handler);

    /**
     * The getters only return the stored fields, which stay null until a setter assigns them.
     */
    public CPSentosaPasswordInputViewModel getViewModel() {
      return mViewModel;
    }

    public CPSentosaPasswordInputHandler getHandler() {
      return mHandler;
    }
}
