/*
 * Declares a Dagger subcomponent that fills the injected fields of a
 * HuntingGroundMapCreateAreaFragment. Objects with NestedFragmentScope live once per subcomponent
 * instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapCreateAreaFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@Module
public abstract class SelteRiaInjector_HuntingGroundMapCreateAreaFragment {
  @Subcomponent
  @NestedFragmentScope
  public interface HuntingGroundMapCreateAreaFragmentSubcomponent
      extends AndroidInjector<HuntingGroundMapCreateAreaFragment> {
    /**
     * The fragment passed to create is bound inside the subcomponent, so bindings there that ask
     * for this fragment type receive that exact instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HuntingGroundMapCreateAreaFragment> {}
  }
}
