/*
 * Per-day forecast in which each DateTime key maps to a list of hour entries.
 */
package de.melledor.spo.hunting.forecast.models;

import com.google.gson.annotations.JsonAdapter;

import de.melledor.spo.hunting.shared.adapters.gson.GsonForecastModelConverter;

import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public class ForecastModel {

    /**
     * The map is built by GsonForecastModelConverter, not by Gson's default map handling. A
     * HashMap keeps no key order.
     */
    @JsonAdapter(GsonForecastModelConverter.class)
    public HashMap<DateTime, List<ForecastHourModel>> days;

}
