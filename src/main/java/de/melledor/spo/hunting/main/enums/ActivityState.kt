package de.melledor.spo.hunting.main.enums

/**
 * State of the shell's toolbar: Main shows the drawer icon, Nested the back arrow of a nested
 * screen. The order is stored as an ordinal in MainActivity's saved state.
 */
enum class ActivityState {
    Main,
    Nested
}
