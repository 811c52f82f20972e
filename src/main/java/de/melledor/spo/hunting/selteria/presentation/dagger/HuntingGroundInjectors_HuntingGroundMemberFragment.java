/*
 * Dagger-Android subcomponent that injects HuntingGroundMembersEditFragment under
 * NestedFragmentScope. Its Factory makes one subcomponent for each fragment instance, and that
 * subcomponent owns the scoped bindings.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMembersEditFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class HuntingGroundInjectors_HuntingGroundMemberFragment {
    @Subcomponent
    @NestedFragmentScope
    public interface HuntingGroundMembersEditFragmentSubcomponent extends AndroidInjector<HuntingGroundMembersEditFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HuntingGroundMembersEditFragment> {
        }
    }
}
