/*
 * Base screen for these activities. It hides the action bar, watches the soft keyboard and gives
 * subclasses one hook, keyHidden. That hook runs whenever the keyboard is dismissed, either
 * through the keyboard listener or by Enter through onKeyListener. Subclasses re-check their
 * inputs in keyHidden and attach onKeyListener to their text fields.
 */
package com.galletia.wifidlights;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galletia.wifidlights.util.SoftKeyBoardListener;

public class BaseActivity extends AppCompatActivity {
    /**
     * The field initializer runs at construction, so context is the activity itself; subclasses
     * use it for toasts and intents.
     */
    public Context context = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Only the hide event does any work: it calls keyHidden so a subclass can refresh its
        // button state once typing ends.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                keyHidden();
            }
        });
    }

    /**
     * Empty by default; subclasses override it to re-evaluate their form fields.
     */
    public void keyHidden() {
    }

    public View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER                      //修改回车键功能
                    && event.getAction() == KeyEvent.ACTION_DOWN)
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                keyHidden();
                // Returning true consumes Enter on key-down, so the field never receives it. Every
                // other key, including Enter key-up, returns false and is handled normally.
                return true;
            }
            return false;
        }
    };
}
