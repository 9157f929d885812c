/*
 * A fragment that lists a public class's course titles in a RecyclerView, fetched from CATALOG_URL
 * for its "classId" argument. refresh empties the adapter and then adds the courses without a
 * chapter first, followed by each chapter's courses in order. setBought decides which taps go
 * through, setPlaying highlights one course by id, and saveProgress writes watched seconds into
 * the listed course objects, which select then hands to the chapter page. Until setBought(true) is
 * called, only free-trial courses open.
 */
package com.norvozo.app.publicClass;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.beans.ClassCatalog;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.utils.ToastUtils2;

import java.util.HashMap;

/**
 * The catalog tab of a public class: its courses, chapter by chapter. Once the class is bought
 * (or a course is a free trial) a tap picks the course: on the chapter page (type "2") the
 * listener plays it, on the class page (type "1") the chapter page opens on it.
 */
public class CatalogFragment extends Fragment {

    /** Returns a ClassCatalog for the class id. */
    private static final String CATALOG_URL = "/api/class_catalog";

    public interface CatalogSelectListener {
        void onSelect(ClassCatalog.Courses course);
    }

    /**
     * The adapter is made with the fragment, not with its view, so setPlaying and saveProgress
     * work before the view exists and the list outlives a recreated view.
     */
    private final CourseAdapter adapter = new CourseAdapter();
    private CatalogSelectListener selectListener;
    /**
     * Defaults to false, so courses are locked until the host reports a purchase.
     */
    private boolean bought;
    /**
     * Holds at most one id; null means no row is highlighted.
     */
    private String playingCourseId;

    public static CatalogFragment newInstance(String classId, String type) {
        CatalogFragment fragment = new CatalogFragment();
        Bundle args = new Bundle();
        args.putString("classId", classId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnCourseSelectListener(CatalogSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    /** Marks the course that plays, or clears the mark. */
    public void setPlaying(String courseId, boolean playing) {
        // playing=false clears the mark whatever id is passed, so setPlaying("7", false) also
        // clears a highlight on course "3".
        playingCourseId = playing ? courseId : null;
        adapter.notifyDataSetChanged();
    }

    /** Keeps the watched seconds on the course, so picking it again resumes there. */
    public void saveProgress(String courseId, int viewedSeconds) {
        // Every listed course with that id is updated, and an unknown id changes nothing. No
        // redraw is needed because rows show only the title.
        for (ClassCatalog.Courses course : adapter.getData()) {
            if (course.getCourseId() != null && course.getCourseId().equals(courseId)) {
                course.setViewSecond(String.valueOf(viewedSeconds));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // Each new view starts a new request, so recreating the view reloads the catalog.
        refresh();
        return list;
    }

    public void refresh() {
        // A detached fragment or one without arguments sends no request.
        if (getContext() == null || getArguments() == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ClassId", getArguments().getString("classId"));
        ApiService.getInstance(getContext()).request(CATALOG_URL, params, new ClassCatalog(), new HttpCallback3<ClassCatalog>() {
            @Override
            public void success(ClassCatalog bean) {
                // The list is emptied before the null check, so a reply without data leaves an
                // empty list instead of the old courses.
                adapter.clear();
                ClassCatalog.ClassCatalogData data = bean.getData();
                if (data == null) {
                    return;
                }
                // Courses without a chapter come first, then the chapters' courses in the server's
                // order, so the list has no chapter headers.
                if (data.getNoChapterCourses() != null) {
                    adapter.addAll(data.getNoChapterCourses());
                }
                if (data.getChapters() != null) {
                    for (ClassCatalog.Chapters chapter : data.getChapters()) {
                        if (chapter.getCourses() != null) {
                            adapter.addAll(chapter.getCourses());
                        }
                    }
                }
            }

            @Override
            public void failed(String msg) {
                ToastUtils2.show(msg);
            }
        });
    }

    private void select(ClassCatalog.Courses course) {
        // A course opens when the class is bought or when its freeTrial is "1"; otherwise the
        // purchase prompt is shown.
        if (!bought && !"1".equals(course.getFreeTrial())) {
            ToastUtils2.show(R.string.purchase_now);
            return;
        }
        // Type "2" is the chapter page, which plays the course through the listener; any other
        // type opens the chapter page with the course's id and the watched seconds saved by
        // saveProgress.
        if ("2".equals(getArguments().getString("type"))) {
            if (selectListener != null) {
                selectListener.onSelect(course);
            }
        } else {
            PublicClassChapterDetailActivity.start(getContext(), course.getCourseId(), course.getViewSecond());
        }
    }

    private class CourseAdapter extends BaseListAdapter<ClassCatalog.Courses> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView title = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(title) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ClassCatalog.Courses course = listData.get(position);
            TextView title = (TextView) holder.itemView;
            title.setText(course.getTitle());
            // A course with a null id is never highlighted, and no row is highlighted while
            // playingCourseId is null.
            boolean playing = course.getCourseId() != null && course.getCourseId().equals(playingCourseId);
            title.setTextColor(playing ? ContextCompat.getColor(title.getContext(), R.color.colorsF35A5A) : Color.DKGRAY);
            // The lambda captures this row's course, so a tap selects the course that was bound
            // here.
            title.setOnClickListener(v -> select(course));
        }
    }
}
