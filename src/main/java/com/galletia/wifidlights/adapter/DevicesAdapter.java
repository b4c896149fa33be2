/*
 * Fills list rows with either devices (type 1) or groups (any other type), all held in one untyped
 * list that getView casts according to type. Each row shows a name, a connection text, an icon
 * chosen from data point "101", and a switch whose selected state follows data point "1". A group
 * counts as on only when every member device reports "1" as true. Taps on the timer and switch
 * icons go to one onDeviceTimerClickListener by row position, and a tap on the switch of an
 * offline device is refused with a toast. setType and reloadData together decide how the rows are
 * read, so the list contents and the type must match.
 */
package com.galletia.wifidlights.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galletia.wifidlights.R;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class DevicesAdapter extends BaseAdapter {

    private Activity context;
    /**
     * Holds DeviceBean objects when type is 1 and GroupBean objects otherwise; a mismatch makes
     * the cast in getView throw a ClassCastException.
     */
    private List<Object> list = new ArrayList<Object>();
    private onDeviceTimerClickListener onDeviceTimerClickListener;

    /**
     * 1 selects device rows; any other value selects group rows, in getView and in the switch's
     * online check alike.
     */
    private int type;

    public DevicesAdapter(Activity context, int type, List list) {
        this.type = type;
        this.context = context;
        this.list = list;
    }

    public void setOnDeviceTimerClickListener(DevicesAdapter.onDeviceTimerClickListener onDeviceTimerClickListener) {
        this.onDeviceTimerClickListener = onDeviceTimerClickListener;
    }

    public void reloadData(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so getView is never asked for a row of a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers must identify a row by its position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ItemHolder holder;

        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            holder = new ItemHolder();
            // Inflated without a parent, so the layout_* attributes on the item's root are not
            // applied against the list.
            convertView = mInflater.inflate(R.layout.item_devices, null);
            holder.nameT = (TextView) convertView.findViewById(R.id.nameET);
            holder.statusT = (TextView) convertView.findViewById(R.id.statusT);
            holder.iconIM = (ImageView) convertView.findViewById(R.id.iconIM);
            holder.switchIM = (ImageView) convertView.findViewById(R.id.switchIM);
            holder.timerIM = (ImageView) convertView.findViewById(R.id.timerIM);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Both click listeners are replaced on every call, so a recycled row reports its current
        // position.
        holder.timerIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeviceTimerClickListener != null) {
                    onDeviceTimerClickListener.onDeviceTimerClick(position);
                }
            }
        });
        holder.switchIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only device rows are checked for being online; group rows always toggle.
                if (type == 1){
                    if (!((DeviceBean) list.get(position)).getIsOnline()){
                        Toast.makeText(context, "Device is not online!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The selected state is flipped before the callback runs, so open is the newly
                // requested state: a switch showing off is tapped, becomes selected, and
                // onDeviceSwitchClick(position, true) is called. The view stays flipped until the
                // next getView sets it again from the data.
                view.setSelected(!view.isSelected());

                if (onDeviceTimerClickListener != null) {
                    onDeviceTimerClickListener.onDeviceSwitchClick(position, view.isSelected());
                }
            }
        });

        String name = "";
        String status = "";
        Boolean isOn = false;

        if (type == 1) {
            DeviceBean deviceBean = (DeviceBean) list.get(position);
            name = deviceBean.getName();
            if (deviceBean.getIsOnline()) {
                status = "Connected";
            } else {
                status = "Disconnected";
            }
            // dp "1" holds the device's on/off state as a Boolean.
            isOn = (Boolean) deviceBean.getDps().get("1");

            // dp "101" holds the light type as text: 1, 2 and 3 have their own icons and any other
            // number gets the g50 icon, as does a missing or non-numeric value.
            String lightType = String.valueOf(deviceBean.getDps().get("101"));

            try {
                if (Integer.parseInt(lightType) == 1) {
                    //c-light
                    holder.iconIM.setImageResource(R.mipmap.mydevices_clight_icon);
                } else if (Integer.parseInt(lightType) == 2) {
                    //icicle
                    holder.iconIM.setImageResource(R.mipmap.mydevices_icile_icon);
                } else if (Integer.parseInt(lightType) == 3) {
                    //d-40
                    holder.iconIM.setImageResource(R.mipmap.mydevices_d40);
                } else {
                    holder.iconIM.setImageResource(R.mipmap.mydevice_g50);
                }
            } catch (Exception e) {
                holder.iconIM.setImageResource(R.mipmap.mydevice_g50);
            }

        } else {
            // Group rows are read as GroupBean.
            GroupBean groupBean = (GroupBean) list.get(position);
            name = groupBean.getName();
            if (groupBean.getIsOnline()) {

            }
            status = "Connected";

            // group_icon is the default; it is replaced by rgb_group_icon only when the first
            // member's dp "101" parses to 1 or 2. A type of 3, text that won't parse, or a null or
            // empty member list keeps group_icon.
            holder.iconIM.setImageResource(R.mipmap.group_icon);

            isOn = groupIsOn(groupBean);
            if (groupBean.getDeviceBeans() != null && groupBean.getDeviceBeans().size() >= 1) {
                String lightType = String.valueOf(groupBean.getDeviceBeans().get(0).getDps().get("101"));

                try {
                    // A parse failure is swallowed here, so the group keeps the icon set just
                    // above.
                    if (Integer.parseInt(lightType) == 1 || Integer.parseInt(lightType) == 2) {
                        holder.iconIM.setImageResource(R.mipmap.rgb_group_icon);
                    }
                } catch (Exception e) {
                }
            }
        }

        holder.nameT.setText(name);
        holder.statusT.setText(status);
        // Reasserts the switch from the data on every bind, undoing any state a recycled row
        // carried over.
        holder.switchIM.setSelected(isOn);

        return convertView;
    }

    /**
     * Starts from true and returns false at the first member whose dp "1" is false. For members
     * whose states are true, false, true it stops at the second one; a null or empty member list
     * yields true.
     */
    private boolean groupIsOn(GroupBean groupBean) {
        boolean isOn = true;
        if (groupBean.getDeviceBeans() != null) {
            for (DeviceBean bean : groupBean.getDeviceBeans()) {
                isOn = (Boolean) bean.getDps().get("1");
                if (!isOn) {
                    return isOn;
                }
            }
        }
        return isOn;
    }

    /**
     * Held as the row view's tag, so the child views are looked up only when a row is first
     * inflated.
     */
    static final class ItemHolder {
        TextView nameT;
        TextView statusT;
        ImageView iconIM;
        ImageView switchIM;
        ImageView timerIM;
    }

    public interface onDeviceTimerClickListener {
        void onDeviceTimerClick(int position);

        /**
         * open is the switch's state after the tap has flipped it.
         */
        void onDeviceSwitchClick(int position, boolean open);
    }
}
