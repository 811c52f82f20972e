package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import dagger.MembersInjector;

public final class DiaryEntrySharingFragment_MembersInjector implements MembersInjector<DiaryEntrySharingFragment> {

  /**
   * Injecting leaves the sharing fragment unchanged, since no members are set.
   */
  @Override
  public void injectMembers(DiaryEntrySharingFragment instance) {
  }
}
