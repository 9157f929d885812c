/*
 * Runs a camera liveness check. It reads options from the launching Intent and builds a LiveCamera
 * with a LiveConfig. On each resume it turns the digit string actionList into ActionConfig steps
 * and starts live detection with itself as the LiveCallback. The callbacks drive the screen:
 * update shows face tips and ends the check on a final LiveStatus, beginAction and endAction show
 * prompts and run a progress timer, and readyLight tints the mask. Every exit goes through the
 * finished flag, so SdkTools.mListener hears at most one of onSuccess, onFailed or onCancel per
 * run.
 */
package com.veltefen.face.sample;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.veltefen.face.R;
import com.veltefen.face.callback.OnGetFaceResultListener;
import com.veltefen.face.sample.utils.ScreenUtils;
import com.veltefen.face.sample.utils.StringUtils;
import com.veltefen.face.util.VeltefenConstancts;
import com.veltefen.face.util.SdkTools;
import com.veltefen.face.util.StatusBarCompat;
import com.dravelin.ivs.alg.Action;
import com.dravelin.ivs.alg.ActionConfig;
import com.dravelin.ivs.alg.ActionStatus;
import com.dravelin.ivs.alg.FaceQuality;
import com.dravelin.ivs.alg.FaceType;
import com.dravelin.ivs.alg.LightColor;
import com.dravelin.ivs.alg.LiveConfig;
import com.dravelin.ivs.alg.LiveException;
import com.dravelin.ivs.alg.LiveStatus;
import com.dravelin.ivs.camera.CameraConfig;
import com.dravelin.ivs.camera.LiveCallback;
import com.dravelin.ivs.camera.LiveCamera;
import com.dravelin.ivs.camera.MLiveView;

import java.util.ArrayList;

public class FaceActivity extends FragmentActivity implements LiveCallback {

	private static final String TAG = "FaceActivity";
    /**
     * Portrait aspect used to size the preview box (height = width × 640 / 480); the pair is
     * swapped relative to the 640×480 preview set in initLiveCamera.
     */
    private final int cameraWidth = 480;
    private final int cameraHeight = 640;
	private final int maxRetryCount = 8;
	private LiveCamera liveCamera;
	private TextView remindText;
	private FaceLayerView maskLayer;
	private ImageView maskRing;
	private RoundProgressBarView progressBar;
	private TextView tipText;

    private final String[] permissions = new String[] { Manifest.permission.CAMERA };

	private boolean isCameraBack;
	/**
	 * Guards the single report to SdkTools.mListener; every exit path sets it and each onResume
	 * clears it.
	 */
	private boolean finished;
	/**
	 * True while the camera permission dialog is up, so onPause does not treat that pause as an
	 * interruption.
	 */
	private boolean requestingPermission;
	/**
	 * Time of the last tip change, for the 500 ms throttle in showFaceTip.
	 */
	private long lastTipTime = 0;

	/**
	 * Read in onCreate and put back in onPause, because onResume forces brightness to 0.8.
	 */
	private float originalBrightness;

	/**
	 * One character per action, each a digit used as an index into Action.values(); it defaults to
	 * "1".
	 */
	private String actionList;

	/**
	 * Per-action limit: multiplied by 1000 for ActionConfig.actionTimeout and reused as the
	 * progress step delay.
	 */
	private int actionTimeout = 8;

	/**
	 * Action of the final config, so endAction can tell the last pass from an intermediate one.
	 */
	private Action lastAction;

