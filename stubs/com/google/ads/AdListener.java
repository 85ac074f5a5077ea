// Stand-in for the Google ads SDK's AdListener: no ads are served here, so nothing calls it.
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	void onPresentScreen(Ad ad);

	void onLeaveApplication(Ad ad);

	void onDismissScreen(Ad ad);
}
