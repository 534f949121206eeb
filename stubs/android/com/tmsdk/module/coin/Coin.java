// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.coin;

/** Filled by {@link CoinManager}: the account's coin total. */
public class Coin {
    public int coinNum;

    @Override
    public String toString() {
        return "Coin{coinNum=" + coinNum + "}";
    }
}
