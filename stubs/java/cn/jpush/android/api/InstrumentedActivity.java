// Stand-in for JPush's InstrumentedActivity: a plain Activity (the push service is not rebuilt).
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
