package com.velveria.shaqaale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    @Test
    public void anAcceptedOrderOpensFromItsRowAndCallsTheEmployee() {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        Screens.row(home.r_employees_active, R.id.satuswork, "accepted").performClick();
        OrderDetailsActivity details = Screens.open(OrderDetailsActivity.class, shadowOf(home).getNextStartedActivity()).get();
        assertEquals("Hodan Faarax", Screens.text(details, R.id.name_employees));
        assertEquals("15", Screens.text(details, R.id.t_amount));
        assertEquals("15.0", Screens.text(details, R.id.to_amount));

        details.findViewById(R.id.btncall).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:061700002", dial.getData().toString());
    }

    @Test
    public void anOrderNotYetAcceptedCannotCall() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("status", "pending").putExtra("employees_Number", "061700003");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.btncall).performClick();
        assertEquals("Sorry, pay out money", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void upArrowGoesBackOnTheDetailProfileAndRequestScreens() {
        Activity[] screens = {
                Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("status", "pending")).setup().get(),
                Robolectric.buildActivity(ProfileActivity.class).setup().get(),
                ViewEmployeesActivityTest.employee("Hodan Faarax", "active", "15")};
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
