// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.coin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps each account's coin tasks of the day and its coin total, in memory; nothing is sent
 * anywhere. Each day an account gets a fixed number of tasks of each type (103: install and try an
 * app, 104: watch a video); GetTasks lists them with their status, SubmitBatchTask pays an open
 * task of the account once and refuses the rest.
 */
public class CoinManager {
    /** Coins one task pays. */
    public static final int TASK_COIN_NUM = 10;
    /** The task types and how many tasks of each an account gets a day. */
    private static final int[][] DAILY_TASKS = {{103, 3}, {104, 5}};

    private int nextTaskId = 1;
    private final Map<String, Integer> coinTotals = new HashMap<>();
    /** Account id to the day ("yyyyMMdd") its tasks are of, and the tasks. */
    private final Map<String, String> taskDays = new HashMap<>();
    private final Map<String, List<CoinTask>> tasks = new HashMap<>();

    /**
     * Fills {@code outTaskTypes} with one {@link CoinTaskType} per asked type (every type when
     * none is asked) holding the account's tasks of the day, and {@code outCoin} with its total.
     */
    public synchronized int GetTasks(CoinRequestInfo requestInfo, ArrayList<Integer> taskTypes, Coin outCoin,
                                     ArrayList<CoinTaskType> outTaskTypes) {
        if (requestInfo == null || outTaskTypes == null) {
            return ErrorCode.ERR_ARGUMENT;
        }
        List<CoinTask> today = tasksOf(requestInfo);
        for (int[] daily : DAILY_TASKS) {
            if (taskTypes != null && !taskTypes.isEmpty() && !taskTypes.contains(daily[0])) {
                continue;
            }
            CoinTaskType taskType = new CoinTaskType();
            taskType.task_type = daily[0];
            for (CoinTask task : today) {
                if (task.task_type == daily[0]) {
                    taskType.coinTasks.add(copy(task));
                }
            }
            outTaskTypes.add(taskType);
        }
        if (outCoin != null) {
            outCoin.coinNum = total(requestInfo);
        }
        return ErrorCode.ERR_NONE;
    }

    /**
     * Pays each task that is an open task of the account's day (same id and order), marks it
     * submitted and adds a successful {@link SubmitResultItem}; a task already paid or unknown
     * gets its error in the result and pays nothing.
     */
    public synchronized int SubmitBatchTask(CoinRequestInfo requestInfo, ArrayList<CoinTask> submitted, Coin outCoin,
                                            ArrayList<SubmitResultItem> outResults) {
        if (requestInfo == null || submitted == null) {
            return ErrorCode.ERR_ARGUMENT;
        }
        List<CoinTask> today = tasksOf(requestInfo);
        int total = total(requestInfo);
        for (CoinTask task : submitted) {
            if (task == null) {
                continue;
            }
            CoinTask kept = null;
            for (CoinTask t : today) {
                if (t.task_id == task.task_id && t.order_id.equals(task.order_id)) {
                    kept = t;
                }
            }
            int result = kept == null ? ErrorCode.ERR_NO_TASK
                    : kept.task_status != CoinTask.STATUS_OPEN ? ErrorCode.ERR_TASK_SUBMITTED : ErrorCode.ERR_NONE;
            if (result == ErrorCode.ERR_NONE) {
                kept.task_status = CoinTask.STATUS_SUBMITTED;
                total += kept.coin_num;
            }
            task.task_status = kept == null ? task.task_status : kept.task_status;
            if (outResults != null) {
                SubmitResultItem item = new SubmitResultItem();
                item.task_id = task.task_id;
                item.task_type = task.task_type;
                item.order_id = task.order_id;
                item.coin_num = result == ErrorCode.ERR_NONE ? kept.coin_num : 0;
                item.result = result;
                outResults.add(item);
            }
        }
        coinTotals.put(String.valueOf(requestInfo.accountId), total);
        if (outCoin != null) {
            outCoin.coinNum = total;
        }
        return ErrorCode.ERR_NONE;
    }

    /** The account's tasks of today, made at its first request of the day. */
    private List<CoinTask> tasksOf(CoinRequestInfo requestInfo) {
        String account = String.valueOf(requestInfo.accountId);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!day.equals(taskDays.get(account))) {
            List<CoinTask> list = new ArrayList<>();
            for (int[] daily : DAILY_TASKS) {
                for (int i = 0; i < daily[1]; i++) {
                    CoinTask task = new CoinTask();
                    task.task_id = nextTaskId++;
                    task.task_type = daily[0];
                    task.task_status = CoinTask.STATUS_OPEN;
                    task.coin_num = TASK_COIN_NUM;
                    task.order_id = UUID.randomUUID().toString().replace("-", "");
                    list.add(task);
                }
            }
            taskDays.put(account, day);
            tasks.put(account, list);
        }
        return tasks.get(account);
    }

    private static CoinTask copy(CoinTask task) {
        CoinTask c = new CoinTask();
        c.task_id = task.task_id;
        c.task_type = task.task_type;
        c.task_status = task.task_status;
        c.coin_num = task.coin_num;
        c.order_id = task.order_id;
        return c;
    }

    private int total(CoinRequestInfo requestInfo) {
        Integer total = coinTotals.get(String.valueOf(requestInfo.accountId));
        return total != null ? total : 0;
    }
}
