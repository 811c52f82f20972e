package de.melledor.spo.hunting.shared.providers.settings;

import dagger.internal.Factory;

public final class ForecastSettings_Factory implements Factory<ForecastSettings> {
  @Override
  public ForecastSettings get() {
    throw null;
  }
}
