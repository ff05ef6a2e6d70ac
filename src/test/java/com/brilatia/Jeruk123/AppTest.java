/*
 * Robolectric tests, run against the main manifest at API level 28, check that the installed
 * package carries the build's id, version code and name, and that the generated resource ids
 * resolve. Both tests use the one application context held in the field.
 */
package com.brilatia.Jeruk123;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = "src/main/AndroidManifest.xml", sdk = 28)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void installedPackageIsTheBuildConfig() throws Exception {
        // Flags 0 requests no optional package data, which is enough for the two version fields
        // compared below.
        PackageInfo info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }

    @Test
    public void everyIdOfRResolvesAndTheAppShowsItsName() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // getValue throws when an id has no resource, so reaching the end of the loops is
                // the check; true makes it follow references to their final value.
                res.getValue(field.getInt(null), new TypedValue(), true);
            }
        }
        // Compares the label the package manager resolves from the manifest with the app_name
        // string.
        assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
    }
}
