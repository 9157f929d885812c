package com.norvozo.app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.norvozo.app.hall.fragment.HallFragment;

/**
 * The home tab of an entrepreneur on the older home screen: the hall, which the home screen pauses
 * while another tab shows and resumes when it comes back. The tab listener is how this tab asks the
 * home screen to open another tab (TabListener.onTab(0, ...) opens the found tab).
 */
public class EntrepreneursFragment extends HomeTabFragment {

    public interface TabListener {
        void onTab(int tab, String content);
    }

    private TabListener tabListener;

    public void setTabListener(TabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    protected Fragment createContent() {
        return new HallFragment();
    }

    public void pauseContent() {
        setContentState(Lifecycle.State.STARTED);
    }

    public void resumeContent() {
        setContentState(Lifecycle.State.RESUMED);
    }

    private void setContentState(Lifecycle.State state) {
        Fragment content = getContent();
        if (content != null) {
            getChildFragmentManager().beginTransaction().setMaxLifecycle(content, state).commitAllowingStateLoss();
        }
    }
}
