/*
 * Runs the district search as its own activity on top of the picker. openPage packs the title,
 * parent choice, level and tab into the intent and starts the activity for a result. onCreate
 * reads those extras back and wires the list to a DistrictSearchAdapter. It then re-queries
 * DistrictDao on the UI thread at every text change, giving the adapter the rows together with the
 * keyword. A tap ends the activity with the chosen bean; Cancel or Back ends it without setting a
 * result, so the caller sees RESULT_CANCELED.
 */
package com.tool.common.dict.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.common.R;
import com.tool.common.base.BaseActivity;
import com.tool.common.db.DistrictDao;
import com.tool.common.dict.adapter.DistrictSearchAdapter;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.util.TextWatcherAdapter;

/**
 * Full-screen district search of the district picker: each change of the text searches the
 * district table (at most 10 matches, limited like the picker by level, parent choice and tab),
 * and the tapped district goes back to DistrictActivity as RESULT_OK under "district_info"
 * (request code 20001).
 */
public class DistrictSearchActivity extends BaseActivity {

    /**
     * The request code the caller gets back in onActivityResult for this search.
     */
    public static final int REQUEST_CODE = 20001;

    private String searchTitle;
    private boolean selectParent;
    private int level;
    private String deleteTab;

    public static void openPage(Activity activity, String searchTitle, boolean selectParent, int level, String deleteTab) {
        Intent intent = new Intent(activity, DistrictSearchActivity.class);
        intent.putExtra("search_title", searchTitle);
        // This key is upper case, unlike the others; onCreate reads the same spelling, and the two
        // must stay identical.
        intent.putExtra("SELECT_PARENT", selectParent);
        intent.putExtra("level", level);
        intent.putExtra("delete_tab", deleteTab);
        activity.startActivityForResult(intent, REQUEST_CODE);
        // The search opens and closes without a transition, as a layer of the picker.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.district_search_dialog);
        searchTitle = getIntent().getStringExtra("search_title");
        // Defaults when an extra is absent: parent choice is on and level is 4. A missing tab
        // stays null here and is sent as an empty string at query time.
        selectParent = getIntent().getBooleanExtra("SELECT_PARENT", true);
        level = getIntent().getIntExtra("level", 4);
        deleteTab = getIntent().getStringExtra("delete_tab");

        findViewById(R.id.tvCancel).setOnClickListener(v -> finish());
        final EditText editText = findViewById(R.id.etKey);
        editText.setHint(searchTitle);
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        final DistrictSearchAdapter adapter = new DistrictSearchAdapter();
        list.setAdapter(adapter);
        // The cast gives the lambda the adapter's generic listener type with DistrictBean items.
        adapter.setOnItemClickListener((DistrictSearchAdapter.OnItemClickListener<DistrictBean>) (position, city) -> finishWithResult(city));
        editText.setOnKeyListener((view, keyCode, event) -> {
            // Enter only closes the keyboard; the search follows the text as it changes.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles Enter
            // in its usual way.
            return false;
        });
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change queries the whole current text afresh, so deleting characters widens
                // the results again. A null sequence is treated as an empty keyword.
                String keyword = s == null ? "" : s.toString();
                adapter.setAllData(DistrictDao.getInstance().search(keyword, selectParent, level,
                        deleteTab == null ? "" : deleteTab, 10), keyword);
            }
        });
        editText.setFocusableInTouchMode(true);
        // Puts focus in the search field as soon as the page opens.
        editText.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Suppresses the transition when the activity goes away too, matching its unanimated
        // opening.
        overridePendingTransition(0, 0);
    }

    private void finishWithResult(DistrictBean city) {
        Intent result = new Intent();
        // putExtra accepts the bean only as Parcelable or Serializable, so the caller must read it
        // back with the matching getter under the same key.
        result.putExtra("district_info", city);
        setResult(RESULT_OK, result);
        finish();
    }
}
