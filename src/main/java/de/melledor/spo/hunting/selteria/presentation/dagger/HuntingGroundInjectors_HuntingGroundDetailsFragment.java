/*
 * Dagger-Android subcomponent that injects HuntingGroundInfoEditFragment under
 * NestedFragmentScope. Its Factory builds one subcomponent for each fragment passed to create, so
 * scoped bindings are shared only within that injection.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundInfoEditFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class HuntingGroundInjectors_HuntingGroundDetailsFragment {
    @Subcomponent
    @NestedFragmentScope
    public interface HuntingGroundInfoEditFragmentSubcomponent extends AndroidInjector<HuntingGroundInfoEditFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundInfoEditFragment> {
        }
    }
}
