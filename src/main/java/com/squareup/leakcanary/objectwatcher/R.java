package com.squareup.leakcanary.objectwatcher;

public final
class R {
    public static final class bool {
    }
}
