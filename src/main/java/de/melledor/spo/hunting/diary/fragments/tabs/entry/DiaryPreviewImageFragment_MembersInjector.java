/*
 * Dagger MembersInjector for DiaryPreviewImageFragment that has no fields to set, so injectMembers
 * leaves the instance unchanged.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import dagger.MembersInjector;

public final class DiaryPreviewImageFragment_MembersInjector implements MembersInjector<DiaryPreviewImageFragment> {

  @Override
  public void injectMembers(DiaryPreviewImageFragment instance) {
  }
}
