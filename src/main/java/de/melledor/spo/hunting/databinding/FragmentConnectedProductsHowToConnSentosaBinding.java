/*
 * Declares the abstract binding for a layout with three buttons, a divider and a bindable WiFi
 * handler. The subclass passes the four views to the constructor and implements setWifiHandler to
 * store the handler and schedule a rebind. It also routes button clicks to the handler, and
 * getWifiHandler returns whatever was last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingWiFiHandler;

public abstract class FragmentConnectedProductsHowToConnSentosaBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final AppCompatButton tertiaryButton;

    @NonNull
    public final View divider;

    /**
     * Null until setWifiHandler runs; the subclass drops clicks that arrive while it is null.
     */
    @Bindable
    public CPConnectingWiFiHandler mWifiHandler;

    public FragmentConnectedProductsHowToConnSentosaBinding(Object bindingComponent, View root, Button primaryButton,
                                                            Button secondaryButton, AppCompatButton tertiaryButton, View divider) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.divider = divider;
    }

    public abstract void setWifiHandler(@Nullable CPConnectingWiFiHandler handler);

    public CPConnectingWiFiHandler getWifiHandler() {
      return mWifiHandler;
    }

}
