/*
 * Maps an integer weather condition code to one of the ForecastImagesAndAnimation icon sets
 * through a single static switch. Codes are grouped in blocks by their hundreds digit, and each
 * case group returns a shared enum constant whose drawables the caller then picks by day, night or
 * animation. Codes outside the listed cases yield null, so every caller has to handle a missing
 * icon set.
 */
package de.melledor.spo.hunting.forecast.helpers;

import de.melledor.spo.hunting.forecast.helpers.codeenums.ForecastImagesAndAnimation;

public class ForecastWeatherCodeHelper {

    /**
     * This method returns a weather icon for the related weather codes
     * @param code Weather code
     * @return the icon set, or null for an unknown code
     * */
    public static ForecastImagesAndAnimation getForecastImages(int code) {
        // The switch matches exact values, so the order of case labels has no effect; for example
        // 802 falls through with 801 to SunCloud and 804 with 803 to Cloud.
        switch (code) {
            /* Thunderstorms */
            case 200:
                // Separate groups return the same constant: 200, 210, 221 and 230 all give
                // LightningSun, so changing that icon set changes all four codes.
                return ForecastImagesAndAnimation.LightningSun;
            case 201:
            case 202:
            case 211:
            case 212:
            case 232:
            case 231:
                return ForecastImagesAndAnimation.Lightning;
            case 210:
                return ForecastImagesAndAnimation.LightningSun;
            case 221:
            case 230:
                return ForecastImagesAndAnimation.LightningSun;
            /* Drizzle */
            case 310:
            case 300:
                return ForecastImagesAndAnimation.RainSun;
            case 301:
            case 302:
            case 311:
            case 312:
            case 313:
            case 314:
            case 321:
                return ForecastImagesAndAnimation.CloudRain;
            /* Rain */
            case 511:
                // 511 sits in the rain block but shows the Snow icon set, not a rain one.
                return ForecastImagesAndAnimation.Snow;
            case 500:
            case 520:
                return ForecastImagesAndAnimation.RainSun;
            case 501:
            case 502:
            case 503:
            case 504:
            case 521:
            case 522:
            case 531:
                return ForecastImagesAndAnimation.CloudRain;
            /* Snow */
            case 615:
            case 616:
            case 611:
            case 612:
                return ForecastImagesAndAnimation.SnowRain;
            case 600:
            case 620:
                return ForecastImagesAndAnimation.SnowSun;
            case 601:
            case 602:
            case 621:
            case 622:
                return ForecastImagesAndAnimation.Snow;
            /* Fog */
            case 711:
                return ForecastImagesAndAnimation.FogMoon;
            case 701:
            case 721:
            case 731:
            case 751:
            case 761:
                return ForecastImagesAndAnimation.FogSun;
            case 741:
            case 762:
                return ForecastImagesAndAnimation.Fog;
            /* Others */
            case 771:
            case 781:
                return ForecastImagesAndAnimation.Wind;
            /* Clear */
            case 800:
                // Three codes resolve to Sun: 800 here, plus 904 and 951 further down.
                return ForecastImagesAndAnimation.Sun;
            /* Cloudy */
            case 801:
            case 802:
                return ForecastImagesAndAnimation.SunCloud;
            case 803:
            case 804:
                return ForecastImagesAndAnimation.Cloud;
            /* Extras */
            case 906:
                // The 9xx extras mostly reuse constants from the other groups, such as Wind for
                // 900 to 902 and 955 to 962, while CloudIce and SunHail are reached only from this
                // block.
                return ForecastImagesAndAnimation.SunHail;
            case 903:
                return ForecastImagesAndAnimation.CloudIce;
            case 904:
                return ForecastImagesAndAnimation.Sun;
            case 905:
                return ForecastImagesAndAnimation.WindSun;
            case 900:
            case 901:
            case 902:
                return ForecastImagesAndAnimation.Wind;
            case 951:
                return ForecastImagesAndAnimation.Sun;
            case 952:
            case 953:
            case 954:
                return ForecastImagesAndAnimation.WindSun;
            case 955:
            case 956:
            case 957:
            case 958:
            case 959:
            case 960:
            case 961:
            case 962:
                return ForecastImagesAndAnimation.Wind;
            default:
                // Any unlisted code, including 0 or negative values, ends here and returns null
                // rather than a default icon set.
                return null;
        }
    }
}
