package com.sukisu.ultra.ui.webui;

import android.app.Activity;

/** The module web UI screen; it is started with the module's Uri as its data. */
public class WebUIActivity extends Activity {
}
