package de.melledor.spo.hunting;

public final class R {
    public static final class anim {
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class fraction {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] attrsPrimary = {2130969647};
        public static final int[] attrsFrame = {16843087};
        public static final int[] attrsTriple = {2130969543, 2130969546, 2130969547};
        public static final int[] attrsExtra = {2130969826};
    }

    public static final class xml {
    }

    public R() {
    }
}