	private int progressValue = 0;
	private Thread progressThread;
	/**
	 * Loop flag that the timer thread polls; stopProgressThread clears it.
	 */
	private boolean progressRunning;
	/**
	 * Milliseconds the timer sleeps per step; set to actionTimeout when a step starts and to 0
	 * after a pass.
	 */
	private int remainingTimeout = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			StatusBarCompat.translucentStatusBar(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(R.layout.activity_face);
		originalBrightness = ScreenUtils.getScreenBrightness(this);
        // Order matters: readIntent sets isCameraBack before initLiveCamera uses it, and initView
        // needs liveCamera to add its preview.
        readIntent();
		initLiveCamera();
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the camera here; onPause only stops live detection.
		if (liveCamera != null) {
			liveCamera.destroy();
			liveCamera = null;
		}
		System.gc();
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			moveTaskToBack(false);
			OnGetFaceResultListener mListener = SdkTools.mListener;
			// Back counts as a cancel only if no result has been reported yet.
			if (!finished && mListener != null) {
				mListener.onCancel();
			}
			// Set before finish() so the onPause that follows does not also report reason 8.
			finished = true;
            finish();
            return true;
        }
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (liveCamera != null) {
			liveCamera.stopLive();
		}
		ScreenUtils.setScreenBrightness(this, originalBrightness);
		stopProgressThread();
		// Leaving the screen mid-check counts as failure reason 8, unless the pause comes from the
		// permission dialog or a result was already sent; the camera is stopped and brightness
		// restored either way.
		if (!finished && !requestingPermission) {
			finished = true;
			OnGetFaceResultListener mListener = SdkTools.mListener;
			if (mListener != null) {
				mListener.onFailed(VeltefenConstancts.ERROR_CHECK_FACE, errorMessage(8));
			}
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ScreenUtils.setScreenBrightness(this, 0.8f);
		// Each resume starts a new run with no result reported.
		finished = false;
		// The request is asynchronous: detection still starts below, and a denial ends the run
		// through onRequestPermissionsResult.
		requestCameraPermission();

		if (liveCamera != null) {
			try {
				ArrayList<ActionConfig> actionConfigs = buildActionConfigs();
				// For actionList "12" this is Action.values()[2], the step after which endAction
				// shows the final message.
				lastAction = actionConfigs.get(actionConfigs.size() - 1).action;
				liveCamera.startLive(actionConfigs, this);
			} catch (LiveException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
				finishWithError(7);
			}
		}
	}

	private void readIntent() {
		Intent intent = this.getIntent();
		isCameraBack = intent.getBooleanExtra("isCameraBack", false);
		// Seconds per action; 8 when the extra is absent.
		actionTimeout = intent.getIntExtra("actionTimeout", 8);
		String actionList = intent.getStringExtra("actionList");
		// Anything StringUtils.isNotNull rejects falls back to "1", a single action.
		if (StringUtils.isNotNull(actionList)) {
			this.actionList = actionList;
		} else {
			this.actionList = "1";
		}
	}

	private void initLiveCamera() {
		try {
			CameraConfig cameraConfig = new CameraConfig();

			// Camera id "0" when the back camera is requested, otherwise "1".
			cameraConfig.camId = isCameraBack ? "0" : "1";
			cameraConfig.previewWidth = 640;
			cameraConfig.previewHeight = 480;
			liveCamera = new LiveCamera(this, null, "HISPXU8WV27SKUWB", cameraConfig);
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			finishWithError(2);
		}

		if (liveCamera != null) {
			// Mask, occlusion and multi-face checks plus light-based liveness are on; mouth-close
			// and glasses checks are off.
			LiveConfig liveConfig = new LiveConfig();
			liveConfig.minFaceSize = 60;
			liveConfig.maxFaceSize = 180;
			liveConfig.checkMaskWear = true;
			liveConfig.checkOcclusion = true;
			liveConfig.checkMultiFace = true;
			liveConfig.checkMouthClose = false;
			liveConfig.checkGlassesWear = false;
			liveConfig.openLightLive = true;
			liveCamera.setLiveConfig(liveConfig);
		}
	}

	private void initView() {
		// 设置预览
		RelativeLayout previewParent = findViewById(R.id.preview_container);
		RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) previewParent.getLayoutParams();
		// The preview box is 3/5 of the screen width, centered by a 1/5 left margin, with a
		// portrait 4:3 height. For a 1080×1920 screen: width 1080/5*3 = 648, height 648*640/480 =
		// 864, top margin 240, left margin 216.
		rlParams.width = ScreenUtils.getScreenWidth(this) / 5 * 3;
		rlParams.height = rlParams.width * cameraHeight / cameraWidth;
		rlParams.topMargin = ScreenUtils.getScreenHeight(this) / 8;
		rlParams.leftMargin = ScreenUtils.getScreenWidth(this) / 5;
		previewParent.setLayoutParams(rlParams);

		if (liveCamera != null) {
			MLiveView liveView = liveCamera.getPreview(this);
			liveView.showFaceLocation = false;
			// Index 0 puts the camera preview beneath the container's other children.
			previewParent.addView(liveView, 0);
		}

		maskLayer = (FaceLayerView) findViewById(R.id.face_mask_layer);
		maskRing = (ImageView) findViewById(R.id.face_mask_ring);

