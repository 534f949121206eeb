// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.coin;

/** One coin task: do it, then submit it to be paid coin_num coins. */
public class CoinTask {
    /** The task is open and can be done. */
    public static final int STATUS_OPEN = 1;
    /** The task was submitted and paid. */
    public static final int STATUS_SUBMITTED = 2;

    public int task_id;
    public int task_type;
    public int task_status;
    public int coin_num;
    public String order_id;

    @Override
    public String toString() {
        return "CoinTask{task_id=" + task_id + ", task_type=" + task_type + ", task_status=" + task_status
                + ", coin_num=" + coin_num + ", order_id=" + order_id + "}";
    }
}
