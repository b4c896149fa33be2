/*
 * Shows a full-screen pop-up of six effect toggles plus an all-on choice, and holds the chosen
 * effects as a bit mask in sendMode. Each change is pushed to the light as data point 102.
 * onCreate seeds the mask from the inherited flashmode. onViewClicked flips one bit and calls
 * sendModeControl, and refreshCurrentView redraws every toggle from the mask. The isControl flag,
 * set on each accepted click, makes the next refreshView skip one reload from flashmode, so the
 * local change is not overwritten. Releasing a touch on the backdrop above the pop-up closes it
 * with a fade.
 */
package com.galletia.wifidlights.control;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Each of the six effect toggles owns one bit of sendMode, as in the table below, and 63 means
 * every bit is set. A click that would leave no toggle selected is refused.
 */
public class DeviceModeActivity extends ControlActivity {

//    mode : 1 : 1<<0 : chase;
//            2 ： 1<<1 : flow;
//            4 ： 1<<2 : stack;
//            8 ： 1<<3 : starry;
//            16: 1<<4: sparkle;
//            32: 1<<5: switch;
//            63: all of the above: autorate

    private int sendMode;
    @BindView(R.id.autorateTV)
    TextView autorateTV;
    @BindView(R.id.chaseTV)
    TextView chaseTV;
    @BindView(R.id.flowTV)
    TextView flowTV;
    @BindView(R.id.stackTV)
    TextView stackTV;
    @BindView(R.id.StarryTV)
    TextView StarryTV;
    @BindView(R.id.sparkleTV)
    TextView sparkleTV;
    @BindView(R.id.deviceModePop)
    LinearLayout deviceModePop;
    @BindView(R.id.deviceModeR)
    RelativeLayout deviceModeR;
    @BindView(R.id.swtichModeTV)
    TextView swtichModeTV;

