/*
 * Writes through one getInstance result and reads through another, showing that both see the same
 * stored values. It then clears through the second and checks that the first sees every default:
 * index -1 for an unset network, 2 for the rest counter and the full count, and true for
 * isLoadAds.
 */
package appdemo.adscpiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SPManager: typed values with their own defaults, network configs as JSON, clear().
 */
@RunWith(RobolectricTestRunner.class)
public class SPManagerTest {

    @Test
    public void storesTypedValuesAndConfigsUntilCleared() {
        SPManager spManager = SPManager.getInstance(RuntimeEnvironment.getApplication());
        spManager.setChartBoost(ScreensTest.network("chartboost-app"));
        spManager.setLoadChartBoostRest(7);
        spManager.setLoadAds(false);

        SPManager other = SPManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("chartboost-app", other.getChartBoost().appId);
        // AppLovin was never set, so its config already reads back with index -1.
        assertEquals(-1, other.getAppLovin().index);
        assertEquals(7, other.getLoadChartBoostRest());
        assertFalse(other.isLoadAds());

        other.clear();
        assertEquals(-1, spManager.getChartBoost().index);
        assertEquals(2, spManager.getLoadChartBoostRest());
        assertEquals(2, spManager.getLoadAdsFullCount());
        assertTrue(spManager.isLoadAds());
    }
}
