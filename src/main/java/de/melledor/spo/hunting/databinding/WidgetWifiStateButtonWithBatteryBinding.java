/*
 * Holds the views and bindable values of a Wi-Fi state widget with a battery indicator: a battery
 * view, a status text and an icon, plus visible, connected and busy flags and a connecting
 * handler. The setters are abstract, and the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaConnectingHandler;
import de.melledor.spo.hunting.shared.views.Battery;

public abstract class WidgetWifiStateButtonWithBatteryBinding extends ViewDataBinding {
    @NonNull
    public final Battery battery;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final ImageView iconView;
    @Bindable
    public Boolean mVisible;
    /**
     * Unlike the other flags, connected is a primitive boolean: it defaults to false, cannot be
     * null, and its setter and getter use boolean too.
     */
    @Bindable
    public boolean mConnected;
    @Bindable
    public Boolean mBusy;
    @Bindable
    public CPSentosaConnectingHandler mHandler;

    public WidgetWifiStateButtonWithBatteryBinding(Object _bindingComponent, View _root, Battery battery, TextView statusView, ImageView iconView) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.battery = battery;
        this.statusView = statusView;
        this.iconView = iconView;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setConnected(boolean connected);

    public abstract void setBusy(@Nullable Boolean busy);

    public abstract void setHandler(@Nullable CPSentosaConnectingHandler handler);

    public Boolean getVisible() {
      return mVisible;
    }

    public boolean getConnected() {
      return mConnected;
    }

    public Boolean getBusy() {
      return mBusy;
    }

    public CPSentosaConnectingHandler getHandler() {
      return mHandler;
    }
}
