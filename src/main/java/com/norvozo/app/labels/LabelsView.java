package com.norvozo.app.labels;

import android.content.Context;
import android.util.AttributeSet;

import com.norvozo.app.widget.TagNewGroup;

import java.util.List;

/** A wrapping row of text labels (a member's or a video's), shown as the tag group shows tags. */
public class LabelsView extends TagNewGroup {

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        setTags(labels);
    }
}
