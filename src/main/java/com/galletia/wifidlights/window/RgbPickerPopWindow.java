/*
 * Builds a full-width popup from the activity_rgbpicker layout and looks up its color swatch views
 * and containers by id. The popup is given a translucent black background. A touch listener on the
 * inflated root dismisses the popup when a finger lifts above the top of the rgbPop container.
 * Clicks on oneColorIM are routed to this class's onClick.
 */
package com.galletia.wifidlights.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.view.CircularCoverView;

public class RgbPickerPopWindow extends PopupWindow implements View.OnClickListener{
    View mMenuView;
    TextView  singleColorTV;
    ImageView singleColorIM;
    ImageView multiColorIM;
    TextView  multiColorTV;
    CircularCoverView twoColorIM;
    CircularCoverView  twoIM;
    CircularCoverView threeColorIM;
    CircularCoverView threIM;
    CircularCoverView fourColorIM;
    CircularCoverView  fourIM;
    CircularCoverView fiveColorIM;
    CircularCoverView fiveIM;
    CircularCoverView sixColorIM;
    RelativeLayout sixR;
    CircularCoverView sevenColorIM;
    LinearLayout sevenR;
    LinearLayout singleColorL;
    CircularCoverView oneColorIM;
    CircularCoverView oneIM;
    LinearLayout rgbPop;

    RelativeLayout twoR;
    RelativeLayout threeR;
    RelativeLayout fourR;
    RelativeLayout fiveR;

    RelativeLayout multiChoiceIM;

    /**
     * The Activity is used both as the PopupWindow's context and to fetch the LayoutInflater.
     */
    public RgbPickerPopWindow(Activity context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent drops the root's layout_ attributes, so the popup's size
        // comes from setWidth and setHeight below.
        mMenuView = inflater.inflate(R.layout.activity_rgbpicker, null);
        // Each cast must match the view type declared in the layout, or construction fails with a
        // ClassCastException.
        singleColorTV =(TextView) mMenuView.findViewById(R.id.singleColorTV);
        singleColorIM =(ImageView) mMenuView.findViewById(R.id.singleColorIM);
        multiColorIM =(ImageView) mMenuView.findViewById(R.id.multiColorIM);
        multiColorTV =(TextView) mMenuView.findViewById(R.id.multiColorTV);
        twoColorIM =(CircularCoverView) mMenuView.findViewById(R.id.twoColorIM);
        twoIM =(CircularCoverView) mMenuView.findViewById(R.id.twoIM);
        threeColorIM =(CircularCoverView) mMenuView.findViewById(R.id.threeColorIM);
        threIM =(CircularCoverView) mMenuView.findViewById(R.id.threIM);
        fourColorIM =(CircularCoverView) mMenuView.findViewById(R.id.fourColorIM);
        fourIM =(CircularCoverView) mMenuView.findViewById(R.id.fourIM);
        fiveColorIM =(CircularCoverView) mMenuView.findViewById(R.id.fiveColorIM);
        fiveIM =(CircularCoverView) mMenuView.findViewById(R.id.fiveIM);
        sixColorIM =(CircularCoverView) mMenuView.findViewById(R.id.sixColorIM);
        sixR =(RelativeLayout) mMenuView.findViewById(R.id.sixR);
        sevenColorIM =(CircularCoverView) mMenuView.findViewById(R.id.sevenColorIM);
        sevenR =(LinearLayout) mMenuView.findViewById(R.id.sevenR);
        singleColorL =(LinearLayout) mMenuView.findViewById(R.id.singleColorL);
        oneColorIM =(CircularCoverView) mMenuView.findViewById(R.id.oneColorIM);
        oneIM =(CircularCoverView) mMenuView.findViewById(R.id.oneIM);
        rgbPop =(LinearLayout) mMenuView.findViewById(R.id.rgbPop);
        // oneColorIM is the only view given a click listener; if its id were absent, findViewById
        // would return null and this call would throw.
        oneColorIM.setOnClickListener(this);

        this.setContentView(mMenuView);
        // The popup spans the full width of the screen, and its height follows its content.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable lets it take key input, so the back key can close it.
        this.setFocusable(true);

        // The ARGB value has alpha 0xb0 over black, which dims whatever lies behind the popup.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // Dismiss when the touch is released above the popup content
        mMenuView.setOnTouchListener(new View.OnTouchListener() {


            // The lift point's y is compared with rgbPop's top edge: with a top of 300, a lift at
            // y=120 dismisses the popup, and a lift at y=450 leaves it open.
            public boolean onTouch(View v, MotionEvent event) {

                int height =mMenuView.findViewById(R.id. rgbPop).getTop();
                int y=(int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returning true for every event, including ACTION_DOWN, keeps this view receiving
                // the rest of the gesture, so the later ACTION_UP reaches this check.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id.
        switch (v.getId()) {

            default:
                break;
        }
    }

}
