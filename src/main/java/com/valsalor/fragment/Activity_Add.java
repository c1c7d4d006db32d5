/*
 * Screen where the user creates a house layout and its rooms in the local database, then moves on
 * to AddAllPhotoActivity_. It offers two routes. Tapping one of four preset layouts calls
 * insertHouse with fixed room counts. In the grid route, the user sets a count per room type in
 * NumberSelectorPopup cells and submits with onSaveClick. Both routes insert one house_detail row,
 * read back its id, add one home_detail row per room and pass the counts and id on in a Bundle.
 * numberList holds the room-type names and is indexed in step with adapter.numberSelectorList, and
 * while editMode is on every other action only shows a toast.
 */
package com.valsalor.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valsalor.activity.AddAllPhotoActivity_;
import com.valsalor.activity.BaseActivity;
import com.valsalor.adapter.AddAdapter;
import com.valsalor.bean.EntityAddHomeDetail;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.view.NumberSelectorPopup;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DrawableRes;

@EActivity(R.layout.fragment_add)
public class Activity_Add extends BaseActivity {
	@ViewById
	LinearLayout backLayout;
	// 完成按钮
	@ViewById
	LinearLayout finishLayout;
	@ViewById
	TextView titleView;
	@ViewById
	ImageView deleteImage;
	@ViewById
	Button deleteFinishButton;
	@ViewById
	ScrollView scrollView;
	@ViewById
	TextView type1Text;
	@ViewById
	TextView type2Text;
	@ViewById
	TextView type3Text;
	@ViewById
	TextView type4Text;
	@ViewById
	TextView nextText;
	@ViewById
	GridView gridView;

	@DrawableRes
	Drawable normalBackground;
	@DrawableRes
	Drawable selectedBackground;
	/**
	 * Created in initData, before any view exists, and used by every insert and query on this
	 * screen.
	 */
	DatabaseHelper dbHelper;

	// 房间数选择弹出框
	NumberSelectorPopup numberPopup;
	/**
	 * Holds the add-room dialog so that dismissAddDialog can close it later; it stays null until
	 * showAddRoomDialog has run once.
	 */
	protected Dialog dialog;

	protected AlertDialog deleteDialog;
	/**
	 * Built in initViews from numberList; its numberSelectorList is read by the same index as
	 * numberList to get each type's chosen count.
	 */
	AddAdapter adapter;
	/**
	 * Room-type names: five defaults from initData, plus any the user adds. Its size drives the
	 * grid height and whether the delete controls appear.
	 */
	ArrayList<String> numberList;

	/**
	 * While true, the type buttons, back, save and normal grid taps are refused with a toast, and
	 * only grid positions after the defaults can be deleted.
	 */
	boolean editMode = false;

	/**
	 * Preset path: inserts a house row with fixed placeholder details, then one home_detail row
	 * per room, named by type plus a 1-based number with type codes "1" to "4". For example,
	 * (2,1,1,1) gives two bedroom rows, numbered 1 and 2, and one row each for the other three
	 * types.
	 */
	private void insertHouse(int type1, int type2, int type3, int type4) {
		String userName = AppConstants.userName;
		String userId = AppConstants.userId;
		// 下面其实就是插入了一个户型了；而且在下面的方法里面顺带插入了四种具体的房间；
		// 就是说在用户选择了户型的时候，就全部帮用户都选择了【点击户型即插入数据】
		long i = dbHelper.insert("house_detail", new EntityHouseDetail(
				"鼎世华府", "100", "100", 12, 12, "122", "简介", "促销", "", "",
				"40.0", "100.0", "normal", userName, userId, 0 + "", System
						.currentTimeMillis()
						+ "", "0", "0", -1, "", "", 0, 0, 0, 0));
		// A return of -1 from insert is treated as failure, in which case nothing else is written
		// and the screen stays put.
		if (i != -1) {// 插入成功
			// 房间信息插入数据库
			// 并没有在之前判断是不是所有的界面都填写合格了，就往数据库里插入数据；
			List<Object> persons = dbHelper.queryAll("house_detail");
			// Takes the last row returned by queryAll as the one just inserted, so this depends on
			// queryAll returning rows with the newest last.
			int houseID = ((EntityHouseDetail) persons.get(persons.size() - 1))
					.getHouse_detail_id();

			for (int k = 0; k < type1; k++) {// 插入卧室
				dbHelper.insert(
						"home_detail",
						new EntityHomeDetail("卧室" + (k + 1), houseID, "", "1",
								0, 0, ""));
			}

			for (int k = 0; k < type2; k++) {// 插入客厅
				dbHelper.insert(
						"home_detail",
						new EntityHomeDetail("客厅" + (k + 1), houseID, "", "2",
								0, 0, ""));
			}

			for (int k = 0; k < type3; k++) {// 插入厨房
				dbHelper.insert(
						"home_detail",
						new EntityHomeDetail("厨房" + (k + 1), houseID, "", "3",
								0, 0, ""));
			}

			for (int k = 0; k < type4; k++) {// 插入卫生间
				dbHelper.insert(
						"home_detail",
						new EntityHomeDetail("卫生间" + (k + 1), houseID, "", "4",
								0, 0, ""));
			}

			// 跳转界面
			Bundle bundle = new Bundle();
			// Only these four counts and the house id go to the next screen.
			bundle.putInt("homeNum", type1);
			bundle.putInt("hallNum", type2);
			bundle.putInt("kitchenNum", type3);
			bundle.putInt("toiletNum", type4);
			bundle.putInt("house_detail_id", houseID);
			// The result code is set before leaving, so whichever screen opened this one receives
			// 10001 when it finishes.
			setResult(10001);
			openActivity(AddAllPhotoActivity_.class, bundle, 0);
		}

	}

