/* Stand-in for Tencent GDT ad SDK's NativeUnifiedAD: a load delivers the asked-for number of empty
 * ads at once, on the main looper as the SDK does. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        List<NativeUnifiedADData> ads = new ArrayList<>();
        // The SDK can return fewer ads than asked; here the count is always met, and at least one
        // ad comes.
        for (int i = 0; i < Math.max(1, count); i++) {
            ads.add(new NativeUnifiedADData() {
            });
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onADLoaded(ads));
    }
}
