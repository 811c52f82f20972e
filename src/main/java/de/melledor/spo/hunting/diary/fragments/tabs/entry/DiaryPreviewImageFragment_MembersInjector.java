package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import dagger.MembersInjector;

public final class DiaryPreviewImageFragment_MembersInjector implements MembersInjector<DiaryPreviewImageFragment> {

  /**
   * Injection assigns nothing, and the preview fragment is returned untouched.
   */
  @Override
  public void injectMembers(DiaryPreviewImageFragment instance) {
  }
}
