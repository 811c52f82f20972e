/*
 * Holds the views of the zeroing-profiles section: the root LinearLayout, a dotted separator and
 * four included profile-item bindings. It also holds two bindable variables, the view model and
 * the navigator. The base constructor reserves seven observable slots for an implementation to
 * register. Both setters are abstract, while the getters return the last stored values, or null
 * before any set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class TokioProductSettingsZeroingProfilesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout profilesLayout;

    @NonNull
    public final SeparatorDottedBinding separator;

    /**
     * The four profile rows share one item binding type, but each is a separate include with its
     * own values.
     */
    @NonNull
    public final CpZeroingProfilesMainItemBinding profileItem1;

    @NonNull
    public final CpZeroingProfilesMainItemBinding profileItem2;

    @NonNull
    public final CpZeroingProfilesMainItemBinding profileItem3;

    @NonNull
    public final CpZeroingProfilesMainItemBinding profileItem4;

    @Bindable
    public CPTokioProductSettingsViewModel mViewModel;

    @Bindable
    public ICPTokioProductSettingsNavigator mNavigator;

    public TokioProductSettingsZeroingProfilesBinding(Object _bindingComponent, View _root,
                                                         LinearLayout profilesLayout, SeparatorDottedBinding separator, CpZeroingProfilesMainItemBinding profileItem1,
                                                         CpZeroingProfilesMainItemBinding profileItem2, CpZeroingProfilesMainItemBinding profileItem3,
                                                         CpZeroingProfilesMainItemBinding profileItem4) {
        // Seven slots, local field ids 0 to 6, are reserved for the observables an implementation
        // listens to.
        super(_bindingComponent, _root, 7);
        this.profilesLayout = profilesLayout;
        this.separator = separator;
        this.profileItem1 = profileItem1;
        this.profileItem2 = profileItem2;
        this.profileItem3 = profileItem3;
        this.profileItem4 = profileItem4;
    }

    public abstract void setNavigator(@Nullable ICPTokioProductSettingsNavigator navigator);

    public abstract void setViewModel(@Nullable CPTokioProductSettingsViewModel viewModel);

    public CPTokioProductSettingsViewModel getViewModel() {
      return mViewModel;
    }

    public ICPTokioProductSettingsNavigator getNavigator() {
      return mNavigator;
    }
}
