/*
 * Dagger-Android subcomponent that injects HuntingGroundMapFilterFragment under
 * NestedFragmentScope. Each call to its Factory's create yields a separate subcomponent, so its
 * scoped bindings are separate too.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapFilterFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class HuntingGroundInjectors_HuntingGroundMapFilterFragment {
    @Subcomponent
    @NestedFragmentScope
    public interface HuntingGroundMapFilterFragmentSubcomponent extends AndroidInjector<HuntingGroundMapFilterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundMapFilterFragment> {
        }
    }
}
