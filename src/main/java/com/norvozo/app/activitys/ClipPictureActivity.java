/*
 * Lets the user drag and pinch-zoom a picture under a fixed clip frame, then saves the framed part
 * of the screen as a PNG. onCreate decodes the image named by the "path" extra at about screen
 * size. After layout it lays a ClipView over the screen and sets the picture's starting matrix.
 * Touch events then move or scale that same imageMatrix, so gestures start from the initial
 * placement. Tapping confirm captures the framed screen area, writes it to outputPath and returns
 * that path with RESULT_OK.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvozo.app.R;
import com.norvozo.app.widget.ClipView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ClipPictureActivity extends AppCompatActivity implements View.OnTouchListener ,View.OnClickListener{ 


	/** 剪切的图片展示 */
	private ImageView picView;
	/** 剪切的区域View */
	private ClipView clipView;
	/** 要剪切的图片 */
	private Bitmap sourceBitmap;
	/** 要剪切图片的地址 */
	private String sourcePath;
	/**
	 * Bottom-bar buttons whose clicks are dispatched by view id in onClick.
	 */
	private LinearLayout finishLayout,sureLayout,cancelLayout;
	/** 移动 */
	private static final int DRAG = 1;    
	/** 缩放 */
	private static final int ZOOM = 2;
	/** 初始化状态 */
	private static final int NONE = 0;
	/** 当前模式 */
	private int touchMode = NONE;
	/** 图像当前的变换矩阵  */
	private Matrix imageMatrix = new Matrix();
	/** 触摸开始时保存的矩阵  */
	private Matrix savedMatrix = new Matrix();
	/**
	 * Finger position at ACTION_DOWN; drag offsets are measured from here.
	 */
	private PointF startPoint = new PointF();
	/** 两个手指的中点  */
	private PointF midPoint = new PointF();
	/** 手指之间的初始距离 */
	private float oldDistance = 1f;

	/**屏幕宽度  */
	public int screenWidth = 0;
	/**屏幕高度  */
	public int screenHeight = 0;
	/**剪切之后的地址  */
	public String outputPath = Environment.getExternalStorageDirectory()
			.getPath() + "/clip.png";
	@Override
	public void onCreate(Bundle savedInstanceState) {   
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clip_image);
		readScreenSize();
		sourcePath = getIntent().getStringExtra("path");
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String time = simpleDateFormat.format(new Date());
		 // Each opening gets a timestamped file name with second resolution, replacing the default
		 // clip.png path above, so earlier clips are kept unless two are saved within the same
		 // second.
		 outputPath = Environment.getExternalStorageDirectory()
				.getPath() + "/clip"+time+".png";
		// Decoding against the screen size keeps large photos from loading at full resolution; an
		// undecodable file yields null and the screen closes without a result.
		sourceBitmap = this.decodeSampledBitmap(sourcePath, screenWidth, screenHeight);
		if (sourceBitmap == null) {
			finish();
			return;
		}
		picView = (ImageView) findViewById(R.id.src_pic);
		picView.setOnTouchListener(this);

		// picView has no position until it is laid out, so the clip overlay is built on the first
		// global layout, using its top as the bar height above the picture; the listener removes
		// itself so this runs once.
		picView.getViewTreeObserver().addOnGlobalLayoutListener(  
				new ViewTreeObserver.OnGlobalLayoutListener() { 
					@Override  
					public void onGlobalLayout() {    
						picView.getViewTreeObserver() 
								.removeGlobalOnLayoutListener(this);    
						// 添加剪切区域           
						setupClipView(picView.getTop(), sourceBitmap);  
					}
				});  
		finishLayout = (LinearLayout) findViewById(R.id.layout_finish);
		sureLayout = (LinearLayout) findViewById(R.id.sure);
		cancelLayout = (LinearLayout) findViewById(R.id.line_cancle);
		finishLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		sureLayout.setOnClickListener(this);
	}  
	
	   /** 
     * 截图 
     *  
     * @return 
     */  
	private Bitmap captureClipArea() {
		// The whole window, not just the picture, is rendered into the drawing cache, so the crop
		// holds whatever is visible inside the clip frame.
		View takeScreenView = this.getWindow().getDecorView();    
		// 设置是否可以进行绘图缓存 
		takeScreenView.setDrawingCacheEnabled(true);    
		// 如果绘图缓存无法，强制构建绘图缓存    
		takeScreenView.buildDrawingCache();

		Rect frame = new Rect();   
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);   
		// The ClipView sits in the content area while the decor view cache starts at the window
		// top, so the status bar height is added to the y offset.
		int statusBarHeight = frame.top; 
		int  sureHeight= sureLayout.getHeight();
		// Bitmap.createBitmap throws if the clip rectangle reaches past the edges of the cached
		// bitmap.
		Bitmap finalBmp = Bitmap.createBitmap(takeScreenView.getDrawingCache(), clipView.getClipLeftMargin(), clipView  
				.getClipTopMargin()+statusBarHeight, clipView  
				.getClipWidth(), clipView.getClipHeight());  
		// A failed write is logged and null is returned, so the path is not reported to the
		// caller.
		try {
			ClipPictureActivity.saveBitmap(finalBmp, outputPath);
		} catch (IOException e) {
			e.printStackTrace();
			finalBmp = null;
		}
		// 销毁缓存信息    
		takeScreenView.destroyDrawingCache();
		return finalBmp;
	}

	/** 获取屏幕的长度和宽度 */
	private void readScreenSize() {   
		DisplayMetrics displayMetrics = new DisplayMetrics();    
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);    
		screenWidth = displayMetrics.widthPixels;    
		screenHeight = displayMetrics.heightPixels; 
	}

	/**
	 * Set up Clip area
	 * 
	 * @param initTop
	 * @param bitmap
	 */ 
	private void setupClipView(int initTop, final Bitmap bitmap) {

		// The overlay is built in code and covers the whole content area; its clip rectangle is
		// known only after it has drawn, hence the draw listener.
		clipView = new ClipView(ClipPictureActivity.this);    
		clipView.setCustomTopBarHeight(initTop);
		clipView.addOnDrawListener(new ClipView.OnDrawListener() { 
			@Override 
			public void onDrawComplete() {    
				// Removed first so the initial placement runs only once.
				clipView.removeOnDrawListener();
				int clipHeight = clipView.getClipHeight();
				int clipWidth = clipView.getClipWidth()+50;
				int leftMargin = clipView.getClipLeftMargin();
				int left = clipWidth/2;
				int clipTopMargin = clipView.getClipTopMargin();
				int top =clipTopMargin+clipHeight/2;
				int bitHeight = bitmap.getHeight();
				int bitWidth = bitmap.getWidth();
				// Portrait and square images are scaled so their width matches the clip width plus
				// 50; for a 600 wide clip and an 1100 wide bitmap that is 650 / 1100, about 0.59.
				// Wider-than-tall images instead use clip height over image height plus 0.5.
				float scalewidth = (float)clipWidth/(float)bitWidth;
				if(bitWidth > bitHeight ){
					scalewidth = (float)clipHeight/(float)bitHeight+(float)0.5;
				} 
				float scaleLeft = bitWidth/2-left;

				float scaleTop = clipView.getCustomTopBarHeight()+bitHeight*scalewidth/2; 

				// MATRIX scale type is needed, or ImageView ignores setImageMatrix.
				picView.setScaleType(ImageView.ScaleType.MATRIX);
				imageMatrix.postScale(scalewidth, scalewidth);
				// The picture is only shifted vertically, by the clip centre minus the top bar
				// height and half the scaled image height: clip top margin 400, clip height 600,
				// bar 100, image height 800 and scale 1.2 give 700 - (100 + 480) = 120 pixels
				// down.
				imageMatrix.postTranslate(0, top-scaleTop); 
				picView.setImageMatrix(imageMatrix); 
				picView.setImageBitmap(bitmap);
			}
		});     
		addContentView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,    
				ViewGroup.LayoutParams.FILL_PARENT)); 
	} 

	/** 
	 * 多点触控时，计算最先放下的两指距离  
	 *  
	 * @param event 
	 * @return 
	 */  
	private float spacing(MotionEvent event) {  
		// Reads pointers 0 and 1, so the event must carry at least two pointers; it is only called
		// on pointer-down and zoom moves.
		float x = event.getX(0) - event.getX(1);  
		float y = event.getY(0) - event.getY(1);  
		return (float) Math.sqrt(x * x + y * y);  
	}  

	/** 
	 * 多点触控时，计算最先放下的两指中心坐标 
	 *  
	 * @param point 
	 * @param event 
	 */  
	private void computeMidPoint(PointF point, MotionEvent event) {  
		// Average of the first two pointers in view coordinates, used as the fixed point of the
		// zoom.
		float x = event.getX(0) + event.getX(1);  
		float y = event.getY(0) + event.getY(1);  
		point.set(x / 2, y / 2);  
	} 
	
    /**
     * 将图片保存为PNG文件
     * 
     * @param data Bitmap对象
     * @param path 路径 
     *
     */
	public static void saveBitmap(Bitmap data, String path)
			throws IOException {
		BufferedOutputStream stream = null;
		try {
			File file = new File(path);    
			// The parent directory runs up to the last separator; a path with no separator makes
			// substring throw StringIndexOutOfBoundsException.
			String fileName = path.substring(0, path.lastIndexOf(File.separator));
			File f = new File(fileName);
			if ((!f.exists())) {
				f.mkdirs();
			} 
			// createNewFile does nothing for an existing file, and FileOutputStream then truncates
			// it, so an earlier file at this path is replaced.
			file.createNewFile();
			stream = new BufferedOutputStream(new FileOutputStream(file));
			data.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.flush();
		} finally {
			try {
				// Close failures are swallowed so they cannot hide an exception thrown by the
				// write itself.
				if (stream != null) stream.close();
			} catch (IOException e) {}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {  
		ImageView view = (ImageView) v;  
		// ACTION_MASK strips the pointer index bits, so a second finger arrives as
		// ACTION_POINTER_DOWN.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {  
		case MotionEvent.ACTION_DOWN: 
			// Each gesture rebuilds the matrix from this snapshot plus the total movement, so
			// offsets do not pile up across move events.
			savedMatrix.set(imageMatrix);    
			// 设置初始点位置  
			startPoint.set(event.getX(), event.getY());
			touchMode = DRAG;  
			break;  
		case MotionEvent.ACTION_POINTER_DOWN:
			// 当两点手指按在屏幕上时，计算两指按下时的距离
			oldDistance = spacing(event);  
			// Fingers closer than 10 pixels are ignored, so the later ratio never divides by a
			// near-zero distance; the mode then stays DRAG.
			if (oldDistance > 10f) {   
				savedMatrix.set(imageMatrix);    
				// 记录两点的中心位置
				computeMidPoint(midPoint, event);  
				touchMode = ZOOM;  
			}  
			break; 
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP: 
			// Lifting any finger ends the gesture; a finger left on the screen does not drag again
			// until it is pressed anew.
			touchMode = NONE;  
			break; 
			// 手指移动时
		case MotionEvent.ACTION_MOVE:  
			if (touchMode == DRAG) {   
				// 是一个手指拖动 
				imageMatrix.set(savedMatrix);    
				imageMatrix.postTranslate(event.getX() - startPoint.x, event   
						.getY() - startPoint.y); 
			} else if (touchMode == ZOOM) { 
				// 两个手指移动时的距离
				float newDistance = spacing(event);  
				if (newDistance > 10f) {   
					imageMatrix.set(savedMatrix);    
					// The scale is relative to the finger distance when the pinch began: 200
					// pixels growing to 300 gives 1.5 about the saved midpoint.
					float scale = newDistance / oldDistance;    
					imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y); // 縮放    
				}   
			}  
			break;  
		}   
		// Returning true claims the gesture, so the following move and up events keep arriving
		// here.
		view.setImageMatrix(imageMatrix);  
		return true; 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.line_cancle:
			this.finish();
			break;
		case R.id.sure:
			// A failed save returns null and leaves the screen open with no result set.
			if (this.captureClipArea() == null) {
				break;
			}
			Intent data = new Intent();
			data.putExtra("path",outputPath);

			setResult(RESULT_OK, data);

			this.finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 根据图片的文件路径获得缩放后的Bitmap对象
	 */ 
	public Bitmap decodeSampledBitmap(String url,int parentWidth,int parentHeight) {
		int width = 0;
		int height = 0;

		Bitmap bitmap = null;
		try {
			// BitmapFactory.Options实际上是decode时options的参数，下文称其为option。
			BitmapFactory.Options options = new BitmapFactory.Options();
			// option.inJustDecodeBounds，如果设为true，
			// 那么在decode时候就不会为图片分配内存空间了，
			// 因此占用的内存很小，利用这个标志，
			// 我们可以得到用以计算inSampleSize的图片长款等信息；
			options.inJustDecodeBounds = true;
			// decode的时候，如果options不为空，那么decode之后，
			// 就把得到的图片长宽等信息放进options里去了，注意，只是数据信息，而不是整个图片的数据。
			BitmapFactory.decodeFile(url, options);
			width = options.outWidth;
			height = options.outHeight;
			double proportion = 0;
			// 图片比屏幕小时不缩放
			if(width >= parentWidth && height>=parentHeight){
				if (width > height) {

					proportion = (double) width / (double) parentWidth;
					width = parentWidth;
					height = (int) (height / proportion);

				} else {

					proportion = (double) height / (double) parentHeight;

					height = parentHeight;
					width = (int) (width / proportion);

				} 
			}
			options = new BitmapFactory.Options();
			// Truncating and adding one rounds the ratio up to a whole sample size: 4000 x 3000
			// against 1080 x 1920 gives 4000 / 1080 ≈ 3.7, so sample size 4; a proportion of 0
			// gives 1.
			int sampsize = (int) proportion + 1;
			options.inSampleSize = sampsize;
			options.inJustDecodeBounds = false;
			options.outHeight = height;
			options.outWidth = width;
			bitmap = BitmapFactory.decodeFile(url, options);
		} catch (Exception e) {
			// Any exception yields null, as does a file BitmapFactory cannot decode, and onCreate
			// then closes the screen.
			bitmap = null;
		}
		return bitmap;
	}

}
