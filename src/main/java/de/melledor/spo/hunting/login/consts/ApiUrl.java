/*
 * Declares ApiUrl as an empty public class with no fields or methods.
 */
package de.melledor.spo.hunting.login.consts;

public class ApiUrl {
}