	/**
	 * Runs from init_ before super.onCreate and before the views are bound, so it must not touch
	 * any view field.
	 */
	@AfterInject
	void initData() {
		dbHelper = new DatabaseHelper(this);

		numberList = new ArrayList<String>();
		numberList.add("卧室");
		numberList.add("客厅");
		numberList.add("厨房");
		numberList.add("卫生间");
		numberList.add("阳台");
	}

	/**
	 * The last grid position acts as the add-room cell, and every earlier position is a room type
	 * whose count is picked in a popup.
	 */
	@ItemClick
	void onNumberItemClick(int curPosition) {
		Log.e("TAG", curPosition + "");
		Log.e("TAG", "numberList" + numberList.size());
		Log.e("TAG", "addAdapter.numberSelectorList"
				+ adapter.numberSelectorList.size());
		Log.e("TAG", "addAdapter.getCount()" + adapter.getCount());

		Log.e("TAG", curPosition + "");
		if (editMode) {
			// Positions 0 to 4 are the five default types, and the last position is the add cell,
			// so only user-added types can be deleted.
			if (curPosition > 4 && curPosition < adapter.getCount() - 1) {
				showDeleteDialog(curPosition);
			} else {
				showShortToast("请先完成编辑");
			}
		} else {
			if (curPosition < adapter.getCount() - 1) {
				// A new popup is built on each tap for the selector at this position, and its
				// dismiss listener receives the position.
				numberPopup = new NumberSelectorPopup(this,
						adapter.numberSelectorList.get(curPosition));
				numberPopup
						.setOnDismissListener(new NumberSelectorDismissListener(
								this, curPosition));
				numberPopup.setBackgroundDrawable(new BitmapDrawable());
				if (numberPopup.isShowing()) {
					numberPopup.hidePopup();
					adapter.numberSelectorList.get(curPosition).numberImg
							.setImageResource(R.drawable.arrow_drop_down);
				} else {
					numberPopup.setFocusable(true);
					numberPopup
							.showBelow(adapter.numberSelectorList
									.get(curPosition).numberLine);
					adapter.numberSelectorList.get(curPosition).numberImg
							.setImageResource(R.drawable.arrow_default);
				}
			} else {
				// Tapping the last cell outside edit mode opens the dialog for naming a new room
				// type.
				showAddRoomDialog();
			}
		}

	}

	/**
	 * Runs after the views are bound, via onViewChanged, so it may use gridView, titleView and the
	 * other view fields.
	 */
	@AfterViews
	void initViews() {
		// 去掉边界阴影
		scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		finishLayout.setVisibility(View.INVISIBLE);
		titleView.setText("添加户型");

		deleteFinishButton.setFocusable(false);
		// Reuses an existing adapter if there is one, so the selectors the user has already set
		// are not rebuilt.
		if (adapter == null) {
			adapter = new AddAdapter(this, numberList);
		} else {
			adapter.notifyDataSetChanged();
		}
		gridView.setAdapter(adapter);
		// 根据item数量重新设置Gridview布局
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Sizes the grid for numberList.size() + 1 cells, two per row, using the measured height
		// of cell 0. With 5 types there are 6 cells, i = 3 and the sum is even, giving 3 rows.
		// With 6 types there are 7 cells, i = 3 and the sum is odd, giving 4 rows.
		int i = (numberList.size() + 1) / 2;
		View v = adapter.getView(0, null, gridView);
		// Passing zero for both specs measures the cell unconstrained, so getMeasuredHeight gives
		// its natural height.
		v.measure(0, 0);
		if ((numberList.size() + 1) % 2 == 0) {
			p.height = i * v.getMeasuredHeight();
		} else {
			p.height = (i + 1) * v.getMeasuredHeight();
		}
		gridView.setLayoutParams(p);
	}

