/*
 * Declares no members, so it contributes no binding adapters or state.
 */
package de.melledor.spo.hunting.shared.binding.adapters;

public class AutoResizeTextViewBindableAdapter {
}
