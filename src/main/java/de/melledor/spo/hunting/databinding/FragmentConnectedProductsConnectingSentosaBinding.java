/*
 * Declares the logo image view and the handler slot for a layout, with an abstract setHandler that
 * the concrete binding implements and a getter that returns the stored handler.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;

public abstract class FragmentConnectedProductsConnectingSentosaBinding extends ViewDataBinding {

    @Bindable
    public CPConnectingHandler mHandler;

    @NonNull
    public final ImageView logoView;

    /**
     * This constructor takes the root view first and the binding component last, then passes them
     * to the superclass in its order, with 0 tracked observable fields.
     */
    public FragmentConnectedProductsConnectingSentosaBinding(View _root, ImageView logoView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.logoView = logoView;
    }

    public abstract void setHandler(@Nullable CPConnectingHandler handler);

    public CPConnectingHandler getHandler() {
      return mHandler;
    }
}
