package de.melledor.spo.hunting.command;

public final class BuildConfig {
}
