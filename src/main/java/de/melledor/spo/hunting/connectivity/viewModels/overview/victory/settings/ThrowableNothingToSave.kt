/*
 * Rejection reason from save when neither firmware nor menu settings changed.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings

class ThrowableNothingToSave : Throwable()
