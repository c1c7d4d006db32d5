/*
 * Tile for one room of a house in a 16:9 frame, showing either no media yet, one photo or a
 * swipeable strip of photos, or a playable video. AndroidAnnotations inflates the layout and binds
 * the @ViewById fields, then calls initView, which picks the type and hands it to setRoom;
 * reSetRoom rebinds the tile to another room the same way. The MediaPlayer exists only while the
 * tile is attached: setRoom or onAttachedToWindow create it, onSurfaceTextureAvailable gives it a
 * surface, the play click prepares it, onPrepared starts it and onDetachedFromWindow releases it.
 */
package com.valsalor.view.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.fragment.Activity_Media_;
import com.valsalor.utils.AboutPictureProcess;
import com.yipai.realestate.R;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.pai_add_all_picture_item_record)
public class EntityAddAllPhotoItemView extends LinearLayout implements MediaPlayer.OnCompletionListener,
	MediaPlayer.OnPreparedListener, TextureView.SurfaceTextureListener {
    @ViewById
    RelativeLayout pai_add_all_pic_fl;
    @ViewById
    LinearLayout pai_add_all_pic_repai;
    @ViewById
    LinearLayout pai_add_all_pic_pai;
    @ViewById
    RelativeLayout pai_add_all_pic_buttom;
    @ViewById
    ImageView pai_add_all_pic_play;
    @ViewById
    TextureView pai_add_all_pic_vedio;
    @ViewById
    ImageView pai_add_all_pic_pic;
    @ViewById
    TextView pai_add_all_pic_room;

    /**
     * item and startX are zeroed whenever a new photo strip is built; width is the tile's pixel
     * width, from which every size here is derived.
     */
    int house_detail_id, home_detail_id, item, startX, endX, width;

    /**
     * Scroller added to the frame only when a room has more than one picture; it is null otherwise
     * and is removed before each rebuild.
     */
    HorizontalScrollView hsv;
    EntityHomeDetail homeDetail;
    DatabaseHelper database;
    String picPath;

    // 影片是否可以播放
    boolean canPlay = false;
    /**
     * Null until a video tile is set up or re-attached, and null again after detach.
     */
    MediaPlayer mediaPlayer;

    public EntityAddAllPhotoItemView(Context context, DatabaseHelper database, int house_detail_id,
	    EntityHomeDetail homeDetail, String picPath, int width) {
	super(context);
	this.database = database;
	this.house_detail_id = house_detail_id;
	this.home_detail_id = homeDetail.getHome_detail_id();
	this.homeDetail = homeDetail;
	this.picPath = picPath;
	this.width = width;
    }

    /**
     * Builds one strip page, width pixels wide and full height, on a light grey background with
     * the bitmap center-cropped over it; a null bitmap leaves the page plain grey.
     */
    private RelativeLayout getRel(Bitmap bitmap) {
	RelativeLayout rel = new RelativeLayout(getContext());
	rel.setLayoutParams(new AbsListView.LayoutParams(width, AbsListView.LayoutParams.MATCH_PARENT));
	rel.setBackgroundColor(Color.parseColor("#f4f4f4"));
	ImageView img = new ImageView(getContext());
	if (bitmap != null) {
	    img.setImageBitmap(bitmap);
	}
	img.setAdjustViewBounds(true);
	rel.addView(img, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.MATCH_PARENT));
	img.setScaleType(ImageView.ScaleType.CENTER_CROP);
	return rel;
    }

    /**
     * 全部设置为visble
     */
    private void setAllVis() {
	pai_add_all_pic_fl.setVisibility(VISIBLE);
	pai_add_all_pic_buttom.setVisibility(VISIBLE);
	pai_add_all_pic_pai.setVisibility(VISIBLE);
	pai_add_all_pic_pic.setVisibility(VISIBLE);
	pai_add_all_pic_play.setVisibility(VISIBLE);
	pai_add_all_pic_repai.setVisibility(VISIBLE);
	pai_add_all_pic_room.setVisibility(VISIBLE);
	pai_add_all_pic_vedio.setVisibility(VISIBLE);
    }

    @AfterViews
    void initView() {
	// The frame is 16:9 and the bottom bar a quarter of its height: width 1080 gives 1080*9/16 =
	// 607 and 607/4 = 151 px.
	LayoutParams params1 = new LayoutParams(width, width * 9 / 16);
	android.widget.RelativeLayout.LayoutParams params2 = new android.widget.RelativeLayout.LayoutParams(width,
		width * 9 / 16 / 4);
	params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	pai_add_all_pic_fl.setLayoutParams(params1);
	pai_add_all_pic_buttom.setLayoutParams(params2);

	// 建立实体类型的枚举
	String type = "";
	// An empty picPath means nothing recorded yet. Otherwise any record value other than the empty
	// string, null included, selects video, and an empty record selects photos.
	if ("".equals(picPath)) {
	    type = "none";
	} else if (!"".equals(homeDetail.getHome_detail_record())) {
	    type = "mov";
	} else {
	    type = "pic";
	}
	setRoom(type, picPath);

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
	Log.e("TAG", "onCompletion" + home_detail_id);
	// 播放完毕的状态，此时应该重置mediaPlayer
	mp.reset();
	pai_add_all_pic_play.setVisibility(VISIBLE);
	pai_add_all_pic_pic.setVisibility(VISIBLE);

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
	Log.e("TAG", "onPrepared" + home_detail_id);
	// 视频准备完毕,开始播放
	mp.start();
	canPlay = true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
	Log.e("TAG", "onSurfaceTextureAvailable");
	Surface oSurface = new Surface(surface);
	// mediaPlayer is created in the video branch of setRoom, which also registers this listener,
	// and again when the tile is attached after a detach released it.
	mediaPlayer.setSurface(oSurface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
	Log.e("TAG", "onSurfaceTextureDestroyed");
	// Returning false tells the TextureView not to release the SurfaceTexture itself, leaving that
	// to the caller.
	return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	Log.e("TAG", "onSurfaceTextureSizeChanged");
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onAttachedToWindow() {
	super.onAttachedToWindow();
	// Only a video tile whose player was released on detach gets a new one; the cover and play
	// icon are shown because playback starts over.
	if (mediaPlayer == null && pai_add_all_pic_vedio != null
		&& pai_add_all_pic_vedio.getVisibility() == VISIBLE) {
	    mediaPlayer = new MediaPlayer();
	    mediaPlayer.setOnPreparedListener(this);
	    mediaPlayer.setOnCompletionListener(this);
	    // If the texture already exists, onSurfaceTextureAvailable will not fire again, so the
	    // surface is attached here directly.
	    if (pai_add_all_pic_vedio.getSurfaceTexture() != null) {
		mediaPlayer.setSurface(new Surface(pai_add_all_pic_vedio.getSurfaceTexture()));
	    }
	    pai_add_all_pic_play.setVisibility(VISIBLE);
	    pai_add_all_pic_pic.setVisibility(VISIBLE);
	}
    }

    @Override
    protected void onDetachedFromWindow() {
	if (mediaPlayer != null) {
	    // Releasing frees the decoder while the tile is off screen; nulling the field lets
	    // onAttachedToWindow build a fresh player.
	    mediaPlayer.release();
	    mediaPlayer = null;
	    canPlay = false;
	}
	super.onDetachedFromWindow();
    }

    @Click
    void pai_add_all_pic_pai() {
	// Starts Activity_Media_ with the house and room detail ids as extras; the retake click below
	// sends the same two extras.
	Intent intent = new Intent(getContext(), Activity_Media_.class);
	intent.putExtra("house_detail_id", house_detail_id);
	intent.putExtra("home_detail_id", home_detail_id);
	getContext().startActivity(intent);
    }

    @Click
    void pai_add_all_pic_play() {
	// 播放录像
	if (mediaPlayer.isPlaying()) {
	    mediaPlayer.pause();
	    pai_add_all_pic_play.setVisibility(VISIBLE);
	    pai_add_all_pic_pic.setVisibility(VISIBLE);
	} else {

	    try {
		mediaPlayer.setDataSource(homeDetail.getHome_detail_record());
		mediaPlayer.prepareAsync();
		// The cover and play icon are hidden only if the data source and prepare calls above threw
		// nothing.
		pai_add_all_pic_play.setVisibility(GONE);
		pai_add_all_pic_pic.setVisibility(GONE);
	    } catch (IllegalArgumentException e) {
		e.printStackTrace();
	    } catch (SecurityException e) {
		e.printStackTrace();
	    } catch (IllegalStateException e) {
		e.printStackTrace();
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}

    }

    @Click
    void pai_add_all_pic_repai() {
	Intent intent = new Intent(getContext(), Activity_Media_.class);
	intent.putExtra("house_detail_id", house_detail_id);
	intent.putExtra("home_detail_id", home_detail_id);
	getContext().startActivity(intent);
    }

    @Click
    void pai_add_all_pic_room() {
	// Builds a rename dialog whose hint is the current room name; both button listeners receive
	// this tile and the dialog, and the confirm listener also gets the name field.
	LayoutInflater in = LayoutInflater.from(getContext());
	View view = in.inflate(R.layout.pai_media_create_name, null);
	TextView titile = (TextView) view.findViewById(R.id.media_create_title);
	EditText edName = (EditText) view.findViewById(R.id.media_create_name);
	final Dialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
	TextView certain = (TextView) view.findViewById(R.id.pai_media_create_certain);
	TextView cancel = (TextView) view.findViewById(R.id.pai_media_create_cancel);
	titile.setText("请为当前房间命名");
	edName.setHint(pai_add_all_pic_room.getText().toString());
	dialog.show();
	cancel.setOnClickListener(new DismissDialogListener(this, dialog));
	certain.setOnClickListener(new RenameRoomListener(this, edName, dialog));
    }

    /**
     * 重设房间，我在这里把它叫做重新和以前的对象进行关联。
     * 
     * @param house_detail_id
     * @param homeDetail
     * @param picPath
     */
    public void reSetRoom(int house_detail_id, EntityHomeDetail homeDetail, String picPath) {
	// Applies the same type selection as initView to the new detail and picPath.
	this.house_detail_id = house_detail_id;
	this.home_detail_id = homeDetail.getHome_detail_id();
	this.homeDetail = homeDetail;
	// 建立实体类型的枚举
	String type = "";
	if ("".equals(picPath)) {
	    type = "none";
	} else if (!"".equals(homeDetail.getHome_detail_record())) {
	    type = "mov";
	} else {
	    type = "pic";
	}
	setRoom(type, picPath);
    }

    public void setRoom(String type, String picPath) {

	Log.e("TAG", "setRoom:" + type + " picPath:" + picPath);
	// Any previous video is reset first, so switching rooms stops playback and puts the player
	// back in its idle state.
	canPlay = false;

	if (mediaPlayer != null) {
	    mediaPlayer.reset();
	}

	// Every view is made visible, then each branch hides what its type does not use.
	setAllVis();
	// No media yet: only the frame, bottom bar, shoot button and room name stay visible.
	if ("none".equals(type)) {
	    pai_add_all_pic_play.setVisibility(GONE);
	    pai_add_all_pic_repai.setVisibility(GONE);
	    pai_add_all_pic_vedio.setVisibility(GONE);
	    pai_add_all_pic_pic.setVisibility(GONE);

	    // 判断删除
	    if (hsv != null) {
		pai_add_all_pic_fl.removeView(hsv);
		hsv = null;
	    }

	} else if ("pic".equals(type)) {

	    // Loads every picture row for this room detail. More than one row builds a swipeable
	    // strip; otherwise the picPath image is drawn on the cover.
	    List<Object> obj = database.queryWithCondition("home_picture", "home_picture_home_detail_id=?",
		    new String[] { homeDetail.getHome_detail_id() + "" });

	    if (obj.size() > 1) {
		startX = 0;
		item = 0;
		pai_add_all_pic_pic.setVisibility(GONE);

		// 判断删除
		if (hsv != null) {
		    pai_add_all_pic_fl.removeView(hsv);
		    hsv = null;
		}

		// 建立可滑动的界面
		pai_add_all_pic_fl.setFocusable(true);
		// The bottom bar is removed and re-added after the scroller, so it is drawn on top of it.
		pai_add_all_pic_fl.removeView(pai_add_all_pic_buttom);
		hsv = new HorizontalScrollView(getContext());
		android.widget.RelativeLayout.LayoutParams p = new android.widget.RelativeLayout.LayoutParams(width,
			width * 9 / 16 / 4);
		p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		hsv.setFocusable(true);

		// 当前选择的图片
		RelativeLayout rel = getRel(AboutPictureProcess.getBitmap(picPath, -1, 640 * 480));

		// The strip is as wide as all its pages together: 3 pictures at width 1080 give 3240 px.
		LayoutParams p2 = new LayoutParams(width * obj.size(), LayoutParams.MATCH_PARENT);

		pai_add_all_pic_fl.addView(hsv, p2);
		pai_add_all_pic_fl.addView(pai_add_all_pic_buttom, p);
		rel.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		LinearLayout ll = new LinearLayout(getContext());
		ll.setOrientation(HORIZONTAL);
		hsv.addView(ll, p2);

		// Pictures flagged "true" are added first, then the rest in query order, so flagged
		// pictures lead the strip.
		for (int t = 0; t < obj.size(); t++) {
		    if (((EntityHomePicture) obj.get(t)).getHome_picture_boolean().equals("true")) {
			RelativeLayout rell = getRel(AboutPictureProcess.getBitmap(
				((EntityHomePicture) obj.get(t)).getHome_picture_current(), -1, 640 * 480));
			ll.addView(rell);
		    }
		}
		// 添加除了当前图片外的其他图片
		for (int t = 0; t < obj.size(); t++) {
		    if (!((EntityHomePicture) obj.get(t)).getHome_picture_boolean().equals("true")) {
			RelativeLayout rell = getRel(AboutPictureProcess.getBitmap(
				((EntityHomePicture) obj.get(t)).getHome_picture_current(), -1, 640 * 480));
			ll.addView(rell);
		    }

		}

		// The scroller's touches go to PhotoSwipeListener, which is given this tile.
		hsv.setOnTouchListener(new PhotoSwipeListener(this));
	    } else {

		if (hsv != null) {
		    pai_add_all_pic_fl.removeView(hsv);
		    hsv = null;
		}

		Bitmap bmp = AboutPictureProcess.getBitmap(picPath, -1, 640 * 480);
		pai_add_all_pic_pic.setImageBitmap(bmp);
		pai_add_all_pic_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
	    }

	    // Photo tiles hide the shoot button, play icon and video view; the retake button stays
	    // visible.
	    pai_add_all_pic_pai.setVisibility(GONE);
	    pai_add_all_pic_play.setVisibility(GONE);
	    pai_add_all_pic_vedio.setVisibility(GONE);

	} else if ("mov".equals(type)) {

	    // Video tiles keep the play icon and retake button; the picPath image serves as the cover
	    // until playback hides it.
	    pai_add_all_pic_pai.setVisibility(GONE);

	    Bitmap bmp = AboutPictureProcess.getBitmap(picPath, -1, 640 * 480);
	    pai_add_all_pic_pic.setImageBitmap(bmp);
	    pai_add_all_pic_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);

	    // 初始化播放器
	    if (mediaPlayer != null) {
		mediaPlayer.reset();
	    } else {
		mediaPlayer = new MediaPlayer();
		// 添加准备好的监听器
		mediaPlayer.setOnPreparedListener(this);
		// 添加播放完成的监听器
		mediaPlayer.setOnCompletionListener(this);
	    }
	    // textureView添加可得到曲面的监听器
	    pai_add_all_pic_vedio.setSurfaceTextureListener(this);

	    // 判断删除
	    if (hsv != null) {
		pai_add_all_pic_fl.removeView(hsv);
		hsv = null;
	    }
	}

	// The room name is shown for every type.
	pai_add_all_pic_room.setText(homeDetail.getHome_detail_name());
    }
}
