/*
 * Holds two approval flags, both null until they are set.
 */
package de.melledor.spo.hunting.domain.models.user

class PrivacyPolicySender {
    var approved: Boolean? = null
    var endUserLicenseAgreementApproved: Boolean? = null
}
