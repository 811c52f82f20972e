/*
 * Lists four zeroing profiles; each id equals its ordinal, running 0 to 3.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles

enum class ShanghaiZeroingProfile(val id: Int) {
    PROFILE_1(0),
    PROFILE_2(1),
    PROFILE_3(2),
    PROFILE_4(3)
}
