/*
 * Checks that Robolectric runs the app as a LetrasApp and that the static LetrasApp.getContext()
 * hands back that very instance, so code using the static context sees the running application.
 */
package com.fennenex.ouvirmusica;

import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LetrasAppTest {

    @Test
    public void startCreatesLetrasAppAndHandsOutItsContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(LetrasApp.class, app.getClass());
        assertSame(app, LetrasApp.getContext());
    }
}
