/*
 * Holds two kinds of data: static drag and space tables, built once when the class is loaded and
 * shared by every instance, and per-instance fixed tables for turret rings, hold points and MOA
 * reticles. The drag-function getters turn a G number into a position in the parallel arrays
 * G_NUMBERS, DRAG_TABLES and SPACE_TABLES, then index the row the caller passes. The space tables
 * are integrated from the drag tables in the static initializer, so changing a drag row changes
 * every distance derived from it. Zero range and step width follow the model name or unit flag,
 * and the yard cases are still returned in metres.
 */
package at.melledor.ballistik_czso;

/**
 * The tables BallisticCalculator reads.
 * <ul>
 * <li>Drag functions G1, G2, G5, G6, G7 and G8: the drag coefficient of each reference projectile
 * over the Mach number, as published by the US Army Ballistic Research Laboratory (the standard
 * tables open ballistic solvers use). A ballistic coefficient in lb/in² refers to one of them.</li>
 * <li>The space table: for the velocities 100 to 4510 ft/s in steps of 10 ft/s, the distance in
 * feet that a projectile of BC 1 needs in standard air (1.2249781 kg/m³, speed of sound
 * 340.42914 m/s) to slow from 4510 ft/s to that velocity; one distance column per drag function,
 * integrated from it when the class is loaded.</li>
 * <li>Turret rings (ASV, ASV+), Rapid-Z hold points and the MOA steps of the ZMOA/ZBR reticles.
 * Ring and hold-point drops are trajectories of the design loads named at each table, computed
 * with these drag functions in standard air (15 °C, 1013.25 hPa).</li>
 * </ul>
 */
public class BallisticTables {

    /**
     * Exact by definition; the yard zero ranges and steps are turned into metres with it, e.g. 100
     * yd becomes 91.44 m.
     */
    private static final float METERS_PER_YARD = 0.9144f;
    /**
     * Turns ft/s into m/s while the space tables are integrated: 4510 ft/s / 3.28084 ≈ 1374.6 m/s.
     */
    private static final float FEET_PER_METER = 3.28084f;

    /** G1: flat base, 2 calibre ogive (the Ingalls reference projectile). */
    private static final float[][] G1 = {
            {0.00f, 0.2629f}, {0.05f, 0.2558f}, {0.10f, 0.2487f}, {0.15f, 0.2413f},
            {0.20f, 0.2344f}, {0.25f, 0.2278f}, {0.30f, 0.2214f}, {0.35f, 0.2155f},
            {0.40f, 0.2104f}, {0.45f, 0.2061f}, {0.50f, 0.2032f}, {0.55f, 0.2020f},
            {0.60f, 0.2034f}, {0.70f, 0.2165f}, {0.725f, 0.2230f}, {0.75f, 0.2313f},
            {0.775f, 0.2417f}, {0.80f, 0.2546f}, {0.825f, 0.2706f}, {0.85f, 0.2901f},
            {0.875f, 0.3136f}, {0.90f, 0.3415f}, {0.925f, 0.3734f}, {0.95f, 0.4084f},
            {0.975f, 0.4448f}, {1.0f, 0.4805f}, {1.025f, 0.5136f}, {1.05f, 0.5427f},
            {1.075f, 0.5677f}, {1.10f, 0.5883f}, {1.125f, 0.6053f}, {1.15f, 0.6191f},
            {1.20f, 0.6393f}, {1.25f, 0.6518f}, {1.30f, 0.6589f}, {1.35f, 0.6621f},
            {1.40f, 0.6625f}, {1.45f, 0.6607f}, {1.50f, 0.6573f}, {1.55f, 0.6528f},
            {1.60f, 0.6474f}, {1.65f, 0.6413f}, {1.70f, 0.6347f}, {1.75f, 0.6280f},
            {1.80f, 0.6210f}, {1.85f, 0.6141f}, {1.90f, 0.6072f}, {1.95f, 0.6003f},
            {2.00f, 0.5934f}, {2.05f, 0.5867f}, {2.10f, 0.5804f}, {2.15f, 0.5743f},
            {2.20f, 0.5685f}, {2.25f, 0.5630f}, {2.30f, 0.5577f}, {2.35f, 0.5527f},
            {2.40f, 0.5481f}, {2.45f, 0.5438f}, {2.50f, 0.5397f}, {2.60f, 0.5325f},
            {2.70f, 0.5264f}, {2.80f, 0.5211f}, {2.90f, 0.5168f}, {3.00f, 0.5133f},
            {3.10f, 0.5105f}, {3.20f, 0.5084f}, {3.30f, 0.5067f}, {3.40f, 0.5054f},
            {3.50f, 0.5040f}, {3.60f, 0.5030f}, {3.70f, 0.5022f}, {3.80f, 0.5016f},
            {3.90f, 0.5010f}, {4.00f, 0.5006f}, {4.20f, 0.4998f}, {4.40f, 0.4995f},
            {4.60f, 0.4992f}, {4.80f, 0.4990f}, {5.00f, 0.4988f},
    };

