/*
 * Map screen where the user picks a location and the chosen point is returned to the caller.
 * initResources runs first and loads the SDK, preferences and marker images. setupViews then
 * builds zoom controls, map, gestures, location and search, in that order. The chosen latitude and
 * longitude are kept in this activity's own preferences as 64-bit patterns and read back as the
 * next start point. Leaving through back, confirmLocation or onBackPressed sets result code 20 and
 * finishes; confirmLocation also puts the address, coordinates and both address lines into the
 * result.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valsalor.view.BaiduMapZoomControlsView;
import com.valsalor.view.ClearEditText;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pai_add_map_main)
public class AddMapActivity
  extends BaseActivity
{
  TextView currentLocationText;
  InfoWindow infoWindow;
  private UiSettings uiSettings;
  @ViewById
  TextView searchTextView;
  private SharedPreferences preferences;
  MapStatusUpdate mapStatusUpdate;
  @ViewById
  MapView mapView;
  
  /**
   * Returns an update that animates the camera to target at the given zoom. Callers pass 18 for a
   * fresh view or the current zoom to keep the user's level.
   */
  final MapStatusUpdate buildMapStatus(LatLng target, float zoom)
  {
    return MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(zoom).build());
  }
  
  @ViewById
  BaiduMapZoomControlsView zoomControls;
  private LocationClient locationClient;
  @ViewById
  ImageView getAddressIcon;
  String tempAddress;
  @ViewById
  ClearEditText searchEdit;
  @ViewById
  RelativeLayout addressLayout;
  @ViewById
  ImageView finishImage;
  Bitmap markerBitmap;
  @ViewById
  ListView suggestionList;
  @ViewById
  TextView showAddress1View;
  BaiduMap baiduMap;
  @ViewById
  LinearLayout finishLayout;
  ArrayList<String> suggestions;
  GeoCoder geoCoder;
 
  @ViewById
  TextView titleView;
  private SuggestionSearch suggestionSearch;
  /**
   * Gate for suggestion requests. onSearchTextChanged asks for suggestions only while it is true,
   * and the code here sets it back to true after each non-empty change and whenever the search box
   * loses focus.
   */
  Boolean suppressSuggest = Boolean.valueOf(true);
  boolean isLocating;
  /**
   * Both stay 0.0 until a point is chosen; confirmLocation treats either one being exactly zero as
   * a failed fix.
   */
  double latitude = 0.0D;
  double longitude = 0.0D;
  /**
   * Defaults to true in the constructor. The injected extra replaces it only when the intent
   * carries the key.
   */
  @Extra("needLoc")
  Boolean needLocation;
  /**
   * Stays empty until an address is picked; confirmLocation shows its toast while it is still
   * empty.
   */
  String chooseAddress = "";
  String city = "";
  public MyLocationListener locationListener;
  PoiSearch poiSearch = null;
  BitmapDescriptor markerIcon;
  Marker marker;
  @ViewById
  LinearLayout backButton;
  @ViewById
  TextView showAddress2View;
  LatLng latLng;
  
  public AddMapActivity()
  {
    this.geoCoder = null;
    this.suggestions = null;
    this.suggestionSearch = null;
    this.locationListener = new MyLocationListener(this);
    this.needLocation = Boolean.valueOf(true);
  }
  
  /**
   * Hides the map's built-in zoom buttons and lets the custom control drive the same map instead.
   */
  private void initZoomControls()
  {
    this.mapView.showZoomControls(false);
    this.zoomControls.setMapView(this.mapView);
  }
  
  /**
   * Needs preferences, so initResources must have run first. The start point is the last saved
   * choice, or the default coordinates when none was saved, at zoom 18.
   */
  private void initMap()
  {
    this.baiduMap = this.mapView.getMap();
    this.mapStatusUpdate = buildMapStatus(new LatLng(getDouble(this.preferences, "chooseLatitude", 32.112813D), getDouble(this.preferences, "chooseLongitude", 118.879630D)), 18.0F);
    this.baiduMap.animateMapStatus(this.mapStatusUpdate);
    this.baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
    this.baiduMap.setOnMapClickListener(new MapPoiClickListener(this));
    this.baiduMap.setOnMapDoubleClickListener(new MapDoubleClickListener(this));
    this.baiduMap.setOnMapLongClickListener(new MapLongClickListener(this));
    this.baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
  }
  
  /**
   * Must follow initMap, which assigns baiduMap. Pinch zoom stays on while tilt and rotation are
   * turned off.
   */
  private void initUiSettings()
  {
    this.uiSettings = this.baiduMap.getUiSettings();
    this.uiSettings.setZoomGesturesEnabled(true);
    this.uiSettings.setOverlookingGesturesEnabled(false);
    this.uiSettings.setRotateGesturesEnabled(false);
  }
  
  /**
   * Requests GPS fixes in bd09ll coordinates with addresses, repeating every 1000 ms until stop is
   * called. The mode is looked up by enum name, so valueOf throws IllegalArgumentException if no
   * constant has exactly that name.
   */
  private void initLocation()
  {
    this.locationClient = new LocationClient(this);
    this.locationClient.registerLocationListener(this.locationListener);
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);
    option.setLocationMode(LocationClientOption.LocationMode.valueOf("Hight_Accuracy"));
    Log.v("AddMapActivity", "getLocationMode:" + option.getLocationMode().toString());
    option.setCoorType("bd09ll");
    option.setScanSpan(1000);
    option.setIsNeedAddress(true);
    this.locationClient.setLocOption(option);
    this.locationClient.start();
    this.geoCoder = GeoCoder.newInstance();
    this.geoCoder.setOnGetGeoCodeResultListener(new ReverseGeoCodeListener(this));
  }
  
  /**
   * The adapter wraps the same suggestions list and is also handed to SuggestionResultListener, so
   * that listener and the ListView share one data set.
   */
  private void initSearch()
  {
    this.poiSearch = PoiSearch.newInstance();
    this.poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener(this));
    this.suggestions = new ArrayList();
    ArrayAdapter suggestionAdapter = new ArrayAdapter(this, R.layout.pai_add_map_list_item, this.suggestions);
    this.suggestionList.setAdapter(suggestionAdapter);
    this.suggestionSearch = SuggestionSearch.newInstance();
    this.suggestionSearch.setOnGetSuggestionResultListener(new SuggestionResultListener(this, suggestionAdapter));
    this.searchEdit.setImeOptions(3);
    this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    this.suggestionList.setOnItemClickListener(new SuggestionItemClickListener(this));
  }
  
  /**
   * SharedPreferences has no double type, so the value is stored as its 64-bit pattern. The
   * default is encoded the same way, so a missing key returns it unchanged, and a stored 2.5 comes
   * back as exactly 2.5.
   */
  double getDouble(SharedPreferences prefs, String key, double defaultValue)
  {
    return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToLongBits(defaultValue)));
  }
  
  SharedPreferences.Editor putDouble(SharedPreferences.Editor editor, String key, double value)
  {
    return editor.putLong(key, Double.doubleToRawLongBits(value));
  }
  
  @AfterInject
  void initResources()
  {
    // Called from the generated subclass before super.onCreate, so the SDK is set up before the
    // layout holding the MapView is inflated.
    SDKInitializer.initialize(getApplicationContext());
    Log.e("TAG", "mapIsFirstLoc:" + this.needLocation);
    this.preferences = getPreferences(0);
    // The same drawable is loaded twice: once as a descriptor for markers and once as a Bitmap
    // whose height sets the info-window offset.
    this.markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.pai_map_icon_gcoding);
    this.markerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pai_map_icon_gcoding);
  }
  
  @TextChange({2131362471})
  void onSearchTextChanged(CharSequence text)
  {
    // The list is shown on every change, even when the text becomes empty; only non-empty text can
    // send a request. Typing "park" while suppressSuggest is true sends keyword "park" limited to
    // the current city value.
    this.suggestionList.setVisibility(View.VISIBLE);
    if (text.length() > 0)
    {
      if (this.suppressSuggest.booleanValue()) {
        this.suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(text.toString()).city(this.city));
      }
      this.suppressSuggest = Boolean.valueOf(true);
    }
  }
  
  @AfterViews
  void setupViews()
  {
    this.titleView.setText("搜索地点");
    this.finishImage.setVisibility(View.VISIBLE);
    this.finishImage.setImageResource(R.drawable.pai_add_map_select);
    this.finishImage.setColorFilter(-1);
    this.suggestionList.setVisibility(View.GONE);
    this.currentLocationText = new TextView(getApplicationContext());
    this.currentLocationText.setText("当前位置");
    this.currentLocationText.setTextColor(-65536);
    // Order matters here: initMap assigns baiduMap for initUiSettings, and initSearch needs
    // suggestionList, which is bound before this method runs.
    initZoomControls();
    initMap();
    initUiSettings();
    initLocation();
    initSearch();
    // Reads the raw intent extra, defaulting to true, rather than the needLocation field. With
    // false, the saved point, marker, label and address lines are restored from preferences and
    // extras.
    if (!getIntent().getBooleanExtra("needLoc", true))
    {
      LatLng point = new LatLng(getDouble(this.preferences, "chooseLatitude", 32.112813D), getDouble(this.preferences, "chooseLongitude", 118.879630D));
      MarkerOptions markerOptions = new MarkerOptions().position(point).icon(this.markerIcon).draggable(true);
      this.marker = ((Marker)this.baiduMap.addOverlay(markerOptions));
      this.marker.setVisible(true);
      // The negative bitmap height lifts the label above the marker icon instead of placing it
      // over the icon.
      this.infoWindow = new InfoWindow(this.currentLocationText, point, -this.markerBitmap.getHeight());
      this.baiduMap.showInfoWindow(this.infoWindow);
      this.mapStatusUpdate = buildMapStatus(point, this.baiduMap.getMapStatus().zoom);
      this.baiduMap.animateMapStatus(this.mapStatusUpdate);
      this.latitude = getDouble(this.preferences, "chooseLatitude", 32.112813D);
      this.longitude = getDouble(this.preferences, "chooseLongitude", 118.879630D);
      this.showAddress1View.setText(getIntent().getStringExtra("showAddress1"));
      this.showAddress2View.setText(getIntent().getStringExtra("showAddress2"));
      this.chooseAddress = getIntent().getStringExtra("chooseAddress");
    }
  }
  
  @FocusChange({2131362471})
  void onSearchFocusChanged(boolean hasFocus)
  {
    // Gaining focus opens the soft keyboard for the search box; losing focus re-enables suggestion
    // requests.
    if (hasFocus) {
      ((InputMethodManager)getSystemService("input_method")).showSoftInput(this.searchEdit, 1);
    } else {
      this.suppressSuggest = Boolean.valueOf(true);
    }
  }
  
  @Click
  void back()
  {
    // Saves the current coordinates even when they have not changed, so the next start point is
    // whatever latitude and longitude hold now.
    SharedPreferences.Editor editor = this.preferences.edit();
    putDouble(editor, "chooseLatitude", this.latitude);
    putDouble(editor, "chooseLongitude", this.longitude);
    editor.commit();
    Intent intent = new Intent();
    // A cancel returns result 20 carrying only the "back" flag, while confirmLocation uses the
    // same code with address and coordinate extras.
    intent.putExtra("back", true);
    setResult(20, intent);
    finish();
  }
  
  @Click
  void confirmLocation()
  {
    // Removes every overlay, including any info window, before placing a single marker at the
    // chosen point.
    this.baiduMap.clear();
    LatLng point = new LatLng(this.latitude, this.longitude);
    MarkerOptions markerOptions = new MarkerOptions().position(point).icon(this.markerIcon).draggable(true);
    this.marker = ((Marker)this.baiduMap.addOverlay(markerOptions));
    this.mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(18.0F).build());
    this.baiduMap.animateMapStatus(this.mapStatusUpdate);
    SharedPreferences.Editor editor = this.preferences.edit();
    putDouble(editor, "chooseLatitude", this.latitude);
    putDouble(editor, "chooseLongitude", this.longitude);
    editor.commit();
    Intent intent = new Intent();
    intent.putExtra("address", this.chooseAddress);
    intent.putExtra("chooseLatitude", this.latitude);
    intent.putExtra("chooseLongitude", this.longitude);
    intent.putExtra("showAddress1", this.showAddress1View.getText().toString());
    intent.putExtra("showAddress2", this.showAddress2View.getText().toString());
    Log.v("AddMapActivity", "choose:" + this.latitude + " " + this.longitude);
    // The toast is only a notice. The result is still set and the activity still finishes with
    // whatever values were collected.
    if ((this.chooseAddress.equals("")) || (this.latitude == 0.0D) || (this.longitude == 0.0D)) {
      Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show();
    }
    setResult(20, intent);
    finish();
  }
  
  @Click
  void selectCurrentLocation()
  {
    this.needLocation = Boolean.valueOf(true);
    this.getAddressIcon.setImageResource(R.drawable.pai_add_map_item_click);
  }
  
  @Click
  void clearSearch()
  {
    this.searchEdit.setText(null);
    this.suggestionList.setVisibility(View.GONE);
    ((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
  }
  
  @Click
  void showNameDialog()
  {
    View dialogView = LayoutInflater.from(this).inflate(R.layout.pai_add_main_mapname, null);
    EditText address2Edit = (EditText)dialogView.findViewById(R.id.pai_add_main_mapname_name2);
    EditText address1Edit = (EditText)dialogView.findViewById(R.id.pai_add_main_mapname_name1);
    address2Edit.setText(this.showAddress2View.getText().toString());
    // When the second line equals the literal "我的位置", the first field gets a hint instead of a
    // copy of the first line.
    if (this.showAddress2View.getText().toString().equals("我的位置")) {
      address1Edit.setHint("输入小区信息");
    } else {
      address1Edit.setText(this.showAddress1View.getText().toString());
    }
    Dialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
    TextView certainText = (TextView)dialogView.findViewById(R.id.pai_add_main_mapname_certain);
    ((TextView)dialogView.findViewById(R.id.pai_add_main_mapname_cancel)).setOnClickListener(new DialogDismissListener(this, dialog));
    certainText.setOnClickListener(new LocationConfirmListener(this, address2Edit, address1Edit, dialog));
    dialog.show();
  }
  
  @Override
  public void onBackPressed()
  {
    // While the suggestion list is visible, the first back press only hides it; the next press
    // leaves with the back result.
    if (this.suggestionList.getVisibility() == 0)
    {
      this.suggestionList.setVisibility(View.GONE);
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("back", true);
    setResult(20, intent);
    finish();
  }
  
  @Override
  protected void onDestroy()
  {
    // Stops location updates, then releases the map view and both search clients before the base
    // teardown.
    this.locationClient.stop();
    this.baiduMap.setMyLocationEnabled(false);
    this.mapView.onDestroy();
    this.poiSearch.destroy();
    this.suggestionSearch.destroy();
    this.locationClient.stop();
    this.mapView = null;
    super.onDestroy();
  }
  
  @Override
  protected void onPause()
  {
    // Location updates run only between onResume and onPause, and the map view receives the same
    // lifecycle calls.
    this.mapView.onPause();
    this.locationClient.stop();
    super.onPause();
    MobclickAgent.onPause(this);
  }
  
  @Override
  protected void onResume()
  {
    this.mapView.onResume();
    this.locationClient.start();
    super.onResume();
    MobclickAgent.onResume(this);
  }
}
