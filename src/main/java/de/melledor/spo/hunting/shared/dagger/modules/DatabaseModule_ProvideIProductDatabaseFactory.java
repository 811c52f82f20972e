/*
 * Dagger factory that creates a ProductsDatabase over the product database provider. The Provider
 * is stored at construction and resolved each time get() runs.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.ProductsDatabase;
import de.melledor.spo.hunting.shared.data.database.providers.ProductDbProvider;

import javax.inject.Provider;

public final class DatabaseModule_ProvideIProductDatabaseFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<ProductDbProvider> productDbProvider;

    public DatabaseModule_ProvideIProductDatabaseFactory(DatabaseModule module,
            Provider<ProductDbProvider> productDbProvider) {
        this.module = module;
        this.productDbProvider = productDbProvider;
    }

    /**
     * Each call builds a fresh ProductsDatabase around the ProductDbProvider currently returned by
     * the injected Provider.
     */
    @Override
    public final Object get() {
        return new ProductsDatabase(productDbProvider.get());
    }
}