    /** G2: Aberdeen J projectile, conical nose and boat tail. */
    private static final float[][] G2 = {
            {0.00f, 0.2303f}, {0.05f, 0.2298f}, {0.10f, 0.2287f}, {0.15f, 0.2271f},
            {0.20f, 0.2251f}, {0.25f, 0.2227f}, {0.30f, 0.2196f}, {0.35f, 0.2156f},
            {0.40f, 0.2107f}, {0.45f, 0.2048f}, {0.50f, 0.1980f}, {0.55f, 0.1905f},
            {0.60f, 0.1828f}, {0.65f, 0.1758f}, {0.70f, 0.1702f}, {0.75f, 0.1669f},
            {0.775f, 0.1664f}, {0.80f, 0.1667f}, {0.825f, 0.1682f}, {0.85f, 0.1711f},
            {0.875f, 0.1761f}, {0.90f, 0.1831f}, {0.925f, 0.2004f}, {0.95f, 0.2589f},
            {0.975f, 0.3492f}, {1.0f, 0.3983f}, {1.025f, 0.4075f}, {1.05f, 0.4103f},
            {1.075f, 0.4114f}, {1.10f, 0.4106f}, {1.125f, 0.4089f}, {1.15f, 0.4068f},
            {1.175f, 0.4046f}, {1.20f, 0.4021f}, {1.25f, 0.3966f}, {1.30f, 0.3904f},
            {1.35f, 0.3835f}, {1.40f, 0.3759f}, {1.45f, 0.3678f}, {1.50f, 0.3594f},
            {1.55f, 0.3512f}, {1.60f, 0.3432f}, {1.65f, 0.3356f}, {1.70f, 0.3282f},
            {1.75f, 0.3213f}, {1.80f, 0.3149f}, {1.85f, 0.3089f}, {1.90f, 0.3033f},
            {1.95f, 0.2982f}, {2.00f, 0.2933f}, {2.05f, 0.2889f}, {2.10f, 0.2846f},
            {2.15f, 0.2806f}, {2.20f, 0.2768f}, {2.25f, 0.2731f}, {2.30f, 0.2696f},
            {2.35f, 0.2663f}, {2.40f, 0.2632f}, {2.45f, 0.2602f}, {2.50f, 0.2572f},
            {2.55f, 0.2543f}, {2.60f, 0.2515f}, {2.65f, 0.2487f}, {2.70f, 0.2460f},
            {2.75f, 0.2433f}, {2.80f, 0.2408f}, {2.85f, 0.2382f}, {2.90f, 0.2357f},
            {2.95f, 0.2333f}, {3.00f, 0.2309f}, {3.10f, 0.2262f}, {3.20f, 0.2217f},
            {3.30f, 0.2173f}, {3.40f, 0.2132f}, {3.50f, 0.2091f}, {3.60f, 0.2052f},
            {3.70f, 0.2014f}, {3.80f, 0.1978f}, {3.90f, 0.1944f}, {4.00f, 0.1912f},
            {4.20f, 0.1851f}, {4.40f, 0.1794f}, {4.60f, 0.1741f}, {4.80f, 0.1693f},
            {5.00f, 0.1648f},
    };

    /** G5: short 7.5° boat tail, 6.19 calibre tangent ogive. */
    private static final float[][] G5 = {
            {0.00f, 0.1710f}, {0.05f, 0.1719f}, {0.10f, 0.1727f}, {0.15f, 0.1732f},
            {0.20f, 0.1734f}, {0.25f, 0.1730f}, {0.30f, 0.1718f}, {0.35f, 0.1696f},
            {0.40f, 0.1668f}, {0.45f, 0.1637f}, {0.50f, 0.1603f}, {0.55f, 0.1566f},
            {0.60f, 0.1529f}, {0.65f, 0.1497f}, {0.70f, 0.1473f}, {0.75f, 0.1463f},
            {0.80f, 0.1489f}, {0.85f, 0.1583f}, {0.875f, 0.1672f}, {0.90f, 0.1815f},
            {0.925f, 0.2051f}, {0.95f, 0.2413f}, {0.975f, 0.2884f}, {1.0f, 0.3379f},
            {1.025f, 0.3785f}, {1.05f, 0.4032f}, {1.075f, 0.4147f}, {1.10f, 0.4201f},
            {1.15f, 0.4278f}, {1.20f, 0.4338f}, {1.25f, 0.4373f}, {1.30f, 0.4392f},
            {1.35f, 0.4403f}, {1.40f, 0.4406f}, {1.45f, 0.4401f}, {1.50f, 0.4386f},
            {1.55f, 0.4362f}, {1.60f, 0.4328f}, {1.65f, 0.4286f}, {1.70f, 0.4237f},
            {1.75f, 0.4182f}, {1.80f, 0.4121f}, {1.85f, 0.4057f}, {1.90f, 0.3991f},
            {1.95f, 0.3926f}, {2.00f, 0.3861f}, {2.05f, 0.3800f}, {2.10f, 0.3741f},
            {2.15f, 0.3684f}, {2.20f, 0.3630f}, {2.25f, 0.3578f}, {2.30f, 0.3529f},
            {2.35f, 0.3481f}, {2.40f, 0.3435f}, {2.45f, 0.3391f}, {2.50f, 0.3349f},
            {2.60f, 0.3269f}, {2.70f, 0.3194f}, {2.80f, 0.3125f}, {2.90f, 0.3060f},
            {3.00f, 0.2999f}, {3.10f, 0.2942f}, {3.20f, 0.2889f}, {3.30f, 0.2838f},
            {3.40f, 0.2790f}, {3.50f, 0.2745f}, {3.60f, 0.2703f}, {3.70f, 0.2662f},
            {3.80f, 0.2624f}, {3.90f, 0.2588f}, {4.00f, 0.2553f}, {4.20f, 0.2488f},
            {4.40f, 0.2429f}, {4.60f, 0.2376f}, {4.80f, 0.2326f}, {5.00f, 0.2280f},
    };

    /** G6: flat base, 6 calibre secant ogive. */
    private static final float[][] G6 = {
            {0.00f, 0.2617f}, {0.05f, 0.2553f}, {0.10f, 0.2491f}, {0.15f, 0.2432f},
            {0.20f, 0.2376f}, {0.25f, 0.2324f}, {0.30f, 0.2278f}, {0.35f, 0.2238f},
            {0.40f, 0.2205f}, {0.45f, 0.2177f}, {0.50f, 0.2155f}, {0.55f, 0.2138f},
            {0.60f, 0.2126f}, {0.65f, 0.2121f}, {0.70f, 0.2122f}, {0.75f, 0.2132f},
            {0.80f, 0.2154f}, {0.85f, 0.2194f}, {0.875f, 0.2229f}, {0.90f, 0.2297f},
            {0.925f, 0.2449f}, {0.95f, 0.2732f}, {0.975f, 0.3141f}, {1.0f, 0.3597f},
            {1.025f, 0.3994f}, {1.05f, 0.4261f}, {1.075f, 0.4402f}, {1.10f, 0.4465f},
            {1.125f, 0.4490f}, {1.15f, 0.4497f}, {1.175f, 0.4494f}, {1.20f, 0.4482f},
            {1.225f, 0.4464f}, {1.25f, 0.4441f}, {1.30f, 0.4390f}, {1.35f, 0.4336f},
            {1.40f, 0.4279f}, {1.45f, 0.4221f}, {1.50f, 0.4162f}, {1.55f, 0.4102f},
            {1.60f, 0.4042f}, {1.65f, 0.3981f}, {1.70f, 0.3919f}, {1.75f, 0.3855f},
            {1.80f, 0.3788f}, {1.85f, 0.3721f}, {1.90f, 0.3652f}, {1.95f, 0.3583f},
            {2.00f, 0.3515f}, {2.05f, 0.3447f}, {2.10f, 0.3381f}, {2.15f, 0.3314f},
            {2.20f, 0.3249f}, {2.25f, 0.3185f}, {2.30f, 0.3122f}, {2.35f, 0.3060f},
            {2.40f, 0.3000f}, {2.45f, 0.2941f}, {2.50f, 0.2883f}, {2.60f, 0.2772f},
            {2.70f, 0.2668f}, {2.80f, 0.2574f}, {2.90f, 0.2487f}, {3.00f, 0.2407f},
            {3.10f, 0.2333f}, {3.20f, 0.2265f}, {3.30f, 0.2202f}, {3.40f, 0.2144f},
            {3.50f, 0.2089f}, {3.60f, 0.2039f}, {3.70f, 0.1991f}, {3.80f, 0.1947f},
            {3.90f, 0.1905f}, {4.00f, 0.1866f}, {4.20f, 0.1794f}, {4.40f, 0.1730f},
            {4.60f, 0.1673f}, {4.80f, 0.1621f}, {5.00f, 0.1574f},
    };

