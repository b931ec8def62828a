/*
 * Gives the sport history Single a success callback; accept receives the parsed list and takes no
 * action on it.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.TodaySport;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SportHistoryConsumer implements Consumer<List<TodaySport>> {
    public SportHistoryConsumer(SportHistoryLoader sportHistoryLoader) {
    }

    @Override
    public void accept(List<TodaySport> list) throws Exception {
        // Records are already stored and uploaded by SportHistoryObservable
    }
}
