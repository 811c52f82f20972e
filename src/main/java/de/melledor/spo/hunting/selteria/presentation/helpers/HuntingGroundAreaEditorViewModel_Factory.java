/*
 * Creates a new HuntingGroundAreaEditorViewModel with its no-argument constructor on every get(),
 * so calls share no instance.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers;

import dagger.internal.Factory;

public final class HuntingGroundAreaEditorViewModel_Factory implements Factory {
  static {
    new HuntingGroundAreaEditorViewModel_Factory();
  }

  @Override
  public final Object get() {
    return new HuntingGroundAreaEditorViewModel();
  }
}
