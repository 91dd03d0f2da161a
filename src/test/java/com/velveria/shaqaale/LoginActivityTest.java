/*
 * Checks both outcomes of LoginActivity. A good login reaches MainActivity with the customer's
 * name and email shown in the drawer header. A refused one shows the server's message and starts
 * no activity.
 */
package com.velveria.shaqaale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginOpensHomeWithTheCustomerInTheDrawer() {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        NavigationView navigation = home.findViewById(R.id.navigation);
        assertEquals("Amina Yusuf", ((TextView) navigation.getHeaderView(0).findViewById(R.id.name_customer)).getText().toString());
        assertEquals(Screens.AMINA, ((TextView) navigation.getHeaderView(0).findViewById(R.id.email_customer)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        // A null result means no activity was started, so the user is still on the login screen.
        assertNull(Screens.login(Screens.AMINA, "wrong"));
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
    }
}
