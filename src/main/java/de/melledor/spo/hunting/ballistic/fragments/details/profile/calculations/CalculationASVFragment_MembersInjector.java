package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

/**
 * Dagger members injector for CalculationASVFragment's injected fields.
 */
public final class CalculationASVFragment_MembersInjector
		implements MembersInjector<CalculationASVFragment> {

}
