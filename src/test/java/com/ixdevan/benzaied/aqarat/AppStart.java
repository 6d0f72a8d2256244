/*
 * Starts the app the way a launcher would: it asks the package manager for its own package's
 * launch intent, builds that activity through setup, and prints the text of the first view under
 * the content root.
 */
package com.ixdevan.benzaied.aqarat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in its host here, Robolectric: the manifest's launcher. mvn -B test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line would
        // then throw.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("Started " + screen.getName() + ", showing: " + ((TextView) content.getChildAt(0)).getText());
    }
}
