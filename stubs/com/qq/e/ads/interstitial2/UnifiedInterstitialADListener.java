/* Stand-in for Tencent GDT ad SDK's UnifiedInterstitialADListener: the outcomes the stand-in ad
 * reports (received, exposed, closed); onNoAD exists but is never called. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClosed();
}
