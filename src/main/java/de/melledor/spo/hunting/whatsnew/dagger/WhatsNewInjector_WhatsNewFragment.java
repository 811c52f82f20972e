/*
 * A Dagger module that declares a FragmentScope subcomponent for WhatsNewFragment; the fragment's
 * injection goes through the nested factory for each fragment instance.
 */
package de.melledor.spo.hunting.whatsnew.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;
import de.melledor.spo.hunting.whatsnew.fragments.WhatsNewFragment;

@Module
public abstract class WhatsNewInjector_WhatsNewFragment {
  /**
   * The subcomponent that injects <code>WhatsNewFragment</code>.
   */
  @FragmentScope
  @Subcomponent
  public interface WhatsNewFragmentSubcomponent extends AndroidInjector<WhatsNewFragment> {
    /**
     * Builds the subcomponent for one given WhatsNewFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WhatsNewFragment> {}
  }
}