		int faceRoundRectSize = ScreenUtils.getScreenWidth(this) / 5 * 3;
		int faceRoundRectLeft = ScreenUtils.getScreenWidth(this) / 5;
		// Square hole as wide as the preview and centered on it vertically; with the numbers
		// above, top = 240 + (864 - 648) / 2 = 348, giving the rect (216, 348)–(864, 996).
		int faceRoundRectTop = rlParams.topMargin + (rlParams.height - faceRoundRectSize) / 2;
		maskLayer.drawHollowRect(new RectF(faceRoundRectLeft, faceRoundRectTop, faceRoundRectLeft + faceRoundRectSize, faceRoundRectTop + faceRoundRectSize));
		RelativeLayout.LayoutParams mrlParams = (RelativeLayout.LayoutParams) maskRing.getLayoutParams();
		// Ring is 35/50 of the screen width and centered vertically on the preview: 1080/50 = 21,
		// times 35 is 735, and top = 240 + (864 - 735) / 2 = 304.
		int faceRoundRectSize2 = ScreenUtils.getScreenWidth(this) / 50 * 35;
		mrlParams.topMargin = rlParams.topMargin + (rlParams.height - faceRoundRectSize2) / 2;
		mrlParams.width = faceRoundRectSize2;
		mrlParams.height = faceRoundRectSize2;
		maskRing.setLayoutParams(mrlParams);

		RelativeLayout roundRectLayout = (RelativeLayout) findViewById(R.id.face_rl_round);
		RelativeLayout.LayoutParams roundRecRLParams = (RelativeLayout.LayoutParams) roundRectLayout.getLayoutParams();
		// One pixel larger than the hole on every side, e.g. 650×650 at (215, 347).
		roundRecRLParams.topMargin = faceRoundRectTop - 1;
		roundRecRLParams.leftMargin = faceRoundRectLeft - 1;
		roundRecRLParams.width = faceRoundRectSize + 2;
		roundRecRLParams.height = faceRoundRectSize + 2;
		roundRectLayout.setLayoutParams(roundRecRLParams);

		progressBar = (RoundProgressBarView) findViewById(R.id.face_progress_bar);
		tipText = (TextView) findViewById(R.id.face_tv_tip);
		remindText = (TextView) findViewById(R.id.face_tv_remind);
		remindText.setText(R.string.faceGuideText);

