/*
 * Runs a barcode scan as a small state machine on the thread that creates this handler.
 * Construction starts a decode thread and the camera preview. Each preview frame goes to that
 * thread, whose success or failure message comes back here to either pass the result to the
 * activity or ask for the next frame. Autofocus re-arms itself through this handler only while
 * state is PREVIEW, so focusing stops once a decode succeeds or quitSynchronously sets DONE.
 * quitSynchronously blocks until the decode thread has ended.
 */
package com.norvozo.app.ZxingCamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norvozo.app.R;
import com.norvozo.app.utils.CaptureActivity;

import java.util.Vector;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class CaptureActivityHandler extends Handler {

    private static final String TAG = CaptureActivityHandler.class.getSimpleName();

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    /**
     * Only PREVIEW lets autofocus re-arm, SUCCESS is the one state restartPreviewIfReady accepts,
     * and DONE blocks both.
     */
    private State state;

    // 预览、扫描成功、结束
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    //初始化方法并且开启相关线程
    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {

        this.activity = activity;

        // 启动解码
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet, new DecodeHints(activity.getViewfinderView()));
        decodeThread.start();

        //设置当前状态为扫描成功
        state = State.SUCCESS;
        // Start ourselves capturing previews and decoding.
        CameraManager.get().startPreview();
        // State was set to SUCCESS just above so that this guarded call passes and requests the
        // first frame and the first focus.
        restartPreviewIfReady();
    }


    //重启预览
    private void restartPreviewIfReady() {
        // Acts only after a decode success or at startup, so a restart_preview message during
        // scanning or after quit is ignored. It queues one frame for the decode thread and one
        // autofocus callback back to this handler.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            activity.drawViewfinder();
        }
    }

    //关闭线程以及相关等待操作
    public void quitSynchronously() {
        // DONE is set first so that an auto_focus callback arriving during shutdown does not
        // request focus again.
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // Blocks the caller until the decode thread has handled quit and exited; an
            // interruption ends the wait early without error.
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }

        // Drops results the decode thread posted before quitting, so handleMessage delivers no
        // decode and requests no frame after shutdown.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    //处理一切从子线程传输来的各种消息
    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            //当前状态为预览才启动自动聚焦
            if (state == State.PREVIEW) {
                // Re-arming here makes focus repeat while previewing; in SUCCESS or DONE the loop
                // stops.
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }

        } else if (message.what == R.id.restart_preview) {
            //重启预览
            restartPreviewIfReady();

        } else if (message.what == R.id.decode_succeeded) {
            //解码成功
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            // The bitmap is optional; a missing bundle or key gives null.
            Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap");
            //处理成功的结果
            activity.handleDecode((Result) message.obj, barcode);

        } else if (message.what == R.id.decode_failed) {
            // 无法解码
            state = State.PREVIEW;
            // Asks for another frame so decoding goes on with the next preview image.
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);

        } else if (message.what == R.id.return_scan_result) {
            //返回扫码结果
            activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
            activity.finish();

        } else if (message.what == R.id.launch_product_query) {
            //跳转url
            String url = (String) message.obj;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_DOCUMENT opens the URL viewer as its own document in recents instead of on top
            // of this task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            activity.startActivity(intent);

        }
    }

}
