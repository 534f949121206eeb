// Stand-in for the GDT (Tencent ad network) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.qq.e.comm.pi;

/** Data bound to an express ad view. */
public interface AdData {
    /** The ad's pattern: 1 = picture and text, 2 = video. */
    int getAdPatternType();

    String getTitle();

    String getDesc();
}
