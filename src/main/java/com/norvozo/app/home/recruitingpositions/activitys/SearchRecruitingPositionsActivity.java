/*
 * Searches recruiting positions through a search bar above one RecruitingListFragment that shows
 * the results. initLoadData reuses a RecruitingListFragment already in framelayout, or creates a
 * "campus" one and adds it. The keyboard search action, the clear button and the campus/social
 * popup each call that fragment's search with the current searchType. The keyboard path hides the
 * keyboard and searches the trimmed text, and cancel finishes the screen.
 */
package com.norvozo.app.home.recruitingpositions.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.company.recruit.fragment.RecruitingListFragment;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchRecruitingPositionsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout searchTopLayout;
    private TextView schoolTypeView;
    private EditText searchEdit;
    /**
     * Last non-empty trimmed query from the keyboard, or "" after clearing. It is null until the
     * first such query.
     */
    private String keyword;
    private ImageView cleanButton;
    private TextView cancelButton;
    /**
     * Kind of position sent with each search. It starts as "campus" and changes only through the
     * popup.
     */
    private String searchType = "campus";
    private RecruitingListFragment resultFragment;

    public static void start(Activity activity) {
        Intent it = new Intent(activity, SearchRecruitingPositionsActivity.class);
        activity.startActivity(it);
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        searchTopLayout = findViewById(R.id.ll_search_top);
        schoolTypeView = findViewById(R.id.tv_all);
        searchEdit = findViewById(R.id.encylopedia_ET);
        cleanButton = findViewById(R.id.clean_tv);
        cancelButton = findViewById(com.luck.picture.lib.R.id.tv_cancel);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.framelayout);
    }

    @Override
    public void initListener() {
        super.initListener();
        schoolTypeView.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after each edit, so the clear button is shown only while the field is
                // not empty.
                if (!StringUtils.isEmpty(s.toString())) {
                    cleanButton.setVisibility(View.VISIBLE);
                } else {
                    cleanButton.setVisibility(View.GONE);
                }
            }
        });

        //输入回车事件
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored. If the trimmed text is empty, keyword keeps
                // its previous value (null at first), so that earlier query is searched again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        KeyboardUtils.getInstance().hideKeyboard(getActivity());
                        keyword = searchEdit.getText().toString().trim();
                    }
                    resultFragment.search(searchType, keyword, false);
                }
                // Always reports the action as handled, whatever actionId it carries.
                return true;
            }
        });
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        hideTitle();
        searchTopLayout.setVisibility(View.VISIBLE);
        schoolTypeView.setText(getString(R.string.str_school));
        // The hosted fragment is reused only when it is a RecruitingListFragment. Any other
        // fragment, or none at all, leads to a new "campus" fragment.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.framelayout);
        resultFragment = existing instanceof RecruitingListFragment
                ? (RecruitingListFragment) existing : RecruitingListFragment.newInstance("campus");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Adds and commits only when the chosen fragment is not yet attached, so a reused fragment
        // is not added twice.
        if (!resultFragment.isAdded()) {
            fragmentTransaction.add(R.id.framelayout, resultFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clean_tv:
                searchEdit.setText("");
                keyword = "";
                // Clears the field and the stored keyword, then refreshes the list with an empty
                // query.
                resultFragment.search(searchType, "", false);
                break;
            case R.id.tv_all:
                List<String> resultTypeList = new ArrayList<String>();
                resultTypeList.add(getString(R.string.str_school));
                resultTypeList.add(getString(R.string.str_social_position));
                // Shows a popup at the type label listing the school and social labels. Choosing
                // an item updates the label and searchType, then searches again with the current
                // untrimmed text and true as the third argument, where the keyboard path passes
                // false.
                DialogUtils.getInstance().showListPopupAtView(getActivity(), R.drawable.popupwindow_bg_1, resultTypeList, null, schoolTypeView, AppUtils.dp2px(getActivity(), 63f), 0, 14, getResources().getColor(R.color.black), R.style.operation_popwindow_anim_style_down, false, new DialogUtils.ItemSelectListener() {
                    @Override
                    public void onSelect(int which) {
                        switch (which) {
                            case 0:
                                schoolTypeView.setText(getString(R.string.str_school));
                                searchType = "campus";
                                resultFragment.search(searchType, searchEdit.getText().toString(), true);
                                break;
                            case 1:
                                schoolTypeView.setText(getString(R.string.str_social_position));
                                searchType = "social";
                                resultFragment.search(searchType, searchEdit.getText().toString(), true);
                                break;
                        }
                    }
                });
                break;
            default:
                // The cancel id belongs to another library's R class and is tested with an if
                // rather than as a case label.
                if (v.getId() == com.luck.picture.lib.R.id.tv_cancel) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same search layout as SearchCVActivity, so the view ids looked up next come
        // from activity_searchrecruitingpositions.
        setContentLayout(R.layout.activity_searchrecruitingpositions);
        initFindViewByIds();
        initListener();
        initLoadData();
    }
}
