package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

/**
 * Dagger members injector for AsvChartFragment's injected fields.
 */
public final class AsvChartFragment_MembersInjector
        implements MembersInjector<AsvChartFragment>
{

}
