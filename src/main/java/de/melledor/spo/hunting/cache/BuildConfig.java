package de.melledor.spo.hunting.cache;

public final class BuildConfig {
}
