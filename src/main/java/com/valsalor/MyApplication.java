/*
 * Sets up process-wide state when the app starts: it publishes itself and its application context
 * in statics, configures the global image loader, initialises the static chat helper, turns on
 * chat SDK debug mode and starts the sync service. User name and password are not stored here but
 * passed through to hxSDKHelper. Score and handler are plain fields held for other code. The
 * string and int constants are broadcast action names and request codes kept in one place.
 */
package com.valsalor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.service.SycService_;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

import org.androidannotations.annotations.EApplication;

@EApplication
public class MyApplication extends Application {
	/**
	 * Assigned in onCreate, so getApp() returns null if called before the application has been
	 * created.
	 */
	public static MyApplication myApp;

	/**
	 * Holds the application context rather than an activity, so keeping it in a static does not
	 * keep any activity alive.
	 */
	private static Context context;
	public static final String main_filter = "com.MainActivity.ReceiverMain";
	public static final String login_filter = "com.LoginActivity.MyReceiverLogin";
	public static final String SMS_Action = "com.SycService.LoginMyReceiver";
	public static final String My_Service = "com.LoginService";
	public static final String msg_filter = "com.MsgMainActivity.MyReceiverMsg";
	public static final String msg_show_filter = "com.MsgShowActivity.MyReceiverMsg";
	public static final String personal_filter = "com.Activity_My.MyPersonReceiver";
	public static final String opinion_filter = "com.PersonalOpinionActivity.FeedBackReceiver";
	public static final String bill_filter = "com.PersonalBillActivity.getBillReceiver";
	public static final String gift_filter = "com.PersonalPaibiGIFTDetails.GIFTReceiver";
	public static final String content_filter = "com.PersonalContentActivity.ContentReceiver";
	public static final String content_detail_filter = "com.PersonalContentDetaActivity.MyContentDetailreceiver";
	public static final String wxpay_filter = "com.PayActivity.finshReceiver";

	public static final int homeRequestCode = 10001;
	public static final int allphotoRequestCode = 10002;
	public static final int allhouseRequestCode = 10003;
	public static final int mediaRequestCode = 10004;
	public static final int mediaSnapRequestCode = 10005;
	public static final int personalPaibiGiftPaiBiRequestCode = 10006;
	public static final int zxingCode = 10007;
	public static final int mapRequestCode = 20;
	public static final String paibi_give = "com.PersonalPaibiGiftPaiBi.GiftSuccess";
	public static final String requestPaibi = "com.PersonalPaibiRequestPaiBi.RequestSuccess";
	/**
	 * Same action string as requestPaibi, so an intent sent with either constant matches a
	 * receiver registered for the other.
	 */
	public static final String paibi_request = "com.PersonalPaibiRequestPaiBi.RequestSuccess";
	public static final String home_filter = "com.HomeActivity.MyReceiverLogin";

	private int score;
	private DatabaseHelper sqlHelper;

	private static String version = "";
	// nick name

	public static String currentUserNick = "";
	/**
	 * Built when the class loads, but only initialised when onCreate calls onInit.
	 */
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();

	/**
	 * Null until setHandler is called; getHandler returns whatever was last set.
	 */
	private Handler m_hanler = null;

	public static MyApplication getApp() {
		return myApp;
	}

	public static Context getMyContext() {
		return context;
	}

	public static String getVersion() {
		// 返回版本
		return version;
	}

	/**
	 * Cache path is external storage plus /Android/data/<package>/cache/. Three loader threads run
	 * at NORM_PRIORITY - 2, which is 3. The memory cap is 50 * 1024 * 1024 = 52,428,800 bytes.
	 * LIFO order loads the most recently requested image first. Disc file names are MD5 hashes.
	 * The downloader times out after 5000 ms to connect and 30000 ms to read.
	 */
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom. You can tune every option, you
		// may tune some of them,
		// or you can create default configuration by
		// ImageLoaderConfiguration.createDefault(this);
		// method.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, Environment
				.getExternalStorageDirectory()
				+ "/Android/data/"
				+ context.getPackageName() + "/cache/");
		Log.d("cacheDir", cacheDir.getPath());
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPoolSize(3)
				// 线程池大小
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				// 使用弱引用内存缓存
				.memoryCacheSize(50 * 1024 * 1024)// 50 Mib
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCache(new UnlimitedDiscCache(cacheDir))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(
						new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout
				// (5
				// s),
				// readTimeout
				// (30
				// s)//超时时间
				.writeDebugLogs(). // 写调试日志
				build();
		ImageLoader.getInstance().init(config);
	}

	public Handler getHandler() {
		return m_hanler;
	}

	public String getPassword() {
		return hxSDKHelper.getPassword();
	}

	/**
	 * 获取分值
	 * 
	 * @return score
	 */
	public int getScore() {
		return score;
	}

	public String getUserName() {
		return hxSDKHelper.getHXId();
	}

	/**
	 * Only logs out of the chat helper; logout below also clears the saved password.
	 */
	public void logOut(boolean isUnbindDeviceToken, EMCallBack callback) {
		hxSDKHelper.logout(isUnbindDeviceToken, callback);
	}

	public void logout(boolean unbind, EMCallBack cb) {
		hxSDKHelper.logout(unbind, cb);

		// The key is set to an empty string rather than removed, so readers get "" instead of
		// their default. commit writes synchronously before returning.
		getSharedPreferences("login", MODE_PRIVATE).edit().putString(
				"password", "").commit();
		
    }

	@Override
	public void onCreate() {
		super.onCreate();
		// The statics are set first so they are ready before the rest of onCreate runs.
		myApp = this;
		context = getApplicationContext();
		initImageLoader(getApplicationContext());
		hxSDKHelper.onInit(myApp);
		EMChat.getInstance().setDebugMode(true);// 在做打包混淆时，要关闭debug模式，避免消耗不必要的资源
		// 各页面的命令广播由此服务处理
		startService(new Intent(this, SycService_.class));
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Drops only in-memory bitmaps; the disc cache on external storage is kept.
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	public void onTerminate() {
		// Closed only when a helper has been set.
		if (sqlHelper != null)
			sqlHelper.close();
		super.onTerminate();
	}

	public void setHandler(Handler m_handler) {
		m_hanler = m_handler;
	}

	/**
	 * Delegates to hxSDKHelper, so the password lives in the helper rather than in this class.
	 */
	public void setPassword(String pwd) {
		hxSDKHelper.setPassword(pwd);
	}

	/**
	 * 设置分值
	 */
	public void setScore(int score) {
		// 设置分值
		this.score = score;
	}

	/**
	 * Delegates to hxSDKHelper; getUserName reads the same id back from it.
	 */
	public void setUserName(String username) {
		hxSDKHelper.setHXId(username);

	}

}
