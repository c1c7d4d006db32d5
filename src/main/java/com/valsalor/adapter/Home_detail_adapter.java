/*
 * Shows room detail records held as HomeDetailFromUrlBean items and picks each row's layout from
 * the bean's type. Type "0" gives a paged strip of pictures, or one picture when the count is 1.
 * Type "1" gives one clickable picture. Any other type hides mainItem and the media frame. Images
 * come either from local files through AboutPictureProcess or through ImageLoader, chosen once by
 * isLocal. Rows are recycled through a DetailViewHolder, so every bind resets the visibility,
 * clickability and scroll views that an earlier position may have changed.
 */
package com.valsalor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.bean.HomeDetailFromUrlBean;
import com.valsalor.utils.AboutPictureProcess;
import com.valsalor.utils.imageLoader.ImageLoader;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

public class Home_detail_adapter extends BaseAdapter{
    private List<HomeDetailFromUrlBean> detail_url_home = new ArrayList<HomeDetailFromUrlBean>();
    private LayoutInflater inflater;
	private ImageLoader imageLoader;//加载图片
	int startX = 0;
	int endX;
	int item = 0;
	int screenWidth;
	Context context;
	boolean isLocal;
	public Home_detail_adapter(List<HomeDetailFromUrlBean> list,Context con,int w,boolean isL){
    	detail_url_home = list;
    	imageLoader = new ImageLoader();
    	context = con;
    	inflater = LayoutInflater.from(con);
    	screenWidth = w;
    	isLocal = isL;
     }
    
	@Override
	public int getCount() {
		return detail_url_home.size()!=0?detail_url_home.size():0;
	}

