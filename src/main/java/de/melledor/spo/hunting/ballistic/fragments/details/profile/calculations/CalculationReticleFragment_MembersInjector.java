package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

public final class CalculationReticleFragment_MembersInjector implements MembersInjector<CalculationReticleFragment> {

    /**
     * Does nothing; the fragment's fields are set by the component call in its onCreate.
     */
    @Override
    public void injectMembers(CalculationReticleFragment instance) {
    }
}
