package de.melledor.ble;

public final class R {
	public R() {
	}
}
