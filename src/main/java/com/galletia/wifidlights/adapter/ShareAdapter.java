/*
 * Shows one row per shared user, putting the user name in the userEmail view and the remark name
 * in the userType view. Rows are recycled through an ItemHolder kept as each view's tag.
 */
package com.galletia.wifidlights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galletia.wifidlights.R;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

import java.util.List;

public class ShareAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, in which case getCount returns 0 and no rows are drawn.
     */
    private List<SharedUserInfoBean> list;

    public ShareAdapter(Context context, List<SharedUserInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void reloadData(List<SharedUserInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so anything that needs a row's SharedUserInfoBean must take it from its own
        // list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ItemHolder holder;

        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            holder = new ItemHolder();
            convertView = mInflater.inflate(R.layout.share_item, null);
            holder.emailT = (TextView) convertView.findViewById(R.id.userEmail);
            holder.userTypeT = (TextView) convertView.findViewById(R.id.userType);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Read from whatever list reloadData last set, so rows follow the newest data after
        // notifyDataSetChanged.
        SharedUserInfoBean sharedUser = list.get(position);



        holder.emailT.setText(sharedUser.getUserName());
        holder.userTypeT.setText(sharedUser.getRemarkName());

        return convertView;
    }

    static final class ItemHolder {
        TextView emailT;
        TextView userTypeT;
    }

}
