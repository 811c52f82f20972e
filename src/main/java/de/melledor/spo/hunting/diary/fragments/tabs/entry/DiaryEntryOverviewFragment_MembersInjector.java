package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import dagger.MembersInjector;

public final class DiaryEntryOverviewFragment_MembersInjector implements MembersInjector<DiaryEntryOverviewFragment> {

  /**
   * Injection sets no fields on the overview fragment.
   */
  @Override
  public void injectMembers(DiaryEntryOverviewFragment instance) {
  }
}
