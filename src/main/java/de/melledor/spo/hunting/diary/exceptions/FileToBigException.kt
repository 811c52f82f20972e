/*
 * Exception type with no message or cause; only its type carries meaning.
 */
package de.melledor.spo.hunting.diary.exceptions

class FileToBigException : Exception()
