/*
 * Adds a global-layout listener to the activity's decor view and, after each layout, compares the
 * window's visible height with the last height it recorded. A drop of more than 200 px is reported
 * as the keyboard showing, and a rise of more than 200 px as it hiding, each with the size of the
 * change. Smaller changes are ignored and leave the recorded height as it is.
 */
package com.galletia.wifidlights.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard showing and hiding, seen as the visible height of the window shrinking
 * or growing by more than 200 px.
 */
public class SoftKeyBoardListener {
    private View rootView;
    /**
     * Zero until the first layout, and the check below treats zero as meaning nothing has been
     * recorded yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        onSoftKeyBoardChangeListener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the height.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: with 1800 recorded and 1000 now, the difference is 800, which is over
                // 200, so keyBoardShow(800) is called and 1000 becomes the reference; returning to
                // 1800 then gives keyBoardHide(800).
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The new instance is kept alive only through the layout listener that it adds to the view
        // tree.
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
