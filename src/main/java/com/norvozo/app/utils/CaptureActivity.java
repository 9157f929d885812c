/*
 * Camera permission is requested in onCreate. Each onResume then either opens the camera on the
 * existing surface or waits for surfaceCreated, and the shared hasSurface flag records which case
 * applies. onPause stops the decode handler before closing the camera driver. Decoded frames come
 * back through handleDecode, and picked pictures are decoded in onActivityResult.
 */
package com.norvozo.app.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.norvozo.app.R;
import com.norvozo.app.ZxingCamera.CameraManager;
import com.norvozo.app.ZxingCamera.CaptureActivityHandler;
import com.norvozo.app.ZxingCamera.ViewfinderView;
import com.norvozo.app.base.zxing.QRDecode;
import com.norvozo.app.databinding.ActivityScannerBinding;

import java.io.InputStream;

/**
 * 扫一扫 with the camera: the preview runs under the viewfinder while CaptureActivityHandler
 * decodes its frames. A code read hands its text back as "result" when a screen asked for it
 * (startActivityForResult), or else opens what it links to; plain text is shown and scanning goes
 * on. The flash button turns the torch on and off; 相册 reads the code of a picked picture.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_CAMERA = 2;

    private ActivityScannerBinding binding;
    private CaptureActivityHandler handler;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. onResume uses it to choose between
     * opening the camera now and waiting for the surface.
     */
    private boolean hasSurface;
    /**
     * Flipped on each flash tap before being sent, so taps alternate between on and off.
     */
    private boolean torch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.leftTv.setOnClickListener(v -> finish());
        binding.btnFlash.setOnClickListener(v -> {
            torch = !torch;
            CameraManager.get().setTorch(torch);
        });
        // The picked picture comes back to onActivityResult under REQUEST_PICK_IMAGE.
        binding.rightTv.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE));
        // The asking pauses the screen; its onResume opens the camera once the user agrees.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick, or a result without a uri are ignored.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        String text = null;
        // The stream is closed by try-with-resources. decodeStream gives null for data that is no
        // image, which leaves text null.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            text = bitmap == null ? null : com.norvozo.app.base.zxing.CaptureActivity.Companion.decode(bitmap);
        } catch (Exception e) {
            // an unreadable picture holds no code
        }
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(this, "未识别到二维码");
        } else if (QRDecode.open(this, text)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = binding.scannerView.getHolder();
        // On the first resume the surface does not exist yet, so the callback is registered and
        // surfaceCreated opens the camera. Later resumes reuse the surface.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is quit before the driver closes so decoding stops first. Nulling it lets
        // initCamera build a new one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (Exception e) {
            // On failure no handler is created, so no frames are decoded until the next resume.
            ToastUtils.show(this, e.getMessage() == null ? "camera" : e.getMessage());
            return;
        }
        // Only one handler is made per resume, even if initCamera runs twice.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, null, null);
        }
    }

    public ViewfinderView getViewfinderView() {
        return binding.viewfinderContent;
    }

    /**
     * Null before the camera opens, after a failed open, or after onPause.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        binding.viewfinderContent.clearResultBitmap();
    }

    public void handleDecode(Result result, Bitmap barcode) {
        String text = result.getText();
        // When started for a result, the handler gets the text as the "result" extra of an Intent.
        if (!TextUtils.isEmpty(text) && getCallingActivity() != null) {
            Message.obtain(handler, R.id.return_scan_result, new Intent().putExtra("result", text)).sendToTarget();
        } else if (!TextUtils.isEmpty(text) && QRDecode.open(this, text)) {
            finish();
        } else {
            // Empty or unopened text restarts the preview after 1.5 s, so scanning continues.
            handler.sendEmptyMessageDelayed(R.id.restart_preview, 1500);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice for one surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume waits for a new surface.
        hasSurface = false;
    }
}
