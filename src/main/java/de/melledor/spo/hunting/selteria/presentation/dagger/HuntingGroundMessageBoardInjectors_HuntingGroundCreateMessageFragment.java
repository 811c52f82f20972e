/*
 * Dagger-Android subcomponent that injects HuntingGroundCreateMessageFragment under
 * NestedTwiceFragmentScope. Its Factory builds one subcomponent for each fragment instance, so
 * bindings in that scope are shared only within one injection.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundCreateMessageFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class HuntingGroundMessageBoardInjectors_HuntingGroundCreateMessageFragment {
    @Subcomponent
    @NestedTwiceFragmentScope
    public interface HuntingGroundCreateMessageFragmentSubcomponent extends AndroidInjector<HuntingGroundCreateMessageFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundCreateMessageFragment> {
        }
    }
}
