/*
 * Abstract binding for the Delhi display settings layout: nine switch rows, each built from an
 * included DelhiSettingSwitchBinding followed by a dotted separator, plus an icon. It carries two
 * bindable variables, a CPDelhiDisplaySettingsHandler and a CPDelhiDisplaySettingsViewModel, whose
 * setters the implementing subclass supplies. This class only stores the views handed in by that
 * subclass and returns the current variables.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiDisplaySettingsHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiDisplaySettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsDelhiDisplaySettingsBinding extends ViewDataBinding {
    /**
     * The handler is kept apart from the view model, so the implementation can bind actions and
     * state separately.
     */
    @Bindable
    public CPDelhiDisplaySettingsHandler mHandler;
    /**
     * Each switch row is an included binding, so every row has its own child binding and its own
     * bindings to run.
     */
    @NonNull
    public final DelhiSettingSwitchBinding firstSwitch;
    @NonNull
    public final SeparatorDottedBinding firstSeparator;
    @NonNull
    public final DelhiSettingSwitchBinding secondSwitch;
    @NonNull
    public final SeparatorDottedBinding secondSeparator;
    @NonNull
    public final DelhiSettingSwitchBinding thirdSwitch;
    @NonNull
    public final SeparatorDottedBinding thirdSeparator;
    @NonNull
    public final DelhiSettingSwitchBinding fourthSwitch;
    @NonNull
    public final SeparatorDottedBinding fourthSeparator;
    @NonNull
    public final DelhiSettingSwitchBinding fifthSwitch;
    @NonNull
    public final SeparatorDottedBinding fifthSeparator;
    @NonNull
    public final DelhiSettingSwitchBinding sixthSwitch;
    @NonNull
    public final SeparatorDottedBinding sixthSeparator;
    @NonNull
    public final DelhiSettingSwitchBinding seventhSwitch;
    @NonNull
    public final SeparatorDottedBinding seventhSeparator;
    @NonNull
    public final DelhiSettingSwitchBinding eighthSwitch;
    @NonNull
    public final SeparatorDottedBinding eighthSeparator;
    @NonNull
    public final DelhiSettingSwitchBinding ninthSwitch;
    @NonNull
    public final SeparatorDottedBinding ninthSeparator;
    /**
     * The only plain view among the fields; all other fields are included-layout bindings.
     */
    @NonNull
    public final ImageView icon;
    /**
     * Null until the subclass stores a view model; getViewModel returns this value as it stands.
     */
    @Bindable
    public CPDelhiDisplaySettingsViewModel mViewModel;

    public FragmentConnectedProductsDelhiDisplaySettingsBinding(Object obj, View view,
                                                                   DelhiSettingSwitchBinding firstSwitch,
                                                                   SeparatorDottedBinding firstSeparator,
                                                                   DelhiSettingSwitchBinding secondSwitch,
                                                                   SeparatorDottedBinding secondSeparator,
                                                                   DelhiSettingSwitchBinding thirdSwitch,
                                                                   SeparatorDottedBinding thirdSeparator,
                                                                   DelhiSettingSwitchBinding fourthSwitch,
                                                                   SeparatorDottedBinding fourthSeparator,
                                                                   DelhiSettingSwitchBinding fifthSwitch,
                                                                   SeparatorDottedBinding fifthSeparator,
                                                                   DelhiSettingSwitchBinding sixthSwitch,
                                                                   SeparatorDottedBinding sixthSeparator,
                                                                   DelhiSettingSwitchBinding seventhSwitch,
                                                                   SeparatorDottedBinding seventhSeparator,
                                                                   DelhiSettingSwitchBinding eighthSwitch,
                                                                   SeparatorDottedBinding eighthSeparator,
                                                                   DelhiSettingSwitchBinding ninthSwitch,
                                                                   SeparatorDottedBinding ninthSeparator, ImageView icon) {
        // 19 observable slots are reserved for the implementing subclass to register.
        super(obj, view, 19);
        // Switches and separators are assigned in the order they appear on the screen, first
        // through ninth, each switch followed by its separator; the icon comes last.
        this.firstSwitch = firstSwitch;
        this.firstSeparator = firstSeparator;
        this.secondSwitch = secondSwitch;
        this.secondSeparator = secondSeparator;
        this.thirdSwitch = thirdSwitch;
        this.thirdSeparator = thirdSeparator;
        this.fourthSwitch = fourthSwitch;
        this.fourthSeparator = fourthSeparator;
        this.fifthSwitch = fifthSwitch;
        this.fifthSeparator = fifthSeparator;
        this.sixthSwitch = sixthSwitch;
        this.sixthSeparator = sixthSeparator;
        this.seventhSwitch = seventhSwitch;
        this.seventhSeparator = seventhSeparator;
        this.eighthSwitch = eighthSwitch;
        this.eighthSeparator = eighthSeparator;
        this.ninthSwitch = ninthSwitch;
        this.ninthSeparator = ninthSeparator;
        this.icon = icon;
    }

    /**
     * The subclass is expected to store the handler and mark the binding dirty so that the change
     * is bound.
     */
    public abstract void setHandler(@Nullable CPDelhiDisplaySettingsHandler handler);

    /**
     * Like setHandler, the subclass decides which views depend on the view model.
     */
    public abstract void setViewModel(@Nullable CPDelhiDisplaySettingsViewModel viewModel);

    /**
     * Returns the stored handler, which is null if none has been set.
     */
    public CPDelhiDisplaySettingsHandler getHandler() {
      return mHandler;
    }

    /**
     * Returns the stored view model, which is null if none has been set.
     */
    public CPDelhiDisplaySettingsViewModel getViewModel() {
      return mViewModel;
    }
}
