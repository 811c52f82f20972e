package de.melledor.spo.hunting.corecommand;

public final class BuildConfig {
}
