/*
 * Holds the views and bindable values of a Wi-Fi state button: a battery view, primary and
 * secondary buttons, an icon and a progress bar, plus connected and busy state as
 * ObservableBoolean, a progress command, a connection handler and a visibility flag. The setters
 * are abstract, and the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPWifiConnectionHandler;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.shared.views.Battery;

public abstract class WidgetWifiStateButtonBinding extends ViewDataBinding {
    @NonNull
    public final Battery battery;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * These fields hold ObservableBoolean objects, not plain values, so the boolean inside can
     * change later without the setter being called again.
     */
    @Bindable
    public ObservableBoolean mConnectedState;
    @Bindable
    public ObservableBoolean mBusyState;
    @Bindable
    public RxCommandProgress mProgressCommand;
    @Bindable
    public ICPWifiConnectionHandler mHandler;
    @Bindable
    public Boolean mVisible;

    public WidgetWifiStateButtonBinding(Object _bindingComponent, View _root, Battery battery, Button primaryButton, Button secondaryButton, ImageView iconView, ProgressBar progressBar) {
        // Passing 3 reserves three local-field slots in ViewDataBinding for observed objects,
        // where the other bindings here pass 0.
        super(_bindingComponent, _root, 3);
        this.battery = battery;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.progressBar = progressBar;
    }

    public abstract void setConnectedState(@Nullable ObservableBoolean connectedState);

    public abstract void setBusyState(@Nullable ObservableBoolean busyState);

    public abstract void setProgressCommand(@Nullable RxCommandProgress progressCommand);

    public abstract void setHandler(@Nullable ICPWifiConnectionHandler handler);

    public abstract void setVisible(@Nullable Boolean visible);

    public ObservableBoolean getConnectedState() {
      return mConnectedState;
    }

    public ObservableBoolean getBusyState() {
      return mBusyState;
    }

    public RxCommandProgress getProgressCommand() {
      return mProgressCommand;
    }

    public ICPWifiConnectionHandler getHandler() {
      return mHandler;
    }

    public Boolean getVisible() {
      return mVisible;
    }
}
