/*
 * Adds a transaction helper for DiaryMainFragment and a StringBuilder helper that appends a number
 * with a suffix.
 */
package app.fragments

import androidx.fragment.app.FragmentTransaction
import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment

fun DiaryMainFragment.beginChildTransaction(fragment: String, transaction: String): FragmentTransaction
        = childFragmentManager.beginTransaction()

/**
 * Appends the decimal digits, then the postfix; 5u and "px" give "5px".
 */
fun StringBuilder.appendUInt(UInt: UInt, postfix: String) {
    append(UInt.toString()).append(postfix)
}
