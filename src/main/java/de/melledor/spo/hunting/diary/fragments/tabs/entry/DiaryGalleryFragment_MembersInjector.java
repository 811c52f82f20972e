package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import dagger.MembersInjector;

public final class DiaryGalleryFragment_MembersInjector implements MembersInjector<DiaryGalleryFragment> {

  /**
   * No members are assigned, so the gallery fragment stays as given.
   */
  @Override
  public void injectMembers(DiaryGalleryFragment instance) {
  }
}
