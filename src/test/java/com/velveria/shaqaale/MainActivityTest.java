/*
 * Robolectric tests for the home screen after a real login. They cover its three lists (employees,
 * work categories and the customer's orders), pull to refresh, the date field and picker, the
 * drawer and toolbar menus, the logout confirmation, back handling, employee details and the
 * filtered list. Each test builds a fresh home through Screens.home and reads MainActivity's
 * package-visible fields directly, so renaming or hiding those fields breaks these tests. Replies
 * arrive asynchronously, which is why assertions wait via waitFor.
 */
package com.velveria.shaqaale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.velveria.shaqaale.Model.Employeess_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsEmployeesWorkCategoriesAndTheCustomersOrders() {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        // Four employees are expected. The progress bar must be hidden once all loading has ended.
        assertEquals(4, home.recyclerView.getAdapter().getItemCount());
        Screens.row(home.recyclerView, R.id.name_employees, "Xasan Maxamed");
        Screens.row(home.r_work, R.id.home_title, "Gardening");
        Screens.row(home.r_employees_active, R.id.satuswork, "accepted");
        assertEquals(View.GONE, home.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void pullToRefreshLoadsTheThreeListsAgain() throws Exception {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        // Emptying the lists first proves the refresh fills them again instead of relying on rows
        // already shown.
        home.modelList.clear();
        home.home_modelList.clear();
        home.order_modelList.clear();
        SwipeRefreshLayout refreshLayout = home.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshing(true);
        // what a finished pull calls
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is not public, so reflection is the only way to reach the listener a real pull
        // would trigger.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh(); // again, while loading
        // Waits for all three lists to refill: at least 4 employees, 3 categories and 2 orders.
        Screens.waitFor(() -> home.modelList.size() >= 4 && home.home_modelList.size() >= 3 && home.order_modelList.size() >= 2);
        // The spinner must be switched off once a reload completes.
        assertFalse(refreshLayout.isRefreshing());
        Thread.sleep(1000); // the other pull's answers
        // Runs the main-looper callbacks those late replies posted, so they are counted below.
        shadowOf(Looper.getMainLooper()).idle();
        // The counts must still be exactly 4 and 3 even after both pulls answered. A refresh
        // therefore has to replace rows, not append a second copy.
        assertEquals(4, home.modelList.size());
        assertEquals(3, home.home_modelList.size());
    }

    @Test
    public void todayShowsAndTheCalendarOpensADatePicker() {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        // The expected text is built at run time with the same short date format, so the check
        // holds in any locale.
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(new Date()), Screens.text(home, R.id.date_calender));
        home.findViewById(R.id.calander).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        ((DrawerLayout) home.findViewById(R.id.drawerlayout)).openDrawer(GravityCompat.START, false);
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation)).getMenu();
        // items and screens are parallel arrays: index i pairs a drawer entry with the activity it
        // must start.
        int[] items = {R.id.profile_nav, R.id.orderlist_nav, R.id.complaint_nav, R.id.changepass_nav};
        Class<?>[] screens = {ProfileActivity.class, CallEmployeesActivity.class, ComplaintAddActivity.class, ChangePasswordActivity.class};
        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i], 0);
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // start triggered by that pass.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logoutAsksFirstAndYesForgetsTheUser() {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation)).getMenu();

        // First round: choosing No must close the dialog, keep home alive and start nothing.
        menu.performIdentifierAction(R.id.logout_nav, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.waitFor(() -> !dialog.isShowing());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Second round: choosing Yes must finish home, leave the saved user record empty and start
        // LoginActivity.
        menu.performIdentifierAction(R.id.logout_nav, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(home::isFinishing);
        assertEquals("", home.open_file("user_info.json"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolbarMenuToastsAndRequestOpensTheOrderList() {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.action_natification, 0);
        // The toast texts are compared exactly, including the trailing space in the first one.
        assertEquals("waan ka xun nahay ", ShadowToast.getTextOfLatestToast());
        menu.performIdentifierAction(R.id.ac_home, 0);
        assertEquals("Home", ShadowToast.getTextOfLatestToast());
        menu.performIdentifierAction(R.id.ac_setting, 0);
        assertEquals("setiing", ShadowToast.getTextOfLatestToast());
        // Only the request item starts an activity. The other three toolbar items just show a
        // toast.
        menu.performIdentifierAction(R.id.ac_request, 0);
        assertEquals(CallEmployeesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstBackAsksForASecond() {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // One back press must not close the screen; it only shows the hint.
        assertFalse(home.isFinishing());
    }

    @Test
    public void tappingAnEmployeeOpensTheirDetails() {
        MainActivity home = Screens.home(Screens.AMINA, "amina123").get();
        // row returns the matching row view, so clicking it goes through the adapter's own click
        // handling.
        Screens.row(home.recyclerView, R.id.name_employees, "Hodan Faarax").performClick();
        // The intent home started is fed to a new ViewEmployeesActivity, which checks that the
        // chosen employee's data arrives intact.
        ViewEmployeesActivity details = Screens.open(ViewEmployeesActivity.class, shadowOf(home).getNextStartedActivity()).get();
        assertEquals("Hodan Faarax", Screens.text(details, R.id.name_employees));
        assertEquals("Wadajir", Screens.text(details, R.id.villagename));
        // The service fee and likes are shown as the text the model holds; 15 and 30 are the
        // values expected for this employee.
        assertEquals("15", Screens.text(details, R.id.t_service));
        assertEquals("30", Screens.text(details, R.id.count_likes));
    }

    @Test
    public void filteredListIsShownAndRefreshActivityRecreatesHome() {
        ActivityController<MainActivity> controller = Screens.home(Screens.AMINA, "amina123");
        MainActivity home = controller.get();
        Employeess_Model only = home.modelList.get(1);
        // Filtering to one record from the loaded list must shrink the adapter to a single row
        // showing that record's name.
        home.employees_adapter.setFilteredList(Collections.singletonList(only));
        assertEquals(1, home.recyclerView.getAdapter().getItemCount());
        Screens.row(home.recyclerView, R.id.name_employees, only.getName());

        MainActivity.refreshActivity(home);
        // refreshActivity must leave the controller holding a new MainActivity instance, not the
        // one passed in.
        Screens.waitFor(() -> controller.get() != home);
        assertNotSame(home, controller.get());
    }
}
