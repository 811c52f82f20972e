package at.melledor.ballistik_czso;

public final class BuildConfig {
}
