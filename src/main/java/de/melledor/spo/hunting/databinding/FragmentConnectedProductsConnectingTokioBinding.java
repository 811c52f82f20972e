/*
 * Declares the action button and icon references and the bindable handler for a layout. It leaves
 * setHandler abstract for the concrete binding and returns the stored handler from getHandler.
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

public abstract class FragmentConnectedProductsConnectingTokioBinding extends ViewDataBinding {

    /**
     * Holds the handler that the concrete binding's setHandler assigns, and it is null until then.
     */
    @Bindable
    public CPConnectingHandler mHandler;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    public FragmentConnectedProductsConnectingTokioBinding(Object _bindingComponent, View _root, Button actionButton,
                                                           ImageView iconView) {
        // The trailing 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    /**
     * Implementations are expected to record the new handler in mHandler, since getHandler reads
     * that field.
     */
    public abstract void setHandler(@Nullable CPConnectingHandler handler);

    /**
     * Returns the field as stored, which may be null.
     */
    public CPConnectingHandler getHandler() {
      return mHandler;
    }
}
