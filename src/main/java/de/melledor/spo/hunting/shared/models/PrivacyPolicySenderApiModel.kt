/*
 * API form of the two approval flags, filled from the domain PrivacyPolicySender by the toApi
 * extension.
 */
package de.melledor.spo.hunting.shared.models

import de.melledor.spo.hunting.domain.models.user.PrivacyPolicySender

class PrivacyPolicySenderApiModel {
    var approved: Boolean? = null
    var endUserLicenseAgreementApproved: Boolean? = null
}

/**
 * Builds a new API model and copies both flags into it, nulls included.
 */
fun PrivacyPolicySender.toApi(): PrivacyPolicySenderApiModel {
    val model = PrivacyPolicySenderApiModel()
    model.endUserLicenseAgreementApproved = endUserLicenseAgreementApproved
    model.approved = approved
    return model
}