		ImageView quitImage = (ImageView) findViewById(R.id.face_iv_quit);
		quitImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Quit stops the timer and reports onCancel once; setting finished also keeps
				// onPause from reporting reason 8.
				if (!finished) {
					finished = true;
					stopProgressThread();
					OnGetFaceResultListener mListener = SdkTools.mListener;
					if (mListener != null) {
						mListener.onCancel();
					}
					finish();
				}
			}
		});
	}

	private void requestCameraPermission() {
		// Runtime permission checks exist only from API 23; below that the install-time grant
		// applies and nothing is asked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int status = checkSelfPermission(Manifest.permission.CAMERA);
			if (status != PackageManager.PERMISSION_GRANTED) {
				// Set before asking, so the pause caused by the dialog is not reported as an
				// interruption.
				requestingPermission = true;
                requestPermissions(permissions, 0);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, perms, grantResults);
		requestingPermission = false;
		// A denial ends the run with reason 3; an empty result leaves the run going.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			finishWithError(3);
		}
	}

	private void finishWithError(int reason) {
		// The three finishWith methods share this pattern: the first call marks finished, stops
		// the timer, reports once and closes the screen, and later calls do nothing.
		if (!finished) {
			finished = true;
			stopProgressThread();
			OnGetFaceResultListener mListener = SdkTools.mListener;
			if (mListener != null) {
				mListener.onFailed(VeltefenConstancts.ERROR_CHECK_FACE, errorMessage(reason));
			}
			finish();
		}
	}

	private void finishWithQualityFailure(FaceQuality faceQuality) {
		if (!finished) {
			finished = true;
			stopProgressThread();
			byte[] facePic = faceQuality.faceData;
			OnGetFaceResultListener mListener = SdkTools.mListener;
			if (mListener != null) {
				// A NotLive result is reported as reason 1.
				mListener.onFailed(VeltefenConstancts.ERROR_CHECK_FACE, errorMessage(1));
			}
			finish();
		}
	}

	private void finishWithSuccess(FaceQuality faceQuality) {
		if (!finished) {
			finished = true;
			stopProgressThread();
			byte[] facePic = faceQuality.faceData;
			OnGetFaceResultListener mListener = SdkTools.mListener;
			if (mListener != null) {
				// The face image bytes from the final FaceQuality are the success payload.
				mListener.onSuccess(facePic);
			}
			finish();
		}
	}

	private String errorMessage(int reason) {
		// Codes 0–8 map to fixed messages; callers use 4 for timeout, 5 for a detection error, 6
		// for a wrong action and 8 for an interruption, and any other code gives an empty string.
		String msg = "";
		if (reason == 0) {
			msg = "活体检测通过";
		}
		else if (reason == 1) {
			msg = "活体检测未通过";
		}
		else if (reason == 2) {
			msg = "SDK初始化失败";
		}
		else if (reason == 3) {
			msg = "摄像头打开失败";
		}
		else if (reason == 4) {
			msg = "检测超时失败";
		}
		else if (reason == 5) {
			msg = "人脸检测异常失败";
		}
		else if (reason == 6) {
			msg = "动作不规范失败";
		}
		else if (reason == 7) {
			msg = "参数设置错误失败";
		}
		else if (reason == 8) {
			msg = "检测中断退出";
		}
		return msg;
	}

	@Override
	public void readyLight(LightColor lightColor) {
		// Everything outside the hole is repainted in the requested light; Red, for example,
		// becomes 0xFFFF0000.
		maskLayer.updateBgColor(lightColorToArgb(lightColor));
	}

	private void showFaceTip(FaceType faceType) {
		// Tips change at most once per 500 ms, and the timestamp moves even when the type matches
		// no branch.
		if (System.currentTimeMillis() - lastTipTime > 500) {
			if (faceType == FaceType.HS_FACE_TYPE_OUTSIDE) {
				tipText.setText(R.string.faceOutsideText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_MULTI) {
				tipText.setText(R.string.faceMultiText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_FAR) {
				tipText.setText(R.string.faceFarText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_CLOSE) {
				tipText.setText(R.string.faceCloseText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_YAW
					|| faceType == FaceType.HS_FACE_TYPE_PITCH
					|| faceType == FaceType.HS_FACE_TYPE_ROLL) {
				// Yaw, pitch and roll share one head-pose message.
				tipText.setText(R.string.faceYawText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_BLUR) {
				tipText.setText(R.string.faceBlurText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_MASK) {
				tipText.setText(R.string.faceMaskText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_LIGHT) {
				tipText.setText(R.string.faceLightText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_OCCLUSION) {
				tipText.setText(R.string.faceOcclusionText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_GLASSES) {
				tipText.setText(R.string.faceGlassesText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_MOVING) {
				tipText.setText(R.string.faceMovingText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_MOUTH_OPEN) {
				tipText.setText(R.string.faceMouthOpenText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_EYES_CLOSE) {
				tipText.setText(R.string.faceEyesCloseText);
				tipText.setVisibility(View.VISIBLE);
			} else if (faceType == FaceType.HS_FACE_TYPE_VALID) {
				// A valid face hides the tip; unlisted types leave the current text in place.
				tipText.setVisibility(View.INVISIBLE);
			}
			lastTipTime = System.currentTimeMillis();
		}
	}

	@Override
	public void beginAction(Action action) {
		showActionTip(action);
	}

	@Override
	public void endAction(Action action, ActionStatus status) {
		if (status == ActionStatus.ActionPass) {
			// With zero delay the progress thread runs the bar up to 1001 without sleeping, then
			// stops itself.
			resetRemainingTime();
			if (action == lastAction) {
				remindText.setText(R.string.liveDetectText);
			} else {
				remindText.setText(R.string.goodNextText);
			}
		} else if (status == ActionStatus.ActionTimeout) {
            if (liveCamera != null) {
                liveCamera.stopLive();
            }
            finishWithError(4);
		} else if (status == ActionStatus.ActionMutex) {
            if (liveCamera != null) {
                liveCamera.stopLive();
            }
            finishWithError(6);
		}
	}

	@Override
	public void update(FaceQuality faceQuality, LiveStatus liveStatus) {
		// The tip is refreshed first; then Fail ends with reason 5, Live with success and NotLive
		// with reason 1, and other statuses keep the run going.
		showFaceTip(faceQuality.faceType);

		if (liveStatus == LiveStatus.Fail) {
            if (liveCamera != null) {
                liveCamera.stopLive();
            }
            finishWithError(5);
		} else if (liveStatus == LiveStatus.Live) {
            if (liveCamera != null) {
                liveCamera.stopLive();
            }
            finishWithSuccess(faceQuality);
		} else if (liveStatus == LiveStatus.NotLive) {
            if (liveCamera != null) {
                liveCamera.stopLive();
            }
            finishWithQualityFailure(faceQuality);
		}
	}

	private int lightColorToArgb(LightColor lightColor) {
		float r = 0;
		float g = 0;
		float b = 0;
		float a = 0;

		if (lightColor == LightColor.White) {
			r = 1;
			g = 1;
			b = 1;
			a = 1;
		} else if (lightColor == LightColor.Red) {
			r = 1;
			a = 1;
		} else if (lightColor == LightColor.Green) {
			g = 1;
			a = 1;
		} else if (lightColor == LightColor.Blue) {
			b = 1;
			a = 1;
		}

		// Each 0–1 channel becomes (int)(x·255 + 0.5) and is packed as ARGB: White gives
		// 0xFFFFFFFF and Blue 0xFF0000FF, while any other LightColor stays 0, fully transparent.
		return ((int)(a * 255 + 0.5f)<< 24) |
					 ((int)(r * 255 + 0.5f)<< 16) |
					 ((int)(g * 255 + 0.5f) << 8)   |
					 (int)(b * 255 + 0.5f);
	}

	private ArrayList<ActionConfig> buildActionConfigs() throws LiveException {
		ArrayList<ActionConfig> actionConfigs = new ArrayList<ActionConfig>();
        for (int i = 0; i < actionList.length(); i++) {
            char action = actionList.charAt(i);
            try {
                // Each character is one action code, so only indices 0–9 can be expressed; a
                // non-digit or an index past Action.values() is rethrown as LiveException naming
                // the character.
                int actionCode = Integer.parseInt(action + "");
                Action actionType = Action.values()[actionCode];
                ActionConfig actionConfig = new ActionConfig();
                actionConfig.action = actionType;
                // Scaled by 1000 (8 becomes 8000); every step gets the same timeout and a
                // prepareInterval of 2000.
                actionConfig.actionTimeout = actionTimeout * 1000;
                actionConfig.prepareInterval = 2000;
                actionConfigs.add(actionConfig);
            } catch (Exception e) {
                e.printStackTrace();
                throw new LiveException("sdk can not parse action: " + action);
            }
        }
		return actionConfigs;
	}

	private void showActionTip(Action action) {
		// Each known action sets its prompt and restarts the progress timer; other actions change
		// nothing.
		if (action == Action.Still) {
			remindText.setText(R.string.keepStillText);
			startProgressTimer();
		} else if (action == Action.Nod) {
			remindText.setText(R.string.nodHeadText);
            startProgressTimer();
		} else if (action == Action.Shake) {
			remindText.setText(R.string.shakeHeadText);
            startProgressTimer();
		} else if (action == Action.Blink) {
			remindText.setText(R.string.blinkEyeText);
            startProgressTimer();
		} else if (action == Action.OpenMouth) {
			remindText.setText(R.string.openMouthText);
            startProgressTimer();
		}
	}

	private void startProgressTimer() {
		progressValue = 0;
		// The bar takes 1001 steps of remainingTimeout ms, so actionTimeout 8 fills it in about 8
		// × 1001 ms ≈ 8 s, in step with the 8000 given to ActionConfig.
		remainingTimeout = actionTimeout;
		progressBar.setProgress(0);
		progressBar.setMaxProgress(1000);
		progressThread = new Thread() {
			@Override
			public void run() {
				// Runs until progressRunning is cleared or the value reaches 1001, where the
				// thread stops itself.
				while (progressRunning) {
					if (progressValue <= 1000) {
						progressValue += 1;
						if (progressBar != null) {
							progressBar.setProgress(progressValue);
						}
						// Sleeping is skipped once stopProgressThread has cleared the reference.
						if (progressThread != null) {
							try {
								Thread.sleep(remainingTimeout);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						if (progressValue == 1001) {
							stopProgressThread();
							break;
						}
					}
				}
			}
		};
		progressRunning = true;
		progressThread.start();
	}

	private void stopProgressThread() {
		// Only the flag and reference are cleared; the thread is not interrupted and ends at its
		// next loop check.
		if (progressThread != null) {
			progressRunning = false;
			progressThread = null;
		}
	}

	private void resetRemainingTime() {
		// Called after a passed action so the running bar completes without waiting.
		remainingTimeout = 0;
	}
}
