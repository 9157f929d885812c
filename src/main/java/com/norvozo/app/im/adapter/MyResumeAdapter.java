/*
 * Lists the user's resumes with a checkbox for the chosen one and a tag on the default-share
 * resume. Each Resume carries its own checked and default_share flags. selected and setDefaultId
 * rewrite those flags across the whole list, getSelectedItem reads the first checked one back, and
 * onBindViewHolder only mirrors them into the views. Row taps and the preview icon report to a
 * listener that has to be set before rows are tapped.
 */
package com.norvozo.app.im.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.tool.common.entity.Resume;

import java.util.List;

public class MyResumeAdapter extends RecyclerView.Adapter<MyResumeAdapter.ViewHolder> {

    private List<Resume> resumes = null;
    /**
     * Holds the id of the first resume with default_share true at setAllData time, and is empty
     * when the list is null or empty. selected and setDefaultId take a parameter of the same name
     * and leave this field unchanged.
     */
    public String defaultId = "";

    public void OnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    OnItemClickListener itemClickListener;

    public void clear() {
        if (resumes != null) {
            resumes.clear();
            notifyDataSetChanged();
        }
    }

    public List<Resume> getAllList() {

        return resumes;
    }

    @Override
    public int getItemCount() {
        if (resumes != null && resumes.size() > 0) {
            return resumes.size();
        }
        return 0;
    }

    /**
     * Returns the first checked resume in list order, or null when none is checked or the list is
     * empty.
     */
    public Resume getSelectedItem() {
        if (resumes != null && resumes.size() > 0) {
            for (Resume item : resumes) {

                if (item.getChecked()) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Only the resume whose id equals id ends up checked and only the one equal to defaultId is
     * marked default; every other resume gets false for both. With ids r1 and r2, selected("r2",
     * "r1") checks r2 and tags r1. Each resume needs a non-null id, since equals is called on it.
     */
    public void selected(String id , String defaultId) {

        if (resumes != null && resumes.size() > 0) {
            for (Resume item : resumes) {
                item.setChecked(item.getId().equals(id));
                item.setDefault_share(item.getId().equals(defaultId));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * If several resumes claim default_share, only the first one's id is kept, and the flags on
     * the resumes are left as they are. A null flag counts as false.
     */
    public void setAllData(List<Resume> list) {
        this.resumes = list;
        if (resumes != null && resumes.size() > 0) {
            for (Resume r : list) {
                if (r.getDefault_share() != null && r.getDefault_share()) {
                    defaultId = r.getId();
                    break;
                }
            }
        } else {
            defaultId = "";
        }

        notifyDataSetChanged();
    }

    /**
     * A null or empty id clears the default tag on every resume; otherwise only the resume with
     * that id keeps it.
     */
    public void setDefaultId(String defaultId) {

        if (resumes != null && resumes.size() > 0) {
            for (Resume item : resumes) {
                if (!TextUtils.isEmpty(defaultId)) {
                    item.setDefault_share(defaultId.equals(item.getId()));
                } else {
                    item.setDefault_share(false);
                }
            }
        }

        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull MyResumeAdapter.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {

            final Resume resume = resumes.get(i);

            viewHolder.titleView.setText(resume.getTitle());
            viewHolder.timeView.setText(resume.getFormat_update_time());

            // default_share is a Boolean that may be null; null shows no tag.
            viewHolder.defaultTagView.setVisibility(resume.getDefault_share() != null && resume.getDefault_share() ? View.VISIBLE : View.GONE);


            viewHolder.checkBox.setChecked(resume.getChecked());


            // A row tap only reports the position and resume; ticking happens when the caller
            // calls selected.
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(i, resume);
                }
            });

            // The preview icon passes only the resume's preview URL.
            viewHolder.previewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClickResumeDetail(resume.getResume_preview_url());
                }
            });

        }

    }

    @NonNull
    @Override
    public MyResumeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_my_resume_item, viewGroup, false);
        return new MyResumeAdapter.ViewHolder(convertView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView defaultTagView;
        LinearLayout rootLayout;
        CheckBox checkBox;
        ImageView previewIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvName);
            timeView = itemView.findViewById(R.id.tvTime);
            defaultTagView = itemView.findViewById(R.id.tvDefault);
            rootLayout = itemView.findViewById(R.id.llRoot);
            checkBox = itemView.findViewById(R.id.ivSelect);
            previewIcon = itemView.findViewById(R.id.ivSee);
        }
    }

    public interface OnItemClickListener<T> {
        void onClickResumeDetail(String detailUrl);
        void onItemClick(int position, Resume item);
    }

}
