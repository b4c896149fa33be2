/*
 * Lists devices with a tick mark per row so the user can pick several; picks gather in the choices
 * list, which a caller may seed with setChoices and read back with getChoices. A row is shown
 * ticked when choices holds any device with the same devId, so seeded entries need not be the same
 * objects as the rows. Each row also shows the device name and an icon chosen from data point
 * "101". Tapping the tick of a shared device opens TrunOffActivity with a no-permission message
 * instead of changing the selection.
 */
package com.galletia.wifidlights.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.other.TrunOffActivity;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class SelectDevicesAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceBean> list = new ArrayList<DeviceBean>();

    /**
     * setChoices keeps the caller's list itself, so ticking and unticking rows adds to and removes
     * from that same list.
     */
    private List<DeviceBean> choices = new ArrayList<DeviceBean>();

    public SelectDevicesAdapter(Context context, List<DeviceBean> list) {
        this.context = context;
        this.list = list;
    }

    public void reloadData(List<DeviceBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setChoices(List<DeviceBean> choices) {
        this.choices = choices;
    }

    public List<DeviceBean> getChoices() {
        return choices;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ItemHolder holder;

        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            holder = new ItemHolder();
            convertView = mInflater.inflate(R.layout.item_select_devices, null);
            holder.nameT = (TextView) convertView.findViewById(R.id.nameET);
            holder.iconIM = (ImageView) convertView.findViewById(R.id.iconIM);
            holder.choiceIM = (ImageView) convertView.findViewById(R.id.choiceIM);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        DeviceBean deviceBean = list.get(position);


        holder.nameT.setText(deviceBean.getName());

        String lightType = String.valueOf(deviceBean.getDps().get("101"));
        // dp "101" is read as text, a number as its digits. Types 1, 2 and 3 have their own
        // icons; any other value, or none, gets the g50 icon.
        if ("1".equals(lightType)) {
            //c-light
            holder.iconIM.setImageResource(R.mipmap.mydevices_clight_icon);
        } else if ("2".equals(lightType)) {
            //icicle
            holder.iconIM.setImageResource(R.mipmap.mydevices_icile_icon);
        } else if ("3".equals(lightType)) {
            //d-40
            holder.iconIM.setImageResource(R.mipmap.mydevices_d40);
        } else {
            holder.iconIM.setImageResource(R.mipmap.mydevice_g50);
        }



        // Matching is by devId, not by object identity; a row whose devId appears anywhere in
        // choices is drawn ticked.
        boolean isChoice = false;
        for (DeviceBean bean : choices) {
            if (bean.getDevId().equals(deviceBean.getDevId())) {
                isChoice = true;
                break;
            }
        }
        holder.choiceIM.setSelected(isChoice);
        // Replaced on every bind, so a recycled row acts on the device it now shows.
        holder.choiceIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A shared device cannot be picked; the tap leaves both the tick and choices
                // unchanged.
                if (deviceBean.isShare){
                    Intent intent = new Intent(context, TrunOffActivity.class);
                    intent.putExtra("content", "You have no permission to do this");
                    context.startActivity(intent);
                    return;
                }
                // The view is flipped first and its new state decides whether to add or remove.
                // Removal uses List.remove, which matches by equals rather than by devId as the
                // tick check does.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    choices.add(deviceBean);
                } else {
                    choices.remove(deviceBean);
                }
            }
        });


        return convertView;
    }

    static class ItemHolder {
        TextView nameT;
        ImageView iconIM;
        ImageView choiceIM;
    }
}
