package org.codeandmagic.android.gauge;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the gauge library's GaugeView, of which the app only declares a field: a plain
 * view that draws nothing.
 */
public class GaugeView extends View {
    public GaugeView(Context context) {
        super(context);
    }
}
