/*
 * Lists TimerTask entries, each shown as an on-off time range in 12-hour form next to a switch.
 * Flipping the switch reports the task and its new checked state through one TimerItemClick. Only
 * a task whose timer list has exactly two entries fills in the text and the switch. The pair is
 * ordered by status: when the first timer's status is 0 the two are swapped, and the resulting
 * opening timer's isOpen sets the switch.
 */
package com.galletia.wifidlights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.galletia.wifidlights.R;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.List;

public class TimerAdapter extends BaseAdapter {

    private Context context;

    /**
     * May be null, in which case getCount returns 0; getList returns this same reference.
     */
    private List<TimerTask> list;

    private TimerItemClick timerItemClick;

    public void setTimerItemClick(TimerItemClick timerItemClick) {
        this.timerItemClick = timerItemClick;
    }

    public TimerAdapter(Context context, List<TimerTask> list) {
        this.context = context;
        this.list = list;
    }

    public void reloadData(List<TimerTask> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<TimerTask> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = mInflater.inflate(R.layout.item_timers, null);
            holder.timerTV = (TextView) convertView.findViewById(R.id.timeTV);
            holder.timeSwitch = (SwitchButton) convertView.findViewById(R.id.timerSwitch);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        TimerTask timerTask = list.get(position);
        holder.timeSwitch.setOnCheckedChangeListener(null); // a recycled row's listener is another task's

        // Tasks with any other number of timers skip the text and switch setup.
        if (timerTask.getTimerList().size() == 2) {
            Timer openTimer = timerTask.getTimerList().get(0);
            Timer closeTimer = timerTask.getTimerList().get(1);

            // With statuses [0, 1] the second timer becomes the opening one and the first the
            // closing one; with [1, 0] the order stays as listed.
            if (openTimer.getStatus() == 0) {
                openTimer = timerTask.getTimerList().get(1);
                closeTimer = timerTask.getTimerList().get(0);
            }

            holder.timerTV.setText(getTime(openTimer.getTime()) + "-" + getTime(closeTimer.getTime()));

            // Called while the listener is detached, so filling in the row does not fire
            // onTimerItemClick.
            holder.timeSwitch.setChecked(openTimer.isOpen());
        }

        // Attached only after setChecked, so only a user's flip reaches timerItemClick, with the
        // task this row now shows.
        holder.timeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (timerItemClick != null) {
                    timerItemClick.onTimerItemClick(timerTask, isChecked);
                }
            }
        });

        return convertView;
    }

    /**
     * Turns "HH:mm" into 12-hour text: "00:30" gives "12:30 AM", "12:05" gives "12:05 PM", "18:45"
     * gives "06:45 PM", and "09:15" gives "09:15 AM" because the hour text is kept as given. Input
     * that does not split into exactly two parts gives an empty string, and a non-numeric hour
     * throws NumberFormatException.
     */
    private String getTime(String time) {
        String[] strs = time.split(":");
        String text = "";
        if (strs != null && strs.length == 2) {
            int num = Integer.parseInt(strs[0]);
            if (num == 0) {
                text = "12" + ":" + strs[1]+" AM";
            } else if (num == 12) {
                text = String.format("%02d", num) + ":" + strs[1]+" PM";
            } else {
                if (num > 12) {
                    text = String.format("%02d", num - 12) + ":" + strs[1]+" PM";
                } else {
                    text = strs[0] + ":" + strs[1]+" AM";
                }
            }
        }
        return text;
    }

    static final class ItemHolder {
        TextView timerTV;
        SwitchButton timeSwitch;
    }

    public interface TimerItemClick {
        void onTimerItemClick(TimerTask timerTask, boolean isOpen);
    }
}
