/*
 * Popup screen that lets the user toggle three lighting effects for the current theme and sends
 * the combined choice to the device as a bit mask. sendMode starts from the inherited flashmode.
 * Each tap flips a button's selected state and adds or removes that effect's bit, and
 * sendModeControl encodes the mask into data point 102. refreshCurrentView then derives every
 * button's selected state and text colour from sendMode, so the mask decides what is shown. When
 * shared state refreshes, refreshView reloads sendMode from flashmode unless isControl is set.
 */
package com.galletia.wifidlights.control;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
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

public class SingleModeActivity extends ControlActivity {
    @BindView(R.id.deviceModePop)
    LinearLayout deviceModePop;
    @BindView(R.id.deviceModeR)
    RelativeLayout deviceModeR;
    @BindView(R.id.stackTV)
    TextView stackTV;
    @BindView(R.id.sparkleTV)
    TextView sparkleTV;
    @BindView(R.id.autorateTV)
    TextView autorateTV;
    @BindView(R.id.swtichModeTV)
    TextView swtichModeTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_mode);
        // Stretches the window to full screen so the touch handler on deviceModeR can catch taps
        // outside the popup panel.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        // Seeds the mask from the stored mode before the first refreshCurrentView, so the buttons
        // open showing the current state.
        sendMode = flashmode;
        // Close the popup when the user taps above it
        deviceModeR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on deviceModeR. Only a release above the
                // panel's top closes the screen.
                int height = deviceModePop.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                return true;
            }
        });
        refreshCurrentView();
    }

    // Bit flags: 4 = stack, 16 = sparkle, 32 = switch; 52 means all of them (auto)
    private int sendMode;

    @OnClick({R.id.stackTV, R.id.sparkleTV, R.id.autorateTV, R.id.swtichModeTV})
    public void onViewClicked(View view) {
        // The tapped view is toggled first, and the check below reverts it if no effect would
        // remain selected. autorateTV is not counted in that check, because its effect is only to
        // turn all three on.
        view.setSelected(!view.isSelected());
        if (!(stackTV.isSelected() || sparkleTV.isSelected() || swtichModeTV.isSelected())) {
            Toast.makeText(context, "At least chose one mode", Toast.LENGTH_SHORT).show();
            // Restores the tapped button. For example, with only stack on (mode 4), tapping stack
            // would leave none, so the toast shows and the mode stays 4 with nothing sent.
            view.setSelected(true);
            return;
        }
        switch (view.getId()) {
            case R.id.autorateTV:
                // 52 is 4 + 16 + 32, so auto turns all three effects on, even when tapped while
                // already selected.
                sendMode = 52;
                sendModeControl();
                break;
            case R.id.stackTV:
                // Adding or subtracting the bit assumes the selected state matches the mask, and
                // refreshCurrentView resyncs them after every tap. For example, mode 20 (stack and
                // sparkle) with sparkle deselected becomes 4.
                if (stackTV.isSelected())
                    sendMode += 4;
                else
                    sendMode -= 4;
                sendModeControl();
                break;
            case R.id.sparkleTV:
                if (sparkleTV.isSelected())
                    sendMode += 16;
                else
                    sendMode -= 16;
                sendModeControl();
                break;
            case R.id.swtichModeTV:
                if (swtichModeTV.isSelected())
                    sendMode += 32;
                else
                    sendMode -= 32;
                sendModeControl();
                break;
        }
        // Redraws from sendMode, so autorate shows selected only when exactly all three bits are
        // set.
        refreshCurrentView();

    }

    /**
     * Reads bits 2, 4 and 5 (values 4, 16 and 32) by shift and mask. For example, sendMode 36
     * selects stack and switch but not sparkle, and autorate stays unselected because it needs
     * exactly 52. Selected buttons get white text and the others grey.
     */
    private void refreshCurrentView() {
        stackTV.setSelected(((sendMode >> 2) & 1) >= 1);
        sparkleTV.setSelected(((sendMode >> 4) & 1) >= 1);
        swtichModeTV.setSelected(((sendMode >> 5) & 1) >= 1);
        autorateTV.setSelected(sendMode == 52);
        if (autorateTV.isSelected()) {
            autorateTV.setTextColor(Color.parseColor("#ffffff"));
        } else {
            autorateTV.setTextColor(Color.parseColor("#63788B"));
        }
        if (stackTV.isSelected()) {
            stackTV.setTextColor(Color.parseColor("#ffffff"));
        } else {
            stackTV.setTextColor(Color.parseColor("#63788B"));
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

    private void sendModeControl() {
        // With no device handle (tuyaDevice null), the mode is also kept locally. flashmode is
        // updated and saved with commit under a key concatenated from groupid, currentTheme,
        // singleMode and "mode".
        if (tuyaDevice == null) {
            flashmode = sendMode;
            sharedPreferences.edit().putInt("" + groupid + currentTheme + singleMode + "mode", flashmode).commit();
        }
        // The command is 04, then the theme and the mode as two lowercase hex digits each, then
        // 0000. For example, theme 3 with mode 52 gives 0403340000.
        String dpId = "102";
        String command = "04";
        String theme = String.format("%02x", currentTheme);
        String mode = String.format("%02x", sendMode);

        command += theme + mode + "0000";
        Map map = new HashMap();
        map.put(dpId, command);
        sendDps(map);
    }

    @Override
    void refreshView() {
        super.refreshView();
        // When isControl is set, the refresh skips the reload once and clears the flag. Otherwise
        // sendMode is replaced by flashmode and the buttons are redrawn.
        if (isControl) {
            isControl = false;
            return;
        }
        sendMode = flashmode;
        refreshCurrentView();
    }
}
