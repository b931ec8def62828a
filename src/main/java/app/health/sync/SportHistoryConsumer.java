package app.health.sync;

import com.health.yanhe.fragments.DataBean.TodaySport;

import i.a.a0.f_2;

import java.util.List;

/**
 * Receives the parsed sport list and does nothing with it. The constructor argument is not kept.
 */
public class SportHistoryConsumer implements f_2<List<TodaySport>> {
    public SportHistoryConsumer(SportHistoryLoader sportHistoryLoader) {
    }

    @Override
    public void a(List<TodaySport> list) throws Exception {
        // Records are already stored and uploaded by SportHistoryObservable
    }
}
