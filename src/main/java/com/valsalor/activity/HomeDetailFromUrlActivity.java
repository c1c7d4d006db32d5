/*
 * Shows one house's summary as a list header, its rooms as list rows and an optional map footer.
 * The data comes either from the local database or, through a background thread, from the server.
 * initData runs first: it opens the database, reads the screen width and, outside local mode,
 * starts HomeDetailLoadThread with dataId, while parseDetail turns server JSON into houseDetail.
 * setupViews builds the collect button, header and footer; in local mode it then fills houseDetail
 * from the database, writes it into the header and footer with bindDetails and hands its room list
 * to Home_detail_adapter.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valsalor.adapter.Home_detail_adapter;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.bean.EntityMessage;
import com.valsalor.bean.HomeDetailFromUrlBean;
import com.valsalor.bean.HouseDetailFromUrlBean;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房屋总介绍类，从URL获得
 * 
 */

@EActivity(R.layout.home_detail_from_url)
public class HomeDetailFromUrlActivity extends BaseActivity {

	/**
	 * Chooses the source: true reads the database by houseDetailId in setupViews, false fetches by
	 * dataId in initData.
	 */
	@Extra("isLocal")
	boolean localMode = false;// 本地模式标志

	/**
	 * When false, setupViews hides the skip button after addHeader may have shown it.
	 */
	@Extra("isUped")
	boolean isUploaded = false;// 房屋是否已匹配至中央服务器

	/**
	 * Only the value "fastSend" has an effect: addHeader then sets sendMode to 1.
	 */
	@Extra("command")
	String command; // 完全录制模式命令

	/**
	 * Turned into a decimal string key for every table query in loadFromDatabase.
	 */
	@Extra("house_detail_id")
	int houseDetailId = -1;// 房屋总介绍在数据库中的标识

	@Extra("dataId")
	String dataId;// 房屋从中央服务器获得的标识

	@Extra("shareId")
	String shareId;

	/**
	 * Key into the message table for markMessageCollected; when empty that method does nothing.
	 */
	@Extra("messageId")
	String messageId;

	// 是否完成需要等待的操作
	Boolean pendingFlag = false;

	private DatabaseHelper dbHelper;

	/**
	 * Filled in initData; setupAdapter reads its widthPixels, so initData must have run first.
	 */
	DisplayMetrics metrics;

	private List<Object> pendingObjects = new ArrayList<Object>();

	// 0-普通模式和分享模式；1-转播模式
	private int sendMode = 0;

	// 数据库缓存数据
	private List<Map<String, String>> mapRecords = new ArrayList<Map<String, String>>();
	/**
	 * Both lists are replaced, not appended to, by loadFromDatabase.
	 */
	private List<Object> houseDetailRecords = new ArrayList<Object>();
	private List<Object> homeRecords = new ArrayList<Object>();

	@ViewById(R.id.headtitle)
	TextView headTitle;

	@ViewById(R.id.back)
	LinearLayout backLayout;

	@ViewById(R.id.pai_home_item_detail_listview)
	ListView detailList;

	@ViewById(R.id.pai_home_item_detail_skip)
	ImageView skipButton;// 查看总体房屋按钮，默认隐藏

	@ViewById(R.id.editinfo_finish)
	ImageView finishButton;// 收藏按钮，默认隐藏

	@ViewById(R.id.finish_line)
	LinearLayout finishLine;// 收藏按钮区域

	/**
	 * Header views, all null until addHeader inflates the header; bindDetails writes into each of
	 * them.
	 */
	TextView promotionView, typeView, titleView, areaView, numberView,
			roomView, floorView, priceView, synopsisView, nameView, phoneView;
	TextView sellTypeView, houseTypeView;
	ImageView showAllButton;// 查看更多楼盘介绍
	LinearLayout promotionLine, numberLine, homeTypeLine, introductionLine,
			nameLine, houseTypeLayout;
	View dashFirst;

	// 列表底部布局，包含小地图
	View footerView;
	// 小地图地址
	TextView footerText;
	// 小地图图片
	LinearLayout footerPic;
	// 小地图底部线
	LinearLayout footerLine;

	Handler handler = new HomeDetailHandler(this);

	/**
	 * 获取房屋详情
	 * 
	 * @param id
	 *            房屋从中央服务器获得的标识
	 */
	private void fetchDetail(String id) {
		// Loading runs on a new thread, so this returns at once and does not itself set
		// houseDetail.
		new HomeDetailLoadThread(this, id).start();
	}

