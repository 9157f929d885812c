/*
 * Shows a group's description and, for type "1" or "2", lets it be edited and returned to the
 * caller. getInstance launches it for a result, passing the description, type, owner name, owner
 * photo and creation time as extras. initView picks the editable or read-only layout from the type
 * and keeps the description; initLoadData fills both layouts; onClick either closes or returns the
 * edited text. Without a "type" extra, neither layout's visibility is changed here.
 */
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvozo.app.MultiColumn.MultiColumnOptions;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.utils.ToastUtils;

/**
 * 群描述
 */
public class GroupDescribeActivity extends BaseActivity implements View.OnClickListener {
    private TextView right_tv;
    private TextView tv_num;
    private EditText et_describe;//请输入描述
    /**
     * Defaults to empty, so initLoadData can set the cursor even when no "describe" extra is
     * passed.
     */
    private String describe = "";//获得的描述
    private Button btn_save;
    private ImageView img_head_portrait;
    private TextView tv_describe;
    private TextView tv_name;
    private TextView tv_creatGrounpTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupdescribe);
        init(savedInstanceState);
    }

    /**
     * Starts the screen with startActivityForResult; a saved result arrives under "data" with the
     * given requestCode.
     */
    public static void getInstance(Activity context, String content, int requestCode, String type, String userName, String userPhoto, String time) {
        Intent intent = new Intent();
        intent.setClass(context, GroupDescribeActivity.class);
        intent.putExtra("describe", content);
        intent.putExtra("type", type);
        intent.putExtra("owner_name", userName);
        intent.putExtra("owner_photo", userPhoto);
        intent.putExtra("creatGrounpTime",time);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public void initListener() {
        super.initListener();
        // Uses right_tv and et_describe, so it relies on initView having assigned them first.
        findViewById(R.id.relativeLayout_left).setOnClickListener(this);
        right_tv.setOnClickListener(this);
        et_describe.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int mStart;
            private int mEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only records the latest text in temp; no length check or display update happens
                // on change.
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hideTitle();
        right_tv = (TextView) findViewById(R.id.right_tv);
        tv_num = (TextView) findViewById(R.id.tv_num);
        et_describe = (EditText) findViewById(R.id.et_describe);
        img_head_portrait = findViewById(R.id.img_head_portrait);
        tv_describe = findViewById(R.id.tv_describe);
        tv_name = findViewById(R.id.tv_name);
        tv_creatGrounpTime = findViewById(R.id.tv_creatGrounpTime);
        //得到intent
        if (getIntent().hasExtra("describe")) {
            describe = getIntent().getStringExtra("describe");
        }
        if (getIntent().hasExtra("type")) {
            // Types "1" and "2" get the editable owner layout and the save button; any other value
            // gets the read-only layout.
            if (getIntent().getStringExtra("type").equals("1") || getIntent().getStringExtra("type").equals("2")) {
                findViewById(R.id.relativeLayout_owner).setVisibility(View.VISIBLE);
                right_tv.setVisibility(View.VISIBLE);
                findViewById(R.id.linearLayout_no_owner).setVisibility(View.GONE);
            } else {
                findViewById(R.id.relativeLayout_owner).setVisibility(View.GONE);
                right_tv.setVisibility(View.GONE);
                findViewById(R.id.linearLayout_no_owner).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        et_describe.setText(describe);
        // Places the cursor at the end of the existing text.
        et_describe.setSelection(describe.length());
        tv_describe.setText(describe);
        tv_name.setText(getIntent().getStringExtra("owner_name"));
        tv_creatGrounpTime.setText(getIntent().getStringExtra("creatGrounpTime"));
        // The owner photo is loaded through the app's own ImageLoader with the shared display
        // options.
        com.norvozo.app.utils.ImageLoader.getInstance().displayImage(getIntent().getStringExtra("owner_photo"), img_head_portrait, MultiColumnOptions.ImageOptions.DisplayOptions.get());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.relativeLayout_left) {
            finish();
        } else if (id == R.id.right_tv) {
            // A blank or whitespace-only description is rejected with a toast, and the screen
            // stays open.
            if (et_describe.getText().toString().trim().equals("")) {
                ToastUtils.show(this, getString(R.string.input_group_description));
                return;
            }
            // The returned text is the untrimmed input; trimming is used only for the emptiness
            // check.
            setResult(RESULT_OK, new Intent().putExtra("data", et_describe.getText().toString()));
            finish();
        }
    }


}