	@Override
	public Object getItem(int position) {
		return detail_url_home!=null?detail_url_home.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DetailViewHolder viewHolder;
		if(null == convertView){
			viewHolder = new DetailViewHolder(this);
			convertView = inflater.inflate(R.layout.pai_add_all_picture_item_record,null);
			viewHolder.mainItem = (LinearLayout) convertView.findViewById(R.id.pai_home_main_item);
			viewHolder.flLayout = (RelativeLayout) convertView.findViewById(R.id.pai_add_all_pic_fl);
			viewHolder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.pai_add_all_pic_buttom);
			viewHolder.paiLayout = (LinearLayout) convertView.findViewById(R.id.pai_add_all_pic_pai);
			viewHolder.picImage = (ImageView) convertView.findViewById(R.id.pai_add_all_pic_pic);
			viewHolder.playImage = (ImageView) convertView.findViewById(R.id.pai_add_all_pic_play);
			viewHolder.repaiLayout = (LinearLayout) convertView.findViewById(R.id.pai_add_all_pic_repai);
			viewHolder.roomText = (TextView) convertView.findViewById(R.id.pai_add_all_pic_room);
			viewHolder.videoTexture = (TextureView) convertView.findViewById(R.id.pai_add_all_pic_vedio);
			viewHolder.picImage.setAdjustViewBounds(true);
			// The 16:9 frame size is set only on first inflation, and recycled rows keep it. For
			// example, a width of 1080 gives 1080×607.
			LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(screenWidth, screenWidth*9/16);//以宽为标准。w:h=16:9 resize
			viewHolder.flLayout.setLayoutParams(rp);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (DetailViewHolder)convertView.getTag();
		}
		// These params are rebuilt on every bind because type "0" rows remove the bottom bar and
		// re-add it with them.
		RelativeLayout.LayoutParams btnRP = new RelativeLayout.LayoutParams(screenWidth, screenWidth*9/16/4);
		btnRP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		viewHolder.bottomLayout.setLayoutParams(btnRP);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// The display width, rather than screenWidth, is what goes to the image loader for each
		// picture.
		int width = wm.getDefaultDisplay().getWidth();
		HomeDetailFromUrlBean H = detail_url_home.get(position);
		String type = H.getType();
		Log.e("TAG", "bean 99999999999999999999 :"+H.getType());
		viewHolder.mainItem.setVisibility(View.VISIBLE);
		viewHolder.flLayout.setVisibility(View.VISIBLE);
		// Scroll views added by an earlier bind are removed, whatever the type of this one.
		for(int i = viewHolder.flLayout.getChildCount()-1;i >= 0;i--){
			if(viewHolder.flLayout.getChildAt(i) instanceof HorizontalScrollView)viewHolder.flLayout.removeViewAt(i);
		}
		if("0".equals(type)){
			Log.e("TAG", "bean 0000000000000000000000000000 :"+H.getType());
			viewHolder.paiLayout.setVisibility(View.GONE);
			viewHolder.picImage.setVisibility(View.GONE);
			viewHolder.repaiLayout.setVisibility(View.GONE);
			viewHolder.playImage.setVisibility(View.GONE);
			viewHolder.videoTexture.setVisibility(View.GONE);
			viewHolder.picImage.setClickable(false);
			viewHolder.flLayout.removeView(viewHolder.bottomLayout);
			HorizontalScrollView hs1 = new HorizontalScrollView(context);
			hs1.setFocusable(true);
			RelativeLayout rl1 = null;
			rl1 = getRel(H.getI1(),width);
			// getNumber must parse as an int, or Integer.parseInt throws NumberFormatException. It
			// sets both the strip width and the page count; for example, "3" on a 1080-wide screen
			// gives 3240.
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(screenWidth*Integer.parseInt(H.getNumber()), RelativeLayout.LayoutParams.MATCH_PARENT);
			viewHolder.flLayout.addView(hs1,lineParams);
			viewHolder.flLayout.addView(viewHolder.bottomLayout,btnRP);
			if(Integer.parseInt(H.getNumber())>1){
				rl1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
				LinearLayout liner = new LinearLayout(context);
				liner.setOrientation(LinearLayout.HORIZONTAL);
				hs1.addView(liner,lineParams);
				liner.addView(getRel(H.getI1(),width));
				// After I1 only getI2 to getI5 are read, so at most five pictures fill pages
				// whatever the count says.
				for(int i = 0;i < Integer.parseInt(H.getNumber())-1;i++){
					if(i == 0)liner.addView(getRel(H.getI2(),width));
					if(i == 1)liner.addView(getRel(H.getI3(),width));
					if(i == 2)liner.addView(getRel(H.getI4(),width));
					if(i == 3)liner.addView(getRel(H.getI5(),width));
				}
				hs1.setOnTouchListener(new DetailTouchListener(this));
			}else{
				// A local file is decoded right here; otherwise the path goes to ImageLoader
				// together with R.drawable.toilet and the display width.
				if(isLocal){
					Bitmap bitmap = AboutPictureProcess.getBitmap(H.getI1(), -1, 300*1024);
					viewHolder.picImage.setImageBitmap(bitmap);
				}else{
					imageLoader.loadImageAnsyW(H.getI1(), viewHolder.picImage, R.drawable.toilet,width);
				}
				viewHolder.picImage.setScaleType(ImageView.ScaleType.CENTER_CROP);//set scaleType
				viewHolder.picImage.setVisibility(View.VISIBLE);
			}
		}else if("1".equals(type)){
			Log.e("TAG", "bean 1111111111111111111111 :"+H.getType());
			viewHolder.paiLayout.setVisibility(View.GONE);
			viewHolder.repaiLayout.setVisibility(View.GONE);
			viewHolder.videoTexture.setVisibility(View.GONE);
			if(isLocal){
				Bitmap bitmap = AboutPictureProcess.getBitmap(H.getI1(), -1, 300*1024);
				viewHolder.picImage.setImageBitmap(bitmap);
			}else{
				imageLoader.loadImageAnsyW(H.getI1(), viewHolder.picImage, R.drawable.toilet,width);
			}
			// Clickability is set to true explicitly because a type "0" bind turns it off on the
			// same recycled view.
			viewHolder.picImage.setClickable(true);
			viewHolder.picImage.setVisibility(View.VISIBLE);
			viewHolder.picImage.setScaleType(ImageView.ScaleType.CENTER_CROP);//set scaleType
			viewHolder.picImage.setOnClickListener(new ItemImgClickListener(this, H));
		}else{
			// Hidden views are made visible again at the start of the next bind.
			viewHolder.mainItem.setVisibility(View.GONE);
			viewHolder.flLayout.setVisibility(View.GONE);
		}
		// The room label is set from getPosition for every type, including rows whose content is
		// hidden.
		viewHolder.roomText.setText(H.getPosition());
		return convertView ;
	}
	
	/**
	 * The tile width uses the field this.screenWidth. The parameter of the same name, which
	 * receives the display width, goes only to the remote loader.
	 */
	private RelativeLayout getRel(String path,int screenWidth) {
		RelativeLayout rl = new RelativeLayout(context);
		rl.setLayoutParams(new AbsListView.LayoutParams(this.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
		rl.setBackgroundColor(Color.parseColor("#f4f4f4"));
		ImageView img = new ImageView(context);
		img.setAdjustViewBounds(true);
		rl.addView(img,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
		if(isLocal){
			Bitmap bitmap = AboutPictureProcess.getBitmap(path, -1, 300*1024);
			img.setImageBitmap(bitmap);
		}else{
			imageLoader.loadImageAnsyW(path, img, R.drawable.toilet,screenWidth);
		}
		img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return rl;
	}
    /**
     * Clears the list object passed to the constructor, so the caller's list is emptied as well.
     * It then notifies the ListView so it redraws with zero rows.
     */
    public void clear(){
    	detail_url_home.clear();
    	notifyDataSetChanged();
    }
}
