package at.melledor.ballistik_czso;

public final class R {

    public static final class string {
        public static final int G1 = 2132019434;
        public static final int G2 = 2132019435;
        public static final int G5 = 2132019436;
        public static final int G6 = 2132019437;
        public static final int G7 = 2132019438;
        public static final int G8 = 2132019439;
        public static final int _0_05_mil = 2132020252;
        public static final int _0_1_mil = 2132020253;
        public static final int _0_2_mil = 2132020254;
        public static final int _0_5_cm_100_m = 2132020255;
        public static final int _1_0_cm_100_m = 2132020256;
        public static final int _1_1_moa = 2132020257;
        public static final int _1_2_moa = 2132020258;
        public static final int _1_3_moa = 2132020259;
        public static final int _1_4_moa = 2132020260;
        public static final int _1_6_moa = 2132020261;
        public static final int _1_8_moa = 2132020262;
    }
}
