/*
 * Binds a list of XGTheme entries to RecyclerView cards inflated from view_card_item, and lets
 * CardAdapterHelper adjust each card's layout when it is created and when it is bound. Each card
 * shows an icon chosen by its theme number and the theme's name. Its five icon buttons report taps
 * to one registered onCardListener as an action code from 0 to 4 together with the card's XGTheme.
 * reloadData swaps in a whole new list and rebinds every card.
 */
package com.galletia.wifidlights.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.bean.XGTheme;
import com.view.jameson.library.CardAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor's argument, so passing null makes getItemCount
     * throw a NullPointerException.
     */
    private List<XGTheme> mList = new ArrayList<>();
    private int pos;
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    /**
     * May stay null; every click handler checks it at tap time, so a listener set after binding is
     * still used.
     */
    private onCardListener onCardListener;

    public CardAdapter(List<XGTheme> mList) {
        this.mList = mList;
    }

    /**
     * Item点击接口
     */
    public interface onCardListener {
        /**
         * action is 0 for colorIM, 1 for dimIM, 2 for modeIM, 3 for speedIM and 4 for settingIM;
         * xgTheme is the entry bound to the tapped card.
         */
        void cardClickListener(int action, XGTheme xgTheme);
    }

    /**
     * 设置item点击监听
     * @param onCardListener
     */
    public void setOnCardListener(CardAdapter.onCardListener onCardListener) {
        this.onCardListener = onCardListener;
    }

    /**
     * 刷新数据
     * @param list
     */
    public void reloadData(List<XGTheme> list) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up at the next bind.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_card_item, parent, false);
        //配置布局
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs before the data is bound on every bind and is given the position and the current
        // count from getItemCount.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        final XGTheme xgTheme = mList.get(position);
        // Theme 1 gets the christmas icon and 2 the halloween icon; any other value leaves themeIM
        // as it is.
        if(xgTheme.getTheme() == 1){
            holder.themeIM.setImageResource(R.mipmap.christmas_icon);
        }else if(xgTheme.getTheme() == 2){
            holder.themeIM.setImageResource(R.mipmap.halloween);
        }
        holder.themeName.setText(xgTheme.getName());
        // The handlers are set again on each bind and capture the final xgTheme, so a recycled
        // holder reports the entry it now shows rather than an earlier one.
        holder.colorIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCardListener != null){
                    onCardListener.cardClickListener(0,xgTheme);
                }
            }
        });
        holder.dimIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCardListener != null){
                    onCardListener.cardClickListener(1,xgTheme);
                }
            }
        });

        holder.modeIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCardListener != null){
                    onCardListener.cardClickListener(2,xgTheme);
                }
            }
        });

        holder.speedIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCardListener != null){
                    onCardListener.cardClickListener(3,xgTheme);
                }
            }
        });
        holder.settingIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCardListener != null){
                    onCardListener.cardClickListener(4,xgTheme);
                }
            }
        });
    }

    public int getPos() {
        return pos;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each child view once per inflation, so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView themeIM;
        public final TextView themeName;
        public final ImageView colorIM;
        public final ImageView dimIM;
        public final ImageView modeIM;
        public final ImageView speedIM;
        public final ImageView settingIM;


        public ViewHolder(View view) {
            super(view);
            themeIM = (ImageView) view.findViewById(R.id.themeIM);
            themeName = (TextView) view.findViewById(R.id.themeNameTV);
            colorIM = (ImageView) view.findViewById(R.id.colorModeTV);
            dimIM = (ImageView) view.findViewById(R.id.dimModeTV);
            modeIM = (ImageView) view.findViewById(R.id.modeTV);
            speedIM = (ImageView) view.findViewById(R.id.speedModeTV);
            settingIM = (ImageView) view.findViewById(R.id.settingModeTV);
        }

    }

}
