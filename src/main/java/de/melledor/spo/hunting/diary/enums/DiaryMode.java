/*
 * Four diary modes as plain constants that carry no data or behaviour.
 */
package de.melledor.spo.hunting.diary.enums;

public enum DiaryMode {
    Entries,
    Detail,
    SelteRia,
    NewEntry;
}
