// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the status handed to
// OnInitializationCompleteListener. No network, no real ads.
package com.google.android.gms.ads.initialization;

/**
 * The SDK's interface declares getAdapterStatusMap.
 */
public interface InitializationStatus {
}
