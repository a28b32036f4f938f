// A small stand-in for the maker's commons library (com.yottabrain.commons), not the real one.
package com.yottabrain.commons.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Placeholder full-screen advertisement; a tap closes it.
 */
public class InterstitialActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Advertisement\n\nTap to close");
        view.setGravity(Gravity.CENTER);
        view.setTextSize(24);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.WHITE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(view);
    }
}
