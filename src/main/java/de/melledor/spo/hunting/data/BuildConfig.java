package de.melledor.spo.hunting.data;

public final class BuildConfig {
}
