/*
 * Creates a new CPShanghaiFragment on every get call; because this is a raw Factory, get returns
 * Object.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.internal.Factory;

public final class CPShanghaiFragment_Factory implements Factory {
    @Override
    public final Object get() {
        return new CPShanghaiFragment();
    }
}
