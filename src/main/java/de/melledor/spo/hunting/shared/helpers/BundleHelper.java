/*
 * Passes a model between Android components as JSON: putIntoIntent writes it into intent extras
 * and readFromBundle parses it back, both through Gson with the same DateTime converter.
 */
package de.melledor.spo.hunting.shared.helpers;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.melledor.spo.hunting.domain.adapters.DateTimeTypeConverter;

import org.joda.time.DateTime;

public class BundleHelper {

  public static void putIntoIntent(Intent receivingIntent, Object modelToTransfer) {
    GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter(DateTimeTypeConverter.DateType.NORMAL));
    Gson gson = builder.create();

    String serialized = gson.toJson(modelToTransfer);

    Bundle bundle = new Bundle();
    // Keyed by simple class name, so readFromBundle needs that same class; another model with the
    // same simple name overwrites this one.
    bundle.putString(modelToTransfer.getClass().getSimpleName(), serialized);

    receivingIntent.putExtras(bundle);
  }

  public static <T> T readFromBundle(Bundle bundle, Class<T> tClass) {
    if (bundle != null) {
      String serializedModel = bundle.getString(tClass.getSimpleName());
      if (serializedModel != null) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter(DateTimeTypeConverter.DateType.NORMAL));
        Gson gson = builder.create();
        return gson.fromJson(serializedModel, tClass);
      }
    }
    // Null when the bundle is null or holds no entry for this class.
    return null;
  }
}
