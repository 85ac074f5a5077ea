// Stand-in for the Google ads SDK's Ad: no ads are served here.
package com.google.ads;

public interface Ad {
}
