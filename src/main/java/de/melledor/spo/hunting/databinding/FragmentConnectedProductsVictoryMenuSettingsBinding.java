/*
 * Declares the device menu settings binding: a seek bar, a text view and a scroll view, plus a
 * bindable settings view model and settings handler. The value 9 passed to the ViewDataBinding
 * constructor reserves nine local observable slots for the implementation. The abstract setters
 * leave storing, dirty marking and rebinding to that implementation, and the getters return the
 * stored fields, which may be null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryDeviceSettingsHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsViewModel;

public abstract class FragmentConnectedProductsVictoryMenuSettingsBinding extends ViewDataBinding {
    @Bindable
    public CPVictoryDeviceSettingsViewModel mSettingsViewModel;

    @Bindable
    public CPVictoryDeviceSettingsHandler mSettingsHandler;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ScrollView scrollView;

    public FragmentConnectedProductsVictoryMenuSettingsBinding(Object _bindingComponent, View _root,
                                                               SeekBar seekBar, TextView textView,
                                                               ScrollView scrollView) {
        // Nine local field slots give the implementation registration ids 0 to 8 for
        // updateRegistration.
        super(_bindingComponent, _root, 9);
        this.seekBar = seekBar;
        this.textView = textView;
        this.scrollView = scrollView;
    }

    public abstract void setSettingsViewModel(@Nullable CPVictoryDeviceSettingsViewModel settingsViewModel);

    public abstract void setSettingsHandler(@Nullable CPVictoryDeviceSettingsHandler settingsHandler);

    /**
     * This returns the last value stored by setSettingsViewModel, or null if none has been set.
     */
    public CPVictoryDeviceSettingsViewModel getSettingsViewModel() {
      return mSettingsViewModel;
    }

    public CPVictoryDeviceSettingsHandler getSettingsHandler() {
      return mSettingsHandler;
    }

}
