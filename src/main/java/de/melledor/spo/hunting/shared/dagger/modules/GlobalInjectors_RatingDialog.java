/*
 * Declares a Dagger Android subcomponent that injects RatingDialogFragment instances. Scoped
 * bindings inside it live once per dialog's subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.rating.dialogs.RatingDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@Module
public abstract class GlobalInjectors_RatingDialog {

    /**
     * Dagger forbids a subcomponent from reusing an ancestor's scope, so a scope distinct from
     * FragmentScope lets this subcomponent sit beneath a fragment-scoped one.
     */
    @NestedFragmentScope // #IMPORTANT - This is a nested fragment!
    @Subcomponent
    public interface RatingDialogFragmentSubcomponent extends AndroidInjector<RatingDialogFragment> {

        /**
         * The create call takes the dialog and returns the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RatingDialogFragment> {}
    }

}