    /**
     * Views must be bound before they are read. sendMode starts from the inherited flashmode so
     * the toggles open showing the last known mode.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_mode);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);


        sendMode =flashmode;

        // The backdrop consumes every touch by returning true. It closes the activity only when a
        // finger is released at a y smaller than the pop-up's top.
        deviceModeR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int sliderHeightTop = deviceModePop.getTop();
                int ev_y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (ev_y < sliderHeightTop) {
                        DeviceModeActivity.this.finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                return true;
            }
        });
        refreshCurrentView();
    }


    @OnClick({R.id.chaseTV, R.id.flowTV, R.id.stackTV, R.id.StarryTV, R.id.sparkleTV, R.id.autorateTV,R.id.swtichModeTV})
    public void onViewClicked(View view) {
        // The tapped view is toggled first, so the checks below see its new state. The matching
        // bit is then added or subtracted to follow that state.
        view.setSelected(!view.isSelected());
        // If no effect is left selected, this shows a toast, reselects the tapped view and returns
        // without sending. The all-on toggle is not part of this check.
        if (!chaseTV.isSelected() && !flowTV.isSelected() && !stackTV.isSelected() && !StarryTV.isSelected() && !sparkleTV.isSelected() && !swtichModeTV.isSelected()) {
            Toast.makeText(context, "At least chose one mode", Toast.LENGTH_SHORT).show();
            view.setSelected(true);
            return;
        }
        // Marks the change as local so the next refreshView keeps sendMode instead of reloading
        // flashmode.
        isControl =true;

        switch (view.getId()) {
            // Adding or subtracting the bit value relies on the toggle's selection matching its
            // bit before the click. For example, deselecting chase with sendMode 5 gives 5 - 1 =
            // 4.
            case R.id.chaseTV:
                if (chaseTV.isSelected()) {
                    sendMode += 1;
                } else {
                    sendMode -= 1;
                }
                sendModeControl();
                break;
            case R.id.flowTV:
                if (flowTV.isSelected()) {

                    sendMode += 2;

                } else {
                    sendMode -= 2;
                }
                sendModeControl();
                break;
            case R.id.stackTV:
                if (stackTV.isSelected()) {

                    sendMode += 4;

                } else {
                    sendMode -= 4;
                }
                sendModeControl();
                break;
            case R.id.StarryTV:
                if (StarryTV.isSelected()) {
                    sendMode += 8;
                } else {
                    sendMode -= 8;
                }
                sendModeControl();
                break;
            case R.id.sparkleTV:
                if (sparkleTV.isSelected()) {
                    sendMode += 16;
                } else {
                    sendMode -= 16;
                }
                sendModeControl();
                break;
            case R.id.swtichModeTV:
                if (swtichModeTV.isSelected()) {
                    sendMode += 32;
                } else {
                    sendMode -= 32;
                }
                sendModeControl();
                break;
            case R.id.autorateTV:
                // All-on sets every bit whatever the tapped view's new state, so tapping it again
                // still sends 63. Single bits are cleared only through the other toggles.
                sendMode = 63;
                sendModeControl();
                break;
            default:
                break;
        }
        // Redraws from the mask so the all-on toggle and every text colour follow the new value.
        refreshCurrentView();
    }

    /**
     * Selects each toggle from one bit of sendMode, then sets its text colour: white when
     * selected, grey otherwise. For sendMode 5 (binary 000101), chase and stack are selected and
     * all-on is not; only 63 selects all-on.
     */
    private void refreshCurrentView() {
        chaseTV.setSelected((sendMode & 0x01) >= 1);
        flowTV.setSelected(((sendMode >> 1) & 0x01) >= 1);
        stackTV.setSelected(((sendMode >> 2) & 0x01) >= 1);
        StarryTV.setSelected(((sendMode >> 3) & 0x01) >= 1);
        sparkleTV.setSelected(((sendMode >> 4) & 0x01) >= 1);
        swtichModeTV.setSelected(((sendMode >> 5) & 0x01) >= 1);
        autorateTV.setSelected(sendMode == 63);
        if (autorateTV.isSelected()) {
            autorateTV.setTextColor(Color.parseColor("#ffffff"));
        } else {
            autorateTV.setTextColor(Color.parseColor("#63788B"));
        }
        if (chaseTV.isSelected()) {
            chaseTV.setTextColor(Color.parseColor("#ffffff"));
        } else {
            chaseTV.setTextColor(Color.parseColor("#63788B"));
        }
        if (flowTV.isSelected()) {
            flowTV.setTextColor(Color.parseColor("#ffffff"));
        } else {
            flowTV.setTextColor(Color.parseColor("#63788B"));
        }
        if (stackTV.isSelected()) {
            stackTV.setTextColor(Color.parseColor("#ffffff"));
        } else {
            stackTV.setTextColor(Color.parseColor("#63788B"));
        }
        if (StarryTV.isSelected()) {
            StarryTV.setTextColor(Color.parseColor("#ffffff"));
        } else {
            StarryTV.setTextColor(Color.parseColor("#63788B"));
        }
        if (sparkleTV.isSelected()) {
            sparkleTV.setTextColor(Color.parseColor("#ffffff"));
        } else {
            sparkleTV.setTextColor(Color.parseColor("#63788B"));
        }
        if (swtichModeTV.isSelected()) {
            swtichModeTV.setTextColor(Color.parseColor("#ffffff"));
        } else {
            swtichModeTV.setTextColor(Color.parseColor("#63788B"));
        }
    }

    /**
     * When tuyaDevice is null, the mask is also copied into flashmode and committed to
     * preferences. The key joins groupid, currentTheme and singleMode with "mode". The command is
     * sent in either case.
     */
    private void sendModeControl() {
        if(tuyaDevice == null){
            flashmode= sendMode;
            sharedPreferences.edit().putInt("" + groupid + currentTheme+ singleMode + "mode", flashmode).commit();
        }

        // Both values become two-digit lowercase hex, so for values up to 255 the payload has ten
        // characters. Theme 3 with sendMode 63 gives "04" + "03" + "3f" + "0000" = "04033f0000".
        String theme = String.format("%02x",currentTheme);
        String mode = String.format("%02x",sendMode);

        Map<String,Object> map = new HashMap<>();
        map.put("102","04"+theme+mode+"0000");
        sendDps(map);
    }

    /**
     * After a local click the reload is skipped once and the isControl flag is cleared. Any later
     * call copies flashmode into sendMode and redraws.
     */
    @Override
    void refreshView() {
        super.refreshView();
        if(isControl){
            isControl =false;
            return;
        }
        sendMode =flashmode;
        refreshCurrentView();
    }

}
