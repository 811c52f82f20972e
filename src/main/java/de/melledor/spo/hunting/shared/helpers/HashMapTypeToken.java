/*
 * Gson type token that keeps the generic type HashMap<String, Object> at runtime.
 */
package de.melledor.spo.hunting.shared.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {
  public HashMapTypeToken() {}
}
