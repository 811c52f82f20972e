package de.melledor.spo.hunting;

public final class BuildConfig {
	public BuildConfig() {
	}
}
