/*
 * Shows one text field. On OK the text is split into labels, blank pieces are dropped, and the
 * listener is called only when at least one label remains. Cancel and empty input report nothing.
 */
package com.norvozo.app.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvozo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a video's labels: words parted by spaces or commas; OK hands the listener the labels.
 */
public class LabelDialog extends DialogFragment {

    public interface OnLabelsSelectedListener {
        void onLabelsSelected(List<String> labels);
    }

    private OnLabelsSelectedListener listener;

    public void setOnLabelsSelectedListener(OnLabelsSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setHint("标签，以空格或逗号分隔");
        return new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    List<String> labels = new ArrayList<>();
                    // Splits on runs of whitespace, ASCII commas and full-width commas, so "a,
                    // b，c" gives a, b and c; a leading separator yields an empty first piece,
                    // which the check below discards.
                    for (String word : input.getText().toString().split("[\\s,，]+")) {
                        if (!word.isEmpty()) {
                            labels.add(word);
                        }
                    }
                    // Input made only of spaces or commas produces no labels and therefore no
                    // call.
                    if (listener != null && !labels.isEmpty()) {
                        listener.onLabelsSelected(labels);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
