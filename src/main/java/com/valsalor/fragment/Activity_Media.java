/*
 * Drives a camera screen that previews in portrait, takes photos or records an MP4, and saves the
 * result as local house, home and picture rows before opening the detail screen. setupAfterViews
 * builds the views through initPreview, which obtains the camera and runs initCameraSizes so that
 * surfaceCreated can apply the chosen preview and picture sizes. startRecording and stopRecording
 * hand the camera to a MediaRecorder and take it back with unlock and lock. extractVideoFrames
 * turns the file named by recordFileName into five JPEG frames. Captured paths and bitmaps live in
 * the static lists AppConfig.imagePaths and AppConfig.bitmapList, which sendVideo reads and
 * onDestroy replaces with empty lists.
 */
package com.valsalor.fragment;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.valsalor.activity.BaseActivity;
import com.valsalor.activity.HorizontalScreenTip_;
import com.valsalor.activity.Media_snap_details_;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.AppConfig;
import com.valsalor.utils.AndroidFileUtil;
import com.valsalor.utils.BitmapUtils;
import com.valsalor.utils.CameraTools;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_media)
public class Activity_Media extends BaseActivity implements SurfaceHolder.Callback {
	
	
	/**
	 * The value "fastSend" makes setupAfterViews create fresh database rows and makes onRestart
	 * leave the flash state alone; any other value skips both.
	 */
	@Extra("command") String commandType;
	/**
	 * Key for every house_detail and home_picture query in sendVideo. In fastSend mode
	 * createFastSendHouse replaces the -1 default with the new row's id.
	 */
	@Extra("house_detail_id") int houseDetailId = -1;
	/**
	 * Paired with houseDetailId to pick the home_picture row; createFastSendHouse sets it from the
	 * home_detail row it inserts.
	 */
	@Extra("home_detail_id") int homeDetailId = -1;
	
	@ViewById(R.id.f) RelativeLayout rootLayout;
	@ViewById(R.id.g) RelativeLayout controlLayout;
	
	/**
	 * Holds surfaceView and letterboxLayout, is built in initPreview, and is also the parent of
	 * the record timer view.
	 */
	RelativeLayout previewLayout;
	SurfaceView surfaceView;
	/**
	 * Holds two image blocks pinned to the top and bottom edges and is created hidden.
	 */
	RelativeLayout letterboxLayout;
	
	private DatabaseHelper databaseManager;
	private SurfaceHolder surfaceHolder;
	
	Bitmap tempBitmap;
	ImageView recordButton;
	ImageView thumbnailView;
	TextView photoCountText;
	ImageView shootButton;
	ImageView confirmButton;
	
	/**
	 * sendVideo checks recordedVideo before photoMode, so if both are true only the video branch
	 * writes rows.
	 */
	Boolean recordedVideo = false;
	Boolean photoMode = false;
	Camera camera;
	Camera.Parameters cameraParameters;
	private MediaRecorder mediaRecorder;
	boolean isRecording;
	boolean isCapturing;
	/**
	 * Set once by onBackPressed so a second back press does not stop the recorder again; onRestart
	 * resets isCapturing and isRecording but leaves this flag as it is.
	 */
	boolean stopRequested;
	/**
	 * Millisecond timestamp set by startRecording and used as the base name of the .mp4 and of the
	 * frame files "_0" to "_4". extractVideoFrames and sendVideo must therefore run before the
	 * next recording replaces it.
	 */
	String recordFileName;
	long recordStartTime;
	long recordEndTime;
	long lastClickTime;// 上次点击时间  
	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;
	public static int screenWidth;
	public static int screenHeight;
	public static int statusBarHeight;
	/**
	 * Scratch distance for the recording-size passes of initCameraSizes, reset to 1000 before each
	 * pass. A size more than 1000 px from the target is never taken, and if none is within range
	 * recordWidth and recordHeight keep 0.
	 */
	int minSizeDiff = 1000;
	int recordWidth = 0;
	int recordHeight = 0;
	int previewTargetWidth = 480; //目标预览宽度
	int pictureTargetWidth = 640; //目标照片宽度
	/**
	 * The starting value 2048 sets the first acceptance bound: with a target of 640, a size is
	 * taken only if it lies within 1408 px of it.
	 */
	int pictureWidth = 2048; //选中的照片宽度
	int pictureHeight = 0;
	int previewWidth = 2048; //选中的预览宽度
	int previewHeight = 0;
	int savedRotation = 0;
	/**
	 * Every supported picture size is appended under the keys "wide" and "height". The list is not
	 * cleared, so each call of initCameraSizes adds the sizes again.
	 */
	private List<Map<String, Integer>> pictureSizeMaps = new ArrayList<Map<String, Integer>>();
	boolean resumed = false;
	boolean hasCapturedPhoto = false;
	int orientationCode;
	boolean flashOn;
	boolean flashSupported = true;
	private ImageView cancelButton;
	/**
	 * Cancelled by releaseRecorder and onBackPressed; a java.util.Timer throws
	 * IllegalStateException if a task is scheduled after cancel.
	 */
	Timer recordTimer = new Timer();
	private MediaPlayer shutterPlayer;
	public static final Uri externalImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	/**
	 * Dismissed by the receiver once the entered name passes the keyword screen and sendVideo has
	 * run.
	 */
	Dialog inputDialog = null;
	/**
	 * Count from AndroidFileUtil.getFastFileNum, stored as text in the house_detail row that
	 * sendVideo writes.
	 */
	private long fastFileNum = 0;
	
