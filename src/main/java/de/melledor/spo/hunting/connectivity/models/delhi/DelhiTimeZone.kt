/*
 * Enumerates fixed UTC offsets, each with a label and signed hour and minute parts. An offset
 * converts to one float whose minutes are written as decimal digits, not a fraction of an hour.
 * getInstance(Float) reverses that encoding, while getInstance(Int) looks up by position. Both
 * lookups fall back to UTC+00:00.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

enum class DelhiTimeZone(val displayText: String, val hours: Int, val minutes: Int) {

    UTC_1200("UTC-12:00", -12, 0),//0
    UTC_1100("UTC-11:00", -11, 0),//1
    UTC_1000("UTC-10:00", -10, 0),//2
    UTC_0930("UTC-09:30", -9, -30),//3
    UTC_0900("UTC-09:00", -9, 0),//4
    UTC_0800("UTC-08:00", -8, 0),//5
    UTC_0700("UTC-07:00", -7, 0),//6
    UTC_0600("UTC-06:00", -6, 0),//7
    UTC_0500("UTC-05:00", -5, 0),//8
    UTC_0400("UTC-04:00", -4, 0),//9
    UTC_0330("UTC-03:30", -3, -30),//10
    UTC_0300("UTC-03:00", -3, 0),//11
    UTC_0200("UTC-02:00", -2, 0),//12
    UTC_0100("UTC-01:00", -1, 0),//13
    UTC0000("UTC+00:00", 0, 0),//14
    UTC0100("UTC+01:00", 1, 0),//15
    UTC0200("UTC+02:00", 2, 0),//16
    UTC0300("UTC+03:00", 3, 0),//17
    UTC0330("UTC+03:30", 3, 30),//18
    UTC0400("UTC+04:00", 4, 0),//19
    UTC0430("UTC+04:30", 4, 30),//20
    UTC0500("UTC+05:00", 5, 0),//21
    UTC0530("UTC+05:30", 5, 30),//22
    UTC0545("UTC+05:45", 5, 45),//23
    UTC0600("UTC+06:00", 6, 0),//24
    UTC0630("UTC+06:30", 6, 30),//25
    UTC0700("UTC+07:00", 7, 0),//26
    UTC0800("UTC+08:00", 8, 0),//27
    UTC0900("UTC+09:00", 9, 0),//28
    UTC0930("UTC+09:30", 9, 30),//29
    UTC1000("UTC+10:00", 10, 0),//30
    UTC1030("UTC+10:30", 10, 30),//31
    UTC1100("UTC+11:00", 11, 0),//32
    UTC1200("UTC+12:00", 12, 0),//33
    UTC1245("UTC+12:45", 12, 45),//34
    UTC1300("UTC+13:00", 13, 0),//35
    UTC1400("UTC+14:00", 14, 0);//36

    /**
     * Minutes become hundredths, not sixtieths. UTC+05:45 gives 5.45f, and UTC-09:30 gives -9 plus
     * -0.30, which is -9.3f, because negative zones carry a negative minute part.
     */
    fun utcDifference(): Float {
        return hours + minutes / 100.0f
    }

    companion object {

        /**
         * The hours come from truncation toward zero, then the remainder times 100 is rounded and
         * compared with the minutes. For -3.3f the hours are -3, and the remainder of about -0.3
         * rounds to -30, which matches UTC-03:30.
         */
        fun getInstance(value: Float): DelhiTimeZone {
            for (timeZone in values()) {
                // rounded, since float values like 3.3f are slightly below the exact decimal
                if (timeZone.hours == value.toInt() && timeZone.minutes == Math.round((value - timeZone.hours) * 100)) {
                    return timeZone
                }
            }
            return UTC0000
        }

        /**
         * Matches by ordinal, so values outside 0 to 36 give UTC+00:00.
         */
        fun getInstance(value: Int): DelhiTimeZone {
            for (timeZone in values()) {
                if (timeZone.ordinal == value) {
                    return timeZone
                }
            }
            return UTC0000
        }
    }

}
