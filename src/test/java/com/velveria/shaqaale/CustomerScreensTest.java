/*
 * Robolectric tests that log a customer in through the Screens helper, open one drawer screen
 * directly and wait for its network reply. They check the order rows, the server's complaint
 * reply, and a password change. After the change, the next login must accept the new password and
 * refuse the old one. The password test changes server state, so it logs in with a different
 * account from the other two tests.
 */
package com.velveria.shaqaale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The order list, complaint and change-password screens that the drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class CustomerScreensTest {

    @Test
    public void orderListShowsTheCustomersOrders() {
        Screens.login(Screens.AMINA, "amina123");
        CallEmployeesActivity orders = Robolectric.buildActivity(CallEmployeesActivity.class).setup().get();
        // The order request is asynchronous, so the test polls until at least the two expected
        // orders have arrived before inspecting rows.
        Screens.waitFor(() -> orders.order_modelList.size() >= 2);
        Screens.row(orders.recy_order_Emplo, R.id.name_employees, "Faarax Jaamac");
        Screens.row(orders.recy_order_Emplo, R.id.satuswork, "accepted");
    }

    @Test
    public void complaintReachesTheServer() {
        Screens.login(Screens.AMINA, "amina123");
        ComplaintAddActivity complaint = Robolectric.buildActivity(ComplaintAddActivity.class).setup().get();
        ((EditText) complaint.findViewById(R.id.subject)).setText("Late");
        ((EditText) complaint.findViewById(R.id.complaint)).setText("The worker came two hours late.");
        complaint.findViewById(R.id.addcomplaint).performClick();
        // The test waits for any toast and then checks only its start, so the server may append
        // more text after the expected phrase.
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Complaint received"));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        Screens.login("cali@example.com", "cali123");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.passChange)).setText("cali456");
        change.findViewById(R.id.changepassBtn).performClick();
        // The change must be confirmed before the logins below, or they would race the request.
        Screens.waitForToast("Password changed");

        // A successful login returns the intent that starts MainActivity. A refused one returns
        // null, as the next line expects.
        assertEquals(MainActivity.class.getName(), Screens.login("cali@example.com", "cali456").getComponent().getClassName());
        assertNull(Screens.login("cali@example.com", "cali123"));
    }
}
