/*
 * The sealed hierarchy lets a when over its four nested null-value cases be exhaustive. Each case
 * passes an empty message and is unchecked, since it is a RuntimeException.
 */
package de.melledor.spo.hunting.connectivity.exceptions

sealed class ZeroingProfileException(message: String) : RuntimeException(message) {

    class RowItemNullPointerException : ZeroingProfileException("")
    class ProductIdNullPointerException : ZeroingProfileException("")
    class ProfilesNullPointerException : ZeroingProfileException("")
    class IndexOfSelectedProfileNullPointerException : ZeroingProfileException("")

}