    /** G7: long 7.5° boat tail, 10 calibre tangent ogive. */
    private static final float[][] G7 = {
            {0.00f, 0.1198f}, {0.05f, 0.1197f}, {0.10f, 0.1196f}, {0.15f, 0.1194f},
            {0.20f, 0.1193f}, {0.25f, 0.1194f}, {0.30f, 0.1194f}, {0.35f, 0.1194f},
            {0.40f, 0.1193f}, {0.45f, 0.1193f}, {0.50f, 0.1194f}, {0.55f, 0.1193f},
            {0.60f, 0.1194f}, {0.65f, 0.1197f}, {0.70f, 0.1202f}, {0.725f, 0.1207f},
            {0.75f, 0.1215f}, {0.775f, 0.1226f}, {0.80f, 0.1242f}, {0.825f, 0.1266f},
            {0.85f, 0.1306f}, {0.875f, 0.1368f}, {0.90f, 0.1464f}, {0.925f, 0.1660f},
            {0.95f, 0.2054f}, {0.975f, 0.2993f}, {1.0f, 0.3803f}, {1.025f, 0.4015f},
            {1.05f, 0.4043f}, {1.075f, 0.4034f}, {1.10f, 0.4014f}, {1.125f, 0.3987f},
            {1.15f, 0.3955f}, {1.20f, 0.3884f}, {1.25f, 0.3810f}, {1.30f, 0.3732f},
            {1.35f, 0.3657f}, {1.40f, 0.3580f}, {1.50f, 0.3440f}, {1.55f, 0.3376f},
            {1.60f, 0.3315f}, {1.65f, 0.3260f}, {1.70f, 0.3209f}, {1.75f, 0.3160f},
            {1.80f, 0.3117f}, {1.85f, 0.3078f}, {1.90f, 0.3042f}, {1.95f, 0.3010f},
            {2.00f, 0.2980f}, {2.05f, 0.2951f}, {2.10f, 0.2922f}, {2.15f, 0.2892f},
            {2.20f, 0.2864f}, {2.25f, 0.2835f}, {2.30f, 0.2807f}, {2.35f, 0.2779f},
            {2.40f, 0.2752f}, {2.45f, 0.2725f}, {2.50f, 0.2697f}, {2.55f, 0.2670f},
            {2.60f, 0.2643f}, {2.65f, 0.2615f}, {2.70f, 0.2588f}, {2.75f, 0.2561f},
            {2.80f, 0.2533f}, {2.85f, 0.2506f}, {2.90f, 0.2479f}, {2.95f, 0.2451f},
            {3.00f, 0.2424f}, {3.10f, 0.2368f}, {3.20f, 0.2313f}, {3.30f, 0.2258f},
            {3.40f, 0.2205f}, {3.50f, 0.2154f}, {3.60f, 0.2106f}, {3.70f, 0.2060f},
            {3.80f, 0.2017f}, {3.90f, 0.1975f}, {4.00f, 0.1935f}, {4.20f, 0.1861f},
            {4.40f, 0.1793f}, {4.60f, 0.1730f}, {4.80f, 0.1672f}, {5.00f, 0.1618f},
    };

    /** G8: flat base, 10 calibre secant ogive. */
    private static final float[][] G8 = {
            {0.00f, 0.2105f}, {0.05f, 0.2105f}, {0.10f, 0.2104f}, {0.15f, 0.2104f},
            {0.20f, 0.2103f}, {0.25f, 0.2103f}, {0.30f, 0.2103f}, {0.35f, 0.2103f},
            {0.40f, 0.2103f}, {0.45f, 0.2102f}, {0.50f, 0.2102f}, {0.55f, 0.2102f},
            {0.60f, 0.2102f}, {0.65f, 0.2102f}, {0.70f, 0.2103f}, {0.75f, 0.2103f},
            {0.80f, 0.2104f}, {0.825f, 0.2104f}, {0.85f, 0.2105f}, {0.875f, 0.2106f},
            {0.90f, 0.2109f}, {0.925f, 0.2183f}, {0.95f, 0.2571f}, {0.975f, 0.3358f},
            {1.0f, 0.4068f}, {1.025f, 0.4378f}, {1.05f, 0.4476f}, {1.075f, 0.4493f},
            {1.10f, 0.4477f}, {1.125f, 0.4450f}, {1.15f, 0.4419f}, {1.20f, 0.4353f},
            {1.25f, 0.4283f}, {1.30f, 0.4208f}, {1.35f, 0.4133f}, {1.40f, 0.4059f},
            {1.45f, 0.3986f}, {1.50f, 0.3915f}, {1.55f, 0.3845f}, {1.60f, 0.3777f},
            {1.65f, 0.3710f}, {1.70f, 0.3645f}, {1.75f, 0.3581f}, {1.80f, 0.3519f},
            {1.85f, 0.3458f}, {1.90f, 0.3400f}, {1.95f, 0.3343f}, {2.00f, 0.3288f},
            {2.05f, 0.3234f}, {2.10f, 0.3182f}, {2.15f, 0.3131f}, {2.20f, 0.3081f},
            {2.25f, 0.3032f}, {2.30f, 0.2983f}, {2.35f, 0.2937f}, {2.40f, 0.2891f},
            {2.45f, 0.2845f}, {2.50f, 0.2802f}, {2.60f, 0.2720f}, {2.70f, 0.2642f},
            {2.80f, 0.2569f}, {2.90f, 0.2499f}, {3.00f, 0.2432f}, {3.10f, 0.2368f},
            {3.20f, 0.2308f}, {3.30f, 0.2251f}, {3.40f, 0.2197f}, {3.50f, 0.2147f},
            {3.60f, 0.2101f}, {3.70f, 0.2058f}, {3.80f, 0.2019f}, {3.90f, 0.1983f},
            {4.00f, 0.1950f}, {4.20f, 0.1890f}, {4.40f, 0.1837f}, {4.60f, 0.1791f},
            {4.80f, 0.1750f}, {5.00f, 0.1713f},
    };

