// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.coin;

/** The outcome of one submitted task. */
public class SubmitResultItem {
    public int task_id;
    public int task_type;
    public String order_id;
    /** Coins paid for the task. */
    public int coin_num;
    /** {@link ErrorCode#ERR_NONE} when accepted. */
    public int result;

    @Override
    public String toString() {
        return "SubmitResultItem{task_id=" + task_id + ", task_type=" + task_type + ", order_id=" + order_id
                + ", coin_num=" + coin_num + ", result=" + result + "}";
    }
}
