/*
 * Full-screen search over the local district dictionary, launched for result with request code
 * 20001 and no transition animation. Each text change queries DictDatabase with the typed text,
 * SELECT_PARENT, level and tabRemove, capped at 10 rows, and passes the list and the query to the
 * adapter. Tapping a result finishes with RESULT_OK and the district under district_info, while
 * Cancel finishes with no result.
 */
package com.norvozo.app.dict;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.dict.adapter.DistrictSearchAdapter;
import com.tool.common.base.BaseActivity;
import com.tool.common.db.DictDatabase;
import com.tool.common.dict.entity.DistrictDictModel;

import java.util.List;

public class DistrictSearchActivity extends BaseActivity {

    TextView cancleview;
    EditText editText;
    RecyclerView mRecyclerView;
    DistrictSearchAdapter adapter;
    String searchTitle;
    boolean SELECT_PARENT;
    int level;

    String tabRemove;
    /**
     * Casts the context to Activity, so it needs an Activity; overridePendingTransition(0, 0)
     * right after launching removes the opening animation.
     */
    public static void start(Context context, String searchTitle, boolean SELECT_PARENT, int level, String tabRemove) {
        Intent intent = new Intent(context, DistrictSearchActivity.class);
        intent.putExtra("search_title", searchTitle);
        intent.putExtra("SELECT_PARENT", SELECT_PARENT);
        intent.putExtra("level", level);
        intent.putExtra("delete_tab", tabRemove);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 20001);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.district_search_dialog);
        readIntentArgs();
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the transition when the screen is left, matching the launch with no animation.
        overridePendingTransition(0, 0);
    }

    /**
     * The model goes in as a Serializable extra; DistrictActivity reads it back with
     * getSerializableExtra under the same key.
     */
    void finishWithResult(DistrictDictModel city) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("district_info", city);
        // Activity.RESULT_OK is a constant that indicates the activity returned a result
        setResult(RESULT_OK, returnIntent);
        // Close the activity
        finish();
    }

    /**
     * No defaults are applied to the strings: searchTitle and tabRemove may be null and are passed
     * on as they are.
     */
    void readIntentArgs() {
        searchTitle = getIntent().getStringExtra("search_title");
        SELECT_PARENT = getIntent().getBooleanExtra("SELECT_PARENT", true);
        level = getIntent().getIntExtra("level", 4);
        tabRemove = getIntent().getStringExtra("delete_tab");
    }


    void initViews() {

        cancleview = findViewById(R.id.tvCancel);
        cancleview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editText = findViewById(R.id.etKey);

        editText.setHint(searchTitle);
        editText.setFocusable(true);
        mRecyclerView = findViewById(R.id.rvList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DistrictSearchAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnSearchClickListener(new DistrictSearchAdapter.OnSearchClickListener() {
            @Override
            public void onItemClick(int position, DistrictDictModel item) {
                finishWithResult(item);
                finish();
            }

        });


        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter only hides the keyboard, since searching happens on text change; returning
                // false lets the EditText still handle the key.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                return false;
            }
        });


        // Set a TextWatcher to the EditText
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This method is called to notify you that, within s, the count characters beginning at start are about to be replaced by new text with length after
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This method is called to notify you that, within s, the count characters beginning at start have just replaced old text that had length before
                List<DistrictDictModel> list = DictDatabase.getInstance().searchDistricts(editText.getText().toString(), SELECT_PARENT, level,tabRemove, 10);
                adapter.setSearchResults(list, editText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This method is called to notify you that, somewhere within s, the text has been changed
            }
        });

        editText.setFocusable(true);
        // set focusable in touch mode
        editText.setFocusableInTouchMode(true);
        // Focus is requested last so the field is ready for typing when the screen opens.
        editText.requestFocus();


    }
}