    /**
     * Parallel to DRAG_TABLES and SPACE_TABLES: position t of each belongs to drag function
     * G_NUMBERS[t], so G7 sits at position 4. A new drag function needs an entry in both arrays at
     * the same position, because tableIndex and the static initializer take their positions from
     * this array.
     */
    private static final int[] G_NUMBERS = {1, 2, 5, 6, 7, 8};
    /**
     * Each row is {Mach, Cd}; rows must rise in Mach, and the last row must reach every Mach that
     * is looked up, because dragCoefficientAt walks forward until it finds a row at or above the
     * requested Mach.
     */
    private static final float[][][] DRAG_TABLES = {G1, G2, G5, G6, G7, G8};

    private static final float VELOCITY_FIRST = 100.0f;
    private static final float VELOCITY_STEP = 10.0f;
    /**
     * With these three values the rows run from 100 ft/s at index 0 to 100 + 441 · 10 = 4510 ft/s
     * at index 441, the top velocity that every distance is measured from.
     */
    private static final int VELOCITY_COUNT = 442;
    /**
     * Air density in kg/m³ that is fixed into every space-table distance; the tables hold no other
     * density.
     */
    private static final double STANDARD_DENSITY = 1.2249781;
    /**
     * Divides the m/s velocity to give the Mach number for the drag lookup; 4510 ft/s gives about
     * 4.04, inside the 0 to 5 range that each drag table covers.
     */
    private static final double STANDARD_SPEED_OF_SOUND = 340.42914;
    /** π/8 over 703.0696 kg/m² per lb/in²: deceleration = this · ρ · Cd · v² / BC. */
    private static final double DRAG_CONSTANT = 0.00055854896;

    /**
     * Filled once by the static initializer, one float[VELOCITY_COUNT] per drag function in
     * G_NUMBERS order; values fall as the index rises, since each holds the distance from the top
     * velocity down to that row's velocity.
     */
    private static final float[][] SPACE_TABLES = new float[G_NUMBERS.length][];

    static {
        // The outer loop follows G_NUMBERS, so SPACE_TABLES gets the same order; each function
        // costs 441 · 10 = 4410 drag lookups, done once per class load.
        for (int t = 0; t < G_NUMBERS.length; t++) {
            float[] distances = new float[VELOCITY_COUNT];
            // Restarted for each drag function so every column starts at 4510 ft/s; distances[441]
            // is never written and stays 0, the distance from the top velocity to itself.
            double feet = 0.0;
            // From the top velocity down: dx = dv / (k · ρ · Cd · v), ten sub-steps per row.
            for (int i = VELOCITY_COUNT - 2; i >= 0; i--) {
                // Each 10 ft/s row is cut into ten slices of 1 ft/s, each evaluated at its
                // midpoint; for i = 440 and s = 0 the slice from 4500 to 4501 ft/s is taken at
                // 4500.5 ft/s.
                for (int s = 0; s < 10; s++) {
                    // The midpoint in ft/s is turned into m/s because the drag constant, density
                    // and speed of sound are metric: 4500.5 / 3.28084 ≈ 1371.8 m/s, which is Mach
                    // ≈ 4.03.
                    double velocity = (VELOCITY_FIRST + (i + (s + 0.5) / 10.0) * VELOCITY_STEP) / FEET_PER_METER;
                    double cd = dragCoefficientAt(DRAG_TABLES[t], velocity / STANDARD_SPEED_OF_SOUND);
                    // dv stays in ft/s (1 ft/s per slice) while 1/(k · ρ · Cd · v) comes out in
                    // seconds, so each term is already in feet; summing from the top down makes
                    // feet grow as the velocity falls.
                    feet += VELOCITY_STEP / 10.0 / (DRAG_CONSTANT * STANDARD_DENSITY * cd * velocity);
                }
                // Stored after the whole row, so distances[i] is the distance from 4510 ft/s down
                // to 100 + 10 · i ft/s, rounded to float.
                distances[i] = (float) feet;
            }
            SPACE_TABLES[t] = distances;
        }
    }

    /**
     * Linear interpolation in a {Mach, Cd} table: the search stops at the first row whose Mach is
     * not below the requested one and interpolates between it and the row before. For G1 at Mach
     * 0.02 it stops at row 1 and gives 0.2629 + 0.02 · (0.2558 − 0.2629) / 0.05 ≈ 0.2601. A Mach
     * above the last row runs past the array and throws ArrayIndexOutOfBoundsException; a Mach
     * below row 0 is extrapolated from the first two rows.
     */
    private static double dragCoefficientAt(float[][] table, double mach) {
        // Starting at 1 keeps k − 1 a valid row even when the requested Mach lies at or below the
        // first entry.
        int k = 1;
        while (table[k][0] < mach) k++;
        return table[k - 1][1] + (mach - table[k - 1][0]) * (table[k][1] - table[k - 1][1]) / (table[k][0] - table[k - 1][0]);
    }

    /**
     * Linear search returning the shared position for DRAG_TABLES and SPACE_TABLES; a number
     * without a table, such as 3 or 4, throws IllegalArgumentException, so every G-number getter
     * fails the same way.
     */
    private static int tableIndex(int gn) {
        for (int t = 0; t < G_NUMBERS.length; t++) {
            if (G_NUMBERS[t] == gn) return t;
        }
        throw new IllegalArgumentException("no drag function G" + gn);
    }

