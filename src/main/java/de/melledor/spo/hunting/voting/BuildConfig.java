package de.melledor.spo.hunting.voting;

public final class BuildConfig {
}
