/*
 * Stand-in for the Tencent player kit's control layer (a renderer: the kit is not served here):
 * a window or full-screen layer whose controls carry the kit's ids (videores.Ids).
 */
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AbsPlayer extends FrameLayout {
    private final LinearLayout controls;

    /** A layer with a back button, a title and the given buttons, in that order. */
    public AbsPlayer(Context context, int backId, int titleId, int... buttonIds) {
        super(context);
        controls = new LinearLayout(context);
        addView(controls, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        control(new ImageView(context), backId);
        control(new TextView(context), titleId);
        for (int id : buttonIds) {
            control(new ImageView(context), id);
        }
    }

    private void control(View view, int id) {
        view.setId(id);
        controls.addView(view);
    }

    /** Hides the controls. */
    public void hide() {
        controls.setVisibility(GONE);
    }
}
