package de.melledor.spo.hunting.shared.services;

import dagger.internal.Factory;

public final class UserService_Factory implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