    /** Mach number of row index of drag function Gn. */
    public float getMach(int gn, int index) {
        // The valid index range is the row count of the chosen drag function's table; anything
        // outside it throws ArrayIndexOutOfBoundsException from the array access.
        return DRAG_TABLES[tableIndex(gn)][index][0];
    }

    /** Drag coefficient of row index of drag function Gn. */
    public float getDragCoefficient(int gn, int index) {
        // With the same gn and index as getMach, the two getters return one {Mach, Cd} pair.
        return DRAG_TABLES[tableIndex(gn)][index][1];
    }

    /** Velocity in ft/s of row index of the space table, rising with the index. */
    public float getVelocity(int index) {
        // Checked explicitly because the velocity is computed rather than read from an array, so
        // without it any index would give a value; index 0 gives 100 ft/s and index 441 gives 4510
        // ft/s.
        if (index < 0 || index >= VELOCITY_COUNT) throw new ArrayIndexOutOfBoundsException(index);
        return VELOCITY_FIRST + index * VELOCITY_STEP;
    }

    /** Distance in ft of row index of the space table of Gn, falling with the index. */
    public float getDistance(int gn, int index) {
        // Pairs with getVelocity(index): the distance from 4510 ft/s down to that velocity, 0 at
        // index 441. Here the array access itself rejects an index outside 0 to 441.
        return SPACE_TABLES[tableIndex(gn)][index];
    }

    // ---- ASV turret rings: zero 100 m (100 yd), drops below the sight line per ring ----

    /** Zero range in metres of the turret tables: 100 m, or 100 yd for the yard tables. */
    public float getAsvZeroRange(String asvModel, boolean metric) {
        // Only the unit flag picks the value, and the yard case is returned in metres too: 100 ·
        // 0.9144 = 91.44 m.
        return metric ? 100.0f : 100.0f * METERS_PER_YARD;
    }

    /** Curve step in metres that holds every table distance: 25 m, or 25 yd. */
    public float getAsvStepWidth(String asvModel, boolean metric) {
        // The yard step is 25 · 0.9144 = 22.86 m, so every table distance, each a multiple of 25
        // yd, falls on a step.
        return metric ? 25.0f : 25.0f * METERS_PER_YARD;
    }

    /** ASV rings: G1 BC 0.40, sight height 50 mm, V0 700 to 1050 m/s in steps of 50. */
    public final float[] asvDistancesMeters = {100.0f, 150.0f, 200.0f, 250.0f, 300.0f, 350.0f, 400.0f, 450.0f, 500.0f, 550.0f, 600.0f};
    /**
     * Same eleven distances as the metre list, counted in yards; each row of asvDropsInches has
     * one entry per distance, the first being the zero at 100 and hence 0.0.
     */
    public final float[] asvDistancesYards = {100.0f, 150.0f, 200.0f, 250.0f, 300.0f, 350.0f, 400.0f, 450.0f, 500.0f, 550.0f, 600.0f};
    /**
     * Eight rows, one per muzzle velocity, from 700 m/s in row 0 to 1050 m/s in row 7; column j is
     * the drop in cm at asvDistancesMeters[j], negative below the sight line and 0.0 at the 100 m
     * zero.
     */
    public final float[][] asvDropsCm = {
            {0.0f, -6.4f, -19.7f, -40.6f, -70.0f, -108.9f, -158.5f, -220.0f, -294.9f, -384.7f, -491.0f},
            {0.0f, -5.2f, -16.4f, -34.1f, -59.0f, -92.2f, -134.4f, -186.8f, -250.7f, -327.3f, -418.2f},
            {0.0f, -4.3f, -13.7f, -28.8f, -50.2f, -78.6f, -114.9f, -160.0f, -214.8f, -280.6f, -358.8f},
            {0.0f, -3.5f, -11.5f, -24.4f, -42.9f, -67.5f, -99.0f, -138.0f, -185.5f, -242.5f, -310.1f},
            {0.0f, -2.8f, -9.6f, -20.8f, -36.9f, -58.4f, -85.8f, -119.9f, -161.3f, -211.0f, -270.0f},
            {0.0f, -2.2f, -8.1f, -17.8f, -31.9f, -50.7f, -74.9f, -104.8f, -141.3f, -185.0f, -236.7f},
            {0.0f, -1.8f, -6.8f, -15.3f, -27.7f, -44.3f, -65.6f, -92.2f, -124.4f, -163.1f, -208.9f},
            {0.0f, -1.4f, -5.6f, -13.1f, -24.0f, -38.8f, -57.8f, -81.4f, -110.2f, -144.7f, -185.4f},
    };
    /**
     * Same eight velocity rows and eleven columns as asvDropsCm, with drops in inches at the yard
     * distances.
     */
    public final float[][] asvDropsInches = {
            {0.0f, -1.9f, -6.0f, -12.5f, -21.7f, -33.9f, -49.3f, -68.3f, -91.4f, -119.0f, -151.5f},
            {0.0f, -1.5f, -4.9f, -10.4f, -18.2f, -28.5f, -41.7f, -57.9f, -77.6f, -101.1f, -128.8f},
            {0.0f, -1.2f, -4.1f, -8.7f, -15.4f, -24.2f, -35.5f, -49.4f, -66.3f, -86.5f, -110.3f},
            {0.0f, -1.0f, -3.4f, -7.3f, -13.1f, -20.7f, -30.5f, -42.5f, -57.1f, -74.6f, -95.2f},
            {0.0f, -0.7f, -2.8f, -6.2f, -11.2f, -17.8f, -26.3f, -36.8f, -49.6f, -64.8f, -82.8f},
            {0.0f, -0.6f, -2.3f, -5.2f, -9.5f, -15.4f, -22.8f, -32.1f, -43.3f, -56.6f, -72.4f},
            {0.0f, -0.4f, -1.8f, -4.4f, -8.2f, -13.3f, -19.9f, -28.1f, -38.0f, -49.8f, -63.8f},
            {0.0f, -0.3f, -1.5f, -3.7f, -7.0f, -11.6f, -17.4f, -24.7f, -33.5f, -44.0f, -56.5f},
    };
    /**
     * One entry per velocity row of the ASV drop tables, giving the farthest distance that row
     * covers: 350 m at 700 m/s, rising by 50 per row, and 600 m from 950 m/s on.
     */
    public final float[] asvMaxDistancesMeters = {350.0f, 400.0f, 450.0f, 500.0f, 550.0f, 600.0f, 600.0f, 600.0f};
    public final float[] asvMaxDistancesYards = {350.0f, 400.0f, 450.0f, 500.0f, 550.0f, 600.0f, 600.0f, 600.0f};
    /**
     * Offset increments of the ASV ring, 1 cm for the metric tables and 0.5 in for the yard
     * tables; ASV+ uses half of each.
     */
    public final float asvOffsetStepCm = 1.0f;
    public final float asvOffsetStepInches = 0.5f;