	/**
	 * Registered in setupAfterViews and unregistered in onDestroy; it holds this activity as its
	 * target.
	 */
	private Activity_Media$MyReceiver resultReceiver;
	private SensorEventListener orientationListener;
	private SensorManager sensorManager;
	int pendingOrientation;
	int lastOrientation;
	// 11121 为竖屏，11123、11124 为横屏
	int orientation = 11121;
	/**
	 * Passed to camera.takePicture by takePhoto as the JPEG callback.
	 */
	private Camera.PictureCallback pictureCallback = new MediaPictureCallback(this);
	Handler uiHandler = new MediaHandler(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 10004, the code sendVideo uses to open Media_snap_details_, is handled. A
		// returned "finsh" extra set to true closes this screen too, while null data or any other
		// code is ignored.
		switch (requestCode) {
		case 10004:
			Log.e("TAG", "@OnActivityResult mediaRequestCode 1");
			if(data!=null){
				Log.e("TAG", "@OnActivityResult mediaRequestCode 1");
				if(data.getBooleanExtra("finsh", false)){
					Log.e("TAG", "@OnActivityResult mediaRequestCode 1");
					finish();
				}
			}
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Stores the capture in the database for houseDetailId and homeDetailId, then opens the detail
	 * screen. from is written as two of the house_detail name fields, and the row gets type
	 * "fastSend", the current time and fastFileNum. The video branch records the MP4 path on the
	 * first home_detail row and keeps only the first frame path. The photo branch turns every
	 * extra image path into its own home_picture row.
	 */
	void sendVideo(String from){
		if (recordedVideo) {
			// Rebuilds the path startRecording wrote, so recordFileName must still hold that
			// recording's name.
			String path = AppConfig.recordDir + recordFileName + ".mp4";
			fastFileNum = AndroidFileUtil.getFastFileNum(AppConfig.imagePaths, path);
			
			databaseManager.update("house_detail", new EntityHouseDetail(houseDetailId, from, "", "", 0, 0, "", "", from, "", "", "", 
					"", "fastSend", AppConstants.userName, AppConstants.userId, "0", "" + System.currentTimeMillis(), "" + fastFileNum, "0", -1, "", "", 0, 0, 0, 0), 
					"house_detail_id=?", new String[]{"" + houseDetailId});
					
			List<Object> homeDetailList = databaseManager.queryWithCondition("home_detail", "home_detail_house_detail_id=?", new String[]{"" + houseDetailId});
			if(homeDetailList!=null && homeDetailList.size()>0){
				EntityHomeDetail entityHomeDetail = ((EntityHomeDetail)homeDetailList.get(0));
				// Only the first matching home_detail row gets the path, and only if one exists
				// for this house.
				entityHomeDetail.setHome_detail_record(path);
				databaseManager.update("home_detail", entityHomeDetail, "home_detail_house_detail_id=?", new String[]{"" + houseDetailId});
			}
			
			List<Object> homePictureList = databaseManager.queryWithCondition("home_picture", "home_picture_house_detail_id=? and home_picture_home_detail_id=?", new String[]{"" + houseDetailId, "" + homeDetailId});
			if(homePictureList!=null && homePictureList.size()>0){
				EntityHomePicture entityHomePicture = ((EntityHomePicture)homePictureList.get(0));
				if(AppConfig.imagePaths!=null&&AppConfig.imagePaths.size()>0){
					// The first path, which is frame "_0" after extractVideoFrames, becomes the
					// picture for this room and is marked "true".
					entityHomePicture.setHome_picture_current(AppConfig.imagePaths.get(0));
					entityHomePicture.setHome_picture_boolean("true");
				}
				databaseManager.update("home_picture", entityHomePicture, "home_picture_house_detail_id=? and home_picture_home_detail_id=?", new String[]{"" + houseDetailId, "" + homeDetailId});
				//删除生成的合成前的图片
				for (int i = 1; i < AppConfig.imagePaths.size(); i++) {
					// Frames from index 1 onward are deleted from disk, leaving only the one saved
					// in the row. Their paths stay in AppConfig.imagePaths until onDestroy
					// replaces the list.
					File file = new File(AppConfig.imagePaths.get(i));
					if(file.exists()){
						file.delete();
					}
				}
			}
			
			//提示videosize
			try {
				long fileSize = AndroidFileUtil.getFileSize(new File(path));
				// The threshold is 6*1024*1024 = 6,291,456 bytes. The shown size uses integer
				// division, so a 9,000,000-byte file reports 8 MB.
				if(fileSize>6*1024*1024){
					showShortToast("视频大小为"+fileSize/(1024*1024)+"MB,上传时请注意手机流量");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else if(photoMode){
			// Passes "" instead of a video path to getFastFileNum.
			fastFileNum = AndroidFileUtil.getFastFileNum(AppConfig.imagePaths, "");
			databaseManager.update("house_detail", new EntityHouseDetail(houseDetailId, from, "", "", 0, 0, "", "", from, "", "", "", 
					"", "fastSend", AppConstants.userName, AppConstants.userId, "0", "" + System.currentTimeMillis(), "" + fastFileNum, "0", -1, "", "", 0, 0, 0, 0), 
					"house_detail_id=?", new String[]{"" + houseDetailId});
					
			List<Object> homeDetailList = databaseManager.queryWithCondition("home_detail", "home_detail_house_detail_id=?", new String[]{"" + houseDetailId});
			if(homeDetailList!=null && homeDetailList.size()>0){
				EntityHomeDetail entityHomeDetail = ((EntityHomeDetail)homeDetailList.get(0));
				// The row is written back unchanged; unlike the video branch, no record path is
				// set.
				databaseManager.update("home_detail", entityHomeDetail, "home_detail_house_detail_id=?", new String[]{"" + houseDetailId});
			}
			
			List<Object> homePictureList = databaseManager.queryWithCondition("home_picture", "home_picture_house_detail_id=? and home_picture_home_detail_id=?", new String[]{"" + houseDetailId, "" + homeDetailId});
			if(homePictureList!=null && homePictureList.size()>0){
				EntityHomePicture entityHomePicture = ((EntityHomePicture)homePictureList.get(0));
				if(AppConfig.imagePaths!=null&&AppConfig.imagePaths.size()>0){
					entityHomePicture.setHome_picture_current(AppConfig.imagePaths.get(0));
					entityHomePicture.setHome_picture_boolean("true");
					databaseManager.update("home_picture", entityHomePicture, "home_picture_house_detail_id=? and home_picture_home_detail_id=?", new String[]{"" + houseDetailId, "" + homeDetailId});
					if(AppConfig.imagePaths.size()>1){
						for (int i = 1; i < AppConfig.imagePaths.size(); i++) {
							entityHomePicture.setHome_picture_current(AppConfig.imagePaths.get(i));
							// Each further image becomes its own row for the same room and house,
							// flagged "false" while the first row keeps "true".
							databaseManager.insert("home_picture", new EntityHomePicture(AppConfig.imagePaths.get(i)
									, "false", entityHomePicture.getHome_picture_home_detail_id()
									, entityHomePicture.getHome_picture_house_detail_id()
									, 0, 0, ""));
						}
					}
				}
			}
		}
		// With neither mode set, nothing is written above and no screen opens. Request code 10004
		// brings control back to onActivityResult.
		if(photoMode || recordedVideo){
			Bundle data = new Bundle();
			data.putInt("house_detail_id", houseDetailId);
			itActivity(Media_snap_details_.class, data, 10004);
		}
	}
	
	/**
	 * 供广播接收器调用上传
	 */
	static void callUploadHouseDetail(Activity_Media activity, String from) {
		// Lets the receiver, which holds only a reference to the activity, reach the instance
		// method. from is the name that already passed the receiver's keyword check.
		activity.sendVideo(from);
	}
	
	/**
	 * 旋转图片
	 * @param angle
	 * @param bitmap
	 * @return Bitmap
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		// Returns a new bitmap and leaves the input untouched. For 90 or 270 degrees width and
		// height swap, so a 640x480 input comes back 480x640. The filter flag smooths the
		// resampling.
		Bitmap returnBm = null; 
		// 根据旋转角度，生成旋转矩阵 
		Matrix matrix = new Matrix(); 
		matrix.postRotate(angle);
		// 将原始图片按照旋转矩阵进行旋转，并得到新的图片 
		returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); 
		return returnBm;
	}
	
	@AfterInject
	void logExtras() {
		// Runs after AndroidAnnotations has injected the extras, so the logged id is the value
		// passed by the caller or -1.
		Log.e("TAG", "Activity_Media:" + houseDetailId);
	}
	
	/**
	 * Runs once the layout is set and the ViewById fields are bound. Without external storage it
	 * finishes at once, leaving databaseManager, wakeLock and the views unset.
	 */
	@AfterViews
	void setupAfterViews(){
		if (!AndroidFileUtil.ExistSDCard()) {
			showShortToast("无SD卡");
			finish();
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// Must exist before createFastSendHouse, which does nothing when it is null.
			databaseManager = new DatabaseHelper(this);
			//快速发布时创建一条数据
			if("fastSend".equals(commandType)){
				createFastSendHouse();
			}
			//初始化广播
			resultReceiver = new Activity_Media$MyReceiver(this);
			IntentFilter filter = new IntentFilter();
			// Matches only this explicit action string, the one the receiver is registered for.
			filter.addAction("com.yipai.activity.MediaMainActivity.MyReceiver");
			registerReceiver(resultReceiver, filter);
			
			powerManager = (PowerManager) getSystemService(POWER_SERVICE);  
			// Created here but acquired in onResume and released in onPause, so it must be set
			// before the first onResume.
			wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");  
			
			//获取用户手机的分辨率
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			// Read by initPreview to shrink the control bar, so it must be set before that call.
			statusBarHeight = getStatusBarHeight();
			
			// Depends on screenWidth, screenHeight and statusBarHeight being set just above.
			initPreview();
		}
	}
	
	/**
	 * 按视频时长等分截取5帧并分别生成图片
	 */
	public void extractVideoFrames(){
		// Frames are taken at 0, 1/5, 2/5, 3/5 and 4/5 of the duration and saved as
		// recordFileName_0.jpg to _4.jpg. Both shared lists are cleared first, so any photos taken
		// before are dropped from them. A missing or empty file shows a toast asking to check the
		// recording permission instead.
		String path = AppConfig.recordDir + recordFileName + ".mp4";
		File tempFile = new File(path);
		if(tempFile!=null&&tempFile.exists()&&tempFile.length()!=0){
			//取视频截取帧
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(path);
			String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			
			AppConfig.imagePaths.clear();
			AppConfig.bitmapList.clear();
			for (int id = 0; id < 5; id++) {
				Log.e("MediaMainActivity", "time=="+(200*id* Integer.valueOf(time)));
				// The duration is in milliseconds while getFrameAtTime expects microseconds, so
				// 200*id*duration equals id/5 of the clip: for 10,000 ms and id 2 it is 4,000,000
				// µs, which is 4 s. OPTION_CLOSEST_SYNC returns the nearest key frame, so the real
				// time may differ. The product is int arithmetic and fits only while 800 times the
				// duration stays below Integer.MAX_VALUE.
				Bitmap bit2 = retriever.getFrameAtTime(200*id* Integer.valueOf(time), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
				
				String path2 = AppConfig.recordDir + recordFileName + "_" + id+ ".jpg";
				Log.e("ZZZ", "path:"+AppConfig.recordDir + recordFileName + "_" + id+ ".jpg");
				// After the clear the loop adds at most five entries, so this size check passes on
				// every iteration here.
				if (AppConfig.imagePaths != null && AppConfig.imagePaths.size() <= 5) {
					Log.e("ZZZ", "path:"+path2);
					AppConfig.imagePaths.add(path2);
					try {
						FileOutputStream fos = new FileOutputStream(path2);
						// Saves a quality-80 JPEG. The bitmap is also kept in
						// AppConfig.bitmapList, so it stays in memory after the file is written.
						bit2.compress(Bitmap.CompressFormat.JPEG, 80, fos);
						if(AppConfig.bitmapList!=null&&AppConfig.bitmapList.size() <= 5){
							AppConfig.bitmapList.add(bit2);
						}
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}else{
			showShortToast("拍摄失败，请查看录音权限是否被拦截");
		}
	}
	
	/********** 开始录像 **********/
	public void startRecording() throws IOException {
		//注销方向传感器监听
		if (sensorManager != null && orientationListener != null) {
			// Stops orientation updates for the whole recording; onRestart registers the sensor
			// again through registerSensor.
			sensorManager.unregisterListener(orientationListener);
		}
		// Returns before the button image or recorder change, so a missing card leaves the screen
		// as it was.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "SD卡不存在，请插卡！", Toast.LENGTH_SHORT).show();
			return;
		}
		// create directory if non-existant
		File dir = new File(AppConfig.recordDir);
		Log.e("MediaMainActivity", "fileadr=="+AppConfig.recordDir);
		
		if(!dir.exists()){
			dir.mkdirs();
		}
		
		recordButton.setImageResource(R.drawable.pai_recording_stop);
		
		// Any recorder left from an earlier run is released before a fresh one is built.
		if(mediaRecorder != null)
			mediaRecorder.release();
		
			mediaRecorder = null;
			mediaRecorder = new MediaRecorder();
			mediaRecorder.reset();
			
			int width = recordWidth;
			int height = recordHeight;
			
			// The camera must be unlocked before setCamera so MediaRecorder can use it;
			// stopRecording and releaseRecorder lock it again.
			camera.unlock();
			mediaRecorder.setCamera(camera);
			// MediaRecorder needs the sources set before setOutputFormat and the encoders after
			// it; another order throws IllegalStateException.
			mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
			Log.e("ZXF", "isRotation:" + orientation);
			// Audio is 64*1024 = 65,536 bit/s. Video uses AppConfig.screenHeight*1024, for example
			// 1,966,080 bit/s for a height of 1920, so the rate follows that value rather than
			// this activity's own screenHeight field.
			mediaRecorder.setAudioEncodingBitRate(64*1024);
			mediaRecorder.setVideoEncodingBitRate(AppConfig.screenHeight*1024);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			
			Log.e("zxfz", "pwidth:" + width + ",pheight:" + height);
			
		// Only 11124 and 11122 get a 180-degree hint; 11121 and any other code keep the recorder's
		// default of 0.
		if (orientation == 11121) {
		} else if (orientation == 11124) {
			mediaRecorder.setOrientationHint(180);
		} else if (orientation == 11122) {
			mediaRecorder.setOrientationHint(180);
		}
		// The size comes from initCameraSizes; the preview stays on the holder's surface while
		// recording.
		mediaRecorder.setVideoSize(width, height);
		mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
		// A new name is made for each recording, so each start writes a separate file.
		recordFileName = String.valueOf(System.currentTimeMillis());
		mediaRecorder.setOutputFile(AppConfig.recordDir + recordFileName
				+ ".mp4");
		
		Log.e("Log", "OutputFile:" + AppConfig.recordDir + recordFileName
				+ ".mp4");
		// prepare must follow all settings. Its IOException reaches the caller, and the recorder
		// is then left unstarted.
		mediaRecorder.prepare();
		mediaRecorder.start();
	}
	
	public void stopRecording() throws IOException {
		// Does nothing when no recorder exists. The error listener is removed before stop. stop
		// throws a RuntimeException when no valid data was recorded, and onBackPressed catches
		// that and calls releaseRecorder.
		if (mediaRecorder != null) {
			mediaRecorder.setOnErrorListener(null);
			mediaRecorder.stop();
			recordButton.setImageResource(R.drawable.pai_recording_rotation);
			// lock takes the camera back from the recorder, and reconnect after release restores
			// this app's connection so preview and takePicture can go on.
			camera.lock();
			mediaRecorder.reset();
			mediaRecorder.release();
			mediaRecorder = null;
			camera.reconnect();
		}
	}
	
	/** camera shutter sound play. **/
	public void playShutterSound() {
		AudioManager audioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));
		// Plays only when the notification stream is not muted. The player is created on first use
		// and reused, and it stays null if MediaPlayer.create fails.
		if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
			if (shutterPlayer == null)
				shutterPlayer = MediaPlayer.create(Activity_Media.this, R.raw.camera_click);
			if (shutterPlayer != null) {
				shutterPlayer.start();
			}
		}
	}
	
	/**
	 * 拍照
	 */
	public void takePhoto() {
		// Does nothing after surfaceDestroyed has released the camera; the JPEG arrives later in
		// pictureCallback.
		if (camera != null) {
			playShutterSound();
			camera.takePicture(null, null, pictureCallback);
		}
	}
	
	/**
	 * 初始化相机的照片、预览和录像尺寸
	 */
	public void initCameraSizes() {
		// Reads the supported sizes and stores the choices in fields that surfaceCreated and
		// startRecording use. It must therefore run after the camera is obtained and before the
		// surface is created.
		Camera.Parameters parameters = camera.getParameters();
		new HashMap<String, Integer>();
		List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
		List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
		List<Camera.Size> videoSizes = parameters.getSupportedVideoSizes();
		//选出最接近目标宽度的照片尺寸
		for (int index = 0; index < pictureSizes.size(); index++) {
			Camera.Size size = pictureSizes.get(index);
			Log.v("MediaMainActivity", "initCamera:摄像头支持的pictureSizes: width = " + size.width + "height = " + size.height);
			Map<String, Integer> sizeMap = new HashMap<String, Integer>();
			sizeMap.put("wide", size.width);
			sizeMap.put("height", size.height);
			pictureSizeMaps.add(sizeMap);
			// Keeps the size nearest 640, with ties going to the later entry. For widths 2048,
			// 1280, 640 and 320: 2048 passes the starting bound of 1408, 1280 is 640 away, 640 is
			// 0 away, and 320 fails because 320 > 0, so 640 wins. Once a width below 640 is
			// chosen, pictureWidth - pictureTargetWidth is negative and no later size can replace
			// it.
			if (size.width >= pictureTargetWidth) {
				if (size.width - pictureTargetWidth <= pictureWidth - pictureTargetWidth) {
					pictureWidth = size.width;
					pictureHeight = size.height;
				}
			} else if (pictureTargetWidth - size.width <= pictureWidth - pictureTargetWidth) {
				pictureWidth = size.width;
				pictureHeight = size.height;
			}
		}
		//选出最接近录像目标宽度的预览尺寸
		minSizeDiff = 1000;
		for (int index = 0; index < previewSizes.size(); index++) {
			Camera.Size size = previewSizes.get(index);
			// Preview sizes give a first recording size nearest AppConfig.videoTargetWidth. Unlike
			// the picture pass, the distance is kept in minSizeDiff, and ties go to the later
			// size.
			if (size.width <= AppConfig.videoTargetWidth) {
				if (minSizeDiff >= AppConfig.videoTargetWidth - size.width) {
					recordWidth = size.width;
					recordHeight = size.height;
					minSizeDiff = AppConfig.videoTargetWidth - size.width;
				}
			} else if (minSizeDiff >= size.width - AppConfig.videoTargetWidth) {
				recordWidth = size.width;
				recordHeight = size.height;
				minSizeDiff = size.width - AppConfig.videoTargetWidth;
			}
		}
		Log.e("MediaMainActivity", "recWide==" + recordWidth + "recHeight===" + recordHeight);
		//有录像尺寸时以录像尺寸为准
		minSizeDiff = 1000;
		// getSupportedVideoSizes returns null when the camera has no separate video sizes, and
		// then the preview-based choice stands; otherwise this pass overrides it.
		if (videoSizes != null && videoSizes.size() > 0) {
			for (int index = 0; index < videoSizes.size(); index++) {
				Camera.Size size = videoSizes.get(index);
				Log.v("MediaMainActivity", "摄像头支持的redioSizes:" + size.width + "recHeight===" + size.height);
				if (size.width <= AppConfig.videoTargetWidth) {
					if (minSizeDiff >= AppConfig.videoTargetWidth - size.width) {
						recordWidth = size.width;
						recordHeight = size.height;
						minSizeDiff = AppConfig.videoTargetWidth - size.width;
					}
				} else if (minSizeDiff >= size.width - AppConfig.videoTargetWidth) {
					recordWidth = size.width;
					recordHeight = size.height;
					minSizeDiff = size.width - AppConfig.videoTargetWidth;
				}
			}
		}
		Log.e("MediaMainActivity", "recWide1==" + recordWidth + "recHeight1===" + recordHeight);
		//选出最接近目标宽度的预览尺寸
		for (int index = 0; index < previewSizes.size(); index++) {
			Camera.Size size = previewSizes.get(index);
			Log.v("MediaMainActivity", "initCamera:摄像头支持的previewSizes: width = " + size.width + "height = " + size.height);
			// Uses the same rule as the picture pass, with target 480 and bound 2048. previewWidth
			// keeps its earlier value between calls, so a second call starts from the previous
			// choice.
			if (size.width >= previewTargetWidth) {
				if (size.width - previewTargetWidth <= previewWidth - previewTargetWidth) {
					previewWidth = size.width;
					previewHeight = size.height;
				}
			} else if (previewTargetWidth - size.width <= previewWidth - previewTargetWidth) {
				previewWidth = size.width;
				previewHeight = size.height;
			}
		}
	}
	
	/**
	 * 获取状态栏高度，失败时返回默认值
	 */
	public int getStatusBarHeight() {
		// Falls back to 38 px when the internal dimen class or field cannot be read through
		// reflection; any exception there leaves the default.
		int statusHeight = 38;
		try {
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimen = dimenClass.newInstance();
			int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
			statusHeight = getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusHeight;
	}
	
	/**
	 * 保存拍摄图片并写入媒体库
	 * @return
	 */
	final Uri saveImage(ContentResolver cr, String title, long pictureDate,
			String filePath, String fileName,
			Bitmap source, byte[] data) {
		// Writes the bitmap as a quality-75 JPEG, or the raw bytes when source is null, and
		// registers the file with MediaStore. Returns null if the file cannot be opened or
		// written. If the file already exists, createNewFile returns false, nothing is written,
		// and the media row is still inserted for that path.
		Uri uri = null;
		// Plain concatenation, so filePath must end with a separator to match the file created
		// from filePath and fileName.
		String fullName = filePath + fileName;
		OutputStream output = null;
		
		try {
			File file = new File(filePath);
			//如果目录不存在
			if (!file.exists()) {
				//则创建目录
				file.mkdirs();
			}
			//创建拍摄文件
			file = new File(filePath, fileName);
			//创建文件成功时写入图片
			if(file.createNewFile()) {
				output = new FileOutputStream(file);
				if (source != null) {
					//保存为jpg文件
					source.compress(Bitmap.CompressFormat.JPEG, 75, output);
				} else {
					output.write(data);
				}
			}
		} catch (FileNotFoundException exception) {
			exception.printStackTrace();
			return uri;
		} catch (IOException exception) {
			exception.printStackTrace();
			return uri;
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (Throwable t) {
				}
			}
		}
		
		//添加文件信息
		ContentValues values = new ContentValues(7);
		values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.DATE_TAKEN, pictureDate); 
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // "_data" holds the absolute file path that the media row points at.
        values.put("_data", fullName);
        
		// cr.insert returns the Uri of the new row.
		return cr.insert(externalImageUri, values);
	}
	
	
	@Override
	public void onBackPressed() {
		// super runs first and finishes the activity, and the stop below runs once, guarded by
		// stopRequested. If stopRecording throws, releaseRecorder frees the recorder and cancels
		// the timer instead, and a toast asks for a new shot.
		super.onBackPressed();
		if (!this.stopRequested) {
			this.isCapturing = false;
			this.stopRequested = true;
			try {
				this.stopRecording();
			} catch (Exception exception) {
				exception.printStackTrace();
				this.releaseRecorder();
				showShortToast("异常停止，请重新拍摄");
				return;
			}
			if (recordTimer != null) {
				recordTimer.cancel();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After the release, the shared lists are replaced with new empty lists, so the next
		// instance of this screen starts with none.
		this.releaseRecorder();
		AppConfig.bitmapList = new ArrayList<Bitmap>();
		AppConfig.imagePaths = new ArrayList<String>();
		if (resultReceiver != null) {
			unregisterReceiver(resultReceiver);
		}
		if (sensorManager != null || orientationListener != null) {
			sensorManager.unregisterListener(orientationListener);
		}
		// Reports result code 10001 to the caller of this screen.
		setResult(10001);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with acquire in onResume, so the full wake lock is held only while the screen is
		// in front.
		wakeLock.release();
		MobclickAgent.onPageEnd("MainScreen");
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// The camera was released in surfaceDestroyed, so a new instance is fetched here before
		// the surface is created again.
		resumed = false;
		isCapturing = false;
		isRecording = false;
		registerSensor();
		camera = CameraTools.getCameraInstance();
		if(camera == null){
			showShortToast("相机已被禁止，请开启权限");
			finish();
		}else if(hasCapturedPhoto){
			if(AppConfig.bitmapList == null || AppConfig.bitmapList.size() <= 0){
				continueButton.setVisibility(View.VISIBLE);
			}
		}else{
			// Old thumbnail views are removed before showThumbnail adds new ones, so a restart
			// does not stack duplicates. With no bitmaps, the thumbnail and confirm button are
			// removed and the record button is shown.
			if(AppConfig.bitmapList != null && AppConfig.bitmapList.size() > 0){
				controlLayout.removeView(thumbnailView);
				controlLayout.removeView(photoCountText);
				showThumbnail();
			}else{
				if(thumbnailView != null){
					controlLayout.removeView(thumbnailView);
				}
				if(controlLayout != null){
					controlLayout.removeView(photoCountText);
				}
				if(confirmButton != null){
					confirmButton.setVisibility(View.GONE);
				}
				recordButton.setVisibility(View.VISIBLE);
			}
			// Outside fastSend the flash flag and icon are reset; in fastSend they keep their
			// state.
			if(!"fastSend".equals(commandType)){
				flashOn = false;
				flashButton.setImageResource(R.drawable.pai_photo_flash_rotation);
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume treats the screen as portrait again until orientation is changed.
		orientation = 11121;
		wakeLock.acquire();
		MobclickAgent.onPageStart("MainScreen");
	}
	
	/**
	 * 关闭摄像机
	 */
	final void releaseRecorder(){
		
		// Locking first returns the camera to the app before the recorder is released. Each step
		// skips a null object, so it can run when nothing is recording, and the cancelled timer
		// accepts no further tasks.
		if (camera != null) {
			camera.lock();
		}
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
		if (recordTimer != null) {
			recordTimer.cancel();
		}
	}
	
	/**
	 * 注册方向传感器
	 */
	private void registerSensor() {
		// The old listener is unregistered before a new MediaOrientationListener replaces it, so
		// repeated calls from onRestart keep a single listener. Accelerometer events arrive at the
		// SENSOR_DELAY_GAME rate.
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		if (orientationListener != null) {
			sensorManager.unregisterListener(orientationListener);
		}
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		orientationListener = new MediaOrientationListener(this);
		sensorManager.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		newConfig.equals(Configuration.ORIENTATION_PORTRAIT);
		getWindowManager().getDefaultDisplay().getRotation();
	}
	
	/**
	 * Built by addRecordTimeView; recordTimeText is the text view inside it.
	 */
	LinearLayout recordTimeLayout;
	TextView recordTimeText;
	
	/**
	 * 初始化预览界面
	 */
	private void initPreview() {
		
		//创建预览控件
		previewLayout = new RelativeLayout(this);
		letterboxLayout = new RelativeLayout(this);

		// Outer preview size: full screen width, with the height set from the aspect check below.
		LayoutParams sfLayout = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		LayoutParams innersfLayout = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		sfLayout.width = screenWidth;
		sfLayout.height = screenHeight;
		Log.e("tag", "sfLayout.height ->"+sfLayout.height+"  sfLayout.width ->"+sfLayout.width);
		// Integer division, so the first branch needs a height of at least twice the width.
		// 720x1600 gives 1600/4*3 = 1200, while 1080x1920 gives 1 and takes 1920/10*7+33 = 1377.
		if(sfLayout.height/sfLayout.width>1){
			sfLayout.height = screenHeight/4*3;
		}else{
			sfLayout.height = screenHeight/10*7+33;
		}
		Log.e("tag", "sfLayout.height ->"+sfLayout.height);
		sfLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		sfLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		surfaceView = new SurfaceView(this);
		LayoutParams sfLayout1 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		//NOTE we assume the preview is always landscape, letterbox from top & bottom
		int letterboxHeight = (screenWidth*4/3 - screenWidth*3/4)/2;
		ImageView topBlock = new ImageView(this);
		ImageView bottomBlock = new ImageView(this);
		topBlock.setImageResource(R.drawable.yipai_landspace);
		topBlock.setScaleType(ScaleType.FIT_XY);
		topBlock.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, letterboxHeight));
		letterboxLayout.addView(topBlock);
		bottomBlock.setImageResource(R.drawable.yipai_landspace);
		bottomBlock.setScaleType(ScaleType.FIT_XY);
		LayoutParams bottomLayoutParam = new LayoutParams(screenWidth, letterboxHeight);
		bottomLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomBlock.setLayoutParams(bottomLayoutParam);
		letterboxLayout.addView(bottomBlock);
		
		// The view keeps the sfLayout1 object, so the height set on it further down still takes
		// effect at the next layout pass.
		previewLayout.addView(surfaceView, sfLayout1);
		previewLayout.addView(letterboxLayout, innersfLayout);
		letterboxLayout.setVisibility(View.GONE);
		rootLayout.addView(previewLayout, sfLayout);
		
		//getCameraInstance 获取Camera对象
		camera = CameraTools.getCameraInstance();
		if(camera == null){
			showShortToast("相机已被禁止，请开启权限");
			finish();
		}else{
			Log.v("MediaMainActivity", "get camera=="+camera);
			/* 添加一个SurfaceHolder.Callback来执行等SurfaceCreated()和SurfaceDestroyed()消息*/
			surfaceHolder = surfaceView.getHolder();
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			
			//注册传感器
			registerSensor();
			Log.e("isRotation", "------------------------------" + orientation);
			//init picture sizes at first.
			initCameraSizes();
			if (orientation == 11123
					|| orientation == 11124) {
				// Both landscape branches give screenWidth/4*3; for example, 1080/4*3 = 810.
				sfLayout1.height = screenWidth;
				sfLayout1.width = screenHeight;
				Log.e("tag", "sf1.height ->" + sfLayout1.height
						+ "  sf1.width ->" + sfLayout1.width);
				if (sfLayout1.height / sfLayout1.width > 1) {
					sfLayout1.height = screenWidth/4 * 3;
				} else {
					sfLayout1.height = screenWidth/4 * 3;
				}
			}else{
				// set preview size for portrait.
				sfLayout1.height = screenHeight;
				// Both portrait branches give screenWidth/3*4. The division comes first, so 1080
				// gives 360*4 = 1440 and 1000 gives 333*4 = 1332.
				sfLayout1.width = screenWidth;
				Log.e("tag", "sf1.height ->" + sfLayout1.height
						+ "  sf1.width ->" + sfLayout1.width);
				if (sfLayout1.height <= 1500 && sfLayout1.width >= 800) {
					sfLayout1.height = screenWidth/3 * 4;
				} else {
					sfLayout1.height = screenWidth/3 * 4;
				}
			}
			Log.e("tag", "sf1.height ->"+sfLayout1.height);
			ViewTreeObserver vto = surfaceView.getViewTreeObserver();  
	        // The listener is attached to the surface view's tree and is invoked on its global
	        // layout passes.
	        vto.addOnGlobalLayoutListener(new MediaLayoutListener(this));
			
			//display RecorderButton
	        LayoutParams controlLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	        controlLayoutParam.width = screenWidth;
	        controlLayoutParam.height = screenHeight ;
	        // Replaces the value set just above: the bar is a fifth of the screen minus the status
	        // bar, for example 1920/5 - 72 = 312.
	        controlLayoutParam.height = screenHeight/5-statusBarHeight ;
	        controlLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        
	        controlLayout.setLayoutParams(controlLayoutParam);
			
	        if ("fastSend".equals(commandType)) {
	        	addFlashButton();
			}else{
				addFlashButton();
			}
	        addCancelButton();
	        addRecordButton();
	        if ("fastSend".equals(commandType)) {
	        	addShootButton();
			}else{
				addShootButton();
			}
	        // The continue and confirm buttons start hidden; onRestart shows the continue button
	        // again when a photo was taken and no bitmaps are stored.
	        addContinueButton();
	        continueButton.setVisibility(View.GONE);
	        addConfirmButton();
	        confirmButton.setVisibility(View.GONE);
	        
	        //加载横屏的提示信息
	        SharedPreferences shared = getSharedPreferences("showActivity", MODE_PRIVATE);
	        // The horizontal-screen tip opens only on the first run. The "prompt" flag is saved
	        // right after with a synchronous commit, so later launches skip it.
	        boolean LT = shared.getBoolean("prompt", false);
	        Log.e("tag", "prompt LT ->"+LT);
	        if(LT == false){
	        	itActivity(HorizontalScreenTip_.class, null, 0);
	        	SharedPreferences.Editor editor = getSharedPreferences("showActivity", MODE_PRIVATE).edit();
				editor.putBoolean("prompt", true).commit();
	        }else{
	        	Log.e("tag", "不要提示了");
	        }
	        
			
	        
		}
		
		
	}
	
	ImageView continueButton;
	
	private void addContinueButton() {
		// A square of screenHeight/14 on the right. Its margins are set after addView on the same
		// params object, which the view keeps, so they still apply.
		tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pai_record_continue);
		tempBitmap = BitmapUtils.changeBitmap(tempBitmap);
		continueButton = new ImageView(this);
		LayoutParams continueButtonLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		continueButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		continueButtonLayout.addRule(RelativeLayout.CENTER_VERTICAL);
		continueButton.setScaleType(ScaleType.FIT_XY);
		continueButtonLayout.height = screenHeight/14;
		continueButtonLayout.width  = screenHeight/14;
		controlLayout.addView(continueButton, continueButtonLayout);
		continueButtonLayout.setMargins(0, 0, screenHeight/14, 0);
		continueButton.setImageBitmap(tempBitmap);
		continueButton.setOnClickListener(new MediaSendWithVideoClickListener(this));
	}
	
	private void addRecordButton(){
		recordButton = new ImageView(this);
		LayoutParams recordButtonLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		recordButtonLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
		recordButton.setScaleType(ScaleType.FIT_XY);
		recordButtonLayout.height = screenHeight/10;
		recordButtonLayout.width  = screenHeight/10;
		controlLayout.addView(recordButton, recordButtonLayout);
		recordButton.setImageResource(R.drawable.pai_recording_rotation);
		// Both a click and a touch listener are attached; if the touch listener returns true, the
		// click is not delivered.
		recordButton.setOnClickListener(new MediaNoOpClickListener(this));
		recordButton.setOnTouchListener(new MediaRecordTouchListener(this));
	}
	
	/**
	 * 在相册入口显示拍摄的图片缩略图
	 */
	final void showThumbnail() {
		// Requires a non-empty bitmapList, since get(size - 1) throws on an empty list; onRestart
		// checks this before calling.
		tempBitmap = AppConfig.bitmapList.get(AppConfig.bitmapList.size() - 1);
		tempBitmap = BitmapUtils.changeBitmap(tempBitmap);
		thumbnailView = new ImageView(this);
		photoCountText = new TextView(this);
		LayoutParams thumbParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		thumbParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		thumbParam.addRule(RelativeLayout.CENTER_VERTICAL);
		thumbnailView.setScaleType(ScaleType.FIT_XY);
		thumbParam.height = screenHeight/12;
		thumbParam.width  = screenHeight/12;
		
		controlLayout.addView(thumbnailView, thumbParam);
		// The count text shares the thumbnail's params and has a transparent background, so "n/5"
		// sits on top of the latest picture. The margins set afterwards apply to both views.
		controlLayout.addView(photoCountText, thumbParam);
		photoCountText.setTextColor(Color.WHITE);
		photoCountText.setText(AppConfig.bitmapList.size() + "/5张");
		photoCountText.setGravity(Gravity.CENTER);
		photoCountText.setBackgroundColor(Color.argb(0, 0, 0, 0));
		
		thumbParam.setMargins(0, 0, screenHeight/15, 0);
			
		if (orientation == 11121) {
			rotateBitmap(90, tempBitmap);
			thumbnailView.setImageBitmap(tempBitmap);
		} else if (orientation == 11124) {
			rotateBitmap(180, tempBitmap);
			thumbnailView.setImageBitmap(tempBitmap);
		} else if (orientation == 11122) {
			rotateBitmap( 270, tempBitmap);
			thumbnailView.setImageBitmap(tempBitmap);
		}else{
			thumbnailView.setImageBitmap(tempBitmap);
		}
		
		// rotate_right turns the count text with fillAfter set, so the text keeps its final angle.
		Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_right);
		rotateAnim.setFillAfter(true);
		photoCountText.setAnimation(rotateAnim);
		
		//跳转指定相册地址
		photoCountText.setOnClickListener(new MediaShowClickListener(this));
	}
	
	private void addConfirmButton() {
		tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pai_photo_true);
		tempBitmap = BitmapUtils.changeBitmap(tempBitmap);
		confirmButton = new ImageView(this);
		LayoutParams confirmButtonLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Uses the same centred spot as the record button, so the two overlap; onRestart hides
		// this one and shows the record button when no bitmaps remain.
		confirmButtonLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
		confirmButton.setScaleType(ScaleType.FIT_XY);
		confirmButtonLayout.height = screenHeight/10;
		confirmButtonLayout.width  = screenHeight/10;
		controlLayout.addView(confirmButton, confirmButtonLayout);
		confirmButton.setImageBitmap(tempBitmap);
		confirmButton.setOnClickListener(new MediaSendClickListener(this));
	}
	
	private void addShootButton() {
		tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pai_photograph);
		tempBitmap = BitmapUtils.changeBitmap(tempBitmap);
		shootButton = new ImageView(this);
		LayoutParams shootButtonLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		shootButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		shootButtonLayout.addRule(RelativeLayout.CENTER_VERTICAL);
		shootButton.setScaleType(ScaleType.FIT_XY);
		shootButtonLayout.height = screenHeight/12;
		shootButtonLayout.width  = screenHeight/12;
		
		controlLayout.addView(shootButton, shootButtonLayout);
		// Mirrors the thumbnail slot on the left, with a margin of screenHeight/15.
		shootButtonLayout.setMargins(screenHeight/15, 0, 0, 0);
		shootButton.setImageBitmap(tempBitmap);
		shootButton.setOnTouchListener(new MediaShootTouchListener(this));
		shootButton.setOnClickListener(new MediaFlagResetClickListener(this));
	}
    
	ImageView flashButton;
	
	final void addFlashButton() {
		flashButton = new ImageView(this);
		LayoutParams flashButtonLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		flashButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		flashButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		flashButton.setScaleType(ScaleType.FIT_XY);
		flashButtonLayout.height = screenHeight/16;
		flashButtonLayout.width  = screenHeight/16;
		flashButtonLayout.setMargins(0, screenHeight/20, screenHeight/20, 0);
		// Added to rootLayout, not controlLayout, so it sits over the preview at the top right;
		// onRestart resets its icon outside fastSend.
		rootLayout.addView(flashButton, flashButtonLayout);
		flashButton.setImageResource(R.drawable.pai_photo_flash_rotation);
		flashButton.setOnClickListener(new MediaFlashClickListener(this));
	}
	
	//利用SurfaceView获取
	public void surfaceCreated(SurfaceHolder holder) {
		// Applies the sizes picked by initCameraSizes and starts the preview. After a restart it
		// uses the camera that onRestart fetched. Only IOException from setPreviewDisplay is
		// caught here.
		Log.e("TAG", "surfaceCreated");
		try {
			//setDisplayOrientation 设置相机显示方向
			camera.setDisplayOrientation(90); 
			
			//setPreviewDisplay 设置预览的界面
			camera.setPreviewDisplay(holder);
			
			int width = previewWidth;
			int height = previewHeight;
			int pwidth = pictureWidth;
			int pheight = pictureHeight;
			Log.d("ZXFZ","width:"+width+",height:"+height+",pwidth:"+pwidth+" ,pheight:"+pheight);
			
			//setParameters 设置相机属性参数
			cameraParameters = camera.getParameters();
			// The flash is switched off each time the surface is created.
			cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			Camera.Size size = cameraParameters.getPictureSize();
			double wideSize = size.width;
			double heightSize = size.height;
			
			//setPreviewSize 设置相机预览的尺寸
			cameraParameters.setPreviewSize(width, height);
			//setPictureSize 设置相机拍摄图片的尺寸
			cameraParameters.setPictureSize(pwidth, pheight);
			//setPictureFormat 设置拍摄图片的格式
			cameraParameters.setPictureFormat(ImageFormat.JPEG);
			//注：设定拍摄的照片大小比例和预览时的比例最好一致，否则预览看起来会变形
			
			cameraParameters.set("orientation", "portrait");
			
			//setParameters 设置相机参数
			camera.setParameters(cameraParameters);
			//startPreview 开启相机
			camera.startPreview();
		} catch (IOException exception) {
			Log.v("MediaMainActivity", "Error setting camera preview: " + exception.getMessage());
		}
	}
	
	//release surface resources
	public void surfaceDestroyed(SurfaceHolder holder) { 
		// The preview callback is cleared and the preview stopped before release. The field is
		// then null, which takePhoto and releaseRecorder check, until onRestart fetches a new
		// camera.
		if (camera != null) {
			//如果相机不为空，则释放资源
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// Only logs; camera parameters are set once, in surfaceCreated.
		Log.d("ZXF", "suface surfaceChanged,Width:"+w+",Height:"+h);
	}
	
	/**
	 * 添加取消按钮
	 */
	private void addCancelButton(){
		tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pai_photo_cancel);
		tempBitmap = BitmapUtils.changeBitmap(tempBitmap);
		cancelButton = new ImageView(this);
		LayoutParams cancelButtonLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cancelButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		cancelButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		cancelButton.setScaleType(ScaleType.FIT_XY);
		cancelButtonLayout.height = screenHeight/16;
		cancelButtonLayout.width  = screenHeight/16;
		// Mirrors the flash button at the top left, with the same size and margins.
		cancelButtonLayout.setMargins(screenHeight/20, screenHeight/20, 0, 0);
		rootLayout.addView(cancelButton, cancelButtonLayout);
		cancelButton.setImageBitmap(tempBitmap);
		cancelButton.setOnClickListener(new MediaCancelRecordClickListener(this));
	}
	
	/**
	 * 添加Timer控件
	 */
	final void addRecordTimeView(){
		// Inflated without a parent, so the params built here decide its size and its place over
		// the preview.
		recordTimeLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pai_media_record_time, null);
		recordTimeText = (TextView) recordTimeLayout.findViewById(R.id.pai_record_time_text);
		LayoutParams recordTimeLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		recordTimeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		recordTimeLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
		recordTimeLayoutParam.height = screenHeight/20;
		recordTimeLayoutParam.width  = screenHeight/10;
		recordTimeLayoutParam.setMargins(0, 0, screenHeight/20, 0);
		
		previewLayout.addView(recordTimeLayout, recordTimeLayoutParam);
		Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_right);
		rotateAnim.setFillAfter(true);
		recordTimeLayout.setAnimation(rotateAnim);
	}
	
