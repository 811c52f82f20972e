package de.melledor.spo.hunting.forecast.helpers.codeenums;

import androidx.annotation.DrawableRes;

/**
 * Each constant takes day animated, night animated, day and night drawable ids in that order.
 * Where the day and night values match, the same image serves both.
 */
public enum ForecastImagesAndAnimation {
    /* Thunderstorms */
    LightningSun(2131230861, 2131230860, 2131231661, 2131231214),
    Lightning(2131230859, 2131230859, 2131231076, 2131231076),
    /* Drizzle & Rain */
    RainSun(2131230852, 2131230864, 2131231358, 2131231247),
    CloudRain(2131230844, 2131230844, 2131230881, 2131230881),
    /* Snow */
    Snow(2131230846, 2131230846, 2131231416, 2131231416),
    SnowSun(2131230849, 2131230847, 2131231705, 2131231278),
    SnowRain(2131230848, 2131230848, 2131231461, 2131231461),
    /* Atmosphere (Fog, Mist, Haze etc.) */
    FogSun(2131230855, 2131230854, 2131231576, 2131231122),
    /**
     * Shares both night ids with FogSun; only the day ids differ.
     */
    FogMoon(2131230853, 2131230854, 2131231026, 2131231122),
    Fog(2131230853, 2131230853, 2131230999, 2131230999),
    Wind(2131230856, 2131230856, 2131231761, 2131231761),
    /* Clear & Clouds */
    Sun(2131230841, 2131230862, 2131231490, 2131231101),
    SunCloud(2131230842, 2131230863, 2131231521, 2131231102),
    Cloud(2131230843, 2131230843, 2131230916, 2131230916),
    /* Extras */
    CloudIce(2131230845, 2131230845, 2131230966, 2131230966),
    WindSun(2131230858, 2131230857, 2131231736, 2131231309),
    SunHail(2131230851, 2131230850, 2131231627, 2131231180);

    @DrawableRes
    public int iconNameDayAnimated, iconNameNightAnimated;

    @DrawableRes
    public int iconDay;

    public int iconNight;

    /**
     * Argument order must match the constant lists above; swapping two ids compiles without
     * complaint.
     */
    ForecastImagesAndAnimation(int iconNameDayAnimated, int iconNameNightAnimated, int iconDay, int iconNight) {
        this.iconNameDayAnimated = iconNameDayAnimated;
        this.iconNameNightAnimated = iconNameNightAnimated;
        this.iconDay = iconDay;
        this.iconNight = iconNight;
    }
}
