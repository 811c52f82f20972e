/*
 * A Dagger module that holds the Android-injector subcomponent used to inject
 * CPTokioScopeAlignmentDialog.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile.CPTokioScopeAlignmentDialog;

@Module
public abstract class CPTokioZeroingProfilesInjectors_TokioZeroingProfileScopeAlignmentFragment {
  @Subcomponent
  public interface CPTokioScopeAlignmentDialogSubcomponent extends AndroidInjector<CPTokioScopeAlignmentDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioScopeAlignmentDialog> {}
  }
}
