package com.velveria.shaqaale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Drives the app's screens under Robolectric against the stand-in backend. */
class Screens {
    static final String AMINA = "amina@example.com";

    /** Runs the main looper, where Volley delivers, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the screen");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in on the login screen; returns the intent it starts, or null when it stays. */
    static Intent login(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.l_e_email)).setText(email);
        ((EditText) login.findViewById(R.id.l_e_pass)).setText(password);
        login.findViewById(R.id.buton_login).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        return next[0];
    }

    /** Logs in and opens the home screen that the login starts, its lists loaded. */
    static MainActivity home(String email, String password) {
        Intent next = login(email, password);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
