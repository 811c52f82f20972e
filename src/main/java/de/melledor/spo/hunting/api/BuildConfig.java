package de.melledor.spo.hunting.api;

public final class BuildConfig {
	public BuildConfig() {
	}
}
