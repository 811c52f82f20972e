/*
 * Dagger module that hosts the subcomponent used to inject CoefficiencyEditFragment. The
 * subcomponent carries two scope annotations, so bindings marked with either scope can be
 * installed in it.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import at.melledor.ballistik_czso.shared.dagger.BallisticScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.CoefficiencyEditFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@Module
public abstract class GlobalInjectors_CoefficiencyEditFragment {
    /**
     * This is the subcomponent to inject what <code>CoefficiencyEditFragment</code>.
     */
    @NestedThriceFragmentScope
    @BallisticScope
    @Subcomponent()
    public interface CoefficiencyEditFragmentSubcomponent extends AndroidInjector<CoefficiencyEditFragment>
    {
        /**
         * Dagger generates create, which takes the fragment and returns a new subcomponent.
         * Bindings under NestedThriceFragmentScope or BallisticScope are kept once for each such
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CoefficiencyEditFragment> {}
    }
}
