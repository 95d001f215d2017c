/*
 * Robolectric tests that walk every nested class of R by reflection, check that each constant
 * resolves back to its own type and entry name, and then load the resource in a way that suits its
 * type. A second test checks the manifest's application label, icon and theme against R. Both
 * tests share one Application and its Resources, created by the runner.
 */
package com.jz.h5game.mjqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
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
    public void everyIdOfRNamesItsResourceAndItLoads() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The fields are static, so getInt takes a null receiver.
                int id = field.getInt(null);
                String at = type.getSimpleName() + "/" + field.getName();
                assertEquals(at, type.getSimpleName(), res.getResourceTypeName(id));
                // Resource entry names may contain dots, which appear as underscores in R, so a
                // style named like Theme.App matches Theme_App.
                assertEquals(at, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                switch (type.getSimpleName()) {
                    // Only checks that the lookup throws nothing.
                    case "color" -> res.getColor(id, null);
                    // A zero or negative dimension fails.
                    case "dimen" -> assertTrue(at, res.getDimension(id) > 0);
                    case "drawable" -> assertNotNull(at, res.getDrawable(id, null));
                    case "layout" -> assertNotNull(at, LayoutInflater.from(app).inflate(id, null));
                    case "raw" -> {
                        try (InputStream in = res.openRawResource(id)) {
                            // read returns -1 at end of stream, so an empty raw file fails.
                            assertTrue(at, in.read() >= 0);
                        }
                    }
                    case "string" -> assertTrue(at, !res.getString(id).isEmpty());
                    case "style" -> res.newTheme().applyStyle(id, true);
                    case "xml" -> assertNotNull(at, res.getXml(id));
                    default -> { } // a view id holds nothing to load
                }
            }
        }
    }

    @Test
    public void theManifestStartsTheAppWithItsLabelIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        // loadLabel returns a CharSequence, so it is turned into a String before comparing.
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }
}