	private void createFastSendHouse(){
		// Does nothing without databaseManager. Inserts a blank house row of type fastSend, then
		// adds a home named "1房" and an empty home_picture row for both ids; that picture row is
		// the one sendVideo later updates.
		if(databaseManager!=null){
			Log.e("MediaMainActivity", "creatHouse:"+databaseManager.insert("house_detail", 
					new EntityHouseDetail("", "", "", 0, 0, "", "", "", "", "", "", "", "fastSend", 
							AppConstants.userName, AppConstants.userId, "0", 
							"" + System.currentTimeMillis(), "0", "0", -1, "", "", 0, 0, 0, 0)));
			List<Object> queryList = databaseManager.queryWithCondition("house_detail", "house_detail_type=?", new String[]{"fastSend"});
			if(queryList!=null&&queryList.size()>0){
				// Takes the last of all fastSend rows returned by the query as the one just
				// inserted.
				houseDetailId = ((EntityHouseDetail)queryList.get(queryList.size()-1)).getHouse_detail_id();
				
				String homeName = "1房";
				databaseManager.insert("home_detail", new EntityHomeDetail(homeName, houseDetailId, "", "-1", 0, 0, ""));
				
				List<Object> homeDetailList = databaseManager.queryWithCondition("home_detail", "home_detail_house_detail_id=?", new String[]{"" + houseDetailId});
				if(homeDetailList!=null&&homeDetailList.size()>0){
					EntityHomeDetail entityHomeDetail = (EntityHomeDetail)homeDetailList.get(0);
					// Reads back the first home_detail row for this house to get the id the insert
					// produced.
					homeDetailId = entityHomeDetail.getHome_detail_id();
					
					databaseManager.insert("home_picture", new EntityHomePicture("", "", homeDetailId, houseDetailId, 0, 0, ""));
					
				}
			}
		}
	}
	
}
