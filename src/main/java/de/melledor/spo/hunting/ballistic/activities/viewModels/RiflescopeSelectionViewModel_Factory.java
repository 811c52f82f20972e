/*
 * Dagger factory for RiflescopeSelectionViewModel; each get call builds a new view model from two
 * providers, the ballistic data provider and the products service.
 */
package de.melledor.spo.hunting.ballistic.activities.viewModels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.products.services.MyProductsService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;

import javax.inject.Provider;

public final class RiflescopeSelectionViewModel_Factory implements Factory {
    public final Provider<IBallisticDataProvider> ballisticsServiceProvider;

    public final Provider<MyProductsService> productsServiceProvider;

    public RiflescopeSelectionViewModel_Factory(
            Provider<IBallisticDataProvider> ballisticsServiceProvider,
            Provider<MyProductsService> productsServiceProvider) {
        this.ballisticsServiceProvider = ballisticsServiceProvider;
        this.productsServiceProvider = productsServiceProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, ballistic data first, since Java evaluates
        // arguments left to right; the result is returned as Object because Factory is implemented
        // without a type argument.
        return new RiflescopeSelectionViewModel(
                ballisticsServiceProvider.get(),
                productsServiceProvider.get());
    }
}
