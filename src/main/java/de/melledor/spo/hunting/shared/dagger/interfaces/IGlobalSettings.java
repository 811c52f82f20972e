package de.melledor.spo.hunting.shared.dagger.interfaces;

import de.melledor.spo.hunting.GlobalConstants;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.models.map.MapMode;

import org.jdeferred.Promise;

public interface IGlobalSettings {

    String getAccountEmail();

    GlobalConstants.Settings.AppLanguage getAppLanguage();


    GlobalConstants.Settings.DayNightMode getDayNightMode();

    /**
     * Boxed Integer; unboxing a null result would throw NullPointerException.
     */
    Integer getDecimalPlaces();


    MeasurementSystem getMeasurementSystem();

    MapMode getMapMode();

    /**
     * Tutorial anzeigen?
     *
     * @return Ja=True
     */
    Boolean isTutorialShown();

    /**
     * Ist GPS auf diesem Gerät enabled?
     *
     * @return ja / nein
     */
    Promise<Boolean, Throwable, Integer> isLocationEnabled();


    /**
     * Asynchronous like isLocationEnabled, so the answer arrives through the promise rather than
     * directly.
     */
    Promise<Boolean, Throwable, Integer> isNotificationsEnabled();

    /**
     * Ist dies der erste App Start?
     * Aufrufer haben hier die Aufgabe sich zu merken in einer persistence gespeichert zu sein
     *
     * @return first Run
     */
    Boolean isFirstLaunch();

    /**
     * Setter für die E-Mail des Accounts
     *
     * @param accountEmail E-Mail Adresse.
     */

    Promise<String, Throwable, Integer> setAccountEmail(String accountEmail);

    /**
     * Each setter's promise resolves with the same type as its argument, unlike the Void promises
     * in other settings.
     */
    Promise<GlobalConstants.Settings.AppLanguage, Throwable, Integer> setAppLanguage(GlobalConstants.Settings.AppLanguage language);

    Promise<GlobalConstants.Settings.DayNightMode,Throwable,Integer> setDayNightMode(GlobalConstants.Settings.DayNightMode mode);

    Promise<Integer, Throwable, Integer> setDecimalPlaces(Integer places);


    Promise<MeasurementSystem, Throwable, Integer> setMeasurementSystem(MeasurementSystem measurementSystem);

    Promise<MapMode,Throwable,Integer> setMapMode(MapMode mode);


}
