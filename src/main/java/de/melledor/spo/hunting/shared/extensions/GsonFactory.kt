/*
 * Builds the shared Gson once, when the object is first used. It registers a DateTime adapter, a
 * serializer for both boxed and primitive Double, and twenty-two runtime type adapter factories
 * for the app's interface-typed models. Everything that writes or reads through GsonFactory.gson,
 * GsonCacheHelper included, depends on this registration list: removing a factory stops values of
 * its interface from round-tripping.
 */
package de.melledor.spo.hunting.shared.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.melledor.spo.hunting.ballistic.models.BallisticGsonFactory
import de.melledor.spo.hunting.data.adapters.ConnectedProductsApiGsonFactory
import de.melledor.spo.hunting.domain.adapters.DateTimeTypeConverter
import org.joda.time.DateTime

/**
 * The app's one Gson for the JSON it writes and reads itself (arguments, extras, preferences,
 * cache). Dates use the same converter as BundleHelper; NaN doubles are written as null; the
 * polymorphic models are labelled through the factories beside this object.
 */
object GsonFactory {
    /**
     * Double is registered twice because Gson looks adapters up by exact type, so a field declared
     * as primitive double would bypass an adapter registered only for java.lang.Double.
     */
    @JvmStatic
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeTypeConverter(DateTimeTypeConverter.DateType.NORMAL))
        .registerTypeAdapter(Double::class.javaObjectType, DoubleNaNSerializer())
        .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleNaNSerializer())
        .registerTypeAdapterFactory(ConnectedProductsGsonFactory.adapterFactory)
        .registerTypeAdapterFactory(ConnectedProductsApiGsonFactory.apiModelAdapterFactory)
        .registerTypeAdapterFactory(DiaryEntryGsonFactory.entryAdapterFactory)
        .registerTypeAdapterFactory(DiaryEntryGsonFactory.shotAdapterFactory)
        .registerTypeAdapterFactory(DiaryEntryGsonFactory.weatherAdapterFactory)
        .registerTypeAdapterFactory(DiaryEntryGsonFactory.productAdapterFactory)
        .registerTypeAdapterFactory(DiaryImageGsonFactory.imageAdapterFactory)
        .registerTypeAdapterFactory(HuntingGroundGsonFactory.groundAdapterFactory)
        .registerTypeAdapterFactory(HuntingGroundGsonFactory.diaryAdapterFactory)
        .registerTypeAdapterFactory(HuntingGroundGsonFactory.geoPointAdapterFactory)
        .registerTypeAdapterFactory(HuntingGroundGsonFactory.areaAdapterFactory)
        .registerTypeAdapterFactory(HuntingGroundGsonFactory.searchableAdapterFactory)
        .registerTypeAdapterFactory(IAdvertisementGsonFactory.advertisementAdapterFactory)
        .registerTypeAdapterFactory(MPGson.productAdapterFactory)
        .registerTypeAdapterFactory(NewsGsonFactory.newsAdapterFactory)
        .registerTypeAdapterFactory(NewsImageGsonFactory.newsImageAdapterFactory)
        .registerTypeAdapterFactory(GalleryGsonFactory.imageAdapterFactory)
        .registerTypeAdapterFactory(GalleryGsonFactory.galleryItemAdapterFactory)
        .registerTypeAdapterFactory(GalleryGsonFactory.sentosaGalleryItemAdapterFactory)
        .registerTypeAdapterFactory(BallisticGsonFactory.profileAdapterFactory)
        .registerTypeAdapterFactory(BallisticGsonFactory.riflescopeAdapterFactory)
        .registerTypeAdapterFactory(BallisticGsonFactory.productsAdapterFactory)
        .create()
}
