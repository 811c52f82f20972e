/*
 * Dagger-Android subcomponent that injects HuntingGroundMapEditAreaFragment under
 * NestedFragmentScope. Its Factory creates one subcomponent for each fragment instance, so scoped
 * bindings are not shared across fragments.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapEditAreaFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class HuntingGroundInjectors_HuntingGroundMapEditAreaFragment {
    @Subcomponent
    @NestedFragmentScope
    public interface HuntingGroundMapEditAreaFragmentSubcomponent extends AndroidInjector<HuntingGroundMapEditAreaFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundMapEditAreaFragment> {
        }
    }
}
