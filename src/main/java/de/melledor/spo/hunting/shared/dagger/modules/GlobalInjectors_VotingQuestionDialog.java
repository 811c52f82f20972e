/*
 * Declares a Dagger Android subcomponent that injects VotingQuestionDialog instances. Scoped
 * bindings inside it exist once per dialog's subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;
import de.melledor.spo.hunting.voting.dialogs.VotingQuestionDialog;

@Module
public abstract class GlobalInjectors_VotingQuestionDialog {
    
    /**
     * Using a scope other than FragmentScope lets this subcomponent be a child of a
     * fragment-scoped component, since Dagger rejects a repeated ancestor scope.
     */
    @NestedFragmentScope
    @Subcomponent
    public interface VotingQuestionDialogSubcomponent extends AndroidInjector<VotingQuestionDialog> {
        
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VotingQuestionDialog> {}
    }
}
