/*
 * One page of the image gallery, built from a PreviewImage and its page position held in its
 * arguments. It shows the image in a BigImageView with a pie progress indicator and finishes the
 * host activity on a tap or the back key. While its view exists it is registered on the default
 * EventBus. On a SaveImageEvent for its own position it saves the shown image to the gallery on a
 * new thread, first asking for storage permission where that is needed.
 */
package com.norvozo.ui_base_module.view.imagepreview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ImageSaveCallback;
import com.github.piasy.biv.view.ImageViewFactory;
import com.norvozo.ui_base_module.R;
import com.norvozo.util_base_module.permissions.AndroidVersion;
import com.norvozo.util_base_module.permissions.OnPermissionCallback;
import com.norvozo.util_base_module.permissions.PermissionHelper;
import com.norvozo.util_base_module.permissions.Permissions;
import com.norvozo.util_base_module.utils.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.norvozo.ui_base_module.util.AppNotification;

public class ImagePreviewFragment extends Fragment {
    private static final String IMAGE_KEY = "key_image";
    private static final String POSITION_KEY = "key_position";
    private BigImageView bigImageView;
    /**
     * Set to -1 when the position argument is absent, which makes onDownloadRequested ignore every
     * event.
     */
    private int position;
    private PreviewImage image;

    private void openGallery() {
        // Hands the host activity and request code 7, the code ImagePreviewActivity starts with,
        // to ActivityUtils.
        ActivityUtils.finishActivity(getActivity(), 7);
    }

    private void goBack() {
        openGallery();
    }

    private void onImageClicked(View v) {
        goBack();
    }

    private boolean onKeyBack(View v, int keyCode, KeyEvent event) {
        // Acts only when the back key is released; the press itself returns false and falls
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            goBack();
            return true;
        }
        return false;
    }

    /**
     * Data travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static ImagePreviewFragment newInstance(PreviewImage image, int position) {
        Bundle args = new Bundle();
        args.putSerializable(IMAGE_KEY, image);
        args.putInt(POSITION_KEY, position);
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showEmptyUrlError() {
        goBack();
        Toast.makeText(getActivity(), "图片地址为空", Toast.LENGTH_LONG).show();
    }

    private void requestStoragePermission(@NonNull final Runnable onGranted, String[] permissions) {
        PermissionHelper.with(getActivity())
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> noGranted, boolean never) {
                        // never is true when the user has refused for good; only then is the
                        // settings dialog shown, and otherwise a refusal is silent.
                        if (never) {
                            AppNotification.showPermissionDialog(getActivity(), "星河发现您关闭了存储卡权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-星河-开启");
                        }
                    }

                    @Override
                    public void onGranted(List<String> allGranted, boolean all) {
                        // The save runs only if every requested permission was granted.
                        if (all) {
                            onGranted.run();
                        }
                    }
                });
    }

    private final Runnable saveImageTask = new Runnable() {
        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            // Each run starts a new thread so the save does not block the main thread; the result
            // comes back through the callback set in onViewCreated.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    bigImageView.saveImageIntoGallery();
                }
            }.start();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadRequested(SaveImageEvent event) {
        // Every live page is subscribed and receives every event, so only the page whose position
        // matches acts. The event url only has to be non-empty: the image saved is whatever this
        // page's bigImageView shows.
        if (this.position < 0 || event == null || TextUtils.isEmpty(event.url) || position != event.currentSelectPos) {
            return;
        }
        String[] permissions = Permissions.Group.STORAGE;
        // Under scoped storage no storage permission is requested.
        if (AndroidVersion.isScopedStorage() || PermissionHelper.isGranted(getActivity(), permissions)) {
            saveImageTask.run();
        } else {
            requestStoragePermission(saveImageTask, permissions);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_picture_preview, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments, a null image or a null url each end the page early through
        // showEmptyUrlError, before bigImageView is looked up.
        if (getArguments() == null) {
            showEmptyUrlError();
            return;
        }
        image = (PreviewImage) getArguments().getSerializable(IMAGE_KEY);
        position = getArguments().getInt(POSITION_KEY, -1);
        if (image == null) {
            showEmptyUrlError();
            return;
        }
        String url = image.url;
        if (url == null) {
            showEmptyUrlError();
            return;
        }

        bigImageView = view.findViewById(R.id.bigImageView);
        bigImageView.setImageViewFactory(new ImageViewFactory());
        bigImageView.setOnClickListener(this::onImageClicked);
        bigImageView.setProgressIndicator(new ProgressPieIndicator() {
            private ProgressPieView progressView;

            @Override
            public View getView(BigImageView parent) {
                progressView = (ProgressPieView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_ui_progress_pie_indicator, parent, false);
                return progressView;
            }

            @Override
            public void onProgress(int progress) {
                // Ignores values outside 0 to 100, and any progress reported before getView has
                // created the view.
                if (0 <= progress && progress <= 100 && progressView != null) {
                    progressView.setProgress(progress);
                }
            }
        });
        // A failure to start loading is only logged.
        try {
            bigImageView.showImage(Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The root must be focusable and focused for the key listener to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this::onKeyBack);

        bigImageView.setImageSaveCallback(new ImageSaveCallback() {
            @Override
            public void onSuccess(String uri) {
                // Posting through the view shows the Toast on the UI thread, because the save was
                // started from a worker thread.
                bigImageView.post(() -> Toast.makeText(getActivity(), "图片已保存至您相册", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onFail(Throwable t) {
                t.printStackTrace();
                bigImageView.post(() -> Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show());
            }
        });
    }
}
