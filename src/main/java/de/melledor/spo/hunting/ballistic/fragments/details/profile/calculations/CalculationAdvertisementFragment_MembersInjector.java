package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

/**
 * Dagger members injector for CalculationAdvertisementFragment's injected fields.
 */
public final class CalculationAdvertisementFragment_MembersInjector
        implements MembersInjector<CalculationAdvertisementFragment>
{

}
