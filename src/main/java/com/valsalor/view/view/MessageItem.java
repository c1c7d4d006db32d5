package com.valsalor.view.view;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityFriend;
import com.valsalor.bean.EntityMessage;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.utils.Options;
import com.valsalor.utils.StringUtils;
import com.valsalor.view.circleImageView.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yipai.realestate.R;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 消息列表中的单个条目
 */
@EViewGroup(R.layout.pai_msg_item)
public class MessageItem extends LinearLayout {

    private EntityMessage item;
    private Context context;
    // 获取数据库
    private DatabaseHelper db;
    @ViewById(R.id.pai_msg_item)
    protected HorizontalScrollView pai_msg_item;
    @ViewById(R.id.pai_msg_item_line)
    protected LinearLayout pai_msg_item_line;
    @ViewById(R.id.pai_msg_item_prompt_circle)
    protected TextView pai_msg_item_prompt_circle;
    @ViewById(R.id.pai_msg_item_delete)
    protected TextView pai_msg_item_delete;
    @ViewById(R.id.pai_msg_item_icon)
    protected CircleImageView pai_msg_item_icon;
    @ViewById(R.id.pai_msg_item_content)
    protected TextView pai_msg_item_content;
    @ViewById(R.id.pai_msg_item_name)
    protected TextView pai_msg_item_name;

    private List<Object> listName;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    protected DisplayImageOptions options;

    public MessageItem(Context context) {
        super(context);
        this.context = context;
        this.db = DatabaseHelper.getInstance(context);
        options = Options.getCustomOptions();
    }


    @Click
    void pai_msg_item_line() {
    }

    private void addListener() {
    }

    public void setDate(EntityMessage item) {
        this.item = item;
        String type = item.getMessage_type();
        // The display name comes from the friend table by phone. If several rows match, the first
        // one wins.
        listName = db.queryWithCondition("friend", "friend_phone=?",
                new String[]{item.getMessage_phone()});

        // Stays empty when no friend matches. checkNull then falls back to showing the phone
        // number.
        String name = "";
        if (listName != null) {
            if (listName.size() > 0) {
                name = ((EntityFriend) listName.get(0)).getFriend_name();
            }
        }
        if (StringUtils.checkNull(name)) {
            pai_msg_item_name.setText(item.getMessage_phone());
        } else {
            pai_msg_item_name.setText(name);
        }


        if ("paibiGift".equals(type)) {
            // 拍币赠送
            if (item.getMessage_tag() == 0) {
                // 直接赠与我的
                pai_msg_item_content.setText("向我赠送" + item.getMessage_content() + "拍币");
            } else {
                pai_msg_item_content.setText("赠送" + name + item.getMessage_content() + "拍币");
            }
        } else if ("paibiRequest".equals(type)) {
            // 拍币请求

            if (!StringUtils.checkNull(name)) {
                if (item.getMessage_tag() == 0) {
                    // 请求赠送我的
                    pai_msg_item_content.setText("向我索要" + item.getMessage_content() + "拍币");
                } else {
                    pai_msg_item_content.setText("向" + name + "索要" + item.getMessage_content() + "拍币");
                }
            } else {
                if (item.getMessage_tag() == 0) {
                    // 请求赠送我的
                    pai_msg_item_content.setText("向我索要" + item.getMessage_content() + "拍币");
                } else {
                    pai_msg_item_content.setText("向" + item.getMessage_phone() + "索要" + item.getMessage_content() + "拍币");
                }
            }

        } else if ("message".equals(type)) {
            pai_msg_item_content.setText(item.getMessage_content() + "");

        } else if ("zengsong".equals(type)) {

            // Text is set here only for non-empty content. Otherwise pai_msg_item_content keeps
            // whatever it showed before.
            if (!StringUtils.checkNull(item.getMessage_content())) {
                if ("zengsong".equals(item.getMessage_type())) {
                    pai_msg_item_content.setText("赠送已确认");
                }
                if ("suoyao".equals(item.getMessage_type())) {
                    pai_msg_item_content.setText("索要已确认");
                }
            }

        } else if ("share".equals(type)) {

            // Share messages carry their own sender name, which overrides the friend lookup above.
            // The phone number is used when that name is empty.
            String message_name = item.getMessage_name();
            String message_phone = item.getMessage_phone();

            String message_share_house_name = item.getMessage_share_house_name();
            int zero_or_one = item.getMessage_tag();

            if (!StringUtils.checkNull(message_name)) {
                pai_msg_item_name.setText(message_name);
            } else {
                pai_msg_item_name.setText(message_phone);
            }

            if (zero_or_one == 1) {
                // 分享
                if (StringUtils.checkNull(message_share_house_name)) {
                    pai_msg_item_content.setText("分享的房子信息");
                } else {
                    pai_msg_item_content.setText("分享了    " + message_share_house_name);
                }
            } else {
                // 向我分享
                if (StringUtils.checkNull(message_share_house_name)) {
                    pai_msg_item_content.setText("向您分享的房子信息");
                } else {
                    pai_msg_item_content.setText("向您分享了    " + message_share_house_name);
                }
            }
        }

        saveSeeNum(item);
        setImage(item.getMessage_photo_path());
        addListener();
    }

    /**
     * Counts messages from the same phone whose message_browse is "0" and shows that number on the
     * badge. A count of zero hides the badge.
     */
    private void saveSeeNum(EntityMessage item) {
        List<Object> list = db.queryWithCondition("message",
                "message_phone=?",
                new String[]{item.getMessage_phone()});

        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(((EntityMessage) list.get(i)).getMessage_browse())) {
                num++;
            }
        }

        if (num > 0) {
            pai_msg_item_prompt_circle.setText(num + "");
        } else {
            pai_msg_item_prompt_circle.setVisibility(View.GONE);
        }
    }

    /**
     * 动态设置图片
     */
    private void setImage(String url) {
        // A null or empty URL shows the bundled placeholder instead of asking ImageLoader.
        if (StringUtils.checkNull(url)) {
            pai_msg_item_icon.setImageResource(R.drawable.icon_test);
        } else {
            imageLoader.displayImage(url, pai_msg_item_icon, options);
        }
    }

}
