package de.melledor.spo.hunting.rating.dialogs;

import dagger.MembersInjector;

public final class RatingDialogFragment_MembersInjector implements MembersInjector<RatingDialogFragment> {
  /**
   * No fields are injected here; the instance is left as it is.
   */
  @Override
  public void injectMembers(RatingDialogFragment instance) {
  }
}
