/*
 * Dagger factory whose get builds a new CompassViewModel on every call, with no dependencies to
 * supply.
 */
package de.melledor.spo.hunting.forecast.viewmodels;

import dagger.internal.Factory;

public final class CompassViewModel_Factory implements Factory {

    static {
        new CompassViewModel_Factory();
    }

    @Override
    public final Object get() {

        return new CompassViewModel();
    }

}
