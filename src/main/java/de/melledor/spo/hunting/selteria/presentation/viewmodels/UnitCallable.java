/*
 * A Callable whose call() returns kotlin.Unit.INSTANCE for every variant value, including values
 * other than 0 and 1, so variant never changes the result.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UnitCallable implements Callable {
  public final int variant;

  public UnitCallable(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object call() {
    switch (variant) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return Unit.INSTANCE;
      default:
        return Unit.INSTANCE;
    }
  }
}
