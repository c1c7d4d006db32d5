/*
 * Click handler that moves on to the house-photo screen only when at least one picture slot holds
 * a captured video or image.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

/**
 * 添加拍摄视频或者添加图片点击监听
 * 
 */
class AddAllPhotoNextListener implements View.OnClickListener{


	final AddAllPhotoActivity owner;
	AddAllPhotoNextListener(AddAllPhotoActivity context){
		this.owner = context;
	}

	@Override
	public void onClick(View v) {
		// Stops at the first entry whose currentPic is not the empty string; a null value also
		// counts as filled, because the empty string does not equal null.
		boolean flag = false;
		for (int i = 0; i < owner.pictures.size(); i++) {
			Object str = ((Map) owner.pictures.get(i)).get("currentPic");
			if(!"".equals(str)){
				flag = true;
				break;
			}
		}
		if(flag){
			System.out.println("当前已有视频或者图片");
			Bundle bd = new Bundle();
			bd.putInt("house_detail_id", owner.houseDetailId);
			bd.putString("homeType", owner.roomSummary);
			// Passes on the house detail id and room summary, and opens the next screen with
			// request code 10002.
			owner.itActivity(AddHousePhotoActivity_.class, bd, 10002);
		}else{
			// With no filled slot, a toast asks the user to shoot a video or picture.
			owner.showShortToast("请拍摄视频或图片");
		}
	}
}
