package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import dagger.MembersInjector;

/**
 * Injector for the edit fragment.
 */
public final class DiaryEntryEditFragment_MembersInjector implements MembersInjector<DiaryEntryEditFragment> {

  /**
   * Injection sets no fields, so the fragment stays as it was passed in.
   */
  @Override
  public void injectMembers(DiaryEntryEditFragment instance) {
  }
}
