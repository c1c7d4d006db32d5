/*
 * Shows a profile page for the user in AppConstants and lets that user replace the avatar.
 * requestPersonInfo asks for profile data by broadcast, and the reply comes back through
 * MyPersonReceiver to handler. The avatar flow spans several calls: the photo click opens a bottom
 * dialog, and the camera or album result goes to startCrop. The crop result is then read from
 * cropUri, written to storage and uploaded with the session id and username. The other click
 * methods open detail activities through startActivityWithSlide.
 */
package com.valsalor.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valsalor.activity.DivisionChoiceActivity_;
import com.valsalor.activity.PersonalContactsMainActivity_;
import com.valsalor.activity.PersonalContentActivity_;
import com.valsalor.activity.PersonalPaiBiActivity_;
import com.valsalor.activity.QRWebActivity_;
import com.valsalor.activity.SettingActivity_;
import com.valsalor.activity.SmsTemplateActivity_;
import com.valsalor.config.AppConstants;
import com.valsalor.utils.Options;
import com.valsalor.utils.StringUtils;
import com.valsalor.utils.cah.FileCache;
import com.valsalor.utils.upload.GraphicsBitmapUtils;
import com.valsalor.utils.upload.UploadUtil;
import com.valsalor.view.BottomDialog;
import com.valsalor.view.circleImageView.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_my)
public class Activity_My extends BaseFragment implements View.OnClickListener {
    @ViewById
    LinearLayout settingsLayout;
    @ViewById
    LinearLayout allContentLayout;
    @ViewById(R.id.pai_personal_content)
    LinearLayout contentLayout;
    @ViewById
    LinearLayout qrLayout;
    @ViewById(R.id.pai_personal_photo)
    CircleImageView photo;
    @ViewById(R.id.pai_personal_name)
    TextView nameText;
    @ViewById(R.id.pai_personal_phone)
    TextView phoneText;
    @ViewById
    TextView paiText;
    @ViewById
    TextView residueText;
    @ViewById(R.id.pai_personal_sv)
    ScrollView scrollView;
    @ViewById
    LinearLayout paibiLayout;
    @ViewById(R.id.pai_personal_msg)
    TextView msgText;
    @ViewById
    LinearLayout smsLayout;
    @ViewById
    LinearLayout contactsLayout;
    @ViewById
    LinearLayout divisionLayout;
    /**
     * Decoded from cropUri in handleCropResult just before the upload.
     */
    Bitmap avatarBitmap;
    /**
     * Created on the first showChoiceDialog call and reused afterwards.
     */
    private BottomDialog choicePopup;
    private View popupView;
    private MyPersonReceiver personReceiver;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions displayOptions;
    private FileCache fileCache;
    // 拍照获取的Uri
    private Uri cameraUri = null;
    // 裁剪图片的Uri
    private Uri cropUri = null;
    // 上传图片的接口
    private String uploadUrl = "http://203.0.113.10/RealEstate/index.php?m=Icon&a=uploadIcon";
    // 拍照request值
    private final int requestCamera = 18;
    // 打开相册request值
    private final int requestAlbum = 19;
    // 裁剪request值
    private final int requestCrop = 20;
    /**
     * Path that FileCache returns for the last written avatar bitmap; it stays empty until a crop
     * result has been handled.
     */
    private String uploadedPath="";


    /**
     * Target of the profile reply forwarded by MyPersonReceiver; it is also handed to
     * UploadUtil.getInstance for the avatar upload.
     */
    Handler handler = new MyInfoHandler(Activity_My.this);

    @AfterInject
    void initialize() {

        personReceiver = new MyPersonReceiver(Activity_My.this);
        IntentFilter intentFilterPerson = new IntentFilter(
                "com.Activity_My.MyPersonReceiver");
        // Uses the activity field set in BaseFragment.onAttach; initialize runs from onCreate,
        // which follows onAttach. The filter action matches the reply action that
        // requestPersonInfo puts in its broadcast.
        activity.registerReceiver(personReceiver, intentFilterPerson);

        imageLoader = ImageLoader.getInstance();
        displayOptions = Options.getpernalOptions();
    }

