/*
 * Shows a local PDF file and offers a menu to share it. openPage passes the file path and title as
 * intent extras; onCreate looks up the views, then loadPdf reads those extras, checks that the
 * file exists and hands it to PDFView. The path field is shared by loading, the more button and
 * the share menu, and the second share option may replace it with a copy in the share cache.
 */
package com.norvozo.app.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.norvozo.app.R;
import com.norvozo.app.base.share.CommonShare;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tool.common.base.BaseActivity;
import com.tool.common.storage.StorageUtils;
import com.tool.common.util.Files;
import com.tool.common.util.optional.Action1;

import java.io.File;

public class PdfBrowseActivity extends BaseActivity implements View.OnClickListener {
    ImageView backButton;
    ImageView moreButton;
    TextView titleView;

    PdfBrowseMoreDialog moreDialog;
    PDFView pdfView;

    /**
     * Creates the menu dialog once and reuses it, but sets the click action again on each call.
     * Choice 1 opens the conversation picker with the file, and choice 2 passes the file to
     * CommonShare.shareFileWithWX.
     */
    private void showMoreDialog() {
        if (moreDialog == null) {
            moreDialog = new PdfBrowseMoreDialog(this);
        }

        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }

        moreDialog.setClickAction(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 1) {
                    SelectConversationActivity.openPageShareFile(PdfBrowseActivity.this, path);
                } else if (integer == 2) {
                    try {
                        //应用私有目录中的文件先拷贝到分享缓存目录，得到新路径
                        if(path.indexOf("/data/user/") == 0){
                            // Example: a path under /data/user/ ending in report.pdf keeps only
                            // report.pdf, which is appended to the share cache folder to form the
                            // copy's path.
                            String filenameAll = path.substring(path.lastIndexOf("/") + 1);
                            String sharePath = StorageUtils.getCachePath("share") + filenameAll;
                            Files.copy(new File(path),new File(sharePath));
                            // path switches to the copy only if it exists after copying, so later
                            // shares from this screen reuse the cached file.
                            if(new File(sharePath).exists()){
                                path = sharePath;
                            }
                        }
                        CommonShare commonShare = new CommonShare();
                        commonShare.shareFileWithWX(path,"");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * context must be an Activity because it is cast before starting; path and title travel as the
     * "path" and "title" extras that loadPdf reads.
     */
    public static void openPage(Context context, String path, String title) {
        Intent intent = new Intent(context, PdfBrowseActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }

    String title = "";
    String path = "";

    /**
     * Needs initView to have run first, since it writes to titleView and pdfView. An empty title
     * falls back to a default label, and a file that does not exist shows a toast and closes the
     * screen before any rendering.
     */
    void loadPdf() {
        title = getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("path");

        if (TextUtils.isEmpty(title)) {
            title = "PDF浏览";
        }
        if (TextUtils.isEmpty(path)) {
            ToastUtil.toastShortMessage("参数错误");
            finish();
        }

        titleView.setText(title);

        try {
            File file = new File(path);
            if (!file.exists()) {
                ToastUtil.toastShortMessage("pdf文件无效");
                finish();
                return;
            }
            // Pages scroll vertically from the first page, each scaled to the view width with no
            // gap between pages, and double-tap zoom is enabled.
            pdfView.fromFile(file)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(true)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .spacing(0)
                    .autoSpacing(false)
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .fitEachPage(false)
                    .pageSnap(false)
                    .pageFling(false)
                    .nightMode(false)
                    .load();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initView() {
        backButton = findViewById(R.id.ivBack);
        moreButton = findViewById(R.id.ivMore);

        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        titleView = findViewById(R.id.tvTitle);
        pdfView = findViewById(R.id.pdfView);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == moreButton) {
            // The file is checked again here because it may no longer exist after the screen
            // opened; a missing file closes the screen instead of opening the menu.
            try {
                if(!TextUtils.isEmpty(path)){
                    if (!new File(path).exists()) {
                        ToastUtil.toastShortMessage("pdf文件无效");
                        finish();
                        return;
                    }
                    showMoreDialog();
                }else{
                    ToastUtil.toastShortMessage("pdf文件无效");
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_browse);
        // initView must come first because loadPdf uses the views it looks up.
        initView();
        loadPdf();
    }
}
