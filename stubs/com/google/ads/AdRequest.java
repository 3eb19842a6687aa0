// Stand-in for the ad service's request: the ad service is not rebuilt here. It takes the test
// device that the app names and sends nothing.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public AdRequest addTestDevice(String testDevice) {
		return this;
	}
}
