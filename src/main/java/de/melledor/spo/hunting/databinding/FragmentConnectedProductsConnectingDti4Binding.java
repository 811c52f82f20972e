/*
 * Declares the action button and icon references and the handler slot for a layout. The concrete
 * subclass passes the views in from its mapped array and implements setHandler, and getHandler
 * reads the stored field back.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;

public abstract class FragmentConnectedProductsConnectingDti4Binding extends ViewDataBinding {

    @Bindable
    public CPConnectingHandler mHandler;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    public FragmentConnectedProductsConnectingDti4Binding(Object _bindingComponent, View _root, Button actionButton, ImageView iconView) {

        // The 0 passed up means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    /**
     * The implementation also marks the binding dirty and notifies listeners, not just stores the
     * value.
     */
    public abstract void setHandler(@Nullable CPConnectingHandler handler);

    public CPConnectingHandler getHandler() {
      return mHandler;
    }

}
