package de.melledor.spo.hunting.ballistic.viewmodels.calculations;

import dagger.internal.Factory;

public final class BallisticASVCalculationViewModel_Factory
    implements Factory
{
    @Override
    public final Object get() {
        throw null;
    }
}
