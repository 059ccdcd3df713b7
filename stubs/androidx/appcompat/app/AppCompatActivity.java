// Stand-in for androidx.appcompat's AppCompatActivity, whose AAR Debian's aapt cannot link: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike AppCompat, which requires an AppCompat theme, this adds nothing.
 */
public class AppCompatActivity extends Activity {
}
