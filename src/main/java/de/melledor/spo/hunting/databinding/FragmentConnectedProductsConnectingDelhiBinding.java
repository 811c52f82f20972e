/*
 * Declares the typed view references and the bindable handler slot for a layout with an action
 * button and two image views. The concrete subclass supplies the views from its mapped slot array
 * and stores the handler.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;

public abstract class FragmentConnectedProductsConnectingDelhiBinding extends ViewDataBinding {

    /**
     * This type has no setter for the handler, so it is written as a plain field.
     */
    @Bindable
    public CPConnectingHandler mHandler;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView badgeView;

    public FragmentConnectedProductsConnectingDelhiBinding(Object _bindingComponent, View _root, Button actionButton,
                                                           ImageView iconView, ImageView badgeView) {
        // The trailing 0 is the number of observable fields this binding tracks, and here that is
        // none.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.badgeView = badgeView;
    }
}
