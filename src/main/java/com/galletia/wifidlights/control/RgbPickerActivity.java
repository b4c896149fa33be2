/*
 * Runs a popup for picking the colors of a seven-slot light theme, where singleMode 1 gives all
 * slots one color and singleMode 2 colors only the selected slot. A color comes from the picker
 * wheel listener, the five similar swatches or the five memory swatches, and setColor paints it
 * onto the slot circles. sendColor then reads the slot backgrounds back into a 42-character hex
 * string, caches it in DataMaches.maps under a device-or-group key plus mode and theme, and sends
 * it under dp "102". refreshView rebuilds the slots from that cache or from built-in defaults.
 * Memory swatches rotate through map keys "1" to "5", and the static memoryCount and point outlive
 * each activity instance.
 */
package com.galletia.wifidlights.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.util.DataMaches;
import com.galletia.wifidlights.view.CircularCoverView;
import com.galletia.wifidlights.view.ColorListener;
import com.galletia.wifidlights.view.MultiColorPickerView;

import java.util.HashMap;

public class RgbPickerActivity extends ControlActivity {

    /**
     * Index from 1 to 5 of the memory swatch written last. onCreate sets it to the number of
     * leading filled keys when key "1" is filled, and otherwise leaves the value from an earlier
     * instance; memoryView increments before writing, so each new pick lands in the following
     * swatch.
     */
    private static int memoryCount;

    /**
     * The seven slot circles, whose backgrounds are the only record of the current theme colors:
     * sendColor encodes them in order one to seven.
     */
    @BindView(R.id.sevenColorIM)
    CircularCoverView sevenColorIM;
    @BindView(R.id.sixColorIM)
    CircularCoverView sixColorIM;
    @BindView(R.id.fiveColorIM)
    CircularCoverView fiveColorIM;
    @BindView(R.id.fourColorIM)
    CircularCoverView fourColorIM;
    @BindView(R.id.threeColorIM)
    CircularCoverView threeColorIM;
    @BindView(R.id.twoColorIM)
    CircularCoverView twoColorIM;
    @BindView(R.id.oneColorIM)
    CircularCoverView oneColorIM;
    /**
     * Square frames behind the slot circles; in multi mode multiChosen marks the selected one, and
     * slots six and seven are selected through the sixR and sevenR clicks rather than their
     * frames.
     */
    @BindView(R.id.fiveColorBackIM)
    RelativeLayout fiveColorBackIM;
    @BindView(R.id.threeColorBackIM)
    RelativeLayout threeColorBackIM;
    @BindView(R.id.twoColorBackIM)
    RelativeLayout twoColorBackIM;
    @BindView(R.id.fourColorBackIM)
    RelativeLayout fourColorBackIM;
    @BindView(R.id.oneColorBackIM)
    RelativeLayout oneColorBackIM;
    @BindView(R.id.sevenColorBackIM)
    RelativeLayout sevenColorBackIM;
    @BindView(R.id.sixColorBackIM)
    RelativeLayout sixColorBackIM;
    @BindView(R.id.singleColorTV)
    TextView singleColorTV;
    @BindView(R.id.singleColorIM)
    ImageView singleColorIM;
    @BindView(R.id.sevenR)
    LinearLayout sevenR;
    @BindView(R.id.sixR)
    RelativeLayout sixR;
    @BindView(R.id.multiColorIM)
    ImageView multiColorIM;
    @BindView(R.id.multiColorTV)
    TextView multiColorTV;
    @BindView(R.id.singleColorL)
    LinearLayout singleColorL;
    @BindView(R.id.rgbPop)
    LinearLayout rgbPop;
    @BindView(R.id.rgbPickerR)
    RelativeLayout rgbPickerR;
    /**
     * Filled by setSimilarColor with hues close to the last wheel color; the third holds that
     * color itself.
     */
    @BindView(R.id.similarOneIM)
    CircularCoverView similarOneIM;
    @BindView(R.id.similarTwoIM)
    CircularCoverView similarTwoIM;
    @BindView(R.id.similarThreeIM)
    CircularCoverView similarThreeIM;
    @BindView(R.id.similarFourIMIM)
    CircularCoverView similarFourIMIM;
    @BindView(R.id.similarFiveIM)
    CircularCoverView similarFiveIM;
    /**
     * Memory swatches holding recent wheel colors, restored in onCreate from keys "1" to "5".
     */
    @BindView(R.id.oneIM)
    CircularCoverView oneIM;
    @BindView(R.id.twoIM)
    CircularCoverView twoIM;
    @BindView(R.id.threIM)
    CircularCoverView threIM;
    @BindView(R.id.fourIM)
    CircularCoverView fourIM;
    @BindView(R.id.fiveIM)
    CircularCoverView fiveIM;
    @BindView(R.id.multiColorPickerView)
    MultiColorPickerView multiColorPickerView;

