/*
 * Checked exception carrying only a message; the CpuTimeInStateReader argument is not stored.
 */
package com.evrerex.myhardwaremysoftware;

public class HardwareException extends Exception {
	
	public HardwareException(CpuTimeInStateReader cpuTimeInStateReader, String message) {
		super(message);
	} 
	

}
