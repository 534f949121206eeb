// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.coin;

/** Who asks: the account and its login key. */
public class CoinRequestInfo {
    public String accountId;
    public String loginKey;

    @Override
    public String toString() {
        return "CoinRequestInfo{accountId=" + accountId + ", loginKey=" + loginKey + "}";
    }
}
