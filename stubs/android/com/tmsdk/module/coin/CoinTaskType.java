// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.coin;

import java.util.ArrayList;

/** The tasks of one type. */
public class CoinTaskType {
    public int task_type;
    public ArrayList<CoinTask> coinTasks = new ArrayList<>();

    @Override
    public String toString() {
        return "CoinTaskType{task_type=" + task_type + ", coinTasks=" + coinTasks + "}";
    }
}