    /** ASV+ rings: G1 BC 0.45, sight height 50 mm, V0 700 to 1100 m/s in steps of 40. */
    public final float[] asvPlusDistancesMeters = {100.0f, 125.0f, 150.0f, 175.0f, 200.0f, 225.0f, 250.0f, 275.0f, 300.0f, 325.0f, 350.0f, 375.0f, 400.0f, 425.0f, 450.0f, 475.0f, 500.0f, 525.0f, 550.0f, 575.0f, 600.0f};
    /**
     * Twenty-one distances from 100 to 600 in steps of 25, the step getAsvStepWidth reports, so
     * each column lands on a curve step.
     */
    public final float[] asvPlusDistancesYards = {100.0f, 125.0f, 150.0f, 175.0f, 200.0f, 225.0f, 250.0f, 275.0f, 300.0f, 325.0f, 350.0f, 375.0f, 400.0f, 425.0f, 450.0f, 475.0f, 500.0f, 525.0f, 550.0f, 575.0f, 600.0f};
    /**
     * Eleven rows, one per muzzle velocity, from 700 m/s in row 0 to 700 + 10 · 40 = 1100 m/s in
     * row 10; column j is the drop in cm at asvPlusDistancesMeters[j], 0.0 at the zero.
     */
    public final float[][] asvPlusDropsCm = {
            {0.0f, -2.3f, -6.2f, -11.8f, -19.1f, -28.2f, -39.2f, -52.2f, -67.3f, -84.6f, -104.3f, -126.3f, -151.0f, -178.3f, -208.5f, -241.6f, -277.9f, -317.5f, -360.5f, -407.2f, -457.7f},
            {0.0f, -1.9f, -5.3f, -10.1f, -16.5f, -24.4f, -34.1f, -45.5f, -58.7f, -74.0f, -91.2f, -110.6f, -132.3f, -156.3f, -182.9f, -212.1f, -244.0f, -278.8f, -316.7f, -357.8f, -402.3f},
            {0.0f, -1.6f, -4.5f, -8.7f, -14.2f, -21.2f, -29.7f, -39.8f, -51.5f, -64.9f, -80.2f, -97.4f, -116.6f, -137.8f, -161.3f, -187.1f, -215.4f, -246.2f, -279.7f, -316.1f, -355.4f},
            {0.0f, -1.3f, -3.8f, -7.5f, -12.3f, -18.5f, -26.0f, -34.9f, -45.3f, -57.3f, -70.9f, -86.1f, -103.2f, -122.1f, -143.0f, -166.0f, -191.1f, -218.5f, -248.3f, -280.6f, -315.5f},
            {0.0f, -1.1f, -3.2f, -6.4f, -10.7f, -16.2f, -22.8f, -30.8f, -40.1f, -50.7f, -62.9f, -76.5f, -91.8f, -108.7f, -127.4f, -147.9f, -170.3f, -194.8f, -221.5f, -250.3f, -281.5f},
            {0.0f, -0.9f, -2.7f, -5.5f, -9.3f, -14.2f, -20.1f, -27.2f, -35.5f, -45.1f, -56.0f, -68.2f, -81.9f, -97.1f, -113.9f, -132.4f, -152.5f, -174.5f, -198.5f, -224.4f, -252.4f},
            {0.0f, -0.7f, -2.3f, -4.7f, -8.1f, -12.4f, -17.7f, -24.1f, -31.6f, -40.2f, -50.0f, -61.1f, -73.4f, -87.1f, -102.3f, -118.9f, -137.2f, -157.0f, -178.6f, -202.0f, -227.3f},
            {0.0f, -0.5f, -1.9f, -4.0f, -7.0f, -10.9f, -15.7f, -21.4f, -28.1f, -35.9f, -44.8f, -54.8f, -66.0f, -78.5f, -92.2f, -107.3f, -123.8f, -141.8f, -161.4f, -182.6f, -205.5f},
            {0.0f, -0.4f, -1.5f, -3.4f, -6.1f, -9.5f, -13.8f, -19.0f, -25.1f, -32.2f, -40.2f, -49.3f, -59.5f, -70.9f, -83.4f, -97.1f, -112.1f, -128.5f, -146.4f, -165.7f, -186.5f},
            {0.0f, -0.3f, -1.2f, -2.9f, -5.2f, -8.3f, -12.2f, -16.9f, -22.5f, -28.9f, -36.2f, -44.5f, -53.8f, -64.2f, -75.6f, -88.1f, -101.9f, -116.9f, -133.2f, -150.8f, -169.9f},
            {0.0f, -0.2f, -1.0f, -2.4f, -4.5f, -7.3f, -10.8f, -15.1f, -20.1f, -26.0f, -32.7f, -40.2f, -48.8f, -58.2f, -68.7f, -80.2f, -92.8f, -106.6f, -121.5f, -137.7f, -155.2f},
    };
    /**
     * Same row and column layout in inches; the near columns of the fastest rows round to 0.0.
     */
    public final float[][] asvPlusDropsInches = {
            {0.0f, -0.7f, -1.9f, -3.6f, -5.8f, -8.7f, -12.1f, -16.2f, -20.9f, -26.4f, -32.5f, -39.4f, -47.1f, -55.6f, -65.0f, -75.3f, -86.6f, -98.8f, -112.1f, -126.5f, -142.0f},
            {0.0f, -0.5f, -1.5f, -3.0f, -5.0f, -7.5f, -10.5f, -14.0f, -18.2f, -23.0f, -28.4f, -34.4f, -41.2f, -48.7f, -56.9f, -66.0f, -75.9f, -86.7f, -98.4f, -111.0f, -124.7f},
            {0.0f, -0.4f, -1.3f, -2.6f, -4.3f, -6.4f, -9.1f, -12.2f, -15.9f, -20.1f, -24.8f, -30.2f, -36.2f, -42.8f, -50.1f, -58.1f, -66.9f, -76.4f, -86.8f, -97.9f, -110.0f},
            {0.0f, -0.4f, -1.1f, -2.2f, -3.7f, -5.6f, -7.9f, -10.7f, -13.9f, -17.6f, -21.9f, -26.6f, -31.9f, -37.8f, -44.3f, -51.4f, -59.2f, -67.7f, -76.9f, -86.8f, -97.6f},
            {0.0f, -0.3f, -0.9f, -1.8f, -3.1f, -4.8f, -6.9f, -9.3f, -12.2f, -15.5f, -19.3f, -23.6f, -28.3f, -33.6f, -39.4f, -45.7f, -52.7f, -60.3f, -68.5f, -77.4f, -86.9f},
            {0.0f, -0.2f, -0.7f, -1.5f, -2.7f, -4.1f, -6.0f, -8.2f, -10.7f, -13.7f, -17.1f, -20.9f, -25.2f, -29.9f, -35.1f, -40.8f, -47.1f, -53.9f, -61.2f, -69.2f, -77.8f},
            {0.0f, -0.1f, -0.6f, -1.3f, -2.3f, -3.6f, -5.2f, -7.2f, -9.5f, -12.2f, -15.2f, -18.6f, -22.5f, -26.7f, -31.4f, -36.6f, -42.2f, -48.3f, -55.0f, -62.2f, -70.0f},
            {0.0f, -0.1f, -0.4f, -1.0f, -1.9f, -3.1f, -4.5f, -6.3f, -8.4f, -10.8f, -13.5f, -16.6f, -20.1f, -23.9f, -28.2f, -32.9f, -38.0f, -43.5f, -49.6f, -56.1f, -63.1f},
            {0.0f, 0.0f, -0.3f, -0.9f, -1.6f, -2.7f, -4.0f, -5.5f, -7.4f, -9.6f, -12.1f, -14.9f, -18.0f, -21.5f, -25.4f, -29.6f, -34.3f, -39.3f, -44.8f, -50.8f, -57.2f},
            {0.0f, 0.0f, -0.2f, -0.7f, -1.4f, -2.3f, -3.4f, -4.9f, -6.5f, -8.5f, -10.8f, -13.3f, -16.2f, -19.4f, -22.9f, -26.8f, -31.0f, -35.7f, -40.7f, -46.1f, -51.9f},
            {0.0f, 0.0f, -0.1f, -0.5f, -1.1f, -1.9f, -3.0f, -4.3f, -5.8f, -7.6f, -9.6f, -12.0f, -14.6f, -17.5f, -20.7f, -24.3f, -28.2f, -32.4f, -37.0f, -42.0f, -47.3f},
    };
    /**
     * Eleven entries, one per ASV+ velocity row: 350 m at 700 m/s, rising by 50 per row to 600 m,
     * reached at 900 m/s.
     */
    public final float[] asvPlusMaxDistancesMeters = {350.0f, 400.0f, 450.0f, 500.0f, 550.0f, 600.0f, 600.0f, 600.0f, 600.0f, 600.0f, 600.0f};
    public final float[] asvPlusMaxDistancesYards = {350.0f, 400.0f, 450.0f, 500.0f, 550.0f, 600.0f, 600.0f, 600.0f, 600.0f, 600.0f, 600.0f};
    /**
     * Half the ASV increments: 0.5 cm here and 0.25 in below.
     */
    public final float asvPlusOffsetStepCm = 0.5f;
    public final float asvPlusOffsetStepInches = 0.25f;

