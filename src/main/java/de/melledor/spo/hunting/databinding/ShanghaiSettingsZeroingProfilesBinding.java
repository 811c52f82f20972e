/*
 * Abstract data-binding holder for the zeroing-profiles section. It keeps a dotted separator, four
 * included ShanghaiSettingsZeroingProfilesItemBinding rows, the root ConstraintLayout and a
 * bindable CPShanghaiSettingsViewModel. ShanghaiSettingsZeroingProfilesBindingImpl supplies
 * setViewModel and decides which profile each row shows.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class ShanghaiSettingsZeroingProfilesBinding extends ViewDataBinding {
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final ShanghaiSettingsZeroingProfilesItemBinding profileItem1;
    @NonNull
    public final ShanghaiSettingsZeroingProfilesItemBinding profileItem2;
    @NonNull
    public final ShanghaiSettingsZeroingProfilesItemBinding profileItem3;
    @NonNull
    public final ShanghaiSettingsZeroingProfilesItemBinding profileItem4;
    @NonNull
    public final ConstraintLayout layout;
    @Bindable
    public CPShanghaiSettingsViewModel mViewModel;

    /**
     * The subclass passes the rows out of include order: profileItem1 comes from slot 5,
     * profileItem2 from slot 2, profileItem3 from slot 4 and profileItem4 from slot 3. A row
     * field's number therefore need not match its include slot.
     */
    public ShanghaiSettingsZeroingProfilesBinding(Object _bindingComponent, View _root,
        SeparatorDottedBinding separator,
        ShanghaiSettingsZeroingProfilesItemBinding profileItem1,
        ShanghaiSettingsZeroingProfilesItemBinding profileItem2,
        ShanghaiSettingsZeroingProfilesItemBinding profileItem3,
        ShanghaiSettingsZeroingProfilesItemBinding profileItem4,
        ConstraintLayout layout
    ) {
        // Six observable local fields, matching cases 0 to 5 of onFieldChange in
        // ShanghaiSettingsZeroingProfilesBindingImpl.
        super(_bindingComponent, _root, 6);
        this.separator = separator;
        this.profileItem1 = profileItem1;
        this.profileItem2 = profileItem2;
        this.profileItem3 = profileItem3;
        this.profileItem4 = profileItem4;
        this.layout = layout;
    }

    /**
     * Implemented in the subclass, where it sets the view model's dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable CPShanghaiSettingsViewModel ViewModel);

    public CPShanghaiSettingsViewModel getViewModel() {
      return mViewModel;
    }

}