	private HouseDetailFromUrlBean houseDetail;

	/**
	 * 解析房屋详情
	 * 
	 * @param result
	 *            由服务器获得的JSON格式房屋数据
	 */
	final void parseDetail(String result) {
		// A new, empty bean is made first, so after a JSONException or an empty object,
		// houseDetail is non-null with no rooms and its other fields unset.
		houseDetail = new HouseDetailFromUrlBean();
		houseDetail.setDetails(new ArrayList<HomeDetailFromUrlBean>());
		try {
			// Text that is not a JSON object lands in the catch and leaves the empty bean made
			// above.
			JSONObject obj = new JSONObject(result);

			// getString throws a JSONException for any missing key, so if one field is absent none
			// of the later fields are set and the rooms stay empty.
			if (obj != null && obj.length() > 0) {
				String id = obj.getString("id");// 房屋数据id
				String floor = obj.getString("floor");// 房屋当前楼层
				String floorEnd = obj.getString("floorEnd");// 房屋总楼层
				String square = obj.getString("square");// 房屋面积
				String name = obj.getString("name");// 房屋所在小区名
				String total = obj.getString("total");// 房屋总价
				String introduction = obj.getString("introduction");// 房屋介绍语
				String title = obj.getString("title");// 房屋推广名称
				String address = obj.getString("address");// 几室几厅
				String map = obj.getString("map");// 房屋所在城镇（小地图名字）
				String x = obj.getString("x");// 房屋小地图经度
				String y = obj.getString("y");// 房屋小地图纬度
				String avg = obj.getString("avg");// 房屋单价
				String telephone = obj.getString("telephone");// 房屋联系电话
				String house_function = obj.getString("house_function");// 房屋是卖房还是出租
				String house_type = obj.getString("house_type");// 房屋类型(如居住区、公寓楼、商业楼)
				String rent_type = obj.getString("rent_type");// 房屋出租方式（作为租房时使用）
				String rent_total = obj.getString("rent_total");// 房屋出租价格（作为租房时使用）

				houseDetail.setId(id);
				houseDetail.setFloor(floor);
				houseDetail.setFloorEnd(floorEnd);
				houseDetail.setSquare(square);
				houseDetail.setName(name);
				houseDetail.setTotal(total);
				houseDetail.setAvg(avg);
				houseDetail.setIntroduction(introduction);
				houseDetail.setTitle(title);
				houseDetail.setAddress(address);
				houseDetail.setMap(map);
				houseDetail.setX(x);
				houseDetail.setY(y);
				houseDetail.setPhone(telephone);
				houseDetail.setSelltype(house_function);
				houseDetail.setHousetype(house_type);
				houseDetail.setRentingtype(rent_type);
				houseDetail.setRentingnum(rent_total);

				List<HomeDetailFromUrlBean> fills = new ArrayList<HomeDetailFromUrlBean>();
				// "detai" is either the text "false", meaning no rooms, or JSON text of a nested
				// array whose first element holds the room objects.
				String details = obj.getString("detai");
				if (!"false".equals(details)) {
					JSONArray array = new JSONArray(details);
					// Only the first inner array is read: "[[a,b],[c]]" yields rooms a and b, and
					// c is dropped.
					array = (JSONArray) array.opt(0);
					for (int i = 0; i < array.length(); i++) {
						HomeDetailFromUrlBean fill = new HomeDetailFromUrlBean();
						JSONObject item = (JSONObject) array.opt(i);

						// Every room key is required; one missing key ends the loop through the
						// catch, so no room at all is stored.
						String position = item.getString("position");// 房屋部分名
						String type = item.getString("type");// 拍摄类型
						String dir = item.getString("dir");// 拍摄朝向
						String video = item.getString("video");// 拍摄视频名
						String number = item.getString("number");// 拍摄照片数量
						String i1 = item.getString("i1");// 拍摄第一张照片名
						String i2 = item.getString("i2");// 第二张
						String i3 = item.getString("i3");// 第三张
						String i4 = item.getString("i4");// 第四张
						String i5 = item.getString("i5");// 第五张

						fill.setPosition(position);
						fill.setType(type);
						fill.setDir(dir);
						fill.setVideo(video);
						fill.setNumber(number);
						fill.setI1(i1);
						fill.setI2(i2);
						fill.setI3(i3);
						fill.setI4(i4);
						fill.setI5(i5);

						fills.add(fill);
					}
				}
				// Reached only when every room parsed; otherwise the empty list from the start
				// stays, while the house fields set above remain.
				houseDetail.setDetails(fills);
				Log.i("dawn", "houseDetail.toString=" + houseDetail.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加小地图底部布局
	 */
	private void addFooter() {
		// Inflated without a parent and added in setupViews before any adapter is set; bindDetails
		// removes it again when there is no map name.
		footerView = getLayoutInflater()
				.inflate(R.layout.detail_footer, null);
		footerLine = (LinearLayout) footerView.findViewById(R.id.footer_line);
		footerPic = (LinearLayout) footerView.findViewById(R.id.footer_pic);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		detailList.addFooterView(footerView);
	}

	/**
	 * 添加房屋总介绍列表头部
	 * */
	private void addHeader() {
		// Must run before bindDetails, which writes into every view looked up here.
		View header = getLayoutInflater().inflate(R.layout.detail_head,
				null);
		promotionView = (TextView) header
				.findViewById(R.id.pai_home_item_detail_promotion);// 列表头部-推广名称
		typeView = (TextView) header.findViewById(R.id.pai_home_item_detail_2);// 列表头部-售卖类型和单价/出租方式
		titleView = (TextView) header
				.findViewById(R.id.pai_home_item_detail_title);// 列表头部-房子所在地区、地址
		areaView = (TextView) header.findViewById(R.id.pai_home_item_detail_3);// 列表头部-面积
		numberView = (TextView) header
				.findViewById(R.id.pai_home_item_detail_number);// 列表头部-视频序号
		roomView = (TextView) header
				.findViewById(R.id.pai_home_item_detail_room);// 列表头部-房屋住宅类型
		floorView = (TextView) header.findViewById(R.id.pai_home_item_detail_4);// 列表头部-楼层信息
		priceView = (TextView) header.findViewById(R.id.pai_home_item_detail_1);// 列表头部-总价/租价
		synopsisView = (TextView) header
				.findViewById(R.id.pai_home_item_detail_synopsis);// 列表头部房屋详细简介
		promotionLine = (LinearLayout) header.findViewById(R.id.promotion_line);
		numberLine = (LinearLayout) header.findViewById(R.id.number_line);
		homeTypeLine = (LinearLayout) header.findViewById(R.id.home_type_line);
		introductionLine = (LinearLayout) header
				.findViewById(R.id.introduction_line);
		nameLine = (LinearLayout) header.findViewById(R.id.name_line);
		nameView = (TextView) header.findViewById(R.id.pai_home_item_detail_name);// 列表头部拍摄人姓名
		phoneView = (TextView) header
				.findViewById(R.id.pai_home_item_phone_number);// 列表头部拍摄人联系方式
		dashFirst = header.findViewById(R.id.dash_first);
		showAllButton = (ImageView) header.findViewById(R.id.iv_show_all);
		houseTypeLayout = (LinearLayout) header.findViewById(R.id.ll_housetype);
		sellTypeView = (TextView) header.findViewById(R.id.tv_selltype);
		houseTypeView = (TextView) header.findViewById(R.id.tv_housetype);
		// 点击查看更多楼盘介绍
		showAllButton.setOnClickListener(new HomeDetailExpandListener(
				HomeDetailFromUrlActivity.this));
		if ("fastSend".equals(command)) {// 根据命令判断是否为转播模式
			sendMode = 1;
		}
		// Shown only for an empty share ID, and setupViews hides it again unless isUploaded is
		// true; for example an empty share ID with isUploaded false ends hidden.
		if (StringUtils.checkNull(shareId)) {// 如果分享ID为空说明为新房屋
			skipButton.setVisibility(View.VISIBLE);// 显示查看完整视频按钮
		} else {// 如果分享ID不为空说明为收藏、转播或分享房屋
			skipButton.setVisibility(View.GONE);// 隐藏查看完整视频按钮
		}
		detailList.addHeaderView(header);
	}

	/**
	 * 处理房屋总介绍收藏按钮-收藏按钮默认为隐藏按钮
	 */
	private void setupCollectButton() {
		// The line stays visible in both cases; with an empty share ID the button is hidden and
		// the line unclickable, and shareDetail ignores taps for the same reason.
		finishButton.setImageResource(R.drawable.collect);
		if (StringUtils.checkNull(shareId)) {// 如果分享ID为空说明为新房屋
			finishButton.setVisibility(View.GONE);// 隐藏收藏按钮
			finishLine.setClickable(false);// 设置按钮不可点击
			finishLine.setVisibility(View.VISIBLE);// 设置按钮布局可见
		} else {// 如果分享ID不为空说明为收藏、转播或分享房屋
			finishButton.setVisibility(View.VISIBLE);// 显示收藏按钮
			finishLine.setVisibility(View.VISIBLE);// 设置按钮布局可见
		}
	}

	/**
	 * 收藏房屋
	 * */
	final void markMessageCollected() {
		// Needs both the database and a message ID; otherwise nothing is written and the screen
		// stays open.
		if (dbHelper != null && !StringUtils.checkNull(messageId)) {
			List<Object> messages = dbHelper
					.queryWithCondition("message", "message_id=?",
							new String[] { messageId });
			// Only the first matching row is marked "1"; if none matches, nothing is written but
			// the activity still closes.
			if (messages != null && messages.size() > 0) {
				EntityMessage entity = (EntityMessage) messages.get(0);
				entity.setMessage_share_collected("1");
				dbHelper.update("message", entity, "message_id=?",
						new String[] { messageId });
			}
			finish();// 关闭当前活动
		}
	}

	/**
	 * 绑定房屋总介绍详情
	 */
	final void bindDetails() {
		// houseDetail must be set and addHeader and addFooter done before this runs; each section
		// below shows a value when present and otherwise a placeholder, often hiding its row.
		String promotion = houseDetail.getTitle();// 获取房屋推广名称
		Log.e("tag", "title=" + promotion);
		if (!StringUtils.checkNull(promotion)) {// 如果推广名称不为空则设置房屋推广名称
			promotionView.setText(promotion);
			if (promotionView.getLineCount() == 1) {// 返回行数为1
				promotionView.setGravity(Gravity.CENTER);// 文字中间对齐
			}
		} else {// 默认推广名称
			// Without a title the default text is set but its row and the first dash are hidden.
			promotionView.setText(R.string.detail_title);
			promotionLine.setVisibility(View.GONE);
			dashFirst.setVisibility(View.GONE);
		}
		String name = houseDetail.getName();// 获取房屋所在小区名
		if (StringUtils.checkNull(name)) {// 如果小区名为空则设置默认小区名
			titleView.setText(R.string.detail_name);
			headTitle.setText(R.string.detail_name);
		} else {// 设置房屋所在小区名
			titleView.setText(name);
			headTitle.setText(name);
		}
		String square = houseDetail.getSquare();// 获取房屋总面积
		// "0" counts as missing; for example "85" shows "总面积:85m²".
		if (StringUtils.checkNull(square) || "0".equals(square)) {// 面积为空或0
			areaView.setText("面积");
		} else {// 设置房屋总面积
			areaView.setText("总面积:" + square + "m²");
		}
		String total = houseDetail.getTotal();// 获取房屋总价
		// A null sell type, renting type or house type falls through to the default branch.
		if ("1".equals(houseDetail.getSelltype())) {
			sellTypeView.setText("租房");
			String rentingtype = houseDetail.getRentingtype();
			switch (rentingtype == null ? "" : rentingtype) {
			case "1":
				typeView.setText("整租");
				break;
			case "2":
				typeView.setText("合租");
				break;
			default:
				typeView.setText("整租");
				break;
			}
			// Both "0" and "0.0" count as no rent; for example "2500" shows "租金:2500元".
			if (StringUtils.checkNull(houseDetail.getRentingnum())
					|| "0".equals(houseDetail.getRentingnum())
					|| "0.0".equals(houseDetail.getRentingnum())) {// 租金为空或0
				priceView.setText("租金");
			} else {// 设置租金
				// When data comes from the database, the rent amount holds the all-price value.
				priceView.setText("租金:" + houseDetail.getRentingnum() + "元");
			}
		} else {
			sellTypeView.setText("卖房");
			String avgPrice = houseDetail.getAvg();
			// A unit price such as "12000" shows "12000元/m²"; without one, every path below shows
			// the plain label.
			if (!StringUtils.checkNull(avgPrice)) {
				typeView.setText(avgPrice + "元/m²");
			} else {
				if (!StringUtils.checkNull(square) && StringUtils.checkMath(square)
						&& !StringUtils.checkNull(total) && StringUtils.checkMath(total)) {
					try {
						typeView.setText("单价");
					} catch (Exception e) {
						typeView.setText("单价");
					}
				} else {
					typeView.setText("单价");
				}
			}
			// Both "0" and "0.0" count as no total; for example "150" shows "总额:150万".
			if (StringUtils.checkNull(total) || "0".equals(total)
					|| "0.0".equals(total)) {// 总价为空或0
				priceView.setText("总价");
			} else {// 设置房屋总价
				priceView.setText("总额:" + total + "万");
			}

		}
		String housetype = houseDetail.getHousetype();
		// Codes "0" to "6" pick a label; any other value, null included, shows the same label as
		// "0".
		switch (housetype == null ? "" : housetype) {
		case "0":
			houseTypeView.setText("住宅");
			break;
		case "1":
			houseTypeView.setText("公寓");
			break;
		case "2":
			houseTypeView.setText("洋房");
			break;
		case "3":
			houseTypeView.setText("商住楼");
			break;
		case "4":
			houseTypeView.setText("别墅");
			break;
		case "5":
			houseTypeView.setText("写字楼");
			break;
		case "6":
			houseTypeView.setText("商铺");
			break;
		default:
			houseTypeView.setText("住宅");
			break;
		}
		String endFloor = houseDetail.getFloorEnd();// 获取房屋楼层信息
		String startFloor = houseDetail.getFloor();
		if ((StringUtils.checkNull(endFloor) && StringUtils
				.checkNull(startFloor))
				|| ("0".equals(startFloor) && "0".equals(endFloor))) {// 楼层为空或全为0
			floorView.setText("楼层/总楼层");
		} else {
			String floor = "";
			if ("".equals(startFloor) || "0".equals(startFloor)) {// 当前楼层为空或为0
				floor = "楼层:*/" + endFloor;
				floorView.setText(floor);
			} else {// 当前楼层不为空
				if ("".equals(endFloor) || "0".equals(endFloor)) {
					floor = "楼层:" + startFloor + "/*";
					floorView.setText(floor);
				} else {
					floor = "楼层:" + startFloor + "/" + endFloor;
					floorView.setText(floor);// 设置房屋楼层信息
				}
			}
		}
		// The house ID doubles as the video number; without it the number row is hidden.
		String number = houseDetail.getId();// 获取视频编号
		if (StringUtils.checkNull(number)) {// 房屋编号为空
			numberView.setText(R.string.detail_data_id);
			numberLine.setVisibility(View.GONE);
		} else {
			numberView.setText("视频编号-" + number);// 设置房屋编号
		}
		// The address field carries the room layout text, which loadFromDatabase builds from the
		// room records.
		String address = houseDetail.getAddress();// 获取房屋住宅类型
		if (StringUtils.checkNull(address)) {// 住宅类型为空
			roomView.setText(R.string.detail_home_type);
			homeTypeLine.setVisibility(View.GONE);
		} else {// 设置房屋住宅类型
			roomView.setText(address);
		}
		String introduction = houseDetail.getIntroduction();
		// Without an introduction, its row and the show-all button are hidden and the house type
		// layout is shown instead.
		if (StringUtils.checkNull(introduction)) {
			synopsisView.setText(R.string.detail_introduction);
			introductionLine.setVisibility(View.GONE);
			showAllButton.setVisibility(View.GONE);
			houseTypeLayout.setVisibility(View.VISIBLE);
		} else {
			synopsisView.setText("" + introduction);
		}
		nameView.setText(AppConstants.defaultContactName);// 设置拍摄人姓名
		String phone = houseDetail.getPhone();
		// Only an empty string picks the default phone.
		if (!"".equals(phone)) {// 设置拍摄人联系方式
			phoneView.setText(phone);
		} else {
			phoneView.setText(AppConstants.defaultContactPhone);// 默认联系人电话
		}
		String houseMapName = houseDetail.getMap();// 获取房屋城镇小地图文件名
		// Without a map name the footer is removed from the list, not just hidden.
		if (StringUtils.checkNull(houseMapName)) {// 房屋城镇小地图文件名为空
			footerLine.setVisibility(View.GONE);
			detailList.removeFooterView(footerView);
		} else {// 设置房屋城镇小地图文件名
			footerText.setText(houseMapName);
		}
		String smallMapX = houseDetail.getX();// 获取小地图经度
		String smallMapY = houseDetail.getY();// 获取小地图纬度
		if (smallMapX != null && smallMapY != null) {
			if (!smallMapX.equals("0")) {
				smallMapY.equals("0");
			}
		}
	}

	/**
	 * 加载房屋总介绍
	 */
	private void loadFromDatabase() {
		// Builds houseDetail from three tables: house_detail for the house fields, home_detail for
		// its rooms and home_picture for each room's pictures.
		houseDetail = new HouseDetailFromUrlBean();
		houseDetailRecords = dbHelper.queryWithCondition("house_detail",
				"house_detail_id=?",
				new String[] { new StringBuilder(String.valueOf(houseDetailId)).toString() });// 查询房屋总介绍信息
		// This room query feeds the layout text; the same query runs again below for the room
		// rows.
		List<Object> homeDetailRecords = dbHelper
				.queryWithCondition(
						"home_detail",
						"home_detail_house_detail_id=?",
						new String[] { new StringBuilder(String.valueOf(houseDetailId))
								.toString() });// 查询房屋详情信息
		// If the house row is missing, the house fields stay unset but the rooms are still loaded.
		if (houseDetailRecords != null && houseDetailRecords.size() > 0) {
			EntityHouseDetail entity = (EntityHouseDetail) houseDetailRecords
					.get(0);
			houseDetail.setId(new StringBuilder(String.valueOf(entity
					.getHouse_detail_serial_number())).toString());
			houseDetail.setFloor(new StringBuilder(String.valueOf(entity
					.getHouse_detail_current_floor())).toString());
			houseDetail.setFloorEnd(new StringBuilder(String.valueOf(entity
					.getHouse_detail_all_floor())).toString());
			houseDetail.setSquare(entity.getHouse_detail_housing_area());
			houseDetail.setName(entity.getHouse_detail_community_name());
			houseDetail.setTotal(entity.getHouse_detail_all_price());
			houseDetail.setAvg(entity.getHouse_detail_avg_price());
			houseDetail.setIntroduction(entity
					.getHouse_detail_brief_introduction());
			houseDetail.setTitle(entity.getHouse_detail_promotional_title());
			houseDetail.setAddress(StringUtils.getHome(homeDetailRecords));
			houseDetail.setMap(entity.getHouse_detail_map_name());
			houseDetail.setX(new StringBuilder(String.valueOf(entity
					.getHouse_detail_x())).toString());
			houseDetail.setY(new StringBuilder(String.valueOf(entity
					.getHouse_detail_y())).toString());
			houseDetail.setPhone(entity.getHouse_detail_phone());
			houseDetail.setSelltype(new StringBuilder(String.valueOf(entity
					.getHouse_detail_selltype())).toString());
			houseDetail.setHousetype(new StringBuilder(String.valueOf(entity
					.getHouse_detail_housetype())).toString());
			houseDetail.setRentingtype(new StringBuilder(String.valueOf(entity
					.getHouse_detail_rentingtype())).toString());
			houseDetail.setRentingnum(entity.getHouse_detail_all_price());
		}
		List<HomeDetailFromUrlBean> fills = new ArrayList<HomeDetailFromUrlBean>();
		homeRecords = dbHelper.queryWithCondition(
				"home_detail",
				"home_detail_house_detail_id=?",
				new String[] { new StringBuilder(String.valueOf(houseDetailId))
						.toString() });
		List<Object> homePictureRecords = new ArrayList<Object>();
		// Five picture slots, reused for every room and reset to empty strings at the start of
		// each.
		String[] imageViewUrls = new String[5];
		for (int i = 0; i < homeRecords.size(); i++) {
			for (int j = 0; j < 5; j++) {
				imageViewUrls[j] = "";
			}
			EntityHomeDetail entity = (EntityHomeDetail) homeRecords.get(i);
			HomeDetailFromUrlBean fill = new HomeDetailFromUrlBean();
			homePictureRecords.clear();
			homePictureRecords = dbHelper
					.queryWithCondition(
							"home_picture",
							"home_picture_home_detail_id=?",
							new String[] { new StringBuilder(String.valueOf(entity
									.getHome_detail_id())).toString() });
			// Type "0" for a room without a recording and "1" with one; a room with no pictures is
			// set to "-1" below either way.
			if ("".equals(entity.getHome_detail_record())) {// 判断是图片还是视频类型
				fill.setType("0");
			} else {// 视频类型
				fill.setType("1");
			}
			// Pictures flagged "true" fill the first slots, then the rest, each group in query
			// order; for example A false, B true, C false gives B, A, C.
			if (homePictureRecords.size() > 0) {// 获取房屋部分图片
				int count = 0;
				for (int j = 0; j < homePictureRecords.size(); j++) {
					EntityHomePicture picture = (EntityHomePicture) homePictureRecords
							.get(j);
					if (picture.getHome_picture_boolean().equals("true")) {
						imageViewUrls[count] = picture
								.getHome_picture_current();
						count++;
					}
				}
				for (int j = 0; j < homePictureRecords.size(); j++) {
					EntityHomePicture picture = (EntityHomePicture) homePictureRecords
							.get(j);
					if (!picture.getHome_picture_boolean().equals("true")) {
						imageViewUrls[count] = picture
								.getHome_picture_current();
						count++;
					}
				}
			} else {
				fill.setType("-1");
			}
			fill.setPosition(entity.getHome_detail_name());// 房屋部分名
			fill.setDir("");// 房屋拍摄朝向
			Log.e("TAG", "localHome " + entity.getHome_detail_record());
			fill.setVideo(entity.getHome_detail_record());// 房屋拍摄视频名
			// The number is the count of picture rows found for the room.
			fill.setNumber(new StringBuilder(String.valueOf(homePictureRecords
					.size())).toString());// 房屋拍摄照片数量
			fill.setI1(imageViewUrls[0]);// 房屋拍摄第一张照片名
			fill.setI2(imageViewUrls[1]);// 第二张
			fill.setI3(imageViewUrls[2]);// 第三张
			fill.setI4(imageViewUrls[3]);// 第四张
			fill.setI5(imageViewUrls[4]);// 第五张
			fills.add(fill);
		}
		houseDetail.setDetails(fills);
	}

	/**
	 * 填充适配器
	 */
	final void setupAdapter() {
		// Needs houseDetail with a room list and the metrics from initData, and passes the screen
		// width and localMode on.
		Home_detail_adapter adapter = new Home_detail_adapter(
				houseDetail.getDetails(), HomeDetailFromUrlActivity.this,
				metrics.widthPixels, localMode);
		if (adapter != null) {
			detailList.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 初始化必要数据，包括数据库
	 * */
	@AfterInject
	void initData() {
		// Runs after extras are injected and before views exist, so localMode and dataId are
		// already set here.
		dbHelper = new DatabaseHelper(this);
		if (!localMode) {// 非本地模式
			fetchDetail(dataId);
		}
		metrics = new DisplayMetrics();// 定义衡量屏幕的类
		getWindowManager().getDefaultDisplay().getMetrics(metrics);// 用来获取屏幕的宽度
	}

	/**
	 * 初始化房屋总介绍界面
	 * */
	@AfterViews
	void setupViews() {
		// The header and footer must be added before bindDetails and setupAdapter run in local
		// mode.
		setupCollectButton();
		detailList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		addHeader();
		addFooter();
		if (!isUploaded) {// 房屋未上传时隐藏查看按钮
			skipButton.setVisibility(View.GONE);
		}
		if (localMode) {// 如果是本地模式
			loadFromDatabase();
			bindDetails();
			setupAdapter();
		}
	}

	/**
	 * 关闭当前活动
	 * */
	@Click
	void back() {
		finish();
	}

	/**
	 * 联系房主
	 * */
	@Click(R.id.iv_call)
	void openContact() {
		// houseDetail stays null until data is loaded or parsed, so taps before then do nothing.
		if (houseDetail == null) {
			return;
		}
		Bundle bundle = new Bundle();
		// Sends the house ID as the serial number along with the command "sendHouse".
		bundle.putString("command", "sendHouse");
		bundle.putString("serial_number", houseDetail.getId());// 房屋编号
		openActivity(PersonalContactsMainActivity_.class, bundle, 0);
	}

	@Click(R.id.editinfo_finish)
	void shareDetail() {
		// Collecting runs on HomeDetailCollectThread, and only when a share ID is present.
		if (!StringUtils.checkNull(shareId)) {// 如果分享ID不为空说明为收藏、转播或分享房屋
			new HomeDetailCollectThread(this).start();
		}
	}

	/**
	 * Pairs with onResume so the analytics session covers only the time this screen is in front.
	 */
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
