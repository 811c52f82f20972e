/*
 * Dagger-Android subcomponent that injects HuntingGroundPoiEditFragment under NestedFragmentScope.
 * Its Factory builds one subcomponent for each fragment handed to create, which keeps scoped
 * bindings per fragment.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundPoiEditFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class HuntingGroundInjectors_HuntingGroundPoiFragment {
    @Subcomponent
    @NestedFragmentScope
    public interface HuntingGroundPoiEditFragmentSubcomponent extends AndroidInjector<HuntingGroundPoiEditFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundPoiEditFragment> {
        }
    }
}
