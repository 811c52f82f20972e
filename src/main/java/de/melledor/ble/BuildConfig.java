package de.melledor.ble;

public final class BuildConfig {
	public BuildConfig() {
	}
}
