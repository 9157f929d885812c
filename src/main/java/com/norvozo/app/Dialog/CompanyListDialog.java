package com.norvozo.app.Dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvozo.app.beans.SelCompanyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's jobs (social, then campus) to link a video to; the picked one goes to the
 * listener. Without the company's jobs it says there are none.
 */
public class CompanyListDialog extends DialogFragment {

    public interface OnCompanySelectedListener {
        void onCompanySelected(SelCompanyBean.DataDTO.JobsListDTO job);
    }

    private final List<SelCompanyBean.DataDTO.JobsListDTO> jobs = new ArrayList<>();
    private OnCompanySelectedListener listener;

    public CompanyListDialog() {
        this(null);
    }

    public CompanyListDialog(SelCompanyBean company) {
        if (company != null && company.getData() != null) {
            if (company.getData().getSocialJobsList() != null) {
                jobs.addAll(company.getData().getSocialJobsList());
            }
            if (company.getData().getCampusJobsList() != null) {
                jobs.addAll(company.getData().getCampusJobsList());
            }
        }
    }

    public void setOnCompanySelectedListener(OnCompanySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system for a recreated screen, the dialog has no listener to hand a
        // choice to: it closes, and the screen's row opens it anew.
        if (listener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (jobs.isEmpty()) {
            return builder.setMessage("暂无招聘信息").create();
        }
        String[] titles = new String[jobs.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = jobs.get(i).getTitle() + "  " + jobs.get(i).getDepartment();
        }
        return builder.setItems(titles, (d, which) -> {
            if (listener != null) {
                listener.onCompanySelected(jobs.get(which));
            }
        }).create();
    }
}
