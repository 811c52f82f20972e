package de.melledor.spo.hunting.forecast.fragments;

import dagger.MembersInjector;

/**
 * Dagger members injector type for ForecastTabsFragment; it declares no members here.
 */
public final class ForecastTabsFragment_MembersInjector implements MembersInjector<ForecastTabsFragment> {

}
