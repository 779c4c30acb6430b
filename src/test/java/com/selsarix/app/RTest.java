/*
 * Robolectric tests that check the generated R class against the app's packaged resources. They
 * cover five things: every R id resolves back to its own type and name, sample values load, image
 * and raw files open, the manifest supplies the application's label and theme, and the splash
 * style yields its background color. All tests read through the application and Resources held in
 * the instance fields.
 */
package com.selsarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // R's nested classes supply the type part of each name, and their static fields are read
        // with a null receiver.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // For example, R.string.app_name must resolve to com.selsarix.app:string/app_name.
                assertEquals("com.selsarix.app:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void valuesLoadThroughR() {
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
        assertEquals(0xFF023C69, res.getColor(R.color.colorPrimary, null));
    }

    @Test
    public void imagesAndRawFilesOpenThroughR() throws Exception {
        assertEquals(1, res.getDrawable(R.drawable.splashscreen_logo, null).getIntrinsicWidth());
        assertNotNull(res.getDrawable(R.mipmap.ic_launcher, null));
        try (InputStream in = res.openRawResource(R.raw.splash_video)) {
            // A read returning -1 at once means the splash_video entry holds no bytes.
            assertEquals(-1, in.read());
        }
    }

    @Test
    public void applicationTakesLabelAndThemeFromManifest() {
        assertEquals(res.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()));
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    }

    @Test
    public void splashThemeGivesSplashBackground() {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowSplashScreenBackground});
        // Index 0 matches the single requested attribute, and the default 0 is returned only if
        // the style leaves it unset.
        assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(0, 0));
    }
}
