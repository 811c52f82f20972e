/*
 * Identity function on Int, held as one shared instance.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

internal object UpdateProfileDataLambda : (Int) -> (Int) {
    override fun invoke(it: Int) = it
}
