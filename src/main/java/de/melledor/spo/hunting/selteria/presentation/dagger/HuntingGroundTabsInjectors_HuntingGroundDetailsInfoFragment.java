/*
 * Dagger-Android subcomponent that injects HuntingGroundDetailsInfoFragment under
 * NestedTwiceFragmentScope. Its Factory makes one subcomponent for each fragment passed to create,
 * which keeps scoped bindings per fragment.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundDetailsInfoFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class HuntingGroundTabsInjectors_HuntingGroundDetailsInfoFragment {
    @Subcomponent
    @NestedTwiceFragmentScope
    public interface HuntingGroundDetailsInfoFragmentSubcomponent extends AndroidInjector<HuntingGroundDetailsInfoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundDetailsInfoFragment> {
        }
    }
}
