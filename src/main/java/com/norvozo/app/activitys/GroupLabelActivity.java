/*
 * Edits a group's section labels and returns them to the caller. initData fills the static
 * labelTags from the "Labels" extra. The tag group's change listener and the add dialog keep
 * labelTags in step with what is shown. Submit accepts one to three labels and returns them under
 * "mListTag" with RESULT_OK.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.widget.TagNewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 版面 板块编辑
 */
public class GroupLabelActivity extends BaseActivity implements View.OnClickListener {
    private TagNewGroup tagGroup;
    /**
     * Static, so the list is shared by all instances and outlives the activity; initData clears it
     * and then replaces it with the extra's list when present.
     */
    public static List<String> labelTags = new ArrayList<>();

    private TagNewGroup.TagClickListener tagClickListener = new TagNewGroup.TagClickListener() {

        @Override
        public void onTagClick(String tag) {

        }
    };

    /**
     * Reuses the launching intent as result data, so the caller also gets back its original
     * extras.
     */
    private void setResultTags() {
        if (labelTags != null) {
            getIntent().putStringArrayListExtra("mListTag", (ArrayList<String>) labelTags);
            setResult(RESULT_OK, getIntent());
        }
    }

    private void initData() {
        // Clearing first means a launch without "Labels" starts from an empty list instead of a
        // previous screen's labels.
        labelTags.clear();
        if (getIntent().hasExtra("Labels")) {
            labelTags = getIntent().getStringArrayListExtra("Labels");
            if (labelTags != null && labelTags.size() > 0) {
                tagGroup.setTags(labelTags);
            }
        }
        // 板块标签增加删除监听
        tagGroup.setOnTagChangeListener(new TagNewGroup.TagChangeListener() {
            @Override
            public void onTagRemoved(TagNewGroup tagGroup, String tag) {
                labelTags.remove(tag);
            }
            @Override
            public void onTagAdded(TagNewGroup tagGroup, String tag) {
                labelTags.add(tag);
            }
        });
        tagGroup.setOnAddTagClickListener(new TagNewGroup.AddTagListener() {
            @Override
            public void onAddTag() {
                DialogUtils.getInstance().showEditDialog(GroupLabelActivity.this, getResources().getString(R.string.labe_title_name),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.ok),
                        1,
                        5,
                        new DialogUtils.SingleInputListener() {
                            @Override
                            public void onEnter(String value) {
                                // Records the new label and rebuilds the group from its current
                                // list plus the new value.
                                labelTags.add(value);
                                List<String> tagsList = tagGroup.getTagsList();
                                tagsList.add(value);
                                tagGroup.setTags(tagsList);
                            }
                        }, new DialogUtils.CancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });

            }
        });
    }

    private void initView() {
        tagGroup = (TagNewGroup) findViewById(R.id.grouplabel_tag_group);
        tagGroup.setOnTagClickListener(tagClickListener);
        findViewById(R.id.grouplabel_left).setOnClickListener(this);
        findViewById(R.id.tv_grouplabel_submit).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grouplabel);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grouplabel_left:
                finish();
                break;
            case R.id.tv_grouplabel_submit:
                // Both an empty list and more than three labels show the same toast and keep the
                // screen open; for example, four labels block submit until one is removed.
                if (labelTags.size() == 0 || labelTags == null) {
                    Toast.makeText(this, getString(R.string.tag_labels_add), Toast.LENGTH_SHORT).show();
                } else if (labelTags.size() > 3) {
                    Toast.makeText(this, getString(R.string.tag_labels_add), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    setResultTags();
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
