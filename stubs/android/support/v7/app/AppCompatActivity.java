package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity (Google's repository can't be reached
 * here): the platform Activity, whose theme gives the action bar.
 */
public class AppCompatActivity extends Activity {
}
