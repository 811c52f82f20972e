/*
 * Keeps a connect button, a disconnect button, a progress bar and a battery view in step with
 * three observables and a visible flag. Setters and observable changes each set one bit (0x1
 * connectedState, 0x2 busyState, 0x4 progressCommand, 0x8 handler, 0x10 visible, 0x20 full).
 * executeBindings reads and clears the bits under the lock, then redraws only the views whose
 * inputs changed. Button taps go through two OnClickListener callbacks that call back into
 * onCallbackClick.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPWifiConnectionHandler;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.views.Battery;

/**
 * Binds layout/widget_wifi_state_button: the views named by WidgetWifiStateButtonBinding come from the layout by id; the primary button
 * connects and the secondary one disconnects through the handler, read at click time; visible shows or removes the battery.
 * Connect shows while not connectedState, Disconnect while connectedState; the progress shows while the widget is busy: until
 * busyState, each overview's "connection state known" flag (Tokio isReady, Dti4 isInitialized, Singapur wifiFlag), is true, or
 * while progressCommand's command runs.
 */
public class WidgetWifiStateButtonBindingImpl extends WidgetWifiStateButtonBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.battery, 1);
    sViewsWithIds.put(R.id.primary_button, 2);
    sViewsWithIds.put(R.id.secondary_button, 3);
    sViewsWithIds.put(R.id.icon_view, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
  }

  public long mDirtyFlags = -1L;
  /**
   * Source id 1 is the connect listener and 2 the disconnect one, and onCallbackClick branches on
   * that id.
   */
  private final de.melledor.spo.hunting.generated.callback.OnClickListener connectClickListener = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
  private final de.melledor.spo.hunting.generated.callback.OnClickListener disconnectClickListener = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 2);

  public WidgetWifiStateButtonBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private WidgetWifiStateButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (Battery) bindings[1]
      , (Button) bindings[2]
      , (Button) bindings[3]
      , (ImageView) bindings[4]
      , (ProgressBar) bindings[5]
      );
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setConnectedState(@Nullable ObservableBoolean connectedState) {
    this.mConnectedState = connectedState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setBusyState(@Nullable ObservableBoolean busyState) {
    this.mBusyState = busyState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setProgressCommand(@Nullable RxCommandProgress progressCommand) {
    this.mProgressCommand = progressCommand;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable ICPWifiConnectionHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These listeners never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {
        this.primaryButton.setOnClickListener(connectClickListener);
        this.secondaryButton.setOnClickListener(disconnectClickListener);
    }
    // slots 0-2 observe the connected and known flags and the command's progress state
    if ((dirtyFlags & 0x27L) != 0) {
        updateRegistration(0, mConnectedState);
        updateRegistration(1, mBusyState);
        // Re-registering slots 0 to 2 moves observation to the current objects. For example, after
        // setProgressCommand(null) slot 2 holds nothing, and command progress no longer triggers
        // rebinds.
        updateRegistration(2, mProgressCommand != null ? mProgressCommand.progressState : null);
        // An unset connectedState counts as disconnected, which shows the connect button and hides
        // the disconnect one.
        boolean connected = mConnectedState != null && mConnectedState.get();
        // Busy is true when busyState is unset or false, or while the command's state is Progress.
        // For example, busyState true and no command give busy false, so the progress bar is gone,
        // while busyState false shows it whatever the command does.
        boolean busy = mBusyState == null || !mBusyState.get()
                || (mProgressCommand != null && mProgressCommand.progressState.get() == ProgressState.Progress);
        BindableAdapter.bindGoneUnless(this.primaryButton, !connected);
        BindableAdapter.bindGoneUnless(this.secondaryButton, connected);
        BindableAdapter.bindGoneUnless(this.progressBar, busy);
    }
    // safeUnbox turns null into false, so the battery shows only once a level was set visible.
    if ((dirtyFlags & 0x30L) != 0) {
        BindableAdapter.bindGoneUnless(this.battery, ViewDataBinding.safeUnbox(mVisible));
    }
  }

  @Override
  public void onCallbackClick(int sourceId) {
    ICPWifiConnectionHandler handler = mHandler;
    // With no handler the tap is dropped. The handler is read at click time, so setting it needs
    // no view update, and bit 0x8 triggers none.
    if (handler == null) {
        return;
    }
    if (sourceId == 1) {
        handler.connectWifi();
    } else {
        handler.disconnectWifi();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object value, int fieldId) {
    // Only whole-object notices (BR._all) count, which is what an ObservableBoolean sends when its
    // value is set.
    if (fieldId != BR._all) {
        return false;
    }
    synchronized(this) {
        // Slot n maps to bit 1 << n, the same bit its variable's setter sets. A set() on busyState
        // (slot 1) marks 0x2, and the next pass recomputes the three visibilities.
        mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the handler and visible are set by id; the three observables go through their typed
    // setters, and other ids return false.
    if (BR.handler == variableId) {
        setHandler((ICPWifiConnectionHandler) variable);
    } else if (BR.visible == variableId) {
        setVisible((Boolean) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }
}
