package com.velveria.shaqaale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Drives the app's screens under Robolectric against the stand-in backend (stubs/Backend.java). */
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

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in on the login screen; returns the intent it starts, or null when it stays. */
    static Intent login(String email, String password) {
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.l_e_email)).setText(email);
        ((EditText) login.findViewById(R.id.l_e_pass)).setText(password);
        login.findViewById(R.id.buton_login).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
        return next[0];
    }

    /** Logs in and opens the home screen that the login starts, with its three lists loaded. */
    static ActivityController<MainActivity> home(String email, String password) {
        return open(MainActivity.class, login(email, password));
    }

    /** Opens the activity that an intent of the app names; a home screen waits for its lists. */
    static <T extends android.app.Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        if (controller.get() instanceof MainActivity) {
            MainActivity home = (MainActivity) controller.get();
            waitFor(() -> home.r_work.getAdapter() != null && home.recyclerView.getAdapter() != null
                    && home.r_employees_active.getAdapter() != null);
        }
        return controller;
    }

    /** The shown row of a list whose view viewId holds text. */
    static View row(RecyclerView list, int viewId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(viewId)).getText().toString())) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
