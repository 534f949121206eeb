// Stand-in for the GDT (Tencent ad network) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;
import standin.ads.StandInAdViews;

/**
 * A placeholder express ad: a grey view with 广告 and a "×" label. render() reports
 * onRenderSuccess; being on screen reports onADExposure; a tap reports onADClicked; "×" reports
 * onADClosed.
 */
public class NativeExpressADView extends FrameLayout {

    private static final AdData PLACEHOLDER_DATA = new AdData() {
        @Override
        public int getAdPatternType() {
            return 1;
        }

        @Override
        public String getTitle() {
            return "广告";
        }

        @Override
        public String getDesc() {
            return "占位广告";
        }
    };

    private NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private boolean exposed;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        StandInAdViews.dress(this);
        int height = adSize != null && adSize.getHeight() > 0 ? StandInAdViews.dp(context, adSize.getHeight())
                : StandInAdViews.dp(context, 120);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        TextView close = StandInAdViews.corner(this, "×", Gravity.TOP | Gravity.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NativeExpressADView.this.listener != null) {
                    NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
                }
            }
        });
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NativeExpressADView.this.listener != null) {
                    NativeExpressADView.this.listener.onADClosed(NativeExpressADView.this);
                }
            }
        });
        StandInAdViews.whenAttached(this, new Runnable() {
            @Override
            public void run() {
                if (!exposed && NativeExpressADView.this.listener != null) {
                    exposed = true;
                    NativeExpressADView.this.listener.onADExposure(NativeExpressADView.this);
                }
            }
        }, null);
    }

    public AdData getBoundData() {
        return PLACEHOLDER_DATA;
    }

    /** Kept; the placeholder is no video, so it is never called. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
        StandInAdViews.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        mediaListener = null;
    }
}
