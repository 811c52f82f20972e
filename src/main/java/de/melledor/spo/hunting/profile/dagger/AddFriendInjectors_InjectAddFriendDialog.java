/*
 * Declares a dagger.android subcomponent with no scope annotation, whose nested factory builds an
 * injector that fills the fields of one AddFriendDialog.
 */
package de.melledor.spo.hunting.profile.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.profile.tabs.friends.dialogs.AddFriendDialog;

@dagger.Module
public abstract class AddFriendInjectors_InjectAddFriendDialog {
    @Subcomponent
    public interface AddFriendDialogSubcomponent extends AndroidInjector<AddFriendDialog> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddFriendDialog> {}
    }
}
