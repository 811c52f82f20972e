/*
 * Declares the abstract binding for a layout with an action button, an icon and an overlay view,
 * and one bindable handler. The subclass supplies the three views from its mapped slots and
 * implements setHandler.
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

public abstract class FragmentConnectedProductsHowToConnDelhiBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View overlayView;

    /**
     * Written by the subclass's setHandler, and read back by getHandler and by the click callback;
     * it may be null.
     */
    @Bindable
    public CPConnectingHandler mHandler;

    public FragmentConnectedProductsHowToConnDelhiBinding(Object bindingComponent, View root, Button actionButton,
                                                          ImageView iconView, View overlayView) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.overlayView = overlayView;
    }

    public abstract void setHandler(@Nullable CPConnectingHandler handler);

    public CPConnectingHandler getHandler() {
      return mHandler;
    }

}
