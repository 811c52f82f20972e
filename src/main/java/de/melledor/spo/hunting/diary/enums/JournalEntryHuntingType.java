/*
 * Hunting types a journal entry can hold, each tied to the string resource that displays it. Gson
 * reads and writes these constants as the digit strings in their SerializedName annotations, "0"
 * through "6", and not by constant name. Those digits must therefore stay stable for any stored or
 * exchanged JSON.
 */
package de.melledor.spo.hunting.diary.enums;

import androidx.annotation.StringRes;

import at.melledor.ballistik_czso.shared.IStringResTextable;

import com.google.gson.annotations.SerializedName;
import de.melledor.spo.hunting.R;

public enum JournalEntryHuntingType implements IStringResTextable {
    @SerializedName("0")
    Other(R.string.hunting_type_other),

    @SerializedName("1")
    HighSeat(R.string.hunting_type_high_seat),

    @SerializedName("2")
    DrivenHunt(R.string.hunting_type_driven_hunt),

    @SerializedName("3")
    Stalking(R.string.hunting_type_stalking),

    @SerializedName("4")
    BattueHunt(R.string.hunting_type_battue_hunt),

    @SerializedName("5")
    BarHunt(R.string.hunting_type_bar_hunt),

    @SerializedName("6")
    TrapHunt(R.string.hunting_type_trap_hunt);

    @StringRes
    private final int stringResource;

    JournalEntryHuntingType(@StringRes final int stringResource) {
        this.stringResource = stringResource;
    }

    @Override
    @StringRes
    public int getText() {
        return stringResource;
    }
}