    // ---- Rapid-Z hold points: distances and drops of the design load at the reference magnification ----

    /** Longest curve the Rapid-Z fit computes, in yards. */
    public final float rapidZMaxRangeYards = 1000.0f;
    /**
     * Zero of the Rapid-Z 1000 (575yd) load in yards; getMagnification turns it into 200 · 0.9144
     * = 182.88 m.
     */
    public final float rapidZ1000x575ZeroRangeYards = 200.0f;

    /** Rapid-Z 5 and 7 (metres, cm): G1 BC 0.45, 850 m/s, sight height 40 mm, zero 100 m. */
    public final float[] rapidZ5Distances = {100.0f, 200.0f, 300.0f, 400.0f, 500.0f};
    /**
     * Drops in cm at the distances above, 0.0 at the 100 m zero; the Rapid-Z 7 list repeats these
     * five values and adds two, one load for both reticles.
     */
    public final float[] rapidZ5Drops = {0.0f, -12.1f, -43.3f, -97.4f, -179.2f};
    public final float[] rapidZ7Distances = {100.0f, 200.0f, 300.0f, 400.0f, 500.0f, 600.0f, 700.0f};
    public final float[] rapidZ7Drops = {0.0f, -12.1f, -43.3f, -97.4f, -179.2f, -294.6f, -450.9f};

