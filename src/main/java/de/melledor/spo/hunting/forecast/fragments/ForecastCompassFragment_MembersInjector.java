package de.melledor.spo.hunting.forecast.fragments;

import dagger.MembersInjector;

/**
 * Dagger members injector type for ForecastCompassFragment; it declares no members here.
 */
public final class ForecastCompassFragment_MembersInjector implements MembersInjector<ForecastCompassFragment> {

}