    @AfterViews
    void setupViews() {

        // Turns off the scroll view's over-scroll effect.
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

        nameText.setText(AppConstants.name);


        phoneText.setText(AppConstants.username);

        // Placeholder text set before the profile request is sent.
        msgText.setText("加载中...");

        // On first display the request is sent twice: here and again from onResume.
        requestPersonInfo();

        // When StringUtils.checkNull rejects the avatar URL, the bundled default photo is shown
        // instead.
        if (!StringUtils.checkNull(AppConstants.avatarUrl)) {
            Log.e("tags","1--"+AppConstants.avatarUrl);
            imageLoader.displayImage(AppConstants.avatarUrl, photo, displayOptions);

        } else {
            photo.setImageResource(R.drawable.msg_photo_default);
        }

        contentLayout.setBackgroundResource(R.drawable.setting);

        //拍照获取的图片存放的位置
        fileCache = FileCache.getInstance(activity);


    }

    @Click(R.id.pai_personal_photo)
    void onPhotoClick() {
        showChoiceDialog();
    }

    @Click
    void onPaibiClick() {
        // The coin and content pages pass type 100 to SlideLauncher; the other pages pass 0.
        startActivityWithSlide(PersonalPaiBiActivity_.class, null,
                100);
    }

    @Click
    void onContentClick() {
        startActivityWithSlide(PersonalContentActivity_.class, null,
                100);
    }

    @Click
    void onContactsClick() {
        startActivityWithSlide(PersonalContactsMainActivity_.class,
                null, 0);
    }

    @Click
    void onQrClick() {
        // The webtype and url extras tell the web activity which list to load.
        Bundle bundle = new Bundle();
        bundle.putString("webtype", "qrlist");
        bundle.putString("url", "http://203.0.113.10/RealEstate/index.php?m=QrBindRecord&a=getCodeList");
        startActivityWithSlide(QRWebActivity_.class, bundle, 0);
    }

    @Click
    void onSmsTemplateClick() {
        startActivityWithSlide(SmsTemplateActivity_.class, null, 0);
    }

    @Click
    void onDivisionClick() {
        startActivityWithSlide(DivisionChoiceActivity_.class, null, 0);
    }

