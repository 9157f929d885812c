package com.norvozo.app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvozo.app.R;

/**
 * A tab of the older home screen (activitys.HomeActivity): a frame, under a title when one is
 * given ("title" argument), that shows the page of that tab from the current screens. The frame
 * is the view that the home screen grays.
 */
public abstract class HomeTabFragment extends Fragment {

    protected static final String ARG_TITLE = "title";

    private View grayView;

    /** The page that this tab shows. */
    protected abstract Fragment createContent();

    protected static <T extends Fragment> T withTitle(T fragment, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        grayView = inflater.inflate(R.layout.fragment_home_tab, container, false);
        String title = getArguments() == null ? null : getArguments().getString(ARG_TITLE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = grayView.findViewById(R.id.home_tab_title);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (getContent() == null) {
            getChildFragmentManager().beginTransaction().add(R.id.home_tab_content, createContent()).commitAllowingStateLoss();
        }
        return grayView;
    }

    protected Fragment getContent() {
        return getChildFragmentManager().findFragmentById(R.id.home_tab_content);
    }

    public View getGrayView() {
        return grayView;
    }
}