    /** Rapid-Z 600, 800, 1000 (500yd), RZ 6, RZ 8 (yards, inches): G1 BC 0.45, 2800 ft/s, sight height 1.5 in, zero 200 yd. */
    public final float[] rapidZ600DistancesYards = {200.0f, 300.0f, 400.0f, 500.0f, 600.0f};
    /**
     * Drops in inches from the 200 yd zero; the 800 and 1000 (500yd) lists begin with the same
     * values, one load for all three.
     */
    public final float[] rapidZ600DropsInches = {0.0f, -7.9f, -22.9f, -46.4f, -79.9f};
    public final float[] rapidZ800DistancesYards = {200.0f, 300.0f, 400.0f, 500.0f, 600.0f, 700.0f, 800.0f};
    public final float[] rapidZ800DropsInches = {0.0f, -7.9f, -22.9f, -46.4f, -79.9f, -125.5f, -185.5f};
    public final float[] rapidZ1000DistancesYards = {200.0f, 300.0f, 400.0f, 500.0f, 600.0f, 700.0f, 800.0f, 900.0f, 1000.0f};
    public final float[] rapidZ1000x500DropsInches = {0.0f, -7.9f, -22.9f, -46.4f, -79.9f, -125.5f, -185.5f, -262.9f, -361.0f};
    /** Rapid-Z 1000 (575yd): G1 BC 0.50, 3000 ft/s, sight height 1.5 in, zero 200 yd. */
    public final float[] rapidZ1000x575DropsInches = {0.0f, -6.5f, -18.9f, -38.0f, -65.0f, -101.1f, -147.9f, -207.4f, -281.8f};
    /** Rapid-Z Varmint: G1 BC 0.25, 3400 ft/s, sight height 1.5 in, zero 200 yd. */
    public final float[] rapidZVarmintDistancesYards = {200.0f, 250.0f, 300.0f, 350.0f, 400.0f, 450.0f, 500.0f, 550.0f, 600.0f};
    /**
     * Spaced at 50 yd, finer than the 100 yd steps of the other yard reticles, nine distances in
     * all.
     */
    public final float[] rapidZVarmintDropsInches = {0.0f, -2.4f, -6.4f, -12.0f, -19.6f, -29.5f, -42.2f, -58.0f, -77.7f};

    /**
     * One angle per distance beyond the zero, so each marks array is one shorter than its distance
     * list (four for the five Rapid-Z 5 distances). Each is the drop over the distance in the same
     * unit: 12.1 cm / 200 m = 0.000605 rad, 43.3 cm / 300 m ≈ 0.001443 rad.
     */
    private final float[] rapidZ5Marks = {0.000605f, 0.001443f, 0.002435f, 0.003584f};
    private final float[] rapidZ7Marks = {0.000605f, 0.001443f, 0.002435f, 0.003584f, 0.004910f, 0.006441f};
    /**
     * The yard reticles bring inches and yards to one unit first: 7.9 in / (300 yd · 36 in/yd) =
     * 7.9 / 10800 ≈ 0.000731 rad.
     */
    private final float[] rapidZ600Marks = {0.000731f, 0.001590f, 0.002578f, 0.003699f};
    private final float[] rapidZ800Marks = {0.000731f, 0.001590f, 0.002578f, 0.003699f, 0.004980f, 0.006441f};
    private final float[] rapidZ1000x500Marks = {0.000731f, 0.001590f, 0.002578f, 0.003699f, 0.004980f, 0.006441f, 0.008114f, 0.010028f};
    /**
     * Taken from this load's own drops, not the 500yd ones: 6.5 in / 10800 in ≈ 0.000602 rad.
     */
    private final float[] rapidZ1000x575Marks = {0.000602f, 0.001313f, 0.002111f, 0.003009f, 0.004012f, 0.005135f, 0.006401f, 0.007828f};
    /**
     * The first Varmint mark is at 250 yd: 2.4 in / 9000 in ≈ 0.000267 rad.
     */
    private final float[] rapidZVarmintMarks = {0.000267f, 0.000593f, 0.000952f, 0.001361f, 0.001821f, 0.002344f, 0.002929f, 0.003597f};

    /**
     * Exact, case-sensitive match on the two metric names; any other string, null included, counts
     * as a yard reticle and gets the yard zero and step.
     */
    private static boolean isMetricRapidZ(String rapidZModel) {
        return "Rapid-Z 5".equals(rapidZModel) || "Rapid-Z 7".equals(rapidZModel);
    }

    /** Zero range in metres of the Rapid-Z layouts: 100 m, or 200 yd for the yard reticles. */
    public float getRapidZZeroRange(String rapidZModel) {
        // The yard reticles get 200 · 0.9144 = 182.88 m.
        return isMetricRapidZ(rapidZModel) ? 100.0f : 200.0f * METERS_PER_YARD;
    }

    /** Curve step in metres that holds every hold-point distance: 25 m, or 25 yd. */
    public float getRapidZStepWidth(String rapidZModel) {
        // The yard reticles get 25 · 0.9144 = 22.86 m.
        return isMetricRapidZ(rapidZModel) ? 25.0f : 25.0f * METERS_PER_YARD;
    }

    /**
     * Angles in radians below the sight line of the hold points beyond the zero, at the reference
     * magnification; null for a name that is no Rapid-Z reticle.
     */
    public float[] getRapidZReticleValues(String rapidZModel) {
        // A switch on a null String throws NullPointerException before any case is tried, so only
        // unknown non-null names reach the null default. The instance's own arrays are returned,
        // and RZ 6 and RZ 8 share the marks of Rapid-Z 600 and 800.
        switch (rapidZModel) {
            case "Rapid-Z 5": return rapidZ5Marks;
            case "Rapid-Z 7": return rapidZ7Marks;
            case "Rapid-Z 600":
            case "RZ 6": return rapidZ600Marks;
            case "Rapid-Z 800":
            case "RZ 8": return rapidZ800Marks;
            case "Rapid-Z 1000 (500yd)": return rapidZ1000x500Marks;
            case "Rapid-Z 1000 (575yd)": return rapidZ1000x575Marks;
            case "Rapid-Z Varmint": return rapidZVarmintMarks;
            default: return null;
        }
    }

    /**
     * The zero distance in metres a reticle is laid out for (its Rapid-Z zero range); the service
     * computes the 100 m / 100 yd impact with it and shows it as the zero distance.
     */
    public float getMagnification(String reticleName) {
        // Gives 200 · 0.9144 = 182.88 m; getRapidZZeroRange gives the same figure for every other
        // non-metric name and 100 for the two metric Rapid-Z names.
        if ("Rapid-Z 1000 (575yd)".equals(reticleName)) return rapidZ1000x575ZeroRangeYards * METERS_PER_YARD;
        return getRapidZZeroRange(reticleName);
    }

    // ---- ZMOA, ZBR, ZBi, ZF-MRi: mark i lies i MOA below the centre ----

    public final float[] reticleSlopes = new float[41];

    {
        // Runs in each constructor after reticleSlopes is allocated, because it follows that
        // declaration. Entry i is i MOA in radians at π / 10800 per MOA, so entry 1 ≈ 0.000290888
        // and entry 40 ≈ 0.011636.
        for (int i = 0; i < reticleSlopes.length; i++) {
            reticleSlopes[i] = (float) (i * Math.PI / 10800.0);
        }
    }
}
