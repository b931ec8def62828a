package app.health.message;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class MessageViewModel extends ViewModel {
    public MutableLiveData<Boolean> hasUnread;

    public MessageViewModel() {
        new MutableLiveData<>();
        hasUnread = new MutableLiveData<>();
    }
}
