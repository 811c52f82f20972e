package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

public final class CalculationTablesFragment_MembersInjector implements MembersInjector<CalculationTablesFragment> {

    /**
     * Does nothing, so no field of the fragment is set here.
     */
    @Override
    public void injectMembers(CalculationTablesFragment instance) {
    }
}
