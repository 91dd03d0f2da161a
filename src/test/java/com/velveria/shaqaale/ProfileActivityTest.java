package com.velveria.shaqaale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void updatedProfileReachesTheServerAndHomeOpens() throws Exception {
        Screens.login("sahra@example.com", "sahra123");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Sahra Nuur", Screens.text(profile, R.id.fullname_profile));
        assertEquals("0615000003", Screens.text(profile, R.id.phone_profile));
        assertEquals("Karaan", Screens.text(profile, R.id.distirct_profile));

        ((EditText) profile.findViewById(R.id.fullname_profile)).setText("Sahra Nuur Cali");
        profile.findViewById(R.id.btn_update).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        Screens.waitForToast("Profile updated");

        MainActivity home = Screens.home("sahra@example.com", "sahra123").get();
        NavigationView navigation = home.findViewById(R.id.navigation);
        assertEquals("Sahra Nuur Cali", ((TextView) navigation.getHeaderView(0).findViewById(R.id.name_customer)).getText().toString());
        JSONObject saved = new JSONObject(home.open_file("user_info.json")).getJSONArray("data").getJSONObject(0);
        assertEquals("Favourite food", saved.getString("question")); // kept, as the screen doesn't edit them
        assertEquals("Sabaayad", saved.getString("answer"));
    }
}
