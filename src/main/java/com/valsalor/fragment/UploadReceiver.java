/*
 * Turns broadcast commands from the upload, delete and share work into home-screen updates. The
 * command extra selects a branch. Most branches post a code to the activity's handler, while
 * progress, deletion and share records act on views or the house database directly. Upload
 * progress is tracked in activity maps keyed by house_detail_id, and the static instanceCount
 * serves as the progress bar's high-water mark. Commands not matched by name end in a generic
 * send-result branch driven by the isSuccess extra.
 */
package com.valsalor.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.valsalor.activity.BaseActivity;
import com.valsalor.bean.EntityFriend;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.bean.EntityMessage;
import com.valsalor.utils.AndroidFileUtil;
import com.valsalor.utils.StringUtils;
import com.yipai.realestate.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class UploadReceiver extends BroadcastReceiver {
	final Activity_Home activity;

	UploadReceiver(Activity_Home home) {
		this.activity = home;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String command = intent.getStringExtra("command");
		// The close command finishes the context after casting it to BaseActivity, so the receiver
		// must be registered with such an activity.
		if (!StringUtils.checkNull(command) && "close".equals(command)) {
			((BaseActivity) context).finish();
		} else if ("hasMessage".equals(command)) {

		} else if ("releaseRepeatNum".equals(command)) {
			activity.pageIndex++;
			activity.flushList();
		} else if ("repeatLogin".equals(command)) {
			// 账户在其他手机登录

			if (!activity.hasLoaded) {
				activity.hasLoaded = true;
				LayoutInflater inflater = LayoutInflater.from(activity
						.getActivity());

				View layout = inflater.inflate(
						R.layout.pai_repeat_login_dialog, null);
				// Neither the back key nor an outside touch can cancel this dialog, so its login
				// button is the only way to close it.
				final Dialog dialog = new AlertDialog.Builder(activity
						.getActivity()).setView(layout).setCancelable(false)
						.create();
				((Button) layout.findViewById(R.id.pai_repeat_login_certain))
						.setOnClickListener(new LoginClickListener(this, dialog));
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		} else if ("releaseRepeatFail".equals(command)) {
			// Clearing the high-water mark lets the next upload's progress bar start again from
			// zero.
			Activity_Home.instanceCount = 0;
			activity.handler.sendEmptyMessage(4);
		} else if ("refresh".equals(command)) {
			Log.e("TAG", "refresh+++++++++++++++++++++++++++refresh");
			activity.flushList();
		} else if ("uploadNum".equals(command)) {
			// 上传进度
			String id = intent.getStringExtra("house_detail_id") + "";

			// On the first progress broadcast for a house, the list is rebuilt once and the id is
			// recorded as seen, so later broadcasts skip this step. Progress is then drawn only
			// when that house has a progress line.
			if ((activity).progressStates.get(id) == null) {
				activity.flushList();
				(activity).progressStates.put(id, false);
			}

			if (activity.progressLineMap.get(id) != null) {
				activity.adapter.getProgressLineMap().get(id)
						.setVisibility(View.VISIBLE);

				// Both values start from the stored byte total. Only a broadcast with uploadEnd
				// set writes the new total back, so mid-file chunks are shown on top of the stored
				// total without being accumulated.
				long uploaded = activity.uploadedBytes.get(id);

				long upload = (activity.uploadedBytes.get(id));
				if (!intent.getBooleanExtra("uploadEnd", false)) {
					upload += intent.getLongExtra("uploadNum", 0);
				} else {
					upload = intent.getLongExtra("uploadNum", 0) + uploaded;
					activity.uploadedBytes.put(id, upload);
				}
				// 只进行一次文件大小查找
				if (activity.totalBytes.get(id) == 0L) {
					activity.totalBytes.put(id,
							AndroidFileUtil.getAllFileNum(activity
									.getActivity(), id));
				}
				// The percentage uses total/100 as the divisor. With 2,000,000 total bytes the
				// divisor is 20,000, so 500,000 uploaded bytes gives 25.
				int nowVlue = (int) (upload / ((activity.totalBytes.get(id)) / 100));

				// The bar only moves forward, and a lower value is ignored. instanceCount is
				// static, so all houses share it.
				if (nowVlue > Activity_Home.instanceCount) {
					activity.progressBarMap.get(id)
							.setProgress(nowVlue);
					Activity_Home.instanceCount = nowVlue;
				}

				Log.e("home",
						"uploadNum:" + intent.getLongExtra("uploadNum", 0)
								+ " upload:" + Activity_Home.instanceCount);
			}

		} else if ("allSuccess".equals(command)) {
			final String house_detail_id = intent
					.getStringExtra("house_detail_id");
			// With no progress line for this house, a generic success text is sent. Otherwise the
			// line is hidden and the text uses the community name from the matching house_detail
			// row, which must exist because get(0) is read directly.
			if (activity.progressLineMap.get(house_detail_id) == null) {
				Activity_Home.instanceCount = 0;
				Message message = new Message();
				message.what = 5;
				message.obj = "上传成功";
				activity.handler.sendMessage(message);
			} else {
				Activity_Home.instanceCount = 0;
				activity.progressLineMap
						.get(house_detail_id).setVisibility(View.GONE);
				List<Object> result = new ArrayList<Object>();

				result = activity.houseDatabase
						.queryWithCondition("house_detail", "house_detail_id=?",
								new String[] { house_detail_id + "" });

				String nameCommunity = ((EntityHouseDetail) result.get(0))
						.getHouse_detail_community_name() + "上传成功";
				Message message = new Message();
				message.what = 5;
				message.obj = nameCommunity;
				activity.handler.sendMessage(message);
			}
		} else if ("uploadError".equals(command)) {
			String id = intent.getStringExtra("house_detail_id");

			Log.e("dawn", "uploadError:" + id);
			Log.e("dawn", "progresslinemap.size"
					+ activity.progressLineMap.size() + "pro.toString="
					+ activity.progressLineMap.toString());
			// Mirrors allSuccess, but sends code 8, which resets paging and reloads the list
			// before showing the failure text.
			if (activity.progressLineMap.get(id) == null) {

				Message message = new Message();
				message.what = 8;
				message.obj = "上传失败";
				activity.handler.sendMessage(message);
			} else {
				activity.progressLineMap.get(id)
						.setVisibility(View.GONE);
				List<Object> result = new ArrayList<Object>();
				result = activity.houseDatabase.queryWithCondition("house_detail",
						"house_detail_id=?", new String[] { id + "" });
				String nameCommunity = ((EntityHouseDetail) result.get(0))
						.getHouse_detail_community_name() + "上传失败";
				Message message = new Message();
				message.what = 8;
				message.obj = nameCommunity;
				activity.handler.sendMessage(message);
			}

		} else if ("reUpSuccess".equals(command)) {
			activity.flushList();
			Message message = new Message();
			message.what = 5;
			message.obj = "上传成功";
			activity.handler.sendMessage(message);
		} else {
			// Delete results arrive here. A failed delete sends the server's message as code 11
			// and stops.
			if ("DelPersonContent".equals(command)) {
				Log.e("TAG", "DelPersonContent");
				if (!intent.getBooleanExtra("isSuccess", false)) {

					Message msg = new Message();
					msg.what = 11;
					msg.obj = intent.getStringExtra("Msg") + "";
					activity.handler.sendMessage(msg);
					return;
				}
				Message msg = new Message();
				msg.what = 9;

				msg.arg1 = intent.getIntExtra("position", -1);
				msg.obj = intent.getStringExtra("JSON");
				activity.handler.sendMessage(msg);

				// 获取删除的房源的id
				String house_detail_id = intent.getStringExtra("project_id");
				// The project id is matched against house_detail_serial_number, and the local
				// row's own house_detail_id is then used for every child table. If the id is empty
				// or no row matches, control falls through to the isSuccess branch at the end.
				if (!StringUtils.checkNull(house_detail_id)) {
					List<Object> result = activity.houseDatabase
							.queryWithCondition("house_detail", "house_detail_serial_number=?",
									new String[] { house_detail_id });
					if (result != null && result.size() > 0) {
						List<Object> homeDetailResult = activity.houseDatabase.queryWithCondition(
								"home_detail", "home_detail_house_detail_id=?",
								new String[] { ((EntityHouseDetail) result
										.get(0)).getHouse_detail_id() + "" });

						// Each home_detail's pictures are deleted before the home_detail row
						// itself, and that row is kept when the picture delete returns -1.
						// release_repeat and house_detail go last, so child rows are removed
						// before their parent.
						for (int i = 0; i < homeDetailResult.size(); i++) {
							long resultSucessOne = activity.houseDatabase
									.delete2("home_picture",
											"home_picture_home_detail_id=?",
											new String[] { ((EntityHomeDetail) homeDetailResult
													.get(i)).getHome_detail_id()
													+ "" });
							if (resultSucessOne != -1) {
								activity.houseDatabase
										.delete2("home_detail", "home_detail_id=?",
												new String[] { ((EntityHomeDetail) homeDetailResult
														.get(i)).getHome_detail_id()
														+ "" });
							}
						}
						activity.houseDatabase
								.delete2("release_repeat",
										"release_repeat_house_id=?",
										new String[] { ((EntityHouseDetail) result
												.get(0)).getHouse_detail_id()
												+ "" });
						activity.houseDatabase
								.delete2("house_detail", "house_detail_id=?",
										new String[] { ((EntityHouseDetail) result
												.get(0)).getHouse_detail_id()
												+ "" });

						// 刷新列表
						activity.flushList();
						return;
					}
				}
			} else if ("shareUploadHouseResult".equals(command)) {
				String result = intent.getStringExtra("result");
				// For share results, 600 raises the repeat-login dialog and only "true" records a
				// local share message. Every share result returns before reaching the generic
				// branch.
				if ("600".equals(result)) {
					Message msg = new Message();
					msg.what = 0;
					activity.handler.sendMessage(msg);
				} else if ("false".equals(result)) {
					activity.showToast("分享失败");
				} else if ("true".equals(result)) {
					activity.showToast("分享成功");
					// 在本地也插入一份消息
					String dataId = intent.getStringExtra("dataId");
					String friendPhone = intent.getStringExtra("friendPhone");
					String house_name = intent.getStringExtra("house_name");
					String all_price = intent.getStringExtra("all_price");
					String home_type = intent.getStringExtra("home_type");
					Date date = new Date();
					SimpleDateFormat dFormat = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm");
					String time = dFormat.format(date);
					activity.houseDatabase.insert("message",
							new EntityMessage("share", "", friendPhone, time, 1, 0,
									"0", "1", "", "0", house_name, all_price,
									home_type, dataId, "", ""));
				}
				return;
			} else if ("shareUploadHouseResultAll".equals(command)) {
				String result = intent.getStringExtra("result");
				if ("600".equals(result)) {
					Message msg = new Message();
					msg.what = 0;
					activity.handler.sendMessage(msg);
				} else if ("false".equals(result)) {
					activity.showToast("分享全部好友失败");
				} else if ("true".equals(result)) {
					activity.showToast("分享全部好友成功");
					// 在本地也插入一份消息
					String dataId = intent.getStringExtra("dataId");
					String house_name = intent.getStringExtra("house_name");
					String all_price = intent.getStringExtra("all_price");
					String home_type = intent.getStringExtra("home_type");
					Date date = new Date();
					SimpleDateFormat dFormat = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm");
					String time = dFormat.format(date);
					// One share message is inserted per row of the local friend table, all with
					// the same timestamp; an empty table inserts none.
					List<Object> friendList = activity.houseDatabase.queryAll("friend");
					for (int i = 0; i < friendList.size(); i++) {
						String friendPhone = ((EntityFriend) friendList.get(i))
								.getFriend_phone();
						activity.houseDatabase.insert("message", new EntityMessage(
								"share", "", friendPhone, time, 1, 0, "0", "1", "",
								"0", house_name, all_price, home_type, dataId, "",
								""));
					}
				}
				return;
			}

			// Any other command is treated as a send result. isSuccess defaults to false, so a
			// missing extra is reported as a failure through code 11.
			boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
			Log.e("tag", "isLogin ->" + isSuccess);
			if (isSuccess) {
				Log.e("TAG", "SEND_SUCCESS");

				Message msg = new Message();
				msg.what = 10;
				// Appending an empty string turns a missing Msg into the text "null" rather than a
				// null object.
				msg.obj = intent.getStringExtra("Msg") + "";
				activity.handler.sendMessage(msg);

			} else {
				Message msg = new Message();
				msg.what = 11;
				msg.obj = intent.getStringExtra("Msg") + "";
				activity.handler.sendMessage(msg);
			}
		}
	}
}
