package com.velveria.shaqaale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ViewEmployeesActivityTest {

    /** The screen as Section_Adapter opens it for an employee. */
    static ViewEmployeesActivity employee(String name, String status, String servicefee) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewEmployeesActivity.class);
        for (String[] extra : new String[][]{{"id", "9"}, {"name", name}, {"email", "x@example.com"}, {"phoneNum", "0617"},
                {"distract", "Hodan"}, {"section", "Cleaning"}, {"status", status}, {"servicefee", servicefee},
                {"shift", "Morning"}, {"likes", "1"}, {"imageProfile", ""}}) {
            intent.putExtra(extra[0], extra[1]);
        }
        return Robolectric.buildActivity(ViewEmployeesActivity.class, intent).setup().get();
    }

    @Test
    public void requestingAnActiveEmployeeForThreeDaysStoresTheOrderAndMarksThemWorking() {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        Screens.row(home.recyclerView, R.id.name_employees, "Axmed Cali").performClick();
        ViewEmployeesActivity request = Screens.open(ViewEmployeesActivity.class, shadowOf(home).getNextStartedActivity()).get();

        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH) - 1); // from the day before the month's last
        ((TextView) request.findViewById(R.id.from_date)).setText(new SimpleDateFormat("dd-MM-yyyy").format(day.getTime()));
        request.findViewById(R.id.too_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.add(Calendar.DAY_OF_MONTH, 2); // to the first of the next month
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30.0", Screens.text(request, R.id.t_amount));

        request.findViewById(R.id.btnrequest).performClick();
        Screens.waitFor(request::isFinishing);
        Screens.waitForToast("seccussfully"); // update_emplo_status answered
        MainActivity after = Screens.open(MainActivity.class, shadowOf(request).getNextStartedActivity()).get();
        assertEquals("working", ((TextView) Screens.row(after.recyclerView, R.id.name_employees, "Axmed Cali").findViewById(R.id.status_bar)).getText().toString());
        assertEquals("Axmed Cali", ((TextView) Screens.row(after.r_employees_active, R.id.amoun_cost, "30.0").findViewById(R.id.name_employees)).getText().toString());
    }

    @Test
    public void onlyAnActiveEmployeeCanBeRequested() {
        ViewEmployeesActivity blocked = employee("Xasan Maxamed", "block", "8");
        assertEquals("8.0", Screens.text(blocked, R.id.t_amount)); // from and to are both today: one day
        blocked.findViewById(R.id.btnrequest).performClick();
        assertEquals("blocked: Xasan Maxamed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(blocked).getNextStartedActivity());

        ViewEmployeesActivity busy = employee("Faarax Jaamac", "working", "12");
        busy.findViewById(R.id.btnrequest).performClick();
        assertEquals("Sorry this person is busy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(busy).getNextStartedActivity());
    }

    @Test
    public void heartTogglesLikeAndUnlike() {
        ViewEmployeesActivity screen = employee("Hodan Faarax", "active", "15");
        screen.findViewById(R.id.hearlike).performClick();
        assertEquals("liked", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.hearlike).performClick();
        assertEquals("Unlike", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageIsEncodedAsJpegAndAPickedImageIsShown() throws Exception {
        ViewEmployeesActivity screen = employee("Hodan Faarax", "active", "15");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        byte[] jpeg = Base64.decode(screen.getStringImage(bitmap), Base64.DEFAULT);
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));

        Uri picked = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        ImageView profile = screen.findViewById(R.id.imagaprofile);
        assertFalse(profile.getDrawable() instanceof BitmapDrawable);
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(profile.getDrawable() instanceof BitmapDrawable);
    }
}
