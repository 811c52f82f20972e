/*
 * Dagger factory that wires a MediaCacheUpdater to six media caches: ballistic images, connected
 * products media, general images, SelteRia images, my-products images and my-products receipts.
 * The constructor only stores the six Providers. get() resolves all six and passes them to the
 * updater in one constructor call, so an updater exists only once every cache has been obtained.
 * If any Provider throws, no updater is created.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.helpers.MediaCacheUpdater;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IImagesCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsReceiptCache;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMediaCacheUpdaterFactory implements Factory {
    public final DatabaseModule module;

    public final Provider<IBallisticImageCache> ballisticImageCacheProvider;

    public final Provider<IConnectedProductsMediaCache> connectedProductsMediaCacheProvider;

    public final Provider<IImagesCache> imagesCacheProvider;

    public final Provider<ISelteRiaImageCache> selteRiaImageCacheProvider;

    public final Provider<IMyProductsImageCache> myProductsImageCacheProvider;

    public final Provider<IMyProductsReceiptCache> myProductsReceiptCacheProvider;

    public DatabaseModule_ProvideMediaCacheUpdaterFactory(DatabaseModule module,
            Provider<IBallisticImageCache> ballisticImageCacheProvider,
            Provider<IConnectedProductsMediaCache> connectedProductsMediaCacheProvider,
            Provider<IImagesCache> imagesCacheProvider,
            Provider<ISelteRiaImageCache> selteRiaImageCacheProvider,
            Provider<IMyProductsImageCache> myProductsImageCacheProvider,
            Provider<IMyProductsReceiptCache> myProductsReceiptCacheProvider) {
        this.module = module;
        this.ballisticImageCacheProvider = ballisticImageCacheProvider;
        this.connectedProductsMediaCacheProvider = connectedProductsMediaCacheProvider;
        this.imagesCacheProvider = imagesCacheProvider;
        this.selteRiaImageCacheProvider = selteRiaImageCacheProvider;
        this.myProductsImageCacheProvider = myProductsImageCacheProvider;
        this.myProductsReceiptCacheProvider = myProductsReceiptCacheProvider;
    }

    /**
     * The Providers are resolved left to right in this order: ballistic images, connected products
     * media, images, SelteRia images, my-products images, receipts. Each value fills the parameter
     * at the same position in the MediaCacheUpdater constructor, and every call produces a new
     * updater over those six caches.
     */
    @Override
    public final Object get() {
        return new MediaCacheUpdater(ballisticImageCacheProvider.get(), connectedProductsMediaCacheProvider.get(), imagesCacheProvider.get(), selteRiaImageCacheProvider.get(), myProductsImageCacheProvider.get(), myProductsReceiptCacheProvider.get());
    }
}
