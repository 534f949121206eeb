// Stand-in for the GDT (Tencent ad network) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import standin.ads.StandInAdViews;

import java.util.ArrayList;
import java.util.List;

/** Loads express (feed) ads: every load delivers one placeholder view on the main thread. */
public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);

        void onNoAD(AdError error);
    }

    private final Context context;
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
        this(context, adSize, posId, listener);
    }

    public String getPosId() {
        return posId;
    }

    /** One placeholder whatever the count asked. */
    public void loadAD(int count) {
        if (listener == null) {
            return;
        }
        StandInAdViews.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<NativeExpressADView> views = new ArrayList<>();
                views.add(new NativeExpressADView(context, adSize, listener));
                listener.onADLoaded(views);
            }
        });
    }
}
