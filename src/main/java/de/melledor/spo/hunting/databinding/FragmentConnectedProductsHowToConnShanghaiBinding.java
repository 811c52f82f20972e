/*
 * Declares the abstract binding for a layout with an action button and an icon. Its bindable
 * handler is a public field without a getter or setter, which the subclass fills from setVariable.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;

public abstract class FragmentConnectedProductsHowToConnShanghaiBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    /**
     * Written by setVariable; nothing in the bindings reads it.
     */
    @Bindable
    public CPConnectingHandler handler;

    public FragmentConnectedProductsHowToConnShanghaiBinding(Object bindingComponent, View root, Button actionButton,
                                                             ImageView iconView) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

}
