/*
 * Defines the fixed set of weather icon sets that weather codes are mapped to, each constant
 * bundling four drawable resource ids: an animated day and night image followed by a static day
 * and night image. The constructor copies the four arguments into public fields in that order, so
 * a constant's argument order decides which drawable a caller gets. Sets without a day or night
 * variant pass the same id twice.
 */
package de.melledor.spo.hunting.forecast.helpers.codeenums;

import androidx.annotation.DrawableRes;
import de.melledor.spo.hunting.R;

public enum ForecastImagesAndAnimation {
    /* Thunderstorms */
    LightningSun(R.drawable.weather_anim_lightning_sun_day, R.drawable.weather_anim_lightning_sun_night, R.drawable.weather_lightning_sun_day, R.drawable.weather_lightning_sun_night),
    /**
     * Lightning has no sun variant, so its day and night slots repeat the same animated and static
     * drawables; CloudRain, Snow, SnowRain, Wind, Cloud and CloudIce follow the same pattern.
     */
    Lightning(R.drawable.weather_anim_lightning, R.drawable.weather_anim_lightning, R.drawable.weather_lightning, R.drawable.weather_lightning),
    /* Drizzle & Rain */
    RainSun(R.drawable.weather_anim_rain_sun_day, R.drawable.weather_anim_rain_sun_night, R.drawable.weather_rain_sun_day, R.drawable.weather_rain_sun_night),
    CloudRain(R.drawable.weather_anim_cloud_rain, R.drawable.weather_anim_cloud_rain, R.drawable.weather_cloud_rain, R.drawable.weather_cloud_rain),
    /* Snow */
    Snow(R.drawable.weather_anim_snow, R.drawable.weather_anim_snow, R.drawable.weather_snow, R.drawable.weather_snow),
    SnowSun(R.drawable.weather_anim_snow_sun_day, R.drawable.weather_anim_snow_sun_night, R.drawable.weather_snow_sun_day, R.drawable.weather_snow_sun_night),
    SnowRain(R.drawable.weather_anim_snow_rain, R.drawable.weather_anim_snow_rain, R.drawable.weather_snow_rain, R.drawable.weather_snow_rain),
    /* Atmosphere (Fog, Mist, Haze etc.) */
    FogSun(R.drawable.weather_anim_fog_sun_day, R.drawable.weather_anim_fog_sun_night, R.drawable.weather_fog_sun_day, R.drawable.weather_fog_sun_night),
    /**
     * FogMoon's night slots reuse the fog_sun_night drawables of FogSun, and Fog reuses FogMoon's
     * animated day drawable for both times, so editing those drawables changes several sets.
     */
    FogMoon(R.drawable.weather_anim_fog_moon_day, R.drawable.weather_anim_fog_sun_night, R.drawable.weather_fog_moon_day, R.drawable.weather_fog_sun_night),
    Fog(R.drawable.weather_anim_fog_moon_day, R.drawable.weather_anim_fog_moon_day, R.drawable.weather_fog, R.drawable.weather_fog),
    Wind(R.drawable.weather_anim_wind, R.drawable.weather_anim_wind, R.drawable.weather_wind, R.drawable.weather_wind),
    /* Clear & Clouds */
    Sun(R.drawable.weather_anim_sun_day, R.drawable.weather_anim_sun_night, R.drawable.weather_sun_day, R.drawable.weather_sun_night),
    SunCloud(R.drawable.weather_anim_sun_cloud_day, R.drawable.weather_anim_sun_cloud_night, R.drawable.weather_sun_cloud_day, R.drawable.weather_sun_cloud_night),
    Cloud(R.drawable.weather_anim_cloud, R.drawable.weather_anim_cloud, R.drawable.weather_cloud, R.drawable.weather_cloud),
    /* Extras */
    CloudIce(R.drawable.weather_anim_cloud_ice, R.drawable.weather_anim_cloud_ice, R.drawable.weather_cloud_ice, R.drawable.weather_cloud_ice),
    WindSun(R.drawable.weather_anim_wind_sun_day, R.drawable.weather_anim_wind_sun_night, R.drawable.weather_wind_sun_day, R.drawable.weather_wind_sun_night),
    SunHail(R.drawable.weather_anim_sun_hail_day, R.drawable.weather_anim_sun_hail_night, R.drawable.weather_sun_hail_day, R.drawable.weather_sun_hail_night);

    /**
     * The annotation covers both animated ids declared on this line.
     */
    @DrawableRes
    public int iconNameDayAnimated, iconNameNightAnimated;

    @DrawableRes
    public int iconDay;

    public int iconNight;

    /**
     * Enum constructors run once per constant when the enum class is initialised.
     */
    ForecastImagesAndAnimation(int iconNameDayAnimated, int iconNameNightAnimated, int iconDay, int iconNight) {
        this.iconNameDayAnimated = iconNameDayAnimated;
        this.iconNameNightAnimated = iconNameNightAnimated;
        this.iconDay = iconDay;
        this.iconNight = iconNight;
    }
}
