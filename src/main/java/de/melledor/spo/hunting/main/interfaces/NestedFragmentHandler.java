package de.melledor.spo.hunting.main.interfaces;

/**
 * Implemented by hosts (activities, root fragments) that show a back arrow while a nested
 * screen is open; fragments call it when their back stack gains or loses entries.
 */
public interface NestedFragmentHandler {
    void onNestedChanged(boolean isNested);
}
