/*
 * Pages through chat media from the static chatPics list, which the caller fills before starting
 * the activity; the adapter and the long-press handler both read that same list. Each page is a
 * ChatPhotoFragment given its index, the whole list and a video flag from the intent. A back
 * button finishes the activity, and an indicator shows n/size except for a single item. A long
 * press on a non-video page loads a bitmap from the pressed data string and saves it through
 * BitmapGallery.
 */
package com.norvozo.app.widget.photoview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.beans.ChatPicsBean;
import com.norvozo.app.utils.BitmapGallery;
import com.norvozo.app.utils.ImageUtils2;
import com.norvozo.app.widget.DialogItemList;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerForChatActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

    /**
     * Shared by every instance and not cleared here, so its contents at launch decide what the
     * pager shows.
     */
    public static List<ChatPicsBean> chatPics = new ArrayList<>();

    private static final String STATE_POSITION = "STATE_POSITION";

    private HackyViewPager pager;
    private int position;
    private TextView indicator;
    private ImageView backButton;

    private boolean video;

    /**
     * Returns an empty string when there is exactly one item, so a lone picture shows no counter;
     * for position 2 of 5 items it returns "3/5".
     */
    private String formatIndicator(int position) {
        if (pager == null || chatPics == null || chatPics.size() == 1) {
            return "";
        }
        return (position + 1) + "/" + chatPics.size();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager_for_chat);
        backButton = findViewById(R.id.left_iv);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        position = getIntent().getIntExtra("image_index", 0);
        // Only the presence of the extra matters; its value is not read.
        if (getIntent().hasExtra("video")) {
            video = true;
        }
        pager = (HackyViewPager) findViewById(R.id.pager);
        ChatImagePagerAdapter pagerAdapter = new ChatImagePagerAdapter(getSupportFragmentManager(), chatPics);
        // Keeps up to three pages on each side of the current one alive, so nearby media fragments
        // are not rebuilt while swiping.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        indicator = (TextView) findViewById(R.id.indicator_tv);

        String text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        // Replaces the resource-formatted text set just above with the n/size form.
        indicator.setText(formatIndicator(pager.getCurrentItem()));

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                indicator.setText(formatIndicator(arg0));
            }
        });
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(STATE_POSITION);
        }

        // Called after the listener is registered, so jumping to a non-zero start page refreshes
        // the indicator.
        pager.setCurrentItem(position);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private class ChatImagePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public List<ChatPicsBean> pics;

        public ChatImagePagerAdapter(FragmentManager fm, List<ChatPicsBean> pics) {
            super(fm);
            this.pics = pics;
        }

        @Override
        public int getCount() {
            return pics == null ? 0 : pics.size();
        }

        @Override
        public Fragment getItem(int position) {
            ChatPhotoFragment photoFragment = ChatPhotoFragment.newInstance(position, pics, video);
            photoFragment.setOnImageLongClickListener(createLongClickListener(position));
            return photoFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Fragments restored from saved state come back through instantiateItem without a
            // getItem call, so the long-press listener is attached here as well.
            Object item = super.instantiateItem(container, position);
            if (item instanceof ChatPhotoFragment) {
                ((ChatPhotoFragment) item).setOnImageLongClickListener(createLongClickListener(position));
            }
            return item;
        }

        private DialogItemList.OnImageLongClickListener<String> createLongClickListener(final int position) {
            return new DialogItemList.OnImageLongClickListener<String>() {
                @Override
                public void onImageLongClick(View view, String data, int id) {
                    // Any failure, including an out-of-range position or a null type, is
                    // swallowed, and nothing is saved or reported.
                    try {
                        // Video entries are skipped; the check reads the static chatPics list,
                        // which is the same list this adapter was given.
                        if (!chatPics.get(position).getType().equals("VIDEO")) {
                            Bitmap bitmap = ImageUtils2.loadBitmap(data);
                            if (bitmap != null) {
                                BitmapGallery.saveBitmap(ImagePagerForChatActivity.this, bitmap);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            };
        }
    }
}
