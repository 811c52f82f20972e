package androidx.cardview;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] a;

        static {
            a = new int[]{16843071, 16843072, 2130968743, 2130968744, 2130968745,
                    2130968747, 2130968748, 2130968749, 2130968910,
                    2130968911, 2130968913, 2130968914, 2130968916};
        }
    }
}
