/*
 * Declares the abstract binding for a layout with three buttons and a divider, and one bindable
 * handler field. It offers no getter or setter for the handler, so the subclass writes it in
 * setVariable.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;

public abstract class FragmentConnectedProductsHowToConnDti4Binding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final AppCompatButton tertiaryButton;

    @NonNull
    public final View divider;

    /**
     * May be null; the subclass writes it from setVariable, and nothing in the binding reads it.
     */
    @Bindable
    public CPConnectingHandler mHandler;

    public FragmentConnectedProductsHowToConnDti4Binding(Object bindingComponent, View root, Button primaryButton,
                                                         Button secondaryButton, AppCompatButton tertiaryButton, View divider) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.divider = divider;
    }
}
