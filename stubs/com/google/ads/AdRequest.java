// Stand-in for the Google ads SDK's AdRequest: no ads are served here.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		/**
		 * Only NO_FILL here; the SDK has more.
		 */
		NO_FILL
	}
}
