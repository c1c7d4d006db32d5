/*
 * Renders the bill list as one row per EntityBill and groups the rows by the year and month in
 * each bill's time string. getView reuses row views through a holder kept as the view tag, then
 * fills a month header, icon, description, time and status from the bill at that position. The
 * month header appears only on the first row of its section, as found by getSectionForPosition and
 * getPositionForSection, so rows of one month must be adjacent to get a single header per month.
 */
package com.valsalor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valsalor.bean.EntityBill;
import com.yipai.realestate.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonalBillActivity$SortAdapter extends BaseAdapter
        implements SectionIndexer
{
    private Context mContext;
    /**
     * The constructor and updateListView both replace this with the caller's list reference, so
     * later changes to that list show after notifyDataSetChanged.
     */
    private List<Object> sortList = new ArrayList<Object>();

    final PersonalBillActivity activity;

    public PersonalBillActivity$SortAdapter(PersonalBillActivity activity, Context mContext, List<Object> sortList) {
        super();
        this.activity = activity;
        this.mContext = mContext;
        this.sortList = sortList;
    }

    @Override
    public int getCount()
    {
        return this.sortList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.sortList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public Object[] getSections()
    {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Today's date and month are formatted on every call, in the same dash-separated forms
        // that the header and time checks build from a bill's fields.
        SimpleDateFormat dayFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat(
                "yyyy-MM");
        Date now = new Date(System.currentTimeMillis());
        String today = dayFormat.format(now);
        String thisMonth = monthFormat.format(now);
        EntityBill bill = (EntityBill) this.sortList.get(position);
        PersonalBillSortViewHolder holder;
        // A new row inflates the layout and caches its five child views in the holder tag. A
        // recycled row gets them back from the tag without new lookups.
        if (convertView == null) {
            holder = new PersonalBillSortViewHolder(PersonalBillActivity$SortAdapter.this);
            convertView = LayoutInflater.from(this.mContext).inflate(
                    R.layout.pai_personal_paibi_bill_item, null);
            holder.titleText = ((TextView) convertView
                    .findViewById(R.id.pai_personal_paibi_bill_item_month));
            holder.icon = ((ImageView) convertView
                    .findViewById(R.id.pai_personal_paibi_bill_item_imageview));
            holder.timeText = ((TextView) convertView
                    .findViewById(R.id.pai_personal_paibi_bill_item_textview_main));
            holder.amountText = ((TextView) convertView
                    .findViewById(R.id.pai_personal_paibi_bill_item_textview_time));
            holder.statusText = ((TextView) convertView
                    .findViewById(R.id.pai_personal_paibi_bill_item_textview_status));

            convertView.setTag(holder);
        } else {
            holder = (PersonalBillSortViewHolder) convertView
                    .getTag();
        }

        // 每个月份的第一条显示月份标题
        if (position == getPositionForSection(getSectionForPosition(position)))
        {
            holder.titleText.setVisibility(View.VISIBLE);
            String billMonth = ((EntityBill) this.sortList.get(position))
                    .getBill_year()
                    + "-"
                    + ((EntityBill) this.sortList.get(position)).getBill_month();
            // This matches thisMonth only when the year and two-digit month equal the yyyy-MM
            // form. The header then reads "本月" (this month); otherwise it shows the month followed
            // by "月".
            if (billMonth.equals(thisMonth))
                holder.titleText.setText("本月");
            else {
                holder.titleText.setText(((EntityBill) this.sortList
                        .get(position)).getBill_month()
                        + "月");
            }

        }
        else
        {
            // A recycled row may still show a header from an earlier position, so it has to be
            // hidden explicitly.
            holder.titleText.setVisibility(View.GONE);
        }

        // "give" bills show the gift icon with sender, receiver and coin amount. Every other type
        // is shown as a recharge with its money amount and a "成功" status, which the status checks
        // below may overwrite.
        if ("give".equals(((EntityBill) this.sortList.get(position))
                .getBill_send_type())) {
            holder.icon
                    .setImageResource(R.drawable.pai_personal_others_gift);
            holder.timeText
                    .setText(((EntityBill) this.sortList.get(position))
                            .getBill_sendName()
                            + " 给  "
                            + ((EntityBill) this.sortList.get(position))
                            .getBill_receiverName()
                            + "赠送"
                            + ((EntityBill) this.sortList.get(position))
                            .getBill_paibi() + "拍币");
        } else {
            holder.icon
                    .setImageResource(R.drawable.pai_personal_paibi);
            holder.timeText.setText("充值"
                    + ((EntityBill) this.sortList.get(position))
                    .getMoney()+".00");
            holder.statusText.setText("成功");
            holder.statusText.setTextColor(-16725547);

        }

        // Rebuilds year-month-day from the bill's parts to compare with today. A match shows "今天"
        // (today) plus the hour field; otherwise only month-day is shown.
        if (today
                .equals(((EntityBill) this.sortList.get(position)).getBill_year()
                + "-"
                + ((EntityBill) this.sortList.get(position))
                .getBill_month()
                + "-"
                + ((EntityBill) this.sortList.get(position))
                .getBill_day()))
        {
            holder.amountText.setText("今天"
                    + ((EntityBill) this.sortList.get(position)).getBill_hour());
        }
        else
        {
            holder.amountText.setText(((EntityBill)
                    this.sortList.get(position)).getBill_month()
                    + "-"
                    + ((EntityBill) this.sortList.get(position))
                    .getBill_day());
        }

        // Status "1", "2" and "3" each set a label and color. Any other value leaves statusText as
        // it was set earlier in this call or on the recycled row.
        if ("1".equals(((EntityBill) this.sortList.get(position))
                .getBill_status())) {
            holder.statusText.setText("成功");

            holder.statusText.setTextColor(-16725547);
        }
        else if ("2".equals(((EntityBill) this.sortList.get(position))
                .getBill_status()))
        {
            holder.statusText.setText("拒绝");

            holder.statusText.setTextColor(-47739);
        }
        else if ("3".equals(((EntityBill) this.sortList.get(position))
                .getBill_status()))
        {
            holder.statusText.setText("等待确认");

            holder.statusText.setTextColor(-47739);
        }

        return convertView;
    }

    // 刷新adapter
    public void updateListView(List<Object> sortList) {
        this.sortList = sortList;
        notifyDataSetChanged();
    }

    @Override
    public int getPositionForSection(int section) {
        // The scan starts at the top, so the result is the lowest index in that month, or -1 when
        // no row matches.
        for (int i = 0; i < getCount(); i++)
        {
            if (section == Integer.parseInt(((EntityBill) this.sortList.get(i))
                    .getBill_time().substring(0, 4)
                    + ((EntityBill) this.sortList.get(i)).getBill_time()
                    .substring(5, 7)))
            {
                return i;
            }
        }
        return -1;
    }

    // 以账单的年月 (yyyyMM) 作为分组
    @Override
    public int getSectionForPosition(int position)
    {
        // Concatenates characters 0–3 and 5–6 of bill_time and parses them, so a time beginning
        // yyyy-MM gives the integer yyyyMM. bill_time must have at least seven characters, with
        // digits in those places, or this throws.
        return Integer.parseInt(((EntityBill) this.sortList.get(position))
                .getBill_time().substring(0, 4)
                + ((EntityBill) this.sortList.get(position)).getBill_time()
                .substring(5, 7));
    }
}
