/*
 * Holds the seven views and the bindable values of a firmware status widget: title, version,
 * serial, name, status and action text views in a constraint layout, plus a click handler,
 * version, serial and name strings, and update-available, connected and busy flags.
 * WidgetSingapurFirmwareBindingImpl implements each setter by storing the value, marking a dirty
 * bit and requesting a rebind, and its executeBindings turns the three flags into view
 * visibilities. The getters here return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler;

public abstract class WidgetSingapurFirmwareBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView versionView;
    @NonNull
    public final TextView serialView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final ConstraintLayout container;
    /**
     * WidgetSingapurFirmwareBindingImpl calls this handler's onSettingsClicked when the status
     * view is clicked.
     */
    @Bindable
    public CPBaseOverviewHandler mHandler;
    @Bindable
    public String mVersion;
    @Bindable
    public String mSerial;
    @Bindable
    public String mName;
    /**
     * The three flags are boxed, and the Impl unboxes them with safeUnbox, so null counts as
     * false.
     */
    @Bindable
    public Boolean mUpdateAvailable;
    @Bindable
    public Boolean mConnected;
    @Bindable
    public Boolean mBusy;

    public WidgetSingapurFirmwareBinding(Object _bindingComponent, View _root, TextView titleView, TextView versionView, TextView serialView, TextView nameView, TextView statusView, TextView actionView, ConstraintLayout container) {
        // The 0 means no local observable fields: every value here is a plain field, not an
        // observable.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.versionView = versionView;
        this.serialView = serialView;
        this.nameView = nameView;
        this.statusView = statusView;
        this.actionView = actionView;
        this.container = container;
    }

    public abstract void setName(@Nullable String name);

    public abstract void setSerial(@Nullable String serial);

    public abstract void setVersion(@Nullable String version);

    public abstract void setHandler(@Nullable CPBaseOverviewHandler handler);

    public abstract void setBusy(@Nullable Boolean busy);

    public abstract void setUpdateAvailable(@Nullable Boolean updateAvailable);

    public abstract void setConnected(@Nullable Boolean connected);

    public CPBaseOverviewHandler getHandler() {
      return mHandler;
    }

    public String getVersion() {
      return mVersion;
    }

    public String getSerial() {
      return mSerial;
    }

    public String getName() {
      return mName;
    }

    public Boolean getUpdateAvailable() {
      return mUpdateAvailable;
    }

    public Boolean getConnected() {
      return mConnected;
    }

    public Boolean getBusy() {
      return mBusy;
    }
}
