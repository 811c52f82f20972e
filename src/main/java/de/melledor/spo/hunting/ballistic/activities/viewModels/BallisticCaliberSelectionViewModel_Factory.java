package de.melledor.spo.hunting.ballistic.activities.viewModels;

import dagger.internal.Factory;

public final class BallisticCaliberSelectionViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
