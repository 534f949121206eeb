// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk;

/** Configuration the app hands to {@link TMSDKContext#init}. */
public abstract class AbsTMSConfig {
    /** Host of the SDK's server; the stand-in keeps it and never connects. */
    public abstract String getServerAddress();
}
