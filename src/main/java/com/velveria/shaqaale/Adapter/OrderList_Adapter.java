/*
 * Binds a list of order records to RecyclerView rows inflated from order_design, showing each
 * entry's employee photo, employee name, end date, status and total fee. RecyclerView calls
 * onCreateViewHolder to inflate a row, and MyViewHolder looks up its child views once.
 * onBindViewHolder then fills those views from the list entry at the given position. Tapping a row
 * copies all sixteen fields of that entry into Intent extras and opens OrderDetailsActivity, so
 * the detail screen gets its data from the extras rather than from the list.
 */
package com.velveria.shaqaale.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velveria.shaqaale.Model.OrderList_Model;
import com.velveria.shaqaale.OrderDetailsActivity;
import com.velveria.shaqaale.R;

import java.util.List;

public class OrderList_Adapter extends RecyclerView.Adapter<OrderList_Adapter.MyViewHolder> {
    /**
     * Backing data read by position in every bind, click and count; the adapter keeps the
     * reference it was given rather than its own copy.
     */
    List<OrderList_Model> order_modelList;
    private Context context;
    /**
     * Center-crop request options that use the non_active drawable as both the placeholder and the
     * error image.
     */
    RequestOptions optione;
    public OrderList_Adapter(List<OrderList_Model>order_modelList, Context context){
        this.order_modelList =order_modelList;
      this.context = context;
        optione = new RequestOptions().centerCrop().placeholder(R.drawable.non_active).error(R.drawable.non_active);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the row resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_design, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, final int position) {
        // Caching is off both on disk and in memory, so every bind, including a rebind of a
        // recycled row, loads the profile image again from its source.
        Glide.with(context)
                .load(order_modelList.get(position).getImgProfile())
                .diskCacheStrategy(DiskCacheStrategy.NONE )
                .skipMemoryCache(true).into(holder.image_employees);
        // The model fields are Strings, so setText shows the text itself; a numeric fee passed as
        // an int would instead be taken as a string resource id.
        holder.name_employees.setText(order_modelList.get(position).getEmployees_name());
        holder.date_order.setText(order_modelList.get(position).getTo_date());
        holder.satuswork.setText(order_modelList.get(position).getStatus());
        holder.amoun_cost.setText(order_modelList.get(position).getTotal_fee());

        holder.row_order_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra keys must match the ones OrderDetailsActivity reads back, and position
                // is the value captured when this row was bound.
                Intent order_intent = new Intent(context, OrderDetailsActivity.class);
                order_intent.putExtra("id",order_modelList.get(position).getId());
                order_intent.putExtra("customer_name",order_modelList.get(position).getCustomer_name());
                order_intent.putExtra("customer_district", order_modelList.get(position).getCustomer_district());
                order_intent.putExtra("customer_phone",order_modelList.get(position).getCustomer_phone());
                order_intent.putExtra("employees_section",order_modelList.get(position).getEmployees_section());
                order_intent.putExtra("employees_name",order_modelList.get(position).getEmployees_name());
                order_intent.putExtra("employees_email",order_modelList.get(position).getEmployees_email());
                order_intent.putExtra("employees_districts",order_modelList.get(position).getEmployees_districts());
                order_intent.putExtra("employees_Number",order_modelList.get(position).getEmployees_Number());
                order_intent.putExtra("shift",order_modelList.get(position).getShift());
                order_intent.putExtra("imgProfile",order_modelList.get(position).getImgProfile());
                order_intent.putExtra("from_date",order_modelList.get(position).getFrom_date());
                order_intent.putExtra("to_date",order_modelList.get(position).getTo_date());
                order_intent.putExtra("status",order_modelList.get(position).getStatus());
                order_intent.putExtra("serverFee",order_modelList.get(position).getServerFee());
                order_intent.putExtra("total_fee",order_modelList.get(position).getTotal_fee());
                context.startActivity(order_intent);
            }
        });
        // Returning false leaves the long press unconsumed, so it triggers no action of its own.
        holder.row_order_container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });





    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return order_modelList.size();
    }

    /**
     * Holds the row's child views, found once per inflated row, so that later binds avoid repeated
     * findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image_employees;
        TextView name_employees,date_order,satuswork,amoun_cost;
        LinearLayout row_order_container;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image_employees = itemView.findViewById(R.id.image_employees_order);
            name_employees = itemView.findViewById(R.id.name_employees);
            date_order = itemView.findViewById(R.id.date_order);
            satuswork = itemView.findViewById(R.id.satuswork);
            amoun_cost = itemView.findViewById(R.id.amoun_cost);
            row_order_container = itemView.findViewById(R.id.row_order_container);
        }
    }
}
