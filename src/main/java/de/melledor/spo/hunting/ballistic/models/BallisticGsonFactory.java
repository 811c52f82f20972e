package de.melledor.spo.hunting.ballistic.models;

import com.google.gson.Gson;

import de.melledor.spo.hunting.shared.extensions.GsonFactory;

/**
 * Returns the shared Gson so ballistic models serialize the same way as the rest of the app.
 */
public class BallisticGsonFactory {

    public static Gson getGson() {
        return GsonFactory.getGson();
    }

}
