package de.melledor.spo.hunting.diary.enums;

import androidx.annotation.StringRes;

import at.melledor.ballistik_czso.shared.IStringResTextable;

import com.google.gson.annotations.SerializedName;

/**
 * Hunting type of a journal entry. Gson reads and writes it as its quoted code, so stored codes
 * must stay fixed.
 */
public enum JournalEntryHuntingType implements IStringResTextable {
    /**
     * Other has code "0", not the last code; codes don't follow declaration order.
     */
    @SerializedName("0")
    Other(2132020105),

    @SerializedName("1")
    HighSeat(2132020104),

    @SerializedName("2")
    DrivenHunt(2132020103),

    @SerializedName("3")
    Stalking(2132020106),

    @SerializedName("4")
    BattueHunt(2132020102),

    @SerializedName("5")
    BarHunt(2132020101),

    @SerializedName("6")
    TrapHunt(2132020107);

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
