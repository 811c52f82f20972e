/*
 * Dagger-Android subcomponent that injects HuntingGroundMessagesFragment under
 * NestedTwiceFragmentScope. Its Factory creates a separate subcomponent for each fragment
 * instance, and that subcomponent holds the scoped bindings.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundMessagesFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class HuntingGroundMessageBoardInjectors_HuntingGroundMessagesFragment {
    @Subcomponent
    @NestedTwiceFragmentScope
    public interface HuntingGroundMessagesFragmentSubcomponent extends AndroidInjector<HuntingGroundMessagesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundMessagesFragment> {
        }
    }
}