    @Click
    void onSettingsClick() {
        startActivityWithSlide(SettingActivity_.class, null, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(personReceiver);
        // Asks for a garbage collection after the receiver is gone; the VM may ignore the request.
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onResume() {
        super.onResume();
        requestPersonInfo();
        MobclickAgent.onPageStart("MainScreen");


    }

    /**
     * 弹出选择对话框
     */
    public void showChoiceDialog() {

        // The dialog and its buttons are built only on the first call. Later calls reuse them, so
        // button texts and listeners are set once.
        if (choicePopup == null) {
            LayoutInflater inflater = activity
                    .getLayoutInflater();
            popupView = inflater.inflate(R.layout.dlg_pop_choose, null);
            Button btnCamera = (Button) popupView
                    .findViewById(R.id.dpc_btn_camera);
            Button btnAlbum = (Button) popupView
                    .findViewById(R.id.dpc_btn_album);
            Button btnCancel = (Button) popupView
                    .findViewById(R.id.dpc_btn_cancel);

            btnCamera.setText("拍照");
            btnAlbum.setText("从手机相册选取");

            // All three buttons report to this fragment's onClick, which switches on the view id.
            btnCamera.setOnClickListener(this);
            btnAlbum.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            choicePopup = new BottomDialog(popupView,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

            choicePopup.setCanceledOnTouch(true);
            choicePopup.setBackgroundImage(null);

            choicePopup.setAnimationStyle(R.style.popup_in_out);

            choicePopup.setOnDismissListener(new MyDismissListener(Activity_My.this));
        }
        // Anchored to the avatar view but placed at the bottom, centred horizontally, with no
        // offset.
        choicePopup.showAtLocation(photo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 18, 19 and 20 equal requestCamera, requestAlbum and requestCrop; 1000 reloads the
        // profile.
        switch (requestCode) {
            case 18:
                Log.e("tags", "~~resultCode~~" + resultCode);
                // The crop starts from cameraUri, the file the camera was told to write, not from
                // data.
                if (resultCode == activity.RESULT_OK) {
                    startCrop(cameraUri, 300);
                }
                break;
            case 19:
                // The album result is used whenever data is present, without checking resultCode;
                // a pick that returns no data is skipped.
                if (data != null) {
                    Log.e("tags", "data0--" + data.getData());
                    startCrop(data.getData(), 300);
                }
                break;
            case 20:
                Log.e("tags", "-裁剪-");
                // handleCropResult reads the image from cropUri, because the crop was asked to
                // write there and not to return the bitmap.
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            case 1000:
                Log.i("tags","--"+requestCode);
                requestPersonInfo();
                break;

            default:
                break;

        }
    }

    /**
     * 拍照
     */
    private void openCamera() {
        // A new target Uri is made for every capture. fileCache is set in setupViews, so this must
        // not run before the views exist.
        cameraUri = fileCache.createImagePathUri();
        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //指定照相机拍摄来照片存储路径
        intentCapture.putExtra("camerasensortype", 2);
        intentCapture.putExtra("autofocus", true); // 自动对焦
        intentCapture.putExtra("fullScreen", false);
        intentCapture.putExtra("showActionIcons", false);

        // The camera writes the full photo to cameraUri, which the request-code 18 branch then
        // crops.
        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intentCapture, requestCamera);
    }

    /**
     * 从相册选取
     */
    private void openAlbum() {
        // 打开相册
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images from external media storage.
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, requestAlbum);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The camera and album buttons exist only after showChoiceDialog built the popup, so
            // choicePopup is non-null in these two cases.
            case R.id.dpc_btn_camera:
                openCamera();
                choicePopup.dismiss();
                break;
            case R.id.dpc_btn_album:
                openAlbum();
                choicePopup.dismiss();
                break;
            case R.id.dpc_btn_cancel:
                if (choicePopup != null && choicePopup.isShowing()) {
                    choicePopup.dismiss();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 裁剪图片后的处理
     */
    private void handleCropResult(Intent data) {

        Log.e("tags", "getData-1-" + data.getData());
        Log.e("tags", "tempUri-2-" + cropUri);

        // cropUri stays null until startCrop has run, so a crop result without a preceding crop
        // does nothing.
        if (cropUri != null) {
            Log.e("tags", "<<<<<<<<2");
            // Example: a camera photo goes to cameraUri, and startCrop(cameraUri, 300) sets
            // cropUri to that same Uri. The crop overwrites it with a 300×300 JPEG, and that image
            // is decoded here.
            avatarBitmap = GraphicsBitmapUtils.getBitmapFromUri(cropUri,
                    activity);

            // The bitmap is written to a file first because uploadFile takes a path, sent under
            // the form field name file.
            uploadedPath = FileCache.getInstance().addBitmapToSdCard(
                    avatarBitmap);
            Map<String, String> params = new HashMap<String, String>();
            // The session id and username go along as form fields with the file.
            params.put("sess_session_id", AppConstants.sessionId);
            params.put("username", AppConstants.username);

            UploadUtil.getInstance(handler).uploadFile(uploadedPath, "file",
                    uploadUrl, params);

        }
    }

    /**
     * 裁剪
     */
    private void startCrop(Uri uri, int outputWidth) {

        // Remembered because the crop result is read back from this Uri, not from the returned
        // intent.
        cropUri = uri;

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true); // 支持缩放
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1); // 输出图片宽高比
        intent.putExtra("aspectY", 1);
        // outputWidth sets both sides; with aspect 1:1, a call with 300 asks for a 300×300 image.
        intent.putExtra("outputX", outputWidth);
        intent.putExtra("outputY", outputWidth);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Output goes back to the input Uri, so the cropped image replaces the source.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", false); // 裁剪后不返回图片
        // If no app handles the crop action, startActivityForResult throws and a toast is shown
        // instead of a crash.
        try {
            startActivityForResult(intent, requestCrop);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("手机未安装看图工具！");
        }
    }


    /**
     * 获取初始数据
     */
    private void requestPersonInfo() {
        Intent intent = new Intent();
        // The broadcast goes to receivers in this package with action
        // com.SycService.LoginMyReceiver; the command, url and map extras describe the request.
        intent.putExtra("command", "common");
        intent.setAction("com.SycService.LoginMyReceiver");
        intent.setPackage(activity.getPackageName());

        // The reply action equals the filter registered in initialize, so the answer reaches
        // personReceiver.
        intent
                .putExtra("action",
                        "com.Activity_My.MyPersonReceiver");
        intent.putExtra("url", "http://203.0.113.10/RealEstate/index.php?m=User&a=getpai");

        Map<String, String> map = new HashMap<String, String>();
        map.put("sess_session_id", AppConstants.sessionId);
        map.put("username", AppConstants.username);
        // Cast to HashMap so the map travels as a Serializable extra.
        intent.putExtra("map", (HashMap<String, String>) map);

        activity.sendBroadcast(intent);
    }
}
