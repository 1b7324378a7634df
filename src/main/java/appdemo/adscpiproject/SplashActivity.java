/*
 * Supplies MainActivity's layout before its setup runs and switches the banner on; everything else
 * is inherited.
 */
package appdemo.adscpiproject;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * The main screen that LoadDataActivity opens: MainActivity with its layout and the banner shown.
 */
public class SplashActivity extends MainActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // MainActivity looks its views up in its onCreate, so the content view comes first.
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isShowBanner() {
        // ScreensTest relies on this: the chosen network's banner container ends up with exactly
        // one child view.
        return true;
    }
}
