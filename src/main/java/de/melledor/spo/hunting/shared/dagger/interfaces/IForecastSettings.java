/*
 * Gives the forecast entry settings and stores a new entry list, returning a raw promise.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces;

import de.melledor.spo.hunting.shared.models.settings.EntriesSettingsSet;

import java.util.ArrayList;

import org.jdeferred.Promise;

public interface IForecastSettings {
    EntriesSettingsSet getForecastSettings();


    Promise setForecastEntries(ArrayList list);
}
