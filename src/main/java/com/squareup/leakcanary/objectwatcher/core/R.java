package com.squareup.leakcanary.objectwatcher.core;

public final
class R {
    public static final class bool {
    }
}
