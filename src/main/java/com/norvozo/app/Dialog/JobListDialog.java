/*
 * Returns the dialog at once with an empty list and fills it when the Retrofit reply arrives. The
 * resumes and the adapter's titles are appended in the same order, social first and then campus,
 * so a tapped index selects the matching resume. A failed call, or a reply without a body or data,
 * leaves the list empty and shows no message.
 */
package com.norvozo.app.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvozo.app.beans.ResumeListBean;
import com.norvozo.app.publish.VideoApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's resumes (social, then campus), fetched when it opens, to link a video to; the picked
 * one goes to the listener.
 */
public class JobListDialog extends DialogFragment {

    public interface OnJobSelectedListener {
        void onJobSelected(ResumeListBean.DataDTO.ResumeListDTO resume);
    }

    /**
     * Kept index for index with the adapter's titles, which is what lets onJobSelected receive
     * resumes.get(which).
     */
    private final List<ResumeListBean.DataDTO.ResumeListDTO> resumes = new ArrayList<>();
    private OnJobSelectedListener listener;

    public void setOnJobSelectedListener(OnJobSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The same adapter is handed to the builder below, and ArrayAdapter.add notifies its list,
        // so titles appear while the dialog is already open.
        ArrayAdapter<String> titles = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        // On Android, Retrofit's enqueue delivers these callbacks on the main thread, which is why
        // they may change the adapter directly.
        VideoApi.getResumeList(VideoApi.getToken(requireContext())).enqueue(new Callback<ResumeListBean>() {
            @Override
            public void onResponse(Call<ResumeListBean> call, Response<ResumeListBean> response) {
                ResumeListBean body = response.body();
                // An unsuccessful HTTP response has no body, so it ends here just like a reply
                // without data.
                if (body == null || body.getData() == null) {
                    return;
                }
                if (body.getData().getSocialResumeList() != null) {
                    resumes.addAll(body.getData().getSocialResumeList());
                }
                if (body.getData().getCampusResumeList() != null) {
                    resumes.addAll(body.getData().getCampusResumeList());
                }
                for (ResumeListBean.DataDTO.ResumeListDTO resume : resumes) {
                    titles.add(resume.getTitle());
                }
            }

            @Override
            public void onFailure(Call<ResumeListBean> call, Throwable t) {
            }
        });
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择简历")
                .setAdapter(titles, (d, which) -> {
                    // Tapping an item closes the dialog; without a listener the choice is dropped.
                    if (listener != null) {
                        listener.onJobSelected(resumes.get(which));
                    }
                })
                .create();
    }
}
