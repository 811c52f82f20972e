package de.melledor.spo.hunting.shared.helpers

object TokioFirmwareHelper {

    // e.g. "China_05122023V001" -> "05122023"
    fun parseFirmwareDate(firmwareNumber: String?): String {

        // This value is returned whenever no date can be taken from the input, including null.
        val fallBack = "23010101"

        var firmwareDate = firmwareNumber
        try {

            // first try to find string marked with underscore in case firmware comes with
            // additional string in prefix, e.g. "China_05122023V001"

            var index = firmwareNumber?.indexOf("_") ?: -1
            // The 8 characters after the first underscore are taken. Fewer than 8 there throw,
            // giving the fallback, e.g. "X_1234" gives the fallback.
            if (index >= 0) {
                // we are interested only in substring right to the underscore
                firmwareDate = firmwareNumber?.substring(index + 1)
                // getting only first 8 digits as firmware number could have different sufix
                firmwareDate = firmwareDate?.substring(0, 8)
            } else {
                // underscore not found, if string is not 8 digits long we just use fallback date
                // because we are not able to parse date from provided string
                if (firmwareNumber?.length != 8)
                    // Without an underscore, an 8-character string is returned as is, with no
                    // check that it is digits.
                    firmwareDate = fallBack
            }
        } catch (exception: StringIndexOutOfBoundsException) {
            firmwareDate = fallBack
        }

        return firmwareDate ?: fallBack
    }
}
