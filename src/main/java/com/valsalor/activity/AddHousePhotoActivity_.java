/*
 * Subclass that routes the base activity's UI and background hooks to the right threads and binds
 * its layout to fields and listeners. Each overridden hook either posts a runnable to a
 * main-looper Handler or, for fetchHouseCount, hands a task to BackgroundExecutor; the private
 * super* methods call the base implementations. onCreate reads the intent extras and runs init()
 * before any layout exists. The setContentView call that follows triggers onViewChanged, which
 * binds every view field, attaches listeners and finally calls initViews(). setIntent re-reads the
 * same extras, so a new intent can update houseDetailId and homeType.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.view.PhotoGridView;
import com.yipai.realestate.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddHousePhotoActivity_
  extends AddHousePhotoActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds the OnViewChangedListener registered in initialize. On each setContentView it calls
   * onViewChanged, so the fields are bound from the new content.
   */
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so a runnable posted from any thread runs on the UI thread, after
   * the posting call has already returned.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  
  /**
   * Runs while annotationHelper is the installed notifier, so the registration attaches to it.
   * init() runs here before setContentView, when every view field is still null.
   */
  private void initialize(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectHouseExtras();
    init();
  }
  
  // Static bridges so the posted runnables and the background task can reach the superclass implementations
  static void invokeSuperUpdateViews(AddHousePhotoActivity_ paramActivity)
  {
    paramActivity.superUpdateViews();
  }
  
  static void invokeSuperShowStatus(AddHousePhotoActivity_ paramActivity, int paramInt)
  {
    paramActivity.superShowStatus(paramInt);
  }
  
  static void invokeSuperShowMessage(AddHousePhotoActivity_ paramActivity, String paramString)
  {
    paramActivity.superShowMessage(paramString);
  }
  
  static void invokeSuperRefreshViews(AddHousePhotoActivity_ paramActivity)
  {
    paramActivity.superRefreshViews();
  }
  
  static void invokeSuperShowResult(AddHousePhotoActivity_ paramActivity, String paramString)
  {
    paramActivity.superShowResult(paramString);
  }
  
  static void invokeSuperRunBackgroundTask(AddHousePhotoActivity_ paramActivity)
  {
    paramActivity.superRunBackgroundTask();
  }
  
  /**
   * Fields stay as they are when the intent has no extras or lacks a key. With both keys present,
   * houseDetailId takes the int and homeType the string.
   */
  private void injectHouseExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("house_detail_id")) {
        houseDetailId = localBundle.getInt("house_detail_id");
      }
      if (localBundle.containsKey("homeType")) {
        homeType = localBundle.getString("homeType");
      }
    }
  }
  
  @Override
  public void setTitleLimit(int paramInt)
  {
    // The base setTitleLimit is not called directly here. ShowStatusRunnable is queued on the main
    // thread instead, so the caller returns before it runs.
    this.handler.post(new ShowStatusRunnable(this, paramInt));
  }
  
  @Override
  public void showWarning(String paramString)
  {
    this.handler.post(new ShowMessageRunnable(this, paramString));
  }
  
  @Override
  public void showSensitiveWarning(String paramString)
  {
    this.handler.post(new ShowResultRunnable(this, paramString));
  }
  
  @Override
  public void fetchHouseCount()
  {
    // Queues HouseBackgroundTask on BackgroundExecutor instead of running the base method, so this
    // returns before the work starts.
    BackgroundExecutor.execute(new HouseBackgroundTask(this, "", 0, ""));
  }
  
  @Override
  public void saveAndRelease()
  {
    // Like updateAndSend below, this only queues a runnable on the main thread, so the base work
    // happens later on the UI thread whatever thread calls it.
    this.handler.post(new RefreshViewsRunnable(this));
  }
  
  @Override
  public void updateAndSend()
  {
    this.handler.post(new UpdateViewsRunnable(this));
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Installs annotationHelper as the current notifier so the listener registered in initialize
    // lands on it, and restores the previous one once super.onCreate has run. setContentView comes
    // last, so onViewChanged runs after the extras are injected and init() is done.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initialize(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.pai_add_main_house_);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Any lookup returns null if the layout lacks that id, which is why each listener below is
    // attached only after a null check.
    this.projectName = ((EditText)paramHasViews.findViewById(R.id.pai_add_house_name));
    this.descriptionEdit = ((EditText)paramHasViews.findViewById(R.id.pai_add_house_summary));
    this.promoTitleEdit = ((EditText)paramHasViews.findViewById(R.id.pai_add_house_title));
    this.sellLayout = ((LinearLayout)paramHasViews.findViewById(R.id.ll_avgPrice));
    this.unitLabel = ((TextView)paramHasViews.findViewById(R.id.pai_add_house_allPrice_text));
    this.photoFrame = ((FrameLayout)paramHasViews.findViewById(R.id.bartion_left));
    this.rentLayout = ((LinearLayout)paramHasViews.findViewById(R.id.ll_rent));
    this.rentTab = ((TextView)paramHasViews.findViewById(R.id.tx_sell));
    this.floorEdit = ((EditText)paramHasViews.findViewById(R.id.pai_add_house_allFloor));
    this.submitButton = ((Button)paramHasViews.findViewById(R.id.pai_add_house_uploading));
    this.unitPriceEdit = ((EditText)paramHasViews.findViewById(R.id.pai_add_house_avgPrice));
    this.cancelButton = ((Button)paramHasViews.findViewById(R.id.pai_add_house_next));
    this.customPhoneEdit = ((EditText)paramHasViews.findViewById(R.id.pai_add_house_phone));
    this.arrowIcon = ((ImageView)paramHasViews.findViewById(R.id.iv_entire_rent));
    this.floorCountEdit = ((EditText)paramHasViews.findViewById(R.id.pai_add_house_Floor));
    this.sellTab = ((TextView)paramHasViews.findViewById(R.id.tx_rent));
    this.priceEdit = ((EditText)paramHasViews.findViewById(R.id.pai_add_house_allPrice));
    this.containerLayout = ((LinearLayout)paramHasViews.findViewById(R.id.pai_add_main_house_map));
    this.photoGrid = ((PhotoGridView)paramHasViews.findViewById(R.id.gv_housetype));
    this.rentTypeText = ((TextView)paramHasViews.findViewById(R.id.tx_entire_rent));
    this.areaEdit = ((EditText)paramHasViews.findViewById(R.id.pai_add_house_allArea));
    this.addressText = ((TextView)paramHasViews.findViewById(R.id.pai_add_main_house_adr));
    this.extraLabel = ((TextView)paramHasViews.findViewById(R.id.pai_add_house_send_successful));
    this.tipIcon = ((ImageView)paramHasViews.findViewById(R.id.pai_add_main_house_mapclean));
    this.cornerIcon = ((ImageView)paramHasViews.findViewById(R.id.pai_add_main_house_pic1));
    this.addressLayout = ((LinearLayout)paramHasViews.findViewById(R.id.pai_add_main_house_pic));
    if (this.rentLayout != null) {
      this.rentLayout.setOnClickListener(new HouseRentLayoutClickListener(this));
    }
    if (this.tipIcon != null) {
      this.tipIcon.setOnClickListener(new HouseMapCleanClickListener(this));
    }
    if (this.cancelButton != null) {
      this.cancelButton.setOnClickListener(new HouseNextClickListener(this));
    }
    if (this.rentTab != null) {
      this.rentTab.setOnClickListener(new HouseSellTextClickListener(this));
    }
    if (this.sellTab != null) {
      this.sellTab.setOnClickListener(new HouseRentTextClickListener(this));
    }
    if (this.photoFrame != null) {
      this.photoFrame.setOnClickListener(new HouseTitleLeftClickListener(this));
    }
    if (this.containerLayout != null) {
      this.containerLayout.setOnClickListener(new HouseMapClickListener(this));
    }
    if (this.submitButton != null) {
      this.submitButton.setOnClickListener(new HousePhotoClickListener(this));
    }
    if (this.areaEdit != null) {
      this.areaEdit.setOnFocusChangeListener(new HousePhotoFocusListener(this));
    }
    if (this.promoTitleEdit != null) {
      this.promoTitleEdit.setOnFocusChangeListener(new HouseTitleFocusListener(this));
    }
    if (this.descriptionEdit != null) {
      this.descriptionEdit.setOnFocusChangeListener(new HouseSummaryFocusListener(this));
    }
    // The price field is fetched again as a TextView so the watcher receives that same view.
    TextView localTextView = (TextView)paramHasViews.findViewById(R.id.pai_add_house_allPrice);
    if (localTextView != null) {
      localTextView.addTextChangedListener(new PriceTextWatcher(this, localTextView));
    }
    // Runs only after every field above is assigned and every listener attached.
    initViews();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifies after the base call, so the new content is in place when onViewChanged looks up
    // views.
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Keys missing from the new intent leave the earlier values in place.
    injectHouseExtras();
  }
  
  private void superUpdateViews()
  {
    // Calls the base implementation directly. Calling updateAndSend() on this object would reach
    // the override above and post another runnable, looping without end.
    super.updateAndSend();
  }
  
  private void superShowStatus(int paramInt)
  {
    super.setTitleLimit(paramInt);
  }
  
  private void superShowMessage(String paramString)
  {
    super.showWarning(paramString);
  }
  
  private void superRefreshViews()
  {
    super.saveAndRelease();
  }
  
  private void superShowResult(String paramString)
  {
    super.showSensitiveWarning(paramString);
  }
  
  private void superRunBackgroundTask()
  {
    super.fetchHouseCount();
  }
}
