/*
 * Holds one forecast hour as public mutable fields, pairing a timestamp and label with temperature
 * and wind speed as Measurement values, the remaining readings as plain ints, and the icon set
 * chosen for that hour.
 */
package de.melledor.spo.hunting.forecast.infomodels;

import de.melledor.spo.hunting.forecast.helpers.codeenums.ForecastImagesAndAnimation;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitTemperature;

public class HourInfoModel {
    public long timestamp;
    public String label;
    public Measurement<UnitTemperature> temperature;
    public Measurement<UnitSpeed> windSpeed;
    public int windDirection;
    public int humidity;
    public int pressure;
    public int cloudCover;
    public ForecastImagesAndAnimation forecastImages;

    // Set by LocationInfoModelFactory from the forecast hour
    public String hour;
    public int windDegree;
    public int airPressure;
    public int rainfall;
    public ForecastImagesAndAnimation imagesAndAnimation;
}
