/*
 * A fragment that shows a list of SxhInfo items in a vertical RecyclerView through
 * CompanyHallSxhAdapter. The list comes from the constructor and is handed to the adapter when the
 * view is created. The no-argument constructor starts with an empty list. When Android recreates
 * the fragment it uses that constructor, so a recreated instance shows no items.
 */
package com.norvozo.app.hall.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.tool.common.base.BaseFragment;
import com.tool.common.entity.SxhInfo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class CompanyHallSxhFragment extends BaseFragment {

    RecyclerView recyclerView;
    Context context;
    CompanyHallSxhAdapter adapter;

    List<SxhInfo> sxhList;

    /**
     * Android uses this constructor when it restores the fragment, and the list then starts empty.
     */
    public CompanyHallSxhFragment() {
        this.sxhList = new ArrayList<>();
    }

    public CompanyHallSxhFragment(List<SxhInfo> sxhList) {
        // The caller's list is kept by reference and passed straight to the adapter.
        this.sxhList = sxhList;
    }

    void initViews(View root){
        recyclerView=root.findViewById(R.id.rvList);
        // This tells RecyclerView that adapter content changes do not resize it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter=new CompanyHallSxhAdapter(sxhList);
        recyclerView.setAdapter(adapter);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The context must be captured before initViews, because the LinearLayoutManager is built
        // from it.
        context = container.getContext();

        View root = inflater.inflate(R.layout.company_hall_sxh_fragment, container, false);
        initViews(root);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
