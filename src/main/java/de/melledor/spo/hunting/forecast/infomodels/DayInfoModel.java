/*
 * Holds one forecast day as public mutable fields that other code fills in and views read,
 * together with the list of hour entries belonging to that day. Strings start as empty text and
 * cloudCover as 0, so a field left unset still has a value, while precipitation is a nullable
 * Double that stays null until it is set.
 */
package de.melledor.spo.hunting.forecast.infomodels;

import androidx.annotation.Nullable;

import de.melledor.spo.hunting.forecast.helpers.codeenums.ForecastImagesAndAnimation;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class DayInfoModel {
    public long timestamp;
    public DateTime date;
    public Measurement<UnitTemperature> temperatureMin;
    public Measurement<UnitTemperature> temperatureMax;
    public Measurement<UnitTemperature> temperatureAverage;
    public Measurement<UnitSpeed> windSpeed;
    public int humidity;
    public int pressure;
    public int cloudCover = 0;
    public String summary = "";
    public String sunrise = "";
    public String sunset = "";
    public int weatherCode;
    public String moonPhase = "";
    public String windDirectionText = "";
    public String iconName = "";
    public ForecastImagesAndAnimation forecastImages;
    @Nullable
    public Double precipitation;

    /**
     * The list reference is final, so hours are added to this instance rather than replaced by a
     * new list.
     */
    public final ArrayList<HourInfoModel> hours = new ArrayList<>();

    // Set by LocationInfoModelFactory from the day's hours
    public String moonrise;
    public String moonset;
    public Integer moonIllumination;
    public int windDegree;
    public double airPressure;
    public Measurement<UnitTemperature> maxTemperature;
    public Measurement<UnitTemperature> minTemperature;
    public Measurement<UnitTemperature> temperature;
    public int rainfall;
    public ForecastImagesAndAnimation imagesAndAnimation;
    public String previousDayName;
    public String nextDayName;
}
