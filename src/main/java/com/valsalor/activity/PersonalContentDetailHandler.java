/*
 * Main-thread handler that receives results for the content-detail screen and writes them into the
 * activity's views, its detail object and its shared items list. MSG_DETAIL_SUCCESS comes from
 * PersonalContentDetailFetchThread and hands its JSON to the activity's parseDetails. MSG_SUCCESS
 * carries the full page JSON: it fills the header texts from the first project entry, sets
 * unitPrice, rebuilds items from the telephone array and refreshes the adapter. Failures stop the
 * progress bar, and MSG_FAILED_NO_NETWORK also passes the raw code string to handleError.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valsalor.bean.EntitySendedContentDetail;
import com.valsalor.config.AppConstants;
import com.valsalor.utils.ProgressDialogUtil;
import com.valsalor.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理用户看到详情
 *
 */
class PersonalContentDetailHandler extends Handler {
    /** Handler message when the details were loaded. */
    private static final int MSG_SUCCESS = 11112;
    /** Handler message when loading failed. */
    private static final int MSG_FAILED = 11113;
    /** Handler message when the paid read returned an error code. */
    static final int MSG_FAILED_NO_NETWORK = 11115;
    /** Handler message when the paid read succeeded. */
    static final int MSG_DETAIL_SUCCESS = 11114;
    /** The activity that will accept responses. */
    private final PersonalContentDetaActivity activity;

    /**
     * Create a handler that will insert results into the provided activity.
     *
     * @param activity
     *            The activity to receive responses.
     */
    PersonalContentDetailHandler(PersonalContentDetaActivity activity) {
        this.activity = activity;
    }

