// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.coin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Hands out one open task of each asked type and accepts its submission, paying its coins into
 * the account's total kept here. Nothing is sent anywhere.
 */
public class CoinManager {
    /** Coins one task pays. */
    public static final int TASK_COIN_NUM = 10;
    /** Types handed out when the caller names none: 103 (install an app) and 104 (watch a video), the two this app uses. */
    private static final List<Integer> DEFAULT_TASK_TYPES = Arrays.asList(103, 104);

    private int nextTaskId = 1;
    private final Map<String, Integer> coinTotals = new HashMap<>();

    /**
     * Fills {@code outTaskTypes} with one {@link CoinTaskType} per asked type, each holding one
     * open task, and {@code outCoin} with the account's total.
     */
    public synchronized int GetTasks(CoinRequestInfo requestInfo, ArrayList<Integer> taskTypes, Coin outCoin,
                                     ArrayList<CoinTaskType> outTaskTypes) {
        if (requestInfo == null || outTaskTypes == null) {
            return ErrorCode.ERR_ARGUMENT;
        }
        List<Integer> types = taskTypes == null || taskTypes.isEmpty() ? DEFAULT_TASK_TYPES : taskTypes;
        for (Integer type : types) {
            CoinTask task = new CoinTask();
            task.task_id = nextTaskId++;
            task.task_type = type;
            task.task_status = CoinTask.STATUS_OPEN;
            task.coin_num = TASK_COIN_NUM;
            task.order_id = UUID.randomUUID().toString().replace("-", "");
            CoinTaskType taskType = new CoinTaskType();
            taskType.task_type = type;
            taskType.coinTasks.add(task);
            outTaskTypes.add(taskType);
        }
        if (outCoin != null) {
            outCoin.coinNum = total(requestInfo);
        }
        return ErrorCode.ERR_NONE;
    }

    /**
     * Accepts every task: marks it submitted, adds a successful {@link SubmitResultItem} for it
     * to {@code outResults}, and pays its coins into the account's total.
     */
    public synchronized int SubmitBatchTask(CoinRequestInfo requestInfo, ArrayList<CoinTask> tasks, Coin outCoin,
                                            ArrayList<SubmitResultItem> outResults) {
        if (requestInfo == null || tasks == null) {
            return ErrorCode.ERR_ARGUMENT;
        }
        int total = total(requestInfo);
        for (CoinTask task : tasks) {
            if (task == null) {
                continue;
            }
            task.task_status = CoinTask.STATUS_SUBMITTED;
            total += task.coin_num;
            if (outResults != null) {
                SubmitResultItem item = new SubmitResultItem();
                item.task_id = task.task_id;
                item.task_type = task.task_type;
                item.order_id = task.order_id;
                item.coin_num = task.coin_num;
                item.result = ErrorCode.ERR_NONE;
                outResults.add(item);
            }
        }
        coinTotals.put(String.valueOf(requestInfo.accountId), total);
        if (outCoin != null) {
            outCoin.coinNum = total;
        }
        return ErrorCode.ERR_NONE;
    }

    private int total(CoinRequestInfo requestInfo) {
        Integer total = coinTotals.get(String.valueOf(requestInfo.accountId));
        return total != null ? total : 0;
    }
}
