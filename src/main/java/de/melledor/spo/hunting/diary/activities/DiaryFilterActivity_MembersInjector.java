/*
 * Gives a DiaryFilterActivity a DispatchingAndroidInjector<Object> in its fragmentInjector field.
 * injectMembers takes one from the provider, and injectFragmentInjector performs the assignment.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector type for DiaryFilterActivity.
 */
public final class DiaryFilterActivity_MembersInjector implements MembersInjector<DiaryFilterActivity> {
  /**
   * Supplies the dispatching injector. It is read only inside injectMembers, once per call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public DiaryFilterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<DiaryFilterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new DiaryFilterActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DiaryFilterActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(DiaryFilterActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    // This is a plain field write with no null check, so a null from the caller is stored as it
    // is.
    instance.fragmentInjector = fragmentInjector;
  }
}
