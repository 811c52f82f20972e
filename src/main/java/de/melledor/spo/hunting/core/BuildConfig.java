package de.melledor.spo.hunting.core;

public final class BuildConfig {
}
