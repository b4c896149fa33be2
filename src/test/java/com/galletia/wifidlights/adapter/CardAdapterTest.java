/*
 * Binds two themes into a CardAdapter inside a real RecyclerView and checks each card's name, icon
 * and five button callbacks. The themes are numbered 1 and 2 from the list's size at the time each
 * is created.
 */
package com.galletia.wifidlights.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.bean.XGTheme;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** CardAdapter in a RecyclerView binds theme cards and reports each card button's action with its theme. */
public class CardAdapterTest extends AppTestBase {

    @Test
    public void bindsTwoThemesAndEachButtonReportsItsActionAndTheme() {
        List<XGTheme> themes = new ArrayList<>();
        for (String name : Arrays.asList("Christmas", "Halloween")) {
            XGTheme theme = new XGTheme();
            theme.setTheme(themes.size() + 1);
            theme.setName(name);
            themes.add(theme);
        }
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        CardAdapter adapter = new CardAdapter(themes);
        List<String> reported = new ArrayList<>();
        // Each callback is logged as "action name", such as "0 Christmas", so one list shows both
        // the order of the actions and the theme they carry.
        adapter.setOnCardListener((action, theme) -> reported.add(action + " " + theme.getName()));
        list.setAdapter(adapter);
        // Measure and layout must run before findViewHolderForAdapterPosition can return bound
        // holders, and the test relies on both cards being laid out within 1080 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);

        // The expected icon for each position: theme 1 (Christmas) and theme 2 (Halloween).
        int[] icons = {R.mipmap.christmas_icon, R.mipmap.halloween};
        for (int position = 0; position < 2; position++) {
            CardAdapter.ViewHolder card = (CardAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
            String name = themes.get(position).getName();
            assertEquals(name, card.themeName.getText().toString());
            assertEquals(icons[position], shadowOf(card.themeIM.getDrawable()).getCreatedFromResId());
            // The list is cleared for each card so that each card's five reports are checked on
            // their own.
            reported.clear();
            // The buttons clicked in this order must report actions 0 to 4 in the same order.
            for (View button : Arrays.asList(card.colorIM, card.dimIM, card.modeIM, card.speedIM, card.settingIM)) button.performClick();
            assertEquals(Arrays.asList("0 " + name, "1 " + name, "2 " + name, "3 " + name, "4 " + name), reported);
        }
    }
}
