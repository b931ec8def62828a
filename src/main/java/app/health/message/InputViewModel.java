package app.health.message;

import androidx.databinding.ObservableField;

import androidx.lifecycle.ViewModel;

public class InputViewModel extends ViewModel {
    public ObservableField<String> inputText = new ObservableField<>("");
}
