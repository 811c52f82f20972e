/*
 * Groups the app's fixed values in nested holders, of which only Settings, Path and ImageStatus
 * carry members. AppLanguage and DayNightMode tie each choice to a string resource exposed through
 * getText. AppLanguage also ties each choice to the Locale to apply.
 */
package de.melledor.spo.hunting;

import androidx.annotation.StringRes;

import at.melledor.ballistik_czso.shared.IStringResTextable;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.Locale;

public abstract class GlobalConstants {
  public static class General {
  }

  public static class Settings {
    public enum AppLanguage implements IStringResTextable {
      English(R.string.language_english, Locale.ENGLISH),
      German(R.string.language_german, Locale.GERMAN),
      /**
       * Built from a language and a country code; its getLanguage is es, which is what fromCode
       * compares against.
       */
      Spanish(R.string.language_spanish, new Locale("es", "ES")),
      French(R.string.language_french, Locale.FRENCH),
      Italian(R.string.language_italian, Locale.ITALIAN);

      private Locale appLocale;

      @StringRes
      private final int stringResource;

      AppLanguage(@StringRes int stringResource, java.util.Locale appLocale) {
        this.stringResource = stringResource;
        this.appLocale = appLocale;
      }

      /**
       * Returns the first entry whose locale language equals the code exactly. A code with a
       * region such as de-DE, a different case, or null falls through to English.
       */
      public static AppLanguage fromCode(String code) {
        for (AppLanguage curr : AppLanguage.values()) {
          if(curr.getLocale().getLanguage().equals(code)) {
            return curr;
          }
        }
        return English;
      }

      public Locale getLocale() {
        return appLocale;
      }

      @Override
      @StringRes
      public int getText() {
        return stringResource;
      }
    }

    public enum DayNightMode implements IStringResTextable {
      Automatic(R.string.day_night_mode_automatic),
      Day(R.string.day_night_mode_day),
      Night(R.string.day_night_mode_night);

      @StringRes
      private final int stringResource;

      DayNightMode(@StringRes int stringResource) {
        this.stringResource = stringResource;
      }

      @Override
      public int getText() {
        return stringResource;
      }
    }
  }

  public static class Notifications {
  }

  public static class RequestCode {
  }

  public static class Path {
    public static final String diaryPhotosPath = File.separator + "/diaryPhotos";
  }

  public static class MovementAlerts {
  }

  /**
   * Gson reads and writes these as the strings "0" and "1" instead of the constant names, so
   * renaming a constant keeps the stored form while changing an annotation does not.
   */
  public enum ImageStatus {
    @SerializedName("0")
    Local,

    @SerializedName("1")
    Server
  }
}
