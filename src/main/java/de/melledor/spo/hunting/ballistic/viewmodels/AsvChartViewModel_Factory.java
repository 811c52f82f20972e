package de.melledor.spo.hunting.ballistic.viewmodels;

import dagger.internal.Factory;

public final class AsvChartViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
