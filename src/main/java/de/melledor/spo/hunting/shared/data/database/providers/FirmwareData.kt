package de.melledor.spo.hunting.shared.data.database.providers

/**
 * Firmware package types with their type number and the number of sub-files in the package.
 */
enum class FirmwareData(val number: Long, val numberOfSubfiles: Int) {

    /**
     * Numbers 1 to 7 are sums of 1, 2 and 4, and sub-file counts add the same way: 7 gives 2+1+2 =
     * 5.
     */
    SOF_ELF(1, 2),

    UI(2, 1),

    SOF_ELF_UI(3, 3),

    APPNEW(4, 2),

    SOF_ELF_APPNEW(5, 4),

    UI_APPNEW(6, 3),

    SOF_ELF_UI_APPNEW(7, 5),

    CONFIG(10, 1),

    CONFIG_CORE(11, 2),

    CONFIG_UI(12, 2),

    CONFIG_CORE_UI(13, 3),

    CONFIG_APPNEW(14, 3),

    CONFIG_CORE_APPNEW(15, 4),

    CONFIG_UI_APPNEW(16, 4),

    CONFIG_CORE_UI_APPNEW(17, 5);

    companion object
}
