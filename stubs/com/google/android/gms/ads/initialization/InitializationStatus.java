// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad server, nothing is drawn.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
