package de.melledor.spo.hunting.shared.models

import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver

class PrivacyPolicyReceiverApiModel {
    var approved: Boolean? = null
    var endUserLicenseAgreementApproved: Boolean? = null
}

/**
 * Copies both flags, nulls included, into a new domain object.
 */
fun PrivacyPolicyReceiverApiModel.toDomain(): PrivacyPolicyReceiver {
    val model = PrivacyPolicyReceiver()
    model.approved = approved
    model.endUserLicenseAgreementApproved = endUserLicenseAgreementApproved
    return model
}
