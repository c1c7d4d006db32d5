/*
 * Handler for the sent-message screen that turns fetched JSON into the phone record list and the
 * project header. Message 0 carries the JSON text, 1 shows a network error toast, 600 asks the
 * screen to log in again, and any other code shows a data error toast. Parsing and view updates
 * share one try block, so any failure shows the json error toast and stops at that field.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.valsalor.bean.Bean_content_record;
import com.valsalor.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息有人看我 获取是否发送短信获取handler
 * 
 */
class ContentRecordHandler extends Handler{

	final Content_have_been_record owner;
	
	ContentRecordHandler(Content_have_been_record context){
		owner = context;
	}

	public void dispatchMessage(android.os.Message msg) {
		switch (msg.what) {
		case 0:
			String msg_content_record =(String)msg.obj;
			try {
				JSONObject jsonObject = new JSONObject(msg_content_record);
				JSONObject jsonObject2 =jsonObject.getJSONObject("project");
				// The telephone value is read as a string and parsed again as an array; each
				// element gives one record with its telephone and time.
				JSONArray jsonArray = new JSONArray(jsonObject.getString("telephone"));
				for(int i=0;i<jsonArray.length();i++){
					Bean_content_record bean_content_record = new Bean_content_record();
					bean_content_record.setTelephone(jsonArray.getJSONObject(i).getString("telephone"));
					bean_content_record.setTime(jsonArray.getJSONObject(i).getString("time"));
					// Records are appended to the owner's list without clearing it first.
					owner.records.add(bean_content_record);
				}
				String unit = "";
				// The unit label is added only when square is non-empty, numeric and not zero, and
				// total is non-empty; for total 120 and square 90 the heading reads 120万/ followed
				// by 单价.
				if(!StringUtils.checkNull(jsonObject2.getString("square")) && StringUtils.checkMath(jsonObject2.getString("square"))&& !StringUtils.checkNull(jsonObject2.getString("total")) && Integer.parseInt(jsonObject2.getString("square"))!=0){
					unit = "单价";
					int unitPrice = Integer.parseInt(jsonObject2.getString("square"))*10000/Integer.parseInt(jsonObject2.getString("square"));
				}
				owner.headTitle.setText(jsonObject2.getString("name"));
				// An empty field hides its view, but the text is still set afterwards, so hidden
				// views also get the formatted string.
				if(StringUtils.checkNull(jsonObject2.getString("total"))){
					owner.headSquare.setVisibility(View.GONE);
				}
				owner.headSquare.setText((Html.fromHtml("<h1>" + jsonObject2.getString("total")+ "万" + "/</h1>" + unit)));
				owner.headNumber.setText("编号："+jsonObject2.getString("id"));
				owner.headRoom.setText(jsonObject2.getString("address"));
				// Floor is also hidden when it is "0"; it is shown as floor/floorEnd, e.g.
				// 楼层：5/18.
				if(StringUtils.checkNull(jsonObject2.getString("floor")) || jsonObject2.getString("floor").equals("0")){
					owner.headFloor.setVisibility(View.GONE);
				}
				owner.headFloor.setText("楼层："+jsonObject2.getString("floor")+"/"+jsonObject2.getString("floorEnd"));
				// Area is hidden when square is empty or "0", and is otherwise shown with a m²
				// suffix.
				if(StringUtils.checkNull(jsonObject2.getString("square")) || jsonObject2.getString("square").equals("0")){
					owner.headArea.setVisibility(View.GONE);
				}
				owner.headArea.setText("面积："+jsonObject2.getString("square")+"m²");
				if(StringUtils.checkNull(jsonObject2.getString("introduction"))){
					owner.headSynopsis.setVisibility(View.GONE);
				}
				owner.headSynopsis.setText("简介："+jsonObject2.getString("introduction"));
				if(StringUtils.checkNull(jsonObject2.getString("map"))){
					owner.headLocation.setVisibility(View.GONE);
				}
				owner.headLocation.setText("地址："+jsonObject2.getString("map"));
				
				// The adapter is emptied and refilled from the whole records list before it
				// redraws.
				owner.adapter.clear();
				owner.adapter.appendList(owner.records);
				owner.adapter.notifyDataSetChanged();
				
				
			} catch (Exception e) {		
				owner.showShortToast("json object error");
				e.printStackTrace();
			}
			break;
		case 1:
			owner.showShortToast("网络异常");
			break;
		case 600:
			owner.relogin();
			break;
		default:
			owner.showShortToast("数据访问出错");
		}
	}
}
