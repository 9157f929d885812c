/*
 * Shows three saved-content fragments in a swipeable pager under a row of three tabs. A tap on a
 * tab's image or layout moves the pager to that tab's page. Each page change colours the new tab
 * and shows its triangle marker, then clears the tab recorded in selectedIndex. The private
 * adapter adds each fragment to the FragmentManager without a container and places the fragment's
 * root view into the pager itself. The header's left text and the back key both remove the
 * activity from ActivityCollector and finish it.
 */
package com.norvozo.app.personalcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.fragment.EnshrineAddressFragment;
import com.norvozo.app.fragment.EnshrineDynamicFragment;
import com.norvozo.app.fragment.EnshrineWeixinFragment;
import com.norvozo.app.utils.ActivityCollector;
import com.norvozo.app.widget.MainViewPager;

import java.util.ArrayList;
import java.util.List;

public class EnshrineActivity extends BaseActivity implements View.OnClickListener {
    private MainViewPager viewPager;
    private LinearLayout tab1Layout;
    private LinearLayout tab2Layout;
    private LinearLayout tab4Layout;

    private ImageView imgWeixin;
    private ImageView imgAddress;
    private ImageView imgDynamic;
    private FragmentManager fragmentManager;
    /**
     * Order of this list fixes the page positions; the adapter looks fragments up by position and
     * counts them for getCount.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    private TextView tvWeixin;
    private TextView tvAddress;
    private TextView tvDynamic;
    private TextView leftTv;

    /**
     * Page last reported by onPageSelected, starting at 0 to match the pager's first page; only
     * this tab is cleared when another page is selected.
     */
    private int selectedIndex = 0;

    private void initViews() {
        leftTv = (TextView) findViewById(R.id.left_tv);
        leftTv.setOnClickListener(this);
        tab1Layout = (LinearLayout) findViewById(R.id.tab1Layout);
        tab2Layout = (LinearLayout) findViewById(R.id.tab2Layout);
        tab4Layout = (LinearLayout) findViewById(R.id.tab4Layout);

        imgWeixin = (ImageView) findViewById(R.id.img_weixin);
        imgAddress = (ImageView) findViewById(R.id.img_address);
        imgDynamic = (ImageView) findViewById(R.id.img_dynamic);

        // Each tab's marker image and its whole layout get their own listener holding a fixed page
        // index, so a tap on either moves the pager.
        imgWeixin.setOnClickListener(new TabClickListener(0));
        imgAddress.setOnClickListener(new TabClickListener(1));
        imgDynamic.setOnClickListener(new TabClickListener(3));

        tvWeixin = (TextView) findViewById(R.id.tv_weixin);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvDynamic = (TextView) findViewById(R.id.tv_dynamic);
        tab1Layout.setOnClickListener(new TabClickListener(0));
        tab2Layout.setOnClickListener(new TabClickListener(1));
        tab4Layout.setOnClickListener(new TabClickListener(2));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_tv) {
            // Deregisters under the simple class name before finishing, the same key the back-key
            // path in onKeyDown uses.
            ActivityCollector.getInstance().removeActivity(EnshrineActivity.class.getSimpleName());
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enshrine1);
        initViews();

        // Adds fix pages 0 Weixin, 1 Address and 2 Dynamic, matching the cases in onPageSelected.
        fragments.add(new EnshrineWeixinFragment());
        fragments.add(new EnshrineAddressFragment());
        fragments.add(new EnshrineDynamicFragment());
        // Assigned before the adapter is attached, because instantiateItem commits its
        // transactions through this manager.
        fragmentManager = getSupportFragmentManager();
        viewPager = (MainViewPager) findViewById(R.id.main_pager);
        // A limit of 3 with three pages keeps every page within range of the current one, so all
        // fragment views stay in the pager while swiping.
        viewPager.setOffscreenPageLimit(3);
        // No callback fires for the first page 0, so the first tab's look comes from the layout
        // until the user changes pages.
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setAdapter(new FragmentPageAdapter());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default back handling does not also run
        // after this finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityCollector.getInstance().removeActivity(EnshrineActivity.class.getSimpleName());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pages here are fragment root views, not fragments, so the pager only ever sees views this
     * adapter adds and removes itself.
     */
    private class FragmentPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the fragment's view as the page key, so the key and the page
            // view are the same object.
            return view == object;
        }

        /**
         * Only the view is detached; the fragment stays added, so a later instantiateItem skips
         * the transaction and reattaches the same view.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(fragments.get(position).getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            Fragment fragment = fragments.get(position);

            // Guard needed because adding an already added fragment makes FragmentManager throw.
            if (!fragment.isAdded()) { // 如果fragment还没有added
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Added by tag with no container id, so the fragment builds its view but nothing
                // places it in the layout.
                ft.add(fragment, fragment.getClass().getSimpleName());
                ft.commit();
        /*
         * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
         * 会在进程的主线程中，用异步的方式来执行。 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
         * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
         */
                fragmentManager.executePendingTransactions();
            }

            // getView is only set once the transaction has run, which executePendingTransactions
            // above makes happen; the parent check stops addView from throwing on a view already
            // in the pager.
            if (fragment.getView().getParent() == null) {
                container.addView(fragment.getView()); // 为viewpager增加布局
            }
            return fragment.getView();
        }
    }

    /**
     * One instance per clickable view, each holding the page index given to its constructor.
     */
    private class TabClickListener implements View.OnClickListener {
        private int index = 0;

        public TabClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Highlights the new tab and clears only the previous one. Example: moving from page 0 to
         * page 2 colours Dynamic, shows its triangle, then finds selectedIndex 0 and resets Weixin
         * to black with no image.
         */
        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    tvWeixin.setTextColor(getResources().
                            getColor(R.color.colorsF35A5A));
                    imgWeixin.setImageDrawable(getResources().
                            getDrawable(R.mipmap.triangle));
                    if (selectedIndex == 1) {
                        tvAddress.setTextColor(Color.BLACK);
                        imgAddress.setImageDrawable(null);
                    } else if (selectedIndex == 2) {
                        tvDynamic.setTextColor(Color.BLACK);
                        imgDynamic.setImageDrawable(null);
                    }
                    break;
                case 1:
                    tvAddress.setTextColor(getResources().
                            getColor(R.color.colorsF35A5A));
                    imgAddress.setImageDrawable(getResources().
                            getDrawable(R.mipmap.triangle));
                    if (selectedIndex == 0) {
                        tvWeixin.setTextColor(Color.BLACK);
                        imgWeixin.setImageDrawable(null);
                    } else if (selectedIndex == 2) {
                        tvDynamic.setTextColor(Color.BLACK);
                        imgDynamic.setImageDrawable(null);
                    }
                    break;
                case 2:
                    tvDynamic.setTextColor(getResources().
                            getColor(R.color.colorsF35A5A));
                    imgDynamic.setImageDrawable(getResources().
                            getDrawable(R.mipmap.triangle));
                    if (selectedIndex == 0) {
                        tvWeixin.setTextColor(Color.BLACK);
                        imgWeixin.setImageDrawable(null);
                    } else if (selectedIndex == 1) {
                        tvAddress.setTextColor(Color.BLACK);
                        imgAddress.setImageDrawable(null);
                    }
                    break;
                default:
                    break;
            }
            // Updated after the switch because the branches above need the old value.
            selectedIndex = arg0;
        }
    }
}
