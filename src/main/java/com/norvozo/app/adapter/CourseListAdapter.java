/*
 * Binds BaseListAdapter's listData to Row holders showing the course name, a kind label from
 * string resources, and a delete label only while editing. editing is fixed at construction, so a
 * list made without it ignores taps.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.LiveCourseListBean;

/**
 * The courses of a live: each one's name and kind ("1" a PDF, else an article); when editing, a
 * tap gives the course to remove.
 */
public class CourseListAdapter extends BaseListAdapter<LiveCourseListBean.LiveCourseBean> {

    private final Context context;
    private final boolean editing;

    public CourseListAdapter(Context context, boolean editing) {
        this.context = context;
        this.editing = editing;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        LiveCourseListBean.LiveCourseBean course = listData.get(position);
        // Only the exact string "1" means PDF; null or any other value shows the article label.
        String kind = context.getString("1".equals(course.getCourseType()) ? R.string.course_pdf : R.string.course_article);
        ((Holders.Row) h).bind(null, course.getCourseName(), kind, editing ? context.getString(R.string.delete) : null);
        h.itemView.setOnClickListener(v -> {
            if (editing && onItemClickListener != null) {
                // Gives the position the row was bound at.
                onItemClickListener.onClick(course, position);
            }
        });
    }
}
