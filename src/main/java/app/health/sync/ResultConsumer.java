/*
 * RxJava Consumer that casts each result to a List and keeps nothing; a result that is not a List
 * throws ClassCastException.
 */
package app.health.sync;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ResultConsumer implements Consumer {
    public ResultConsumer(HeartRateHistoryTask heartRateHistoryTask) {
    }

    @Override
    public void accept(Object result) throws Exception {
        List<Integer> dataResult = (List) result;

    }
}
