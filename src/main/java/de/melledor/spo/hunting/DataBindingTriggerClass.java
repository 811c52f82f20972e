/*
 * Holds nothing but the data binding library's @BindingBuildInfo annotation; it has no behaviour.
 */
package de.melledor.spo.hunting;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
	public DataBindingTriggerClass() {
	}
}
