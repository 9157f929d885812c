/*
 * Shows a full-screen pager over image URLs passed in the launching intent, with each page a
 * PhotoFragment built from its URL, an optional thumbnail, an optional width and a type string. A
 * text indicator shows the one-based page and the total. The save button downloads the current
 * page's URL on a worker thread through ImageSaver, then reports success or failure with a toast
 * on the main thread. The visible page is kept in currentPage by the page listener, and the pager
 * position is saved and restored across recreation.
 */
package com.norvozo.app.widget.photoview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.language.LanguageContextWrapper;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageSaver;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity {
    private static final String STATE_POSITION = "STATE_POSITION";

    private HackyViewPager pager;
    private TextView indicator;
    private int position;
    ArrayList<String> urls;
    /**
     * Starts empty so that, with no "width" extra, the adapter passes a null width; when the extra
     * is sent it is indexed by page and needs an entry for every URL.
     */
    ArrayList<String> widths = new ArrayList<>();
    ArrayList<String> thumbnails;
    private TextView saveButton;
    private ImagePagerAdapter adapter;
    private boolean noIndex;
    private String type = "image";

    /**
     * The page the save button acts on; only onPageSelected changes it, so it stays 0 until
     * another page is selected.
     */
    private int currentPage;

    /**
     * On API 23 and above this asks for both storage permissions with request code 1; on older
     * versions nothing is requested.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1
            );
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup here, including the indicator and toast strings, goes through the
        // context returned by LanguageContextWrapper.wrap.
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        position = getIntent().getIntExtra("image_index", 0);
        urls = getIntent().getStringArrayListExtra("image_urls");
        if (getIntent().hasExtra("image_thumbnail_urls")) {
            thumbnails = getIntent().getStringArrayListExtra("image_thumbnail_urls");
        }
        if (getIntent().hasExtra("width")) {
            widths = getIntent().getStringArrayListExtra("width");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        noIndex = getIntent().getBooleanExtra("noIndex", false);

        pager = (HackyViewPager) findViewById(R.id.pager);
        saveButton = findViewById(R.id.tv_save);
        adapter = new ImagePagerAdapter(getSupportFragmentManager(), urls, widths, thumbnails, type);
        pager.setAdapter(adapter);
        indicator = (TextView) findViewById(R.id.indicator);
        if (noIndex) {
            indicator.setVisibility(View.INVISIBLE);
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Without write permission this tap only asks for it, and the save happens on
                    // a later tap once permission is granted.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestStoragePermission();
                    } else {
                        AppUtils.showLoading(ImagePagerActivity.this);
                        // Download and file writing run off the main thread, and the result comes
                        // back through runOnUiThread because the loading dialog and toasts must be
                        // touched on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String path = ImageSaver.saveImage(ImagePagerActivity.this, urls.get(currentPage), ApiUrls.SAVE_PATH);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppUtils.dismissLoading();
                                        // A null or empty path from ImageSaver counts as a failed
                                        // save.
                                        if (!TextUtils.isEmpty(path)) {
                                            Toast.makeText(getApplicationContext(), getString(R.string.save_succeeded), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getApplicationContext(), getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                } catch (Exception e) {
                    // Only exceptions thrown on the main thread, such as from the permission check
                    // or thread start, land here; the worker's body runs outside this try.
                    e.printStackTrace();
                }

            }
        });

        // Shows page 1 of the count first; if the start index is not 0, the setCurrentItem call
        // below fires onPageSelected and replaces this text.
        String text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                currentPage = arg0;
                String text = getString(R.string.viewpager_indicator, arg0 + 1, pager.getAdapter().getCount());
                indicator.setText(text);
            }
        });
        // A saved page index takes precedence over the intent's image_index.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(STATE_POSITION);
        }

        // Runs after the listener is attached, so a non-zero start page updates both currentPage
        // and the indicator.
        pager.setCurrentItem(position);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    private class ImagePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public ArrayList<String> urls;
        public ArrayList<String> widths;
        public ArrayList<String> thumbnails;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> urls, ArrayList<String> widths,
                                 ArrayList<String> thumbnails, String type) {
            super(fm);
            this.urls = urls;
            this.widths = widths;
            this.thumbnails = thumbnails;
        }

        @Override
        public int getCount() {
            // No URL list means zero pages rather than a NullPointerException.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            String thumbnail = "";
            String url = urls.get(position);
            // Thumbnails are optional per page: a missing list, or one shorter than the URL list,
            // yields an empty thumbnail string.
            if (thumbnails != null && position < thumbnails.size()) {
                thumbnail = thumbnails.get(position);
            }
            // The type passed below is the activity's own field, read through this inner class.
            if (widths.size() > 0) {
                return PhotoFragment.newInstance(url, thumbnail, widths.get(position), type);
            } else {
                return PhotoFragment.newInstance(url, thumbnail, null, type);
            }

        }
    }
}
