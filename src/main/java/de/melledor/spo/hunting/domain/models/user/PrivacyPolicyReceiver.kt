/*
 * Holds two approval flags, both null until they are set.
 */
package de.melledor.spo.hunting.domain.models.user

class PrivacyPolicyReceiver {
    var approved: Boolean? = null
    var endUserLicenseAgreementApproved: Boolean? = null
}
