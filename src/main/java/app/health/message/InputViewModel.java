package app.health.message;

import androidx.databinding.ObservableField;

import d.r.e0;

public class InputViewModel extends e0 {
    public ObservableField<String> inputText = new ObservableField<>("");
}