    /**
     * Each case calls ProgressDialogUtil.stopProgressBar, so the dialog started before a request
     * is closed whatever the outcome.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // After parseDetails, the pay prompt and its detail text are hidden and the adapter is
            // told that items may have changed.
            case MSG_DETAIL_SUCCESS:
                ProgressDialogUtil.stopProgressBar();
                String json = (String) message.obj;
                activity.parseDetails(json);
                activity.payText.setVisibility(View.GONE);
                activity.detaText.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                break;
            case MSG_SUCCESS:
                // The header is added before the JSON is parsed, so it is present even when the
                // code is not 200 or parsing throws.
                activity.addHeader();
                ProgressDialogUtil.stopProgressBar();
                String json1 = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(json1);
                    Log.e("tag", "jsonObject ->" + jsonObject);
                    // Only code 200 fills the screen; 600 triggers relogin and any other code
                    // shows the server's message field in a toast.
                    if (200 == jsonObject.getInt("code")) {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.detaText.setVisibility(View.VISIBLE);
                        activity.payText.setVisibility(View.VISIBLE);
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        // unitPrice is kept on the activity and later multiplied by
                        // AppConstants.constantV to build the pay text and decide its visibility.
                        activity.unitPrice = dataObject.getInt("count");
                        String project = dataObject.getString("project");
                        String telephone = dataObject.getString("telephone");

                        {
                            // Only the first element of the project array is read; any further
                            // elements are ignored, and an empty array throws a JSONException that
                            // ends the parse.
                            JSONArray jsonArray = new JSONArray(project);
                            JSONObject jsonProject = (JSONObject) jsonArray.get(0);
                            Log.e("tag", "jsonProject ->" + jsonProject);
                            activity.detail = new EntitySendedContentDetail();
                            String id = jsonProject.getString("id");
                            String place = jsonProject.getString("name");
                            String price = jsonProject.getString("total");
                            String room = jsonProject.getString("address");
                            String floor = jsonProject.getString("floor");
                            String floor_sum = jsonProject.getString("floorEnd");
                            String area = jsonProject.getString("square");
                            String summary = jsonProject.getString("introduction");
                            String address = jsonProject.getString("map");
                            activity.detail.setPerson_content_detail_name(place);
                            activity.detail.setPerson_content_detail_price(price);
                            activity.detail.setPerson_content_detail_room(room);
                            activity.detail.setPerson_content_detail_floor(floor);
                            activity.detail.setPerson_content_detail_floor_sum(floor_sum);
                            activity.detail.setPerson_content_detail_area(area);
                            activity.detail.setPerson_content_detail_summary(summary);
                            activity.detail.setPerson_content_detail_address(address);
                            // The per-area price stays empty unless both square and total are
                            // non-empty numeric strings and square is not zero, which also keeps
                            // the division from dividing by zero.
                            String square = "";
                            // 单价=总价/面积
                            if (!StringUtils.checkNull(jsonProject.getString("square"))
                                    && StringUtils.checkMath(jsonProject.getString("square"))
                                    && !StringUtils.checkNull(jsonProject.getString("total"))
                                    && StringUtils.checkMath(jsonProject.getString("total"))
                                    && 0 != Integer.parseInt(jsonProject.getString("square"))) {
                                // Integer division of total times 10000 by square: for total "150"
                                // and square "100", 150*10000/100 = 15000, shown as "15000元/m²".
                                square = new StringBuilder(
                                        String.valueOf(Integer.parseInt(jsonProject.getString("total"))
                                                * 10000
                                                / Integer.parseInt(jsonProject.getString("square"))))
                                        .append("元/m²").toString();
                            }
                            activity.recordTitleText.setText(jsonProject.getString("name"));

                            // Hiding a field does not skip setting its text; each text is still
                            // written below, so only visibility reflects an empty value.
                            if (StringUtils.checkNull(jsonProject.getString("total"))) {
                                activity.squareText.setVisibility(View.GONE);
                            }
                            // The total is wrapped in an h1 tag and passed through Html.fromHtml,
                            // so it renders larger than the per-area price that follows it.
                            activity.squareText.setText(Html.fromHtml("<h1>" + jsonProject.getString("total")
                                    + "万/</h1>" + square));
                            activity.numberText.setText("编号：" + jsonProject.getString("id"));
                            activity.roomText.setText(jsonProject.getString("address"));

                            // A floor of "0" is treated like an empty floor and hides the line.
                            if (StringUtils.checkNull(jsonProject.getString("floor"))
                                    || jsonProject.getString("floor").equals("0")) {
                                activity.floorText.setVisibility(View.GONE);
                            }
                            activity.floorText.setText("楼层：" + jsonProject.getString("floor") + "/"
                                    + jsonProject.getString("floorEnd"));

                            if (StringUtils.checkNull(jsonProject.getString("square"))
                                    || jsonProject.getString("square").equals("0")) {
                                activity.areaText.setVisibility(View.GONE);
                            }
                            activity.areaText.setText("面积：" + jsonProject.getString("square") + "m²");

                            if (StringUtils.checkNull(jsonProject.getString("introduction"))) {
                                activity.synopsisText.setVisibility(View.GONE);
                            }
                            activity.synopsisText.setText("简介：" + jsonProject.getString("introduction"));

                            if (StringUtils.checkNull(jsonProject.getString("map"))) {
                                activity.locationText.setVisibility(View.GONE);
                            }
                            activity.locationText.setText("地址：" + jsonProject.getString("map"));
                            activity.payText.setText("付费：" + AppConstants.constantV
                                    * activity.unitPrice + "拍币");

                            // A unit price of 0 hides both pay views; any other value shows them,
                            // overriding the VISIBLE set earlier only in the zero case.
                            if (0 == activity.unitPrice) {
                                activity.payText.setVisibility(View.GONE);
                                activity.detaText.setVisibility(View.GONE);
                            } else {
                                activity.payText.setVisibility(View.VISIBLE);
                                activity.detaText.setVisibility(View.VISIBLE);
                            }
                        }
                        try {
                            // Each element of the telephone array becomes one row; id, send_id and
                            // look_count are copied, and look_count fills both the promotional
                            // count and the displayed count.
                            JSONArray jsonArray = new JSONArray(telephone);
                            EntitySendedContentDetail det = new EntitySendedContentDetail();
                            JSONObject jsonObject_telephone = null;
                            // The list is cleared before refilling, so this message replaces the
                            // rows rather than appending to them.
                            activity.items.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject_telephone = (JSONObject) jsonArray.get(i);
                                det = new EntitySendedContentDetail();
                                det.setPerson_content_detail_telephone_id(jsonObject_telephone.getInt("id"));
                                det.setPerson_content_detail_promotional_look_count(jsonObject_telephone
                                        .getString("look_count"));
                                det.setPerson_content_detail_telephone(jsonObject_telephone.getString("send_id"));
                                det.setPerson_content_detail_count(jsonObject_telephone.getString("look_count"));
                                activity.items.add(det);
                            }

                        } catch (Exception e) {
                            // A parse failure inside the telephone loop is only printed; the rows
                            // added before the failing element stay in items and are still shown
                            // by the refresh below.
                            e.printStackTrace();
                        }
                        activity.adapter.notifyDataSetChanged();
                    } else if (600 == jsonObject.getInt("code")) {
                        activity.relogin();
                    } else {
                        Toast.makeText(activity,
                                "" + jsonObject.getString("message"),
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // An exception from the outer parse leaves whatever views were already updated
                    // in place and skips the adapter refresh.
                    e.printStackTrace();
                }

                break;
            case MSG_FAILED:
                ProgressDialogUtil.stopProgressBar();
                break;
            case MSG_FAILED_NO_NETWORK:
                ProgressDialogUtil.stopProgressBar();
                String json2 = (String) message.obj;
                // The raw string from the fetch thread, such as "600" or "203", is handed to
                // handleError to choose the reaction.
                activity.handleError(json2);
        }
    }
}
