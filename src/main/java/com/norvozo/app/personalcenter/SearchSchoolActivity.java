/*
 * Searches schools by name as the user types and lists the results in pages of ten, with
 * pull-to-refresh and load-more. Typing or a refresh resets to page 1 and replaces the list.
 * Load-more moves to the next page and appends, and a failed request or parse error steps the page
 * back. Tapping a result returns its name to the caller; the save button returns whatever text was
 * typed. Both results go under the "schoolName" extra with RESULT_OK.
 */
package com.norvozo.app.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.SchoolListAdapter;
import com.norvozo.app.beans.SearchSchoolBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SearchSchoolActivity extends BaseActivity implements View.OnClickListener {
    private EditText schoolInput;
    /**
     * Backing list shared with SchoolListAdapter. It is cleared and refilled for page 1 and
     * appended to for later pages, then the adapter is notified.
     */
    private List<SearchSchoolBean> schoolList = new ArrayList<>();
    private SchoolListAdapter schoolAdapter;
    private XRecyclerView recyclerView;
    /**
     * 1-based page sent to the server. It goes up before a load-more request, back to 1 on typing
     * or refresh, and down again when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * Set when a page comes back shorter than the page size of 10; loadNextPage then stops asking.
     */
    private boolean noMorePages;

    /**
     * Holds the most recently parsed page only; the displayed rows live in schoolList.
     */
    List<SearchSchoolBean> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search_school);
        initView();
    }

    private void initView() {
        getRight().setVisibility(View.VISIBLE);
        getLeft().setVisibility(View.VISIBLE);
        setRightColor(getResources().getColor(R.color.colorsF35A5A));
        getRight().setPadding(10, 5, 25, 5);
        setRightText(getString(R.string.save));
        setTitleText(getString(R.string.school_name));
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);

        RelativeLayout countryCodeLayout = (RelativeLayout) findViewById(R.id.rl_school);
        schoolInput = (EditText) findViewById(R.id.et_school);
        recyclerView = (XRecyclerView) findViewById(R.id.recycler);

        String schoolName = getIntent().getStringExtra("schoolName");
        // Prefills the field with the name passed by the caller, which the first search at the end
        // of initView then uses.
        schoolInput.setText(getIntent().getStringExtra("schoolName"));

        schoolInput.requestFocus();

        schoolAdapter = new SchoolListAdapter(this, schoolList);
        // Returns the tapped row's school name to the caller and closes.
        schoolAdapter.setOnItemClickListener(new SchoolListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent();
                intent.putExtra("schoolName", schoolList.get(position).getSchoolname());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        recyclerView.setAdapter(schoolAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Both callbacks do nothing when AppUtils.isNetworkAvailable reports no network.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    refreshSearch();
                }
            }

            @Override
            public void onLoadMore() {
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    //加载下一页
                    loadNextPage();
                }
            }
        });

        schoolInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field starts no search, so the list keeps its last results.
                if (s.length() != 0) {
                    pageNo = 1;
                    searchSchool(schoolInput.getText().toString(), false);
                }
            }
        });

        // Searches once for the prefilled text; an empty prefill makes no request.
        searchSchool(schoolInput.getText().toString(), false);

        // The filter, built with a limit of 60 and the number_exceed message, is attached after
        // setText, so it only applies to later edits.
        schoolInput.setFilters(new InputFilter[]{new MaxLengthInputFilter(60, getContext(), getResources().getString(R.string.number_exceed))});
    }

    /**
     * Sends the name, page number and a fixed page size of 10. The isLoadMore flag decides whether
     * results replace or extend the list and which spinner is stopped.
     */
    private void searchSchool(final String schoolName, final boolean isLoadMore) {
        if (schoolName.length() > 0) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("schoolName", schoolName);//按用户输入的学校名搜索
            hashMap.put("pageNo", pageNo + "");
            hashMap.put("pageSize", "10");
            HttpClient.getInstance(mContext).requestJson(ApiUrls.SEARCH_SCHOOL, hashMap, new JsonCallback() {
                @Override
                public void success(JSONObject jsonObject) {
                    try {
                        if (jsonObject.has("data")) {
                            results = new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                                    new TypeToken<List<SearchSchoolBean>>() {
                                    }.getType());
                            // For example, a page of 10 leaves load-more open, while a page of 7
                            // marks the end.
                            noMorePages = results != null && results.size() < 10;
                            if (results.size() > 0) {
                                // A first page replaces the list; a later page is appended.
                                if (!isLoadMore) {
                                    schoolList.clear();
                                    schoolList.addAll(results);
                                    recyclerView.refreshComplete();
                                    schoolAdapter.notifyDataSetChanged();
                                } else {
                                    schoolList.addAll(results);
                                    schoolAdapter.notifyDataSetChanged();
                                    recyclerView.setVisibility(View.VISIBLE);
                                    recyclerView.refreshComplete();
                                    // On a load-more page, loadMoreComplete is only called once
                                    // the short last page has arrived.
                                    if (noMorePages) {
                                        recyclerView.loadMoreComplete();
                                    }
                                }
                            } else {
                                // An empty first page clears the list, while an empty later page
                                // only stops the load-more spinner.
                                if (!isLoadMore) {
                                    schoolList.clear();
                                    schoolAdapter.notifyDataSetChanged();
                                    recyclerView.refreshComplete();
                                } else {
                                    recyclerView.loadMoreComplete();
                                }
                            }

                        }
                    } catch (Exception e) {
                        // A parse error stops the spinner and, for a load-more, steps the page back;
                        // the list stays as it was.
                        if (!isLoadMore) {
                            recyclerView.refreshComplete();
                        } else {
                            pageNo--;
                            recyclerView.loadMoreComplete();
                        }
                    }
                }

                @Override
                public void failed() {
                    // Same handling as a parse error: stop the matching spinner and, for
                    // load-more, take the page number back so the next attempt asks for the same
                    // page.
                    if (!isLoadMore) {
                        recyclerView.refreshComplete();
                    } else {
                        pageNo--;
                        recyclerView.loadMoreComplete();
                    }
                }
            });
        } else {
            // With an empty name no request is sent; only the spinner that started is stopped.
            if (!isLoadMore) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
        }
    }

    /**
     * Only asks for the next page while the last one was full. Otherwise it stops the spinner and
     * shows the no-more-data toast.
     */
    private void loadNextPage() {
        if (!noMorePages) {
            pageNo++;
            searchSchool(schoolInput.getText().toString(), true);
        } else {
            recyclerView.loadMoreComplete();
            Toast.makeText(getActivity(), getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts again from page 1 with the current text, replacing the list.
     */
    private void refreshSearch() {
        pageNo = 1;
        searchSchool(schoolInput.getText().toString(), false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                Intent intent = new Intent();
                intent.putExtra("schoolName", schoolInput.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
