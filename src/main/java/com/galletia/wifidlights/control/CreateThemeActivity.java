/*
 * Dialog screen where the user names a theme and picks one of six icons, then returns the choice
 * through the activity result. The "xgtheme" extra decides the mode: without it a new theme is
 * made and given a free bit from the "alltheme" mask, with it that theme's icon and name are
 * edited. Icon clicks set iconIndex and themeClick redraws the selection; cancel returns 1002, a
 * new theme 1001 and an edit 2001.
 */
package com.galletia.wifidlights.control;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.bean.XGTheme;
import com.galletia.wifidlights.other.DialogActivity;

public class CreateThemeActivity extends DialogActivity {

    @BindView(R.id.themeNameET)
    EditText themeNameET;
    @BindView(R.id.themeOneIM)
    ImageView themeOneIM;
    @BindView(R.id.themeTwoIM)
    ImageView themeTwoIM;
    @BindView(R.id.themeThreeIM)
    ImageView themeThreeIM;
    @BindView(R.id.themeFourIM)
    ImageView themeFourIM;
    @BindView(R.id.themeFiveIM)
    ImageView themeFiveIM;
    @BindView(R.id.cancelTV)
    TextView cancelTV;
    @BindView(R.id.okTV)
    TextView okTV;
    @BindView(R.id.themeSixIM)
    ImageView themeSixIM;
    /**
     * Mask of themes already in use; only bits 2 to 7 are read.
     */
    int allTheme = 0;
    /**
     * Selected icon, 1 to 6, starting at 1 for a new theme.
     */
    int iconIndex = 1;
    /**
     * Non-null only when editing an existing theme.
     */
    XGTheme xgTheme;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_theme);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        allTheme = getIntent().getIntExtra("alltheme", 0);
        xgTheme = (XGTheme) getIntent().getSerializableExtra("xgtheme");
        if (xgTheme != null) {
            // An icon index outside 1 to 6 leaves every image unselected until the user taps one.
            iconIndex = xgTheme.getIconIndex();
            themeNameET.setText(xgTheme.getName());
        }
        // Marks the starting icon before any click.
        themeClick();
    }

    @OnClick({R.id.themeOneIM, R.id.themeTwoIM, R.id.themeThreeIM, R.id.themeFourIM, R.id.themeFiveIM, R.id.themeSixIM, R.id.cancelTV, R.id.okTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.themeOneIM:
                iconIndex = 1;
                themeClick();
                break;
            case R.id.themeTwoIM:
                iconIndex = 2;
                themeClick();
                break;
            case R.id.themeThreeIM:
                iconIndex = 3;
                themeClick();
                break;
            case R.id.themeFourIM:
                iconIndex = 4;
                themeClick();
                break;
            case R.id.themeFiveIM:
                iconIndex = 5;
                themeClick();
                break;
            case R.id.themeSixIM:
                iconIndex = 6;
                themeClick();
                break;
            case R.id.cancelTV:
                // Cancel returns code 1002 with no intent.
                setResult(1002);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.okTV:
                ok();
                break;
        }
    }

    /**
     * For an index from 1 to 6 exactly one image is selected and the other five are cleared.
     */
    private void themeClick() {
        themeOneIM.setSelected(iconIndex == 1);
        themeTwoIM.setSelected(iconIndex == 2);
        themeThreeIM.setSelected(iconIndex == 3);
        themeFourIM.setSelected(iconIndex == 4);
        themeFiveIM.setSelected(iconIndex == 5);
        themeSixIM.setSelected(iconIndex == 6);
    }

    private void ok() {
        // Names of 13 or more characters are rejected, so 12 is the maximum. Only characters
        // from 0x4E00 to 0x9FA5 are refused, and all other characters pass.
        if (themeNameET.getText().toString().length() >= 13 || hasIllegalCharacter(themeNameET.getText().toString())) {
            Toast.makeText(context, "Names only support English, not more than 12 characters!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (xgTheme == null) {
            int addtheme = 0;
            // A new theme takes the lowest clear bit from 2 to 7, e.g. alltheme 0x0C (bits 2 and 3
            // set) gives 0x10; if all of 0xFC is set, addtheme stays 0 and is still returned.
            if (((allTheme >> 2) & 0x01) == 0) {
                addtheme = 0x04;
            } else if (((allTheme >> 3) & 0x01) == 0) {
                addtheme = 0x08;
            } else if (((allTheme >> 4) & 0x01) == 0) {
                addtheme = 0x10;
            } else if (((allTheme >> 5) & 0x01) == 0) {
                addtheme = 0x20;
            } else if (((allTheme >> 6) & 0x01) == 0) {
                addtheme = 0x40;
            } else if (((allTheme >> 7) & 0x01) == 0) {
                addtheme = 0x80;
            }

            Intent intent = new Intent();
            intent.putExtra("addtheme", addtheme);
            intent.putExtra("themeicon", iconIndex);
            intent.putExtra("name", themeNameET.getText().toString());
            // A new theme returns its bit, icon and name with code 1001; an edit returns only icon
            // and name, with 2001.
            setResult(1001, intent);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            Intent intent = new Intent();
            intent.putExtra("themeicon", iconIndex);
            intent.putExtra("name", themeNameET.getText().toString());
            setResult(2001, intent);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Stops at the first character in the range; an empty name returns false, so an empty name
     * passes the check in ok().
     */
    private boolean hasIllegalCharacter(String name) {
        char ch;
        for (int i = 0; i < name.length(); i++) {
            ch = name.charAt(i);
            if ((ch >= 0x4E00) && (ch <= 0x9FA5)) { // 根据字节码判断
                return true;
            }
        }
        return false;
    }
}
