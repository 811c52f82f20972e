/*
 * Dagger-Android subcomponent that injects HuntingGroundMessageBoardRootFragment under
 * NestedFragmentScope. Its Factory creates a subcomponent for each fragment instance, so scoped
 * bindings live only as long as that injection.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundMessageBoardRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class HuntingGroundInjectors_HuntingGroundMessageBoardFragment {
    @Subcomponent
    @NestedFragmentScope
    public interface HuntingGroundMessageBoardRootFragmentSubcomponent extends AndroidInjector<HuntingGroundMessageBoardRootFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundMessageBoardRootFragment> {
        }
    }
}
