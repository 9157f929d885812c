package com.tencent.qcloud.tuikit.tuichat.classicui.component.photoview.view;

public class PhotoView extends android.widget.ImageView {
}
