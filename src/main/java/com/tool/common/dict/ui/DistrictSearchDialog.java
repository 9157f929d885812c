/*
 * Offers the same district search as a full-window dialog instead of an activity. The constructor
 * wires the cancel view, the list, the adapter and a text watcher once. Each text change then
 * queries DistrictDao synchronously. A tapped row first dismisses the dialog and then reaches the
 * listener stored by OnItemClickListener, if one is set. clear resets the text and the results so
 * the dialog can be shown again.
 */
package com.tool.common.dict.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.ui_base_module.dialog.CommonDialog;
import com.tool.common.R;
import com.tool.common.db.DistrictDao;
import com.tool.common.dict.adapter.DistrictSearchAdapter;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.util.TextWatcherAdapter;

/**
 * The district search of the district picker as a dialog over it: as the text changes, the
 * district table is searched (at most 10 matches, limited by level, parent choice and tab), and a
 * tapped district goes to the listener set with OnItemClickListener; the dialog then closes.
 */
public class DistrictSearchDialog extends CommonDialog {

    private final EditText editText;
    private final DistrictSearchAdapter adapter;
    /**
     * Null until OnItemClickListener is called; taps before that only close the dialog.
     */
    private DistrictDialog.OnItemClickListener itemClickListener;

    public DistrictSearchDialog(Context context, String searchTitle, boolean selectParent, int level, String deleteTab) {
        super(context);
        setContentView(R.layout.district_search_dialog);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        editText = findViewById(R.id.etKey);
        editText.setHint(searchTitle);
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DistrictSearchAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((DistrictSearchAdapter.OnItemClickListener<DistrictBean>) (position, city) -> {
            dismiss();
            if (itemClickListener != null) itemClickListener.onItemClick(position, city);
        });
        // A null tab is turned into an empty string once here, and the watcher captures that value
        // for every query.
        final String tab = deleteTab == null ? "" : deleteTab;
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s == null ? "" : s.toString();
                adapter.setAllData(DistrictDao.getInstance().search(keyword, selectParent, level, tab, 10), keyword);
            }
        });
        Window window = getWindow();
        if (window != null) {
            // Top gravity with a full-size layout makes the dialog cover the screen.
            // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus.
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off again.
     */
    public void OnItemClickListener(DistrictDialog.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Empties the search text and the results. */
    public void clear() {
        // setText("") already fires onTextChanged, which runs a search for the empty keyword. The
        // next line then overwrites those results with null data.
        editText.setText("");
        adapter.setAllData(null, "");
    }
}
