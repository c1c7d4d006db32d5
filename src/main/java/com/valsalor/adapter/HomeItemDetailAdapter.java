/*
 * Renders each room record as a 16:9 media row. A record with no current picture gets an empty
 * zero-height row. One with pictures but no video gets a picture strip that pages horizontally.
 * Otherwise the row holds a TextureView video player. Picture paths come from the passed path maps
 * and from "home_picture" rows queried through DatabaseHelper. Video URLs are written into urlList
 * so the surface listener can read them once the TextureView's surface appears. Each MediaPlayer,
 * thumbnail and play icon is kept in maps keyed by position, and stopMedia walks these maps to
 * pause and rewind other rows. In "fastSend" mode every row takes the video path, the database is
 * not queried, and urlList must already hold each URL.
 */
package com.valsalor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.utils.AboutPictureProcess;
import com.yipai.realestate.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeItemDetailAdapter extends BaseAdapter {

	HashMap<Integer, MediaPlayer> mediaPlayerMap = new HashMap<Integer, MediaPlayer>();
	HashMap<Integer, ImageView> imgMap = new HashMap<Integer, ImageView>();
	HashMap<Integer, ImageView> bottonMap = new HashMap<Integer, ImageView>();
	/**
	 * Shared by all ListOnTouch instances. A down event stores its x here, and up and move events
	 * measure the drag from it.
	 */
	int startX = 0;
	int endX;
	int item = 0;
	private LayoutInflater inflater;
	private List<Object> list;
	private List<Map<String,String>> listPath;
	/**
	 * Indexed by position, so it must be at least as long as the list; getView and the surface
	 * listener read and write urlList[position].
	 */
	String [] urlList;
	DatabaseHelper db;
	private String command;
	int screenWidth;

	public HomeItemDetailAdapter(Context context, List<Object> home,
			List<Map<String, String>> listPath, String[] urlList,String command,DatabaseHelper db,int screenWidth) {
		this.mContext = context;
		this.list = home;
		this.listPath = listPath;
		this.urlList = urlList;
		this.db = db;
		this.command = command;
		this.screenWidth = screenWidth;
		this.inflater = LayoutInflater.from(mContext);
	}

	private Context mContext;

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Log.e("Log", "path=="+position);
		// Every call inflates a new row and ignores convertView. Each bind therefore gets a fresh
		// holder, and a video row gets a fresh MediaPlayer and surface listener.
		final PictureViewHolder holder = new PictureViewHolder();
		convertView = inflater.inflate(R.layout.pai_add_all_picture_item_record,
					null);
		holder.flLayout = (RelativeLayout) convertView.findViewById(R.id.pai_add_all_pic_fl);
		holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.pai_add_all_pic_buttom);
		holder.paiLayout = (LinearLayout) convertView.findViewById(R.id.pai_add_all_pic_pai);
		holder.picImage = (ImageView) convertView.findViewById(R.id.pai_add_all_pic_pic);
		holder.playImage = (ImageView) convertView.findViewById(R.id.pai_add_all_pic_play);
		holder.repaiLayout = (LinearLayout) convertView.findViewById(R.id.pai_add_all_pic_repai);
		holder.roomText = (TextView) convertView.findViewById(R.id.pai_add_all_pic_room);
		holder.videoTexture = (TextureView) convertView.findViewById(R.id.pai_add_all_pic_vedio);
		holder.picImage.setAdjustViewBounds(true);
		// Height is width*9/16 with integer division. For example, a width of 1080 gives 607, and
		// the bottom bar gets a quarter of that, 151.
		LinearLayout.LayoutParams telp = new LinearLayout.LayoutParams(screenWidth, screenWidth*9/16);//以宽为标准。w:h=16:9 resize
		RelativeLayout.LayoutParams brp = new RelativeLayout.LayoutParams(screenWidth, screenWidth*9/16/4);
		brp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		holder.flLayout.setLayoutParams(telp);
		holder.bottomLayout.setLayoutParams(brp);
		
		// Replacing the row with an empty RelativeLayout of height 0 collapses records that have
		// no current picture.
		if(!"fastSend".equals(command) && "".equals(listPath.get(position).get("currentPic"))){//无图片
			convertView  = new RelativeLayout(mContext);
		    convertView .setLayoutParams(new AbsListView.LayoutParams(screenWidth, 0));
		}else if(!"fastSend".equals(command) && "".equals(((EntityHomeDetail) list.get(position)).getHome_detail_record())){//无视频，显示图片
			holder.paiLayout.setVisibility(View.GONE);
			holder.picImage.setVisibility(View.GONE);
			holder.repaiLayout.setVisibility(View.GONE);
			holder.playImage.setVisibility(View.GONE);
			holder.videoTexture.setVisibility(View.GONE);
			// Pictures not flagged "true" become extra pages of the strip. The "true" ones serve
			// as video thumbnails in the branch below.
			List<Object> pList = db.queryWithCondition("home_picture",
					"home_picture_home_detail_id=?", new String[] { ((EntityHomeDetail) list
							.get(position)).getHome_detail_id() + ""});
			List<String> picPathList = new ArrayList<String>();
			for(int i = 0;i <pList.size(); i++){
				if(!"true".equals(((EntityHomePicture)pList.get(i)).getHome_picture_boolean())){
					picPathList.add(((EntityHomePicture)pList.get(i)).getHome_picture_current());
				}
			}
			Log.e("Log", picPathList.size()+"");
			Bitmap bps =  AboutPictureProcess.getBitmap(listPath.get(position).get("currentPic"), -1, 300*1024);
			holder.flLayout.setFocusable(true);
			// bottomLayout is removed and re-added after the scroll view so that, as the later
			// child of the RelativeLayout, it draws on top of the pictures.
			holder.flLayout.removeView(holder.bottomLayout);
			HorizontalScrollView hs1 = new HorizontalScrollView(mContext);
			hs1.setFocusable(true);
			RelativeLayout rl1 = null;
			rl1 = getRel(position,bps);
			// The strip is one screen width per page: the current picture plus each extra one. For
			// example, two extras on a 1080-wide screen make it 3240 wide.
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(screenWidth*(picPathList.size()+1), RelativeLayout.LayoutParams.MATCH_PARENT);
			holder.flLayout.addView(hs1,lineParams);
			holder.flLayout.addView(holder.bottomLayout,brp);
			holder.roomText.setText((((EntityHomeDetail) list
					.get(position))
					.getHome_detail_name())+"");
			if(picPathList.size()>0){
				rl1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
				LinearLayout liner = new LinearLayout(mContext);
				liner.setOrientation(LinearLayout.HORIZONTAL);
				hs1.addView(liner,lineParams);
				// The first page repeats bps, the row's current picture; the extra pictures follow
				// in query order.
				liner.addView(getRel(position, bps));
				for(int i = 0;i<picPathList.size();i++){
					Bitmap bitmap = AboutPictureProcess.getBitmap(picPathList.get(i), -1, 300*1024);
					liner.addView(getRel(position, bitmap));
				}
				ListOnTouch touch = new ListOnTouch();
				touch.row = position;
				touch.pages = picPathList.size()+1;
				hs1.setOnTouchListener(touch);
			}else{
				// With no extra pictures the strip stays empty, and the single picture shows in
				// picImage instead.
				holder.picImage.setImageBitmap(bps);
				holder.picImage.setScaleType(ImageView.ScaleType.CENTER_CROP);//set scaleType
				holder.picImage.setVisibility(View.VISIBLE);
			}
		}else{//存在视频
			if("fastSend".equals(command)){
				holder.bottomLayout.setVisibility(View.GONE);
			}
			holder.paiLayout.setVisibility(View.GONE);
			holder.repaiLayout.setVisibility(View.GONE);
			holder.picImage.setVisibility(View.GONE);
			if(!"fastSend".equals(command)){
				List<Object> pList = db.queryWithCondition("home_picture",
						"home_picture_home_detail_id=?", new String[] { ((EntityHomeDetail) list
								.get(position)).getHome_detail_id() + ""});
				// Each picture flagged "true" replaces the previous image, so the last such row in
				// the query result is the thumbnail left showing.
				for(int i = 0;i <pList.size(); i++){
					if("true".equals(((EntityHomePicture)pList.get(i)).getHome_picture_boolean())){
						String picPath = ((EntityHomePicture)pList.get(i)).getHome_picture_current();
						Log.e("dawn", "home item ======"+picPath);
						Bitmap bp =  AboutPictureProcess.getBitmap(picPath, -1, 300*1024);
						holder.picImage.setImageBitmap(bp);
						holder.picImage.setVisibility(View.VISIBLE);
					}
				}
			}
			holder.picImage.setScaleType(ImageView.ScaleType.CENTER_CROP);//set scaleType
			final MediaPlayer mediaPlayer = new MediaPlayer();
			// prepared stays false until onPrepared fires. This stops the click handler from
			// starting a player that is still loading or whose data source failed.
			holder.prepared = false;
			if(!"fastSend".equals(command)){
				Log.d("TAG", "urlList:"+(urlList!=null));
				Log.d("TAG", "list:"+(list!=null));
				urlList[position] = ((EntityHomeDetail) list.get(position))
					.getHome_detail_record();//获取记录表保存的视频url
			}
			// Playback is wired through the surface listener because a MediaPlayer needs a
			// Surface, and that exists only once the TextureView's SurfaceTexture is available.
			holder.videoTexture.setSurfaceTextureListener(new SurfaceTextureListener(mediaPlayer, position,holder));

			// Players are kept by position so stopMedia can pause other rows; a player created for
			// a position replaces the earlier one in the map, which is released when its surface goes.
			mediaPlayerMap.put(position, mediaPlayer);//put mediaPlayer
			imgMap.put(position, holder.picImage);
			bottonMap.put(position, holder.playImage);

			holder.videoTexture.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// A tap toggles playback. Pausing shows the play icon, and starting requires
					// the player to be prepared.
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
						holder.playImage.setVisibility(View.VISIBLE);
					} else if (holder.prepared) {
						mediaPlayer.start();
						holder.playImage.setVisibility(View.GONE);
					}
				}

			});

			mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(holder));//视频播放完毕回调
			if(!"fastSend".equals(command)){
				holder.roomText.setText(""+((EntityHomeDetail) list.get(position))
						.getHome_detail_name());
			}else{
				holder.roomText.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	/**
	 * Turns a horizontal drag into paging by whole screen widths; each strip tracks its own
	 * current page.
	 */
	class ListOnTouch implements View.OnTouchListener{
		/**
		 * page is the index of the page currently shown, row is the list position, and pages is
		 * the total count including the first picture.
		 */
		int page = 0;
		int row;
		int pages;
		public boolean onTouch(View v, MotionEvent event) {
			int i = page;
			int tmp = 0;
			// The cases match MotionEvent ACTION_DOWN (0), ACTION_UP (1) and ACTION_MOVE (2).
			// Returning true consumes every event, so the HorizontalScrollView never scrolls on
			// its own; only the scrollTo and scrollBy calls here move it.
			switch(event.getAction()){
			case 0:
				startX = (int) event.getX();
				// Touching a strip pauses and rewinds every other row's video, since
				// stopMedia(row, row) spares only this row.
				stopMedia(row, row);
				break;
			case 1:
				 endX = (int) event.getX();
				 // A negative drag (finger moved left) advances one page, and anything else,
				 // including a zero-distance tap, goes back one. For example, with pages 3 and
				 // page 0, a left swipe scrolls to screenWidth and sets page 1; at page 2 a
				 // further left swipe does nothing.
				 tmp = endX -startX;
				  if(tmp<0){
					  // The page limit is the number of pictures in this strip.
					  if(i+1<pages){
						  v.scrollTo(screenWidth*(i+1), 0);
						  page = i+1;
						  stopMedia(row, row);
					  }
				  }else{
					  if(i-1>=0){
						  v.scrollTo(screenWidth*(i-1), 0);
						  page = i-1;
						  stopMedia(row, row);
					  }
				  }
				break;
			case 2:
				endX = (int) event.getX();
				tmp = endX -startX;
				// While the drag exceeds 20 px either way, the strip moves 2 px per move event.
				// The up event then snaps it to a page boundary.
				if(tmp>20){
					v.scrollBy(2, 0);
					
				}else if(tmp<-20){
					v.scrollBy(-2, 0);
				}
				break;
			}
			return true;
		}
		
	}
	/**
	 * Builds one page: a grey tile one screen wide and full height, with the bitmap center-cropped
	 * inside. A null bitmap leaves just the grey tile.
	 */
	private RelativeLayout getRel(int position,Bitmap bitmap) {
		RelativeLayout rl = new RelativeLayout(mContext);
		rl.setLayoutParams(new AbsListView.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
		rl.setBackgroundColor(Color.parseColor("#f4f4f4"));
		ImageView img = new ImageView(mContext);
		if(bitmap!=null)img.setImageBitmap(bitmap);
		img.setAdjustViewBounds(true);
		rl.addView(img,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
		img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return rl;
	}
	class SurfaceTextureListener implements
			android.view.TextureView.SurfaceTextureListener {
		private MediaPlayer surfaceMedia;
		private int position;
		private PictureViewHolder holder;
		private Surface mSurface;

		SurfaceTextureListener(MediaPlayer m, int position,PictureViewHolder holder) {
			this.position = position;
			this.surfaceMedia = m;
			this.holder = holder;
		}

		/**
		 * Runs when the TextureView gets its surface. reset returns the player to idle so a data
		 * source can be set. prepareAsync then prepares off the UI thread, and the prepared
		 * listener starts playback and hides the thumbnail and play icon.
		 */
		public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
				int height) {
			final String url = urlList[position];
			surfaceMedia.reset();
			surfaceMedia.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mediaPlayer) {
					Log.v("TAG", "onPrepared");
					holder.prepared = true;
					surfaceMedia.start();
					holder.picImage.setVisibility(View.GONE);
					holder.playImage.setVisibility(View.GONE);
				}
			});
			try {
				Uri uri = Uri.parse(url);
				// Content URIs are opened through the ContentResolver and passed as a file
				// descriptor with offset and length. Anything else goes to setDataSource as a path
				// or URL string.
				if ("content".equals(uri.getScheme())) {//视频直接从拍摄的本地获取
					AssetFileDescriptor fd = mContext.getContentResolver()
							.openAssetFileDescriptor(uri, "r");
					surfaceMedia.setDataSource(fd.getFileDescriptor(),
							fd.getStartOffset(), fd.getLength());
				} else {//视频从指定链接url获取，这里大多为本地路径
					surfaceMedia.setDataSource(url);
				}
				mSurface = new Surface(surface);
				surfaceMedia.setSurface(mSurface);
				surfaceMedia.prepareAsync();
			} catch (IllegalArgumentException e) {
				// After any of these failures the player never becomes prepared, so the row keeps
				// its thumbnail and taps do nothing.
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} // end try
		}// end onSurfaceTextureAvailable

		public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
				int width, int height) {
		}

		/**
		 * Returning true tells the TextureView to release the SurfaceTexture.
		 */
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			// If the map still holds this player for the position, it is only reset, so stopMedia
			// can still query it. A player that a newer bind has replaced is released.
			holder.prepared = false;
			if (mediaPlayerMap.get(position) == surfaceMedia) {
				surfaceMedia.reset();
			} else {
				surfaceMedia.release();
			}
			if (mSurface != null) {
				mSurface.release();
				mSurface = null;
			}
			return true;
		}

		public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		}
	}

	class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
		private PictureViewHolder holder;

		PlaybackCompletionListener(PictureViewHolder holder) {
			this.holder = holder;
		}

		/**
		 * prepared stays true, so the next tap's start() replays the clip from the beginning.
		 */
		public void onCompletion(MediaPlayer mp) {
			holder.playImage.setVisibility(View.VISIBLE);
		}
	}

	class PictureViewHolder {
		LinearLayout repaiLayout;
		ImageView playImage;
		ImageView picImage;
		LinearLayout paiLayout;
		RelativeLayout flLayout;
		RelativeLayout bottomLayout;
		TextureView videoTexture;
		TextView roomText;
		boolean prepared;
	}

	/**
	 * Pauses and rewinds every playing player with an index below position or above i, and shows
	 * its play icon. Positions from position to i are left alone, so passing the same row twice
	 * spares just that row. Exceptions, such as one from a player in an illegal state, are logged
	 * and the loop moves on.
	 */
	public void stopMedia(int position,int i) {
		for (int k = 0; k < position; k++) {
			if (mediaPlayerMap.get(k) != null
					&& mediaPlayerMap.get(k).isPlaying()) {
				Log.i("TAG", "do stop:" + k);
				try {
					mediaPlayerMap.get(k).pause();
					mediaPlayerMap.get(k).seekTo(0);
					bottonMap.get(k).setVisibility(View.VISIBLE);
				} catch (Exception e) {
					Log.i("TAG", "mediaPlayer stop Exception");
				}
			}
		}

		for (int k = i + 1; k < getCount(); k++) {
			if (mediaPlayerMap.get(k) != null
					&& mediaPlayerMap.get(k).isPlaying()) {
				Log.i("TAG", "do stop:" + k);
				try {
					mediaPlayerMap.get(k).pause();
					mediaPlayerMap.get(k).seekTo(0);
					bottonMap.get(k).setVisibility(View.VISIBLE);
				} catch (Exception e) {
					Log.i("TAG", "mediaPlayer stop Exception");
				}
			}
		}
	}

}
