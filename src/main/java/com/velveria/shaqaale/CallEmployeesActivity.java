/*
 * Lists the logged-in customer's orders. onCreate wires an empty list and adapter to a vertical
 * RecyclerView, reads the phone number from the saved user_info.json record, and posts it to
 * order_user.php. The response listener turns each object of the returned JSON array into an
 * OrderList_Model and appends it to the shared list. It then notifies the adapter once. Volley
 * delivers both callbacks on the main thread, so the list is only touched there.
 */
package com.velveria.shaqaale;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velveria.shaqaale.Adapter.OrderList_Adapter;
import com.velveria.shaqaale.Model.OrderList_Model;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored user's orders, from order_user.php, one row each.
 */
public class CallEmployeesActivity extends AppCompatActivity {
    RecyclerView recy_order_Emplo;
    /**
     * This is the same list object the adapter holds. Rows appear only after notifyDataSetChanged.
     */
    List<OrderList_Model> order_modelList;
    OrderList_Adapter orderList_adapter;
    /**
     * Set from the saved record in onCreate. It stays null if the file is empty or does not parse.
     */
    String phoneNumber;
    public String user_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_employees);

        recy_order_Emplo = findViewById(R.id.recy_order_Emplo);
        order_modelList = new ArrayList<>();
        orderList_adapter = new OrderList_Adapter(order_modelList, this);
        recy_order_Emplo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_order_Emplo.setAdapter(orderList_adapter);

        // open_file returns an empty string when the file is missing. JSONObject then throws, and
        // the catch below leaves phoneNumber null.
        user_info = open_file("user_info.json");
        try {
            // The saved login reply has the shape {"data":[{...}]}, and only the first element of
            // that array is read.
            JSONObject user = new JSONObject(user_info).getJSONArray("data").getJSONObject(0);
            phoneNumber = user.getString("phoneNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call sits outside the try, so the request is sent even when the record could not be
        // read.
        getorderlist(phoneNumber);
    }

    private void getorderlist(String phoneNumber) {
        String url_d = "https://camaldoonapp.com/api/camaldoon/order_user.php";
        StringRequest request = new StringRequest(Request.Method.POST, url_d,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            // The body must be a bare JSON array. An object or plain text throws
                            // JSONException, nothing is added, and only a log entry remains.
                            JSONArray arrays = new JSONArray(s);
                            for (int i = 0; i < arrays.length(); i++) {
                                // getString throws on any missing key, which ends the loop. Rows
                                // added before that stay in the list, but the notify call below is
                                // skipped, so they stay hidden until something else refreshes the
                                // adapter.
                                JSONObject object = arrays.getJSONObject(i);
                                OrderList_Model order_model = new OrderList_Model();
                                order_model.setId(object.getString("id"));
                                order_model.setCustomer_name(object.getString("customer_name"));
                                order_model.setCustomer_district(object.getString("customer_district"));
                                order_model.setCustomer_phone(object.getString("customer_phone"));
                                // The employee columns come under the server's keys name,
                                // phoneNum, distract and email, and fill the Employees_ setters.
                                order_model.setEmployees_name(object.getString("name"));
                                order_model.setEmployees_Number(object.getString("phoneNum"));
                                order_model.setEmployees_districts(object.getString("distract"));
                                order_model.setEmployees_email(object.getString("email"));
                                order_model.setShift(object.getString("shift"));
                                order_model.setImgProfile(object.getString("imageProfile"));
                                order_model.setFrom_date(object.getString("from_date"));
                                order_model.setTo_date(object.getString("to_date"));
                                order_model.setStatus(object.getString("status"));
                                // The servicefee key fills setServerFee. Both fees stay as text.
                                order_model.setServerFee(object.getString("servicefee"));
                                order_model.setTotal_fee(object.getString("total_fee"));
                                // Rows are appended, never replaced, so calling getorderlist twice
                                // would list each order twice.
                                order_modelList.add(order_model);
                            }
                            // A single notification after the loop redraws the list once instead
                            // of once per order.
                            orderList_adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Shows Volley's own error text. No retry is made beyond Volley's default
                        // retry policy.
                        Toast.makeText(CallEmployeesActivity.this, volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("customer_phone", phoneNumber);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Reads the whole app-private file one char at a time with the platform default charset. On a
     * missing file or read failure it returns an empty string.
     */
    String open_file(String filename) {
        String res = "";
        // try-with-resources closes the stream on every path, including the exception paths.
        try (FileInputStream fis = openFileInput(filename)) {
            InputStreamReader reader = new InputStreamReader(fis);
            StringBuffer stringBuffer = new StringBuffer();
            int readChar;
            while ((readChar = reader.read()) != -1)
                stringBuffer.append((char) readChar);
            res = stringBuffer.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }
}
