package com.valsalor.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class Msg_Adapter extends BaseAdapter {
    protected ImageLoader imageLoader;
    protected DisplayImageOptions optiop_other;
    Context context;
    List<Object> arr_list;
    private int[] startX;
    private int[] endX;
    int width;
    DatabaseHelper db;

    public Msg_Adapter(Context context, List<Object> arr_list,
                       final int width, ListView listView, ImageView text) {
        this.context = context;
        this.arr_list = arr_list;
        this.width = width;
        imageLoader = ImageLoader.getInstance();
        optiop_other = Options.getOtherOptions();
        db = new DatabaseHelper(context);
        this.listView = listView;
        this.text = text;
    }

    ListView listView;
    ImageView text;

    @Override
    public int getCount() {
        return arr_list.size();
    }

    @Override
    public Object getItem(int position) {

        return arr_list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MsgViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.pai_msg_item, null);
            holder = new MsgViewHolder(this);
            holder.scrollView = (HorizontalScrollView) convertView
                    .findViewById(R.id.pai_msg_item);
            holder.container = (LinearLayout) convertView
                    .findViewById(R.id.pai_msg_item_line);
            holder.deleteText = (TextView) convertView
                    .findViewById(R.id.pai_msg_item_delete);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.pai_msg_item_name);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.pai_msg_item_content);
            holder.iconImage = (CircleImageView) convertView
                    .findViewById(R.id.pai_msg_item_icon);
            holder.promptText = (TextView) convertView
                    .findViewById(R.id.pai_msg_item_prompt_circle);
            convertView.setTag(holder);
        } else {
            holder = (MsgViewHolder) convertView.getTag();
        }
        // Every row is cast to EntityMessage, so the list must hold only EntityMessage objects
        // even though it is typed as List<Object>.
        imageLoader.displayImage(
                ((EntityMessage) arr_list.get(position))
                        .getMessage_photo_path(), holder.iconImage, optiop_other);
        // The row container is forced to the width given to the constructor, so the delete text
        // beside it stays off-screen until the row is scrolled sideways.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.FILL_PARENT);
        holder.container.setLayoutParams(params);
        // The prompt is shown first on every bind, because a recycled view may still carry GONE
        // from an earlier row; the count check below hides it again when there is nothing unread.
        holder.promptText.setVisibility(View.VISIBLE);
        holder.container.setOnClickListener(new MsgOpenClickListener(this, position));

        // Recycled views can keep the horizontal offset of a row that was swiped open, so each
        // bind scrolls back to the start.
        if (holder.scrollView.getScrollX() != 0)
            holder.scrollView.scrollTo(0, 0);

        holder.scrollView.setOnTouchListener(new MsgItemTouchListener(this));
        holder.deleteText.setOnClickListener(new DeleteContactClickListener(this,
                position));

        // Message types are matched by exact string; a row whose type matches none of the branches
        // keeps the name and content text of whatever row last used this view.
        if ("paibiGift".equals((((EntityMessage) arr_list.get(position))
                .getMessage_type()))) {
            // The sender's display name comes from the local friend table by phone number; when
            // there is no match, the raw phone number is shown instead.
            List<Object> list = db.queryWithCondition("friend",
                    "friend_phone=?",
                    new String[]{((EntityMessage) arr_list.get(position))
                            .getMessage_phone()});
            String name = null;
            if (list != null && list.size() > 0) {
                name = ((EntityFriend) list.get(0)).getFriend_name();
            }
            if (!StringUtils.checkNull(name)) {
                // Names longer than 6 characters are cut with subStringCN, for example a
                // 9-character name becomes its first 6 characters.
                if (name.length() > 6) {
                    name = StringUtils.subStringCN(name, 6);
                }
                holder.nameText.setText(name);
            } else {
                holder.nameText
                        .setText(((EntityMessage) arr_list.get(position))
                                .getMessage_phone());
            }
            // Message_tag 0 means the coins were sent to the current user; any other value builds
            // text naming the other party.
            if (!StringUtils.checkNull(name)) {
                EntityMessage entity = ((EntityMessage) arr_list.get(position));
                if (name.length() > 6) {
                    name = StringUtils.subStringCN(name, 6);
                }
                if (entity.getMessage_tag() == 0) {
                    holder.contentText.setText("向我赠送" + entity.getMessage_content() + "拍币");
                } else {
                    holder.contentText.setText("赠送" + name + entity.getMessage_content()
                            + "拍币");
                }
            } else {
                EntityMessage entity = ((EntityMessage) arr_list.get(position));
                String phoneNumber = entity.getMessage_phone();
                // Without a friend name, the phone number is cut to 6 characters for the content
                // line, while the name line above still shows it in full.
                if (entity.getMessage_phone().length() > 6) {
                    phoneNumber = StringUtils.subStringCN(
                            entity.getMessage_phone(), 6);
                }
                if (entity.getMessage_tag() == 0) {
                    holder.contentText.setText("向我赠送" + entity.getMessage_content() + "拍币");
                } else {
                    holder.contentText.setText("向" + phoneNumber
                            + "赠送" + entity.getMessage_content() + "拍币");
                }
            }

        } else if ("paibiRequest".equals((((EntityMessage) arr_list
                .get(position)).getMessage_type()))) {
            List<Object> list = db.queryWithCondition("friend",
                    "friend_phone=?",
                    new String[]{((EntityMessage) arr_list.get(position))
                            .getMessage_phone()});
            String name = null;
            if (list != null && list.size() > 0) {
                name = ((EntityFriend) list.get(0)).getFriend_name();
            }
            if (!StringUtils.checkNull(name)) {
                if (name.length() > 6) {
                    name = StringUtils.subStringCN(name, 6);
                }
                holder.nameText.setText(name);
            } else {
                holder.nameText
                        .setText(((EntityMessage) arr_list.get(position))
                                .getMessage_phone());
            }
            if (!StringUtils.checkNull(name)) {
                EntityMessage entity = ((EntityMessage) arr_list.get(position));
                if (name.length() > 6) {
                    name = StringUtils.subStringCN(name, 6);
                }
                if (entity.getMessage_tag() == 0) {
                    holder.contentText.setText("向我索要" + entity.getMessage_content() + "拍币");
                } else {
                    holder.contentText.setText("向" + name + "索要" + entity.getMessage_content()
                            + "拍币");
                }

            } else {
                EntityMessage entity = ((EntityMessage) arr_list.get(position));
                String phoneNumber = entity.getMessage_phone();
                if (entity.getMessage_phone().length() > 6) {
                    phoneNumber = StringUtils.subStringCN(
                            entity.getMessage_phone(), 6);
                }
                if (entity.getMessage_tag() == 0) {
                    holder.contentText.setText("向我索要" + entity.getMessage_content() + "拍币");
                } else {
                    holder.contentText.setText("向" + phoneNumber
                            + "索要" + entity.getMessage_content() + "拍币");
                }
            }

        } else if ("message".equals((((EntityMessage) arr_list.get(position))
                .getMessage_type()))) {
            List<Object> list = db.queryWithCondition("friend",
                    "friend_phone=?",
                    new String[]{((EntityMessage) arr_list.get(position))
                            .getMessage_phone()});
            String name = null;
            if (list != null && list.size() > 0) {
                name = ((EntityFriend) list.get(0)).getFriend_name();
            }
            if (!StringUtils.checkNull(name)) {
                if (name.length() > 6) {
                    name = StringUtils.subStringCN(name, 6);
                }
                holder.nameText.setText(name);
            } else {
                holder.nameText
                        .setText(((EntityMessage) arr_list.get(position))
                                .getMessage_phone());
            }
            holder.contentText.setText(((EntityMessage) arr_list.get(position))
                    .getMessage_content()
                    + "");
        } else if ("zengsong".equals(((EntityMessage) arr_list.get(position))
                .getMessage_type())
                || "suoyao".equals(((EntityMessage) arr_list.get(position))
                .getMessage_type())) {
            List<Object> list = db.queryWithCondition("friend",
                    "friend_phone=?",
                    new String[]{((EntityMessage) arr_list.get(position))
                            .getMessage_phone()});
            String name = null;
            if (list != null && list.size() > 0) {
                name = ((EntityFriend) list.get(0)).getFriend_name();
            }
            if (!StringUtils.checkNull(name)) {
                if (name.length() > 6) {
                    name = StringUtils.subStringCN(name, 6);
                }
                holder.nameText.setText(name);
            } else {
                holder.nameText
                        .setText(((EntityMessage) arr_list.get(position))
                                .getMessage_phone());
            }
            // Only non-empty content shows a confirmation text; empty content leaves contentText
            // as the recycled view had it.
            if (!StringUtils.checkNull(((EntityMessage) arr_list.get(position))
                    .getMessage_content())) {
                if ("zengsong"
                        .equals(((EntityMessage) arr_list.get(position))
                                .getMessage_type())) {
                    holder.contentText.setText("赠送已确认");
                }
                if ("suoyao".equals(((EntityMessage) arr_list.get(position))
                        .getMessage_type())) {
                    holder.contentText.setText("索要已确认");
                }
            }
        } else if ("share".equals(((EntityMessage) arr_list.get(position))
                .getMessage_type())) {
            // Share rows take the name stored on the message itself rather than looking it up in
            // the friend table.
            EntityMessage entity = ((EntityMessage) arr_list.get(position));
            String message_name = entity.getMessage_name();
            String message_house_name = entity.getMessage_share_house_name();
            String message_phone = entity.getMessage_phone();
            int tag = entity.getMessage_tag();
            if (!StringUtils.checkNull(message_name)) {
                if (message_name.length() > 6) {
                    message_name = StringUtils.subStringCN(message_name, 6);
                }
                holder.nameText.setText(message_name);
            } else {
                holder.nameText.setText(message_phone);
            }
            if (tag == 1) {
                if (StringUtils.checkNull(message_house_name)) {
                    holder.contentText.setText("");
                } else {
                    holder.contentText.setText("分享了    " + message_house_name);
                }
            } else {
                if (StringUtils.checkNull(message_house_name)) {
                    holder.contentText.setText("");
                } else {
                    holder.contentText.setText("向您分享了    " + message_house_name);
                }
            }

        }

        holder.contentText.setTextColor(Color.parseColor("#808080"));// 字体颜色
        holder.nameText.setTextColor(Color.parseColor("#4c4c4c"));
        // The unread badge counts every stored message from the same phone number whose browse
        // flag is exactly "0". This is one database query per bound row.
        List<Object> count = db.queryWithCondition("message",
                "message_phone=?", new String[]{((EntityMessage) arr_list
                        .get(position)).getMessage_phone()});
        int number_num = 0;
        for (int k = 0; k < count.size(); k++) {
            String browse = ((EntityMessage) count.get(k)).getMessage_browse();
            if ("0".equals(browse)) {
                number_num++;
            }
        }
        if (number_num > 0) {
            holder.promptText.setText(number_num + "");
        } else {
            holder.promptText.setVisibility(View.GONE);
        }
        return convertView;
    }

}
