/*
 * Holds the polymorphic adapter factories for the profile, riflescope and product interfaces. Each
 * factory maps a concrete class to a label, so JSON written for an interface type can be read back
 * as the right subtype.
 */
package de.melledor.spo.hunting.ballistic.models;

import com.google.gson.Gson;

import de.melledor.spo.hunting.ballistic.models.riflescopes.IBallisticRiflescope;
import de.melledor.spo.hunting.ballistic.models.riflescopes.MelledorRiflescopeModel;
import de.melledor.spo.hunting.ballistic.models.riflescopes.OtherRiflescopeModel;
import de.melledor.spo.hunting.domain.adapters.RuntimeTypeAdapterFactory;
import de.melledor.spo.hunting.shared.extensions.GsonFactory;

public class BallisticGsonFactory {

    /**
     * The profile interfaces a profile is written and read under (fragment arguments, saved state), each
     * subtype labelled with its simple name; GsonFactory registers them.
     */
    public static final RuntimeTypeAdapterFactory<IBallisticProfileModel> profileAdapterFactory =
            RuntimeTypeAdapterFactory.of(IBallisticProfileModel.class)
                    .registerSubtype(BallisticProfileModel.class, BallisticProfileModel.class.getSimpleName());
    /**
     * Two riflescope subtypes share one interface. Their labels are the simple class names, so
     * renaming either class changes the label its JSON is tied to.
     */
    public static final RuntimeTypeAdapterFactory<IBallisticRiflescope> riflescopeAdapterFactory =
            RuntimeTypeAdapterFactory.of(IBallisticRiflescope.class)
                    .registerSubtype(MelledorRiflescopeModel.class, MelledorRiflescopeModel.class.getSimpleName())
                    .registerSubtype(OtherRiflescopeModel.class, OtherRiflescopeModel.class.getSimpleName());
    /**
     * Only one products subtype is registered, so another IBallisticProductsModel implementation
     * has no label here.
     */
    public static final RuntimeTypeAdapterFactory<IBallisticProductsModel> productsAdapterFactory =
            RuntimeTypeAdapterFactory.of(IBallisticProductsModel.class)
                    .registerSubtype(BallisticProductsModel.class, BallisticProductsModel.class.getSimpleName());

    /**
     * Returns the shared GsonFactory instance; this method itself does not use the three factories
     * above.
     */
    public static Gson getGson() {
        return GsonFactory.getGson();
    }

}