    /**
     * Slot from 1 to 7 that receives the next color in multi mode; setColor sends any other value
     * to slot seven.
     */
    private int choiceIndex = 1;
    /**
     * Last selector position on the wheel, static so a reopened popup can put the selector back.
     */
    static Point point;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgbpicker);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding must come before the setCorner calls below, because the bound fields are null
        // until then.
        ButterKnife.bind(this);
        oneIM.setCorner(140);
        twoIM.setCorner(140);
        threIM.setCorner(140);
        fourIM.setCorner(140);
        fiveIM.setCorner(140);

        oneColorIM.setCorner(100);
        twoColorIM.setCorner(100);
        threeColorIM.setCorner(100);
        fourColorIM.setCorner(100);
        fiveColorIM.setCorner(100);
        sixColorIM.setCorner(100);
        sevenColorIM.setCorner(100);
        // The listener acts only when isUp() is true. setColor must run before sendColor, because
        // sendColor reads the colors back from the slot views rather than taking this argument.
        multiColorPickerView.addSelector(ContextCompat.getDrawable(context, R.mipmap.rgb_circle), new ColorListener() {
            @Override
            public void onColorSelected(int color) {
                if (multiColorPickerView.isUp()) {
                    point = multiColorPickerView.getSelectedPoint();
                    memoryView(color);
                    setColor(color);
                    setSimilarColor(color);
                    sendColor();
                }
            }
        });
        multiColorPickerView.setSelectorAlpha(1f);

        // The selector is restored 100 ms later instead of at once; on the first open in a process
        // point is still null and the selector is left where the view places it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (point != null) {
                    multiColorPickerView.setMemoryPoint(point);
                }
            }
        }, 100);


        // A release above the top of rgbPop, measured in rgbPickerR's coordinates, closes the
        // popup with a fade; returning true consumes every touch on the root.
        rgbPickerR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top       = rgbPop.getTop();
                int touchTop  = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (touchTop < top) {
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                return true;
            }
        });

        // The bitmap is decoded only for its width: frames get the full width and circles two
        // thirds of it, so a 100 px image gives 100 and 100 - 33 = 67 with integer division.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.multicolor_choice);
        int    width  = bitmap.getWidth();
        setViewSize(oneColorBackIM, width);
        setViewSize(twoColorBackIM, width);
        setViewSize(threeColorBackIM, width);
        setViewSize(fourColorBackIM, width);
        setViewSize(fiveColorBackIM, width);
        setViewSize(sixColorBackIM, width);
        setViewSize(sevenColorBackIM, width);

        width = bitmap.getWidth() - bitmap.getWidth() / 3;
        setViewSize(oneColorIM, width);
        setViewSize(twoColorIM, width);
        setViewSize(threeColorIM, width);
        setViewSize(fourColorIM, width);
        setViewSize(fiveColorIM, width);
        setViewSize(sixColorIM, width);
        setViewSize(sevenColorIM, width);

        // Runs after the views are sized so the slots show cached or default colors before the
        // memory swatches load.
        refreshView();

        // Memory colors are stored as decimal ARGB ints by memoryView, so opaque red reads back as
        // "-65536". Loading stops at the first missing or empty key, and a non-numeric value would
        // make Integer.parseInt throw.
        String tem = DataMaches.maps.get("1");
        if (tem != null && !"".equals(tem)) {
            int color = Integer.parseInt(tem);
            oneIM.setBackgroundColor(color);
            memoryCount = 1;

            tem = DataMaches.maps.get("2");
            if (tem != null && !"".equals(tem)) {
                color = Integer.parseInt(tem);
                twoIM.setBackgroundColor(color);
                memoryCount = 2;
                tem = DataMaches.maps.get("3");
                if (tem!= null && !"".equals(tem)) {
                    color = Integer.parseInt(tem);
                    threIM.setBackgroundColor(color);
                    memoryCount = 3;
                    tem = DataMaches.maps.get("4");
                    if (tem!= null && !"".equals(tem)) {
                        color = Integer.parseInt(tem);
                        fourIM.setBackgroundColor(color);
                        memoryCount = 4;

                        tem = DataMaches.maps.get("5");
                        if (tem!= null && !"".equals(tem)) {
                            color = Integer.parseInt(tem);
                            fiveIM.setBackgroundColor(color);
                            memoryCount = 5;
                        }

                    }

                }
            }
        }

    }


    /**
     * Builds six hex digits per slot, 42 in all. A slot that getBackgroundColor cannot read
     * returns 1 and is written as "ffffff", which refreshView turns back into the circle_shape
     * background, so white and that shape share one encoding; getColorHtml gives uppercase and
     * refreshView uppercases before comparing.
     */
    private void sendColor() {
        String data    = "";
        int    color = getBackgroundColor(oneColorIM);
        if (color == 1) {
            data = data + "ffffff";
        } else {
            data = data + getColorHtml(color);
        }
        color = getBackgroundColor(twoColorIM);
        if (color == 1) {
            data = data + "ffffff";
        } else {
            data = data + getColorHtml(color);
        }
        color = getBackgroundColor(threeColorIM);
        if (color == 1) {
            data = data + "ffffff";
        } else {
            data = data + getColorHtml(color);
        }
        color = getBackgroundColor(fourColorIM);

        if (color == 1) {
            data = data + "ffffff";
        } else {
            data = data + getColorHtml(color);
        }
        color = getBackgroundColor(fiveColorIM);

        if (color == 1) {
            data = data + "ffffff";
        } else {
            data = data + getColorHtml(color);
        }
        color = getBackgroundColor(sixColorIM);

        if (color == 1) {
            data = data + "ffffff";
        } else {
            data = data + getColorHtml(color);
        }
        color = getBackgroundColor(sevenColorIM);

        if (color == 1) {
            data = data + "ffffff";
        } else {
            data = data + getColorHtml(color);
        }

        // Cache key is devid, or groupid when devid is null, followed by singleMode as two hex
        // digits and currentTheme in decimal; for example singleMode 2 and theme 3 append "023".
        // refreshView reads the same key.
        if (devid != null) {
            DataMaches.maps.put("" + devid + String.format("%02x%d", singleMode, currentTheme), data);
        } else {
            DataMaches.maps.put("" + groupid + String.format("%02x%d", singleMode, currentTheme), data);
        }

        HashMap<String, Object> map = new HashMap<>();
        // Payload is "03", then theme, flashmode, flashspeed and dimvalue as two hex digits each,
        // a literal "ff", singleMode as two hex digits, then the 42 color characters. For example
        // theme 1, flashmode 32, speed 5, dim 100 and mode 2 give "0301200564ff02" plus the
        // colors, 56 characters, and each field stays two digits only for values 0 to 255.
        String datas = String.format("%02x%02x%02x%02xff%02x", currentTheme, flashmode, flashspeed, dimvalue, singleMode);
        map.put("102", "03"+ datas + data);
        sendDps(map);
    }

    public String getColorHtml(int color) {
        // Masking drops alpha so negative ARGB ints still give six digits: 0xFFFF8800 becomes
        // "FF8800".
        return String.format("%06X", 0xFFFFFF & color);
    }

    /**
     * Increments and then wraps, so after swatch five the next pick overwrites swatch one (5 to 6
     * to 1). With memoryCount still at its static default of 0 the first pick goes to swatch one.
     * The color is saved under the bare index, a key that DataMaches.maps shares with the
     * id-prefixed theme cache keys.
     */
    private void memoryView(int color) {
        memoryCount++;
        if (memoryCount >= 6) {
            memoryCount = 1;
        }
        if (memoryCount == 1) {
            oneIM.setBackgroundColor(color);
        } else if (memoryCount == 2) {
            twoIM.setBackgroundColor(color);
        } else if (memoryCount == 3) {
            threIM.setBackgroundColor(color);
        } else if (memoryCount == 4) {
            fourIM.setBackgroundColor(color);
        } else {
            fiveIM.setBackgroundColor(color);
        }

        DataMaches.maps.put("" + memoryCount, Integer.toString(color));

    }

    @Override
    void refreshView() {
        // After the inherited refresh, the mode indicators are redrawn first, then slot colors are
        // loaded from the cache key that sendColor writes.
        super.refreshView();
        if (singleMode == 1) {
            singleChosen();
        } else {
            multiChosen();
        }

        String color = "";
        if (devid!=null){
            color = DataMaches.maps.get(""+devid+String.format("%02x%d", singleMode, currentTheme));
        }else{
            color = DataMaches.maps.get("" + groupid + String.format("%02x%d", singleMode, currentTheme));
        }
        if (color != null && !"".equals(color)) {
            // A cached string of any length other than 42 returns early and leaves the slots as
            // they were, without defaults; non-hex characters in a correct-length string would
            // make Color.parseColor throw.
            if (color.length()!=14*3){
                return;
            }
            // Each six-character block maps to one slot, and "FFFFFF" in any case restores the
            // circle_shape background instead of a plain white color.
            if (color.substring(0, 6).toUpperCase().equals("FFFFFF")) {
                oneColorIM.setBackgroundResource(R.drawable.circle_shape);
            } else {
                oneColorIM.setBackgroundColor(Color.parseColor("#" + color.substring(0, 6)));
            }
            if (color.substring(6, 12).toUpperCase().equals("FFFFFF")) {
                twoColorIM.setBackgroundResource(R.drawable.circle_shape);
            } else {
                twoColorIM.setBackgroundColor(Color.parseColor("#" + color.substring(6, 12)));
            }

            if (color.substring(12, 18).toUpperCase().equals("FFFFFF")) {
                threeColorIM.setBackgroundResource(R.drawable.circle_shape);
            } else {
                threeColorIM.setBackgroundColor(Color.parseColor("#" + color.substring(12, 18)));
            }
            if (color.substring(18, 24).toUpperCase().equals("FFFFFF")) {
                fourColorIM.setBackgroundResource(R.drawable.circle_shape);
            } else {
                fourColorIM.setBackgroundColor(Color.parseColor("#" + color.substring(18, 24)));
            }
            if (color.substring(24, 30).toUpperCase().equals("FFFFFF")) {
                fiveColorIM.setBackgroundResource(R.drawable.circle_shape);
            } else {
                fiveColorIM.setBackgroundColor(Color.parseColor("#" + color.substring(24, 30)));
            }
            if (color.substring(30, 36).toUpperCase().equals("FFFFFF")) {
                sixColorIM.setBackgroundResource(R.drawable.circle_shape);
            } else {
                sixColorIM.setBackgroundColor(Color.parseColor("#" + color.substring(30, 36)));
            }

            if (color.substring(36, 42).toUpperCase().equals("FFFFFF")) {
                sevenColorIM.setBackgroundResource(R.drawable.circle_shape);
            } else {
                sevenColorIM.setBackgroundColor(Color.parseColor("#" + color.substring(36, 42)));
            }

        } else {
            // With nothing cached, single mode shows all seven slots red.
            if (singleMode == 1) {
                oneColorIM.setBackgroundColor(Color.parseColor("#ff0000"));
                twoColorIM.setBackgroundColor(Color.parseColor("#ff0000"));
                threeColorIM.setBackgroundColor(Color.parseColor("#ff0000"));
                fourColorIM.setBackgroundColor(Color.parseColor("#ff0000"));
                fiveColorIM.setBackgroundColor(Color.parseColor("#ff0000"));
                sixColorIM.setBackgroundColor(Color.parseColor("#ff0000"));
                sevenColorIM.setBackgroundColor(Color.parseColor("#ff0000"));
                return;
            }else{
                // Multi-mode defaults depend on the theme: theme 1 alternates red and green with
                // circle_shape slots between them, theme 2 mixes orange, purple and red-orange,
                // and every other theme uses a seven-color spectrum.
                if (currentTheme==1){
                    oneColorIM.setBackgroundColor(Color.parseColor("#ff0000"));
                    twoColorIM.setBackgroundResource(R.drawable.circle_shape);
                    threeColorIM.setBackgroundColor(Color.parseColor("#00ff00"));
                    fourColorIM.setBackgroundResource(R.drawable.circle_shape);
                    fiveColorIM.setBackgroundColor(Color.parseColor("#ff0000"));
                    sixColorIM.setBackgroundResource(R.drawable.circle_shape);
                    sevenColorIM.setBackgroundColor(Color.parseColor("#00ff00"));
                }else if (currentTheme == 2) {
                    oneColorIM.setBackgroundColor(Color.parseColor("#ff9900"));
                    twoColorIM.setBackgroundColor(Color.parseColor("#6600ff"));
                    threeColorIM.setBackgroundColor(Color.parseColor("#ff3300"));
                    fourColorIM.setBackgroundColor(Color.parseColor("#6600ff"));
                    fiveColorIM.setBackgroundColor(Color.parseColor("#ff9900"));
                    sixColorIM.setBackgroundColor(Color.parseColor("#6600ff"));
                    sevenColorIM.setBackgroundColor(Color.parseColor("#ff3300"));
                } else {
                    oneColorIM.setBackgroundColor(Color.parseColor("#ff0000"));
                    twoColorIM.setBackgroundColor(Color.parseColor("#ffa500"));
                    threeColorIM.setBackgroundColor(Color.parseColor("#ffff00"));
                    fourColorIM.setBackgroundColor(Color.parseColor("#00ff00"));
                    fiveColorIM.setBackgroundColor(Color.parseColor("#007fff"));
                    sixColorIM.setBackgroundColor(Color.parseColor("#0000ff"));
                    sevenColorIM.setBackgroundColor(Color.parseColor("#8b00ff"));
                }

            }

        }
    }

    /**
     * Chosen over the RelativeLayout overload for circles because CircularCoverView is the more
     * specific type. It replaces the params with square RelativeLayout params centered in the
     * parent frame; layout rules on the old params are not carried over, so CENTER_IN_PARENT is
     * added back.
     */
    private void setViewSize(CircularCoverView view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(marginParams);
        relativeParams.width = width;
        relativeParams.height = width;
        relativeParams.addRule( RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(relativeParams);
    }

    /**
     * Changes the existing params in place, and setting them again makes the view apply the new
     * size.
     */
    private void setViewSize(RelativeLayout view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = width;
        view.setLayoutParams(params);
    }

    private float[] colorToHsv(int color) {
        float[] hsv = new float[3];
        // Going through the hex string drops alpha, so the hue, saturation and value come from the
        // RGB part only.
        Color.colorToHSV(Color.parseColor("#"+getColorHtml(color)),hsv);
        return hsv;
    }

    /**
     * Swatches get hues 20 and 10 degrees below and above the picked hue, with saturation and
     * value kept. Values below 0 become 0 and above 360 become 1. For example hue 5 gives 0, 0, 5,
     * 15 and 25, and hue 355 gives 335, 345, 355, 1 and 1. A color of 1 is the
     * unreadable-background value from getBackgroundColor and leaves the swatches unchanged.
     */
    private void setSimilarColor(int color) {
        //根据颜色获取相似颜色
        if (color == 1)
            return;

        float[] hsvs = colorToHsv(color);
        float oneIm = hsvs[0] - 20;
        float twoIm = hsvs[0] - 10;
        if (twoIm < 0) {
            twoIm = 0;
        }
        float fourIm = hsvs[0] + 10;
        if (fourIm > 360) {
            fourIm = 1;
        }
        float fiveIm = hsvs[0] + 20;
        if (fiveIm > 360) {
            fiveIm = 1;
        }
        if (oneIm < 0) {
            oneIm = 0;
        }
        hsvs[0] = oneIm;
        similarOneIM.setBackgroundColor(Color.HSVToColor(hsvs));
        hsvs[0] = twoIm;
        similarTwoIM.setBackgroundColor(Color.HSVToColor(hsvs));
        similarThreeIM.setBackgroundColor(color);
        hsvs[0] = fourIm;
        similarFourIMIM.setBackgroundColor(Color.HSVToColor(hsvs));
        hsvs[0] = fiveIm;
        similarFiveIM.setBackgroundColor(Color.HSVToColor(hsvs));
    }

    private void setColor(int color) {
        // Ignores the value 1 that getBackgroundColor returns for a background it cannot read, so
        // clicking such a swatch changes no slot.
        if (color == 1) {
            return;
        }
        // Single mode paints all seven slots alike, so the selected slot does not matter there.
        if (singleMode == 1) {
            oneColorIM.setBackgroundColor(color);
            twoColorIM.setBackgroundColor(color);
            threeColorIM.setBackgroundColor(color);
            fourColorIM.setBackgroundColor(color);
            fiveColorIM.setBackgroundColor(color);
            sixColorIM.setBackgroundColor(color);
            sevenColorIM.setBackgroundColor(color);
            return;
        }

        if (choiceIndex == 1) {
            oneColorIM.setBackgroundColor(color);
        } else if (choiceIndex == 2) {
            twoColorIM.setBackgroundColor(color);
        } else if (choiceIndex == 3) {
            threeColorIM.setBackgroundColor(color);
        } else if (choiceIndex == 4) {
            fourColorIM.setBackgroundColor(color);
        } else if (choiceIndex == 5) {
            fiveColorIM.setBackgroundColor(color);
        } else if (choiceIndex == 6) {
            sixColorIM.setBackgroundColor(color);
        } else {
            sevenColorIM.setBackgroundColor(color);
        }
    }

    /**
     * Marks single mode: its indicator shows, singleColorL's background is fully opaque and every
     * slot frame is cleared, so no slot looks selected.
     */
    private void singleChosen() {
        singleColorIM.setVisibility(View.VISIBLE);
        multiColorIM.setVisibility(View.INVISIBLE);
        singleColorTV.setTextColor(getResources().getColor(R.color.black));
        multiColorTV.setTextColor(getResources().getColor(R.color.gray));
        singleColorL.getBackground().setAlpha(255);
        oneColorBackIM.setBackgroundColor(getResources().getColor(R.color.transparent));
        twoColorBackIM.setBackgroundColor(getResources().getColor(R.color.transparent));
        threeColorBackIM.setBackgroundColor(getResources().getColor(R.color.transparent));
        fourColorBackIM.setBackgroundColor(getResources().getColor(R.color.transparent));
        fiveColorBackIM.setBackgroundColor(getResources().getColor(R.color.transparent));
        sixColorBackIM.setBackgroundColor(getResources().getColor(R.color.transparent));
        sevenColorBackIM.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Marks multi mode and puts the multicolor_choice image, whose width sized the frames in
     * onCreate, only behind the slot given by choiceIndex.
     */
    private void multiChosen() {
        singleColorIM.setVisibility(View.INVISIBLE);
        multiColorIM.setVisibility(View.VISIBLE);
        singleColorTV.setTextColor(getResources().getColor(R.color.gray));
        multiColorTV.setTextColor(getResources().getColor(R.color.black));
        singleColorL.getBackground().setAlpha(0);
        oneColorBackIM.setBackgroundResource(choiceIndex == 1 ? R.mipmap.multicolor_choice : R.drawable.tran_back);
        twoColorBackIM.setBackgroundResource(choiceIndex == 2 ? R.mipmap.multicolor_choice : R.drawable.tran_back);
        threeColorBackIM.setBackgroundResource(choiceIndex == 3 ? R.mipmap.multicolor_choice : R.drawable.tran_back);
        fourColorBackIM.setBackgroundResource(choiceIndex == 4 ? R.mipmap.multicolor_choice : R.drawable.tran_back);
        fiveColorBackIM.setBackgroundResource(choiceIndex == 5 ? R.mipmap.multicolor_choice : R.drawable.tran_back);
        sixColorBackIM.setBackgroundResource(choiceIndex == 6 ? R.mipmap.multicolor_choice : R.drawable.tran_back);
        sevenColorBackIM.setBackgroundResource(choiceIndex == 7 ? R.mipmap.multicolor_choice : R.drawable.tran_back);
    }

    @OnClick({R.id.similarOneIM, R.id.similarTwoIM, R.id.similarThreeIM, R.id.similarFourIMIM, R.id.similarFiveIM,
            R.id.oneIM, R.id.twoIM, R.id.threIM, R.id.fourIM, R.id.fiveIM,
            R.id.singleColorTV, R.id.multiColorTV,
            R.id.oneColorBackIM, R.id.twoColorBackIM, R.id.threeColorBackIM, R.id.fourColorBackIM, R.id.fiveColorBackIM,
            R.id.sixR, R.id.sevenR})
    public void onViewClicked(View view) {
        // Swatch clicks copy the swatch background into the slots and send only when it was
        // readable; setColor already ignores 1, so the check just skips resending unchanged
        // colors.
        switch (view.getId()) {
            case R.id.similarOneIM:
                setColor(getBackgroundColor(similarOneIM));
                if (getBackgroundColor(similarOneIM) != 1)
                    sendColor();

                break;
            case R.id.similarTwoIM:
                setColor(getBackgroundColor(similarTwoIM));
                if (getBackgroundColor(similarTwoIM) != 1)
                    sendColor();
                break;
            case R.id.similarThreeIM:
                setColor(getBackgroundColor(similarThreeIM));
                if (getBackgroundColor(similarThreeIM) != 1)
                    sendColor();
                break;
            case R.id.similarFourIMIM:
                setColor(getBackgroundColor(similarFourIMIM));
                if (getBackgroundColor(similarFourIMIM) != 1)
                    sendColor();
                break;
            case R.id.similarFiveIM:
                setColor(getBackgroundColor(similarFiveIM));
                if (getBackgroundColor(similarFiveIM) != 1)
                    sendColor();
                break;
            case R.id.oneIM:
                setColor(getBackgroundColor(oneIM));
                if (getBackgroundColor(oneIM) != 1)
                    sendColor();
                break;
            case R.id.twoIM:
                setColor(getBackgroundColor(twoIM));
                if (getBackgroundColor(twoIM) != 1)
                    sendColor();
                break;
            case R.id.threIM:
                setColor(getBackgroundColor(threIM));
                if (getBackgroundColor(threIM) != 1)
                    sendColor();
                break;
            case R.id.fourIM:
                setColor(getBackgroundColor(fourIM));
                if (getBackgroundColor(fourIM) != 1)
                    sendColor();
                break;
            case R.id.fiveIM:
                setColor(getBackgroundColor(fiveIM));
                if (getBackgroundColor(fiveIM) != 1)
                    sendColor();
                break;
            // Both mode buttons set singleMode and refresh the slots. Without tuyaDevice they
            // reload flashmode from preferences under groupid, theme, mode and "mode" (default 32
            // for single, 63 for multi), save the mode with a blocking commit and send the full
            // color payload.
            case R.id.singleColorTV:
                singleMode = 1;
                refreshView();
                if (tuyaDevice == null) {
                    flashmode = sharedPreferences.getInt(""+groupid+currentTheme+singleMode+"mode", 32);
                    sharedPreferences.edit().putInt(""+groupid+currentTheme+"single", singleMode).commit();
                    sendColor();
                } else {
                    // With tuyaDevice set only a short mode command is sent, "07" plus theme and
                    // mode in two hex digits each plus "0000"; theme 2 in single mode gives
                    // "0702010000".
                    HashMap<String, Object> map = new HashMap<>();
                    String datas = String.format("%02x%02x", currentTheme, singleMode);
                    map.put("102", "07"+datas+"0000");
                    sendDps(map);
                }
                break;
            case R.id.multiColorTV:
                singleMode = 2;
                
                refreshView();
                if (tuyaDevice == null) {
                    // Multi mode falls back to 63 where single mode uses 32 when no flash mode is
                    // saved.
                    flashmode = sharedPreferences.getInt(""+groupid+currentTheme+singleMode+"mode", 63);
                    sharedPreferences.edit().putInt(""+groupid+currentTheme+"single", singleMode).commit();
                    sendColor();
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    String datas = String.format("%02x%02x", currentTheme, singleMode);
                    map.put("102", "07"+datas+"0000");
                    sendDps(map);
                }
                break;
            // Slot selection updates choiceIndex in either mode but redraws the highlight only in
            // multi mode; in single mode the choice waits until multiChosen next runs.
            case R.id.oneColorBackIM:
                choiceIndex = 1;
                if (singleMode == 2)
                    multiChosen();
                break;
            case R.id.twoColorBackIM:
                choiceIndex = 2;
                if (singleMode == 2)
                    multiChosen();
                break;

            case R.id.threeColorBackIM:
                choiceIndex = 3;
                if (singleMode == 2)
                    multiChosen();
                break;
            case R.id.fourColorBackIM:
                choiceIndex = 4;
                if (singleMode == 2)
                    multiChosen();
                break;
            case R.id.fiveColorBackIM:
                choiceIndex = 5;
                if (singleMode == 2)
                    multiChosen();
                break;
            case R.id.sixR:
                choiceIndex = 6;
                if (singleMode == 2)
                    multiChosen();
                break;
            case R.id.sevenR:
                choiceIndex = 7;
                if (singleMode == 2)
                    multiChosen();
                break;
        }
    }

    // Returns 1 when the background is not a plain color
    private int getBackgroundColor(RelativeLayout view) {
        // A background that is not a ColorDrawable throws ClassCastException on the cast. A null
        // background passes the cast but throws NullPointerException on getColor. Both are caught
        // and give 1.
        int      color = 1;
        Drawable drawable=view.getBackground();
        try {
            ColorDrawable cd = (ColorDrawable) drawable;
            color = cd.getColor();
        }catch (Exception e){
            color=1;
        }

        return color;
    }
}
