/*
 * Displays one image full screen. openPage passes the image's URL as the "url" extra, initView
 * reads it back and has Glide load it into a PhotoView, and tapping the image closes the page.
 */
package com.norvozo.app.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norvozo.app.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.photoview.view.PhotoView;
import com.tool.common.base.BaseActivity;

public class SingleImgBrowseActivity extends BaseActivity implements View.OnClickListener {

    PhotoView photoView;

    /**
     * The cast makes a non-Activity context throw ClassCastException.
     */
    public static void openPage(Context context, String url){
        Intent intent = new Intent(context,SingleImgBrowseActivity.class);
        intent.putExtra("url",url);
        ((Activity)context).startActivity(intent);
    }

    void initView(){
        String url = getIntent().getStringExtra("url");
        photoView = findViewById(R.id.photo_view);
        photoView.setOnClickListener(this);
        Glide.with(this).load(url).into(photoView);
    }

    @Override
    public void onClick(View view) {
        if(view == photoView){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_img_browse);
        // The layout must be set before initView looks up photo_view and starts the image load.
        initView();
    }
}
