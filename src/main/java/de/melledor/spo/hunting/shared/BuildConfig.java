package de.melledor.spo.hunting.shared;

public final class BuildConfig {
}