	/**
	 * The confirm button gets a RoomDeleteClickListener bound to this grid position, and the
	 * cancel button gets a DialogCancelListener.
	 */
	void showDeleteDialog(final int number) {
		Log.d("ZZZ", "-position-->" + number);
		deleteDialog = new AlertDialog.Builder(this).setTitle("删除房间")
				.setMessage("是否删除该房间？")
				.setPositiveButton("确定", new RoomDeleteClickListener(this, number)) // 确定按钮
				.setNegativeButton("取消", new DialogCancelListener(this)) // 取消按钮
				.create();
		deleteDialog.show();
	}

	/**
	 * Leaving the screen is blocked while edit mode is on.
	 */
	@Click
	void back() {
		if (!editMode) {
			finish();
		} else {
			showShortToast("请先完成编辑");
		}
	}

	/**
	 * Inflates the add-room layout. Cancel is wired to AddRoomClickListener, and confirm to
	 * RoomTitleClickListener, which gets the EditText so it can read the typed name.
	 */
	void showAddRoomDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.pai_add_main_dialog, null);
		EditText editText = (EditText) view
				.findViewById(R.id.pai_add_main_dialog_edittext);
		View cancleTextView = view
				.findViewById(R.id.pai_add_main_dialog_quxiao);
		View conformTextView = view
				.findViewById(R.id.pai_add_main_dialog_queding);
		cancleTextView.setOnClickListener(new AddRoomClickListener(this));
		conformTextView.setOnClickListener(new RoomTitleClickListener(this,
				editText));
		dialog = new AlertDialog.Builder(this).setView(view).show();
		dialog.setOnDismissListener(new AddRoomDismissListener(this));
	}

	/**
	 * Does nothing if no add dialog was ever shown. Otherwise it closes the dialog, then resizes
	 * the grid and pushes numberList to the adapter, in that order.
	 */
	void dismissAddDialog() {
		if (dialog != null) {
			dialog.dismiss();
			updateLayout();
			refreshAdapter();
		}
	}

	/**
	 * Repeats the row-height calculation from initViews. Once there are more than the five default
	 * types, it also reveals the delete toggle, showing the icon or the finish button to match
	 * editMode.
	 */
	void updateLayout() {
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int i = (numberList.size() + 1) / 2;
		Log.e("AddMainActivity", "i............=" + i);
		View v = adapter.getView(0, null, gridView);
		v.measure(0, 0);
		if ((numberList.size() + 1) % 2 == 0) {
			p.height = i * v.getMeasuredHeight();
		} else {
			p.height = (i + 1) * v.getMeasuredHeight();
		}
		if (numberList.size() > 5) {
			finishLayout.setVisibility(View.VISIBLE);
			if (editMode) {
				deleteImage.setVisibility(View.GONE);
				deleteFinishButton.setVisibility(View.VISIBLE);
			} else {
				deleteImage.setVisibility(View.VISIBLE);
				deleteFinishButton.setVisibility(View.GONE);
			}
		}
		gridView.setLayoutParams(p);
	}

	/**
	 * Hides the soft keyboard using the window token of the currently focused view.
	 */
	void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Hands the current numberList to the existing adapter, or builds an adapter if there is none
	 * yet.
	 */
	void refreshAdapter() {
		if (adapter != null) {
			adapter.uploadList(numberList);
		} else {
			adapter = new AddAdapter(this, numberList);
		}
	}

	/**
	 * Each of the four type handlers highlights its own label, clears the other three and calls
	 * insertHouse with that preset's counts.
	 */
	@Click
	void onType1Click() {
		if (!editMode) {
			type1Text.setBackgroundDrawable(selectedBackground);
			type2Text.setBackgroundDrawable(normalBackground);
			type3Text.setBackgroundDrawable(normalBackground);
			type4Text.setBackgroundDrawable(normalBackground);
			insertHouse(1, 1, 1, 1);
		} else {
			showShortToast("请先完成编辑");
		}

	}

	@Click
	void onType2Click() {
		if (!editMode) {
			type1Text.setBackgroundDrawable(normalBackground);
			type2Text.setBackgroundDrawable(selectedBackground);
			type3Text.setBackgroundDrawable(normalBackground);
			type4Text.setBackgroundDrawable(normalBackground);
			insertHouse(2, 1, 1, 1);
		} else {
			showShortToast("请先完成编辑");
		}
	}

	@Click
	void onType3Click() {
		if (!editMode) {
			type1Text.setBackgroundDrawable(normalBackground);
			type2Text.setBackgroundDrawable(normalBackground);
			type3Text.setBackgroundDrawable(selectedBackground);
			type4Text.setBackgroundDrawable(normalBackground);
			insertHouse(3, 1, 1, 1);
		} else {
			showShortToast("请先完成编辑");
		}
	}

	@Click
	void onType4Click() {
		if (!editMode) {
			type1Text.setBackgroundDrawable(normalBackground);
			type2Text.setBackgroundDrawable(normalBackground);
			type3Text.setBackgroundDrawable(normalBackground);
			type4Text.setBackgroundDrawable(selectedBackground);
			// This preset inserts three bedrooms, two living rooms, one kitchen and two bathrooms.
			insertHouse(3, 2, 1, 2);
		} else {
			showShortToast("请先完成编辑");
		}
	}

	/**
	 * Grid path: totals the counts across all selectors, stops with a toast if the total is zero,
	 * and otherwise writes the house and its rooms.
	 */
	@Click
	// 点击下一步的时候，如果没有填写房间数目是不行的；！！！！相对于户型只是一个选择框而已
	void onSaveClick() {
		if (!editMode) {
			int sum = 0;
			for (int k = 0; k < adapter.numberSelectorList.size(); k++) {
				sum += adapter.numberSelectorList.get(k).getSelectorNumber();
			}
			if (sum == 0) {
				showShortToast("请输入房间数");
				return;
			}
			// 不考虑数据的健壮性
			// 在house_detail表里面插入新数据，并将house_detail中id期望保存起来，保存成为house_id；
			String userName = AppConstants.userName;
			String userId = AppConstants.userId;
			long i = dbHelper.insert("house_detail", new EntityHouseDetail(
					"鼎世华府", "100", "100", 12, 12, "122", "简介", "促销", "", "",
					"40.0", "100.0", "normal", userName, userId, 0 + "", System
							.currentTimeMillis()
							+ "", "0", "0", -1, "", "", 0, 0, 0, 0));
			if (i != -1) {// 插入成功
				// 房间信息插入数据库
				List<Object> persons = dbHelper.queryAll("house_detail");
				int houseID = ((EntityHouseDetail) persons.get(persons.size() - 1))
						.getHouse_detail_id();// 获得上一个语句插入的house_id；
												// 下面会把对应的内容放进去
				for (int index = 0; index < numberList.size(); index++) {
					// For each type index, writes one pair of rows per unit of its count. With
					// bedrooms at index 0 set to 2, this gives bedroom rows numbered 1 and 2 with
					// type code "1". A user-added type at index 5 gets code "6".
					for (int k = 0; k < adapter.numberSelectorList.get(index)
							.getSelectorNumber(); k++) {
						String str2 = numberList.get(index);
						Log.e("TAG",
								"str:"
										+ str2
										+ " number:"
										+ adapter.numberSelectorList
												.get(Integer.valueOf(index))
												.getSelectorNumber());
						// The add_home_detail row records the type name, house id, that type's
						// total count, this room's 1-based ordinal and the user id.
						dbHelper.insert(
								"add_home_detail",
								new EntityAddHomeDetail(str2, houseID,
										adapter.numberSelectorList.get(
												Integer.valueOf(index))
												.getSelectorNumber(), k + 1, userId));
						// Same naming scheme as insertHouse, with the type code taken from index +
						// 1.
						dbHelper.insert(
								"home_detail",
								new EntityHomeDetail(str2 + (k + 1), houseID,
										"", (index + 1) + "", 0, 0, ""));

						Log.i("TAG", "do Insert");
					}
				}

				// 跳转界面
				Bundle bundle = new Bundle();
				// Reads selector positions 0 to 3 directly, so at least four selectors must exist.
				bundle.putInt("homeNum", adapter.numberSelectorList.get(0)
						.getSelectorNumber());
				bundle.putInt("hallNum", adapter.numberSelectorList.get(1)
						.getSelectorNumber());
				bundle.putInt("kitchenNum", adapter.numberSelectorList.get(2)
						.getSelectorNumber());
				bundle.putInt("toiletNum", adapter.numberSelectorList.get(3)
						.getSelectorNumber());
				bundle.putInt("house_detail_id", houseID);
				setResult(10001);
				openActivity(AddAllPhotoActivity_.class, bundle, 0);
			}

		} else {
			showShortToast("请先完成编辑");

		}
	}

	/**
	 * Bound to finishLayout. Flips editMode, swaps the delete icon for the finish button, and
	 * tells the adapter to redraw in the matching mode.
	 */
	@Click
	void toggleDeleteMode() {// 删除房间
		if (editMode) {
			editMode = false;
			deleteImage.setVisibility(View.VISIBLE);
			deleteFinishButton.setVisibility(View.GONE);
			adapter.setDelRoomStuas(editMode);
			adapter.notifyDataSetChanged();
		} else {
			editMode = true;
			deleteImage.setVisibility(View.GONE);
			deleteFinishButton.setVisibility(View.VISIBLE);
			deleteFinishButton.setClickable(false);
			deleteFinishButton.setFocusable(false);
			adapter.setDelRoomStuas(editMode);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Page-end and page-start analytics calls are paired under the same page name, each made after
	 * the superclass call.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}

}
