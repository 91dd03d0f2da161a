/*
 * Shows employee records as RecyclerView rows built from section_row, each with a profile image,
 * name, status and service fee. Tapping a row opens ViewEmployeesActivity with that employee's
 * fields passed as extras. setFilteredList swaps the backing list and refreshes every row, so the
 * same adapter can show a search result and then the full list again. getItemCount and every bind
 * read whichever list was set last.
 */
package com.velveria.shaqaale.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velveria.shaqaale.Model.Employeess_Model;
import com.velveria.shaqaale.R;
import com.velveria.shaqaale.ViewEmployeesActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Section_Adapter extends RecyclerView.Adapter<Section_Adapter.MyViewHolder> {
    /**
     * Replaced wholesale by setFilteredList rather than edited in place.
     */
    List<Employeess_Model> modelList;
    private Context context;



    public Section_Adapter(List<Employeess_Model> modelList, Context context){
      this.modelList  = modelList;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.section_row, viewGroup, false);
         return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder,final int position) {

        // Uses Glide's default caching, unlike the order list, so a recycled row can reuse an
        // image that has already been loaded.
        Glide.with(context)
                .load(modelList.get(position).getImageProfile())
                .into(holder.image_employees);

        holder.name_employees.setText(modelList.get(position).getName());
        holder.status_bar.setText(modelList.get(position).getStatus());
        holder.amount.setText(modelList.get(position).getServicefee());

        holder.section_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Eleven extras carry the employee's data under keys the detail screen must read
              // back; position is the value captured when the row was bound.
              Intent intent_view = new Intent(context, ViewEmployeesActivity.class);
                intent_view.putExtra("id",modelList.get(position).getId());
                intent_view.putExtra("name",modelList.get(position).getName());
               intent_view.putExtra("email",modelList.get(position).getEmail());
               intent_view.putExtra("phoneNum",modelList.get(position).getPhoneNum());
               intent_view.putExtra("distract",modelList.get(position).getDistract());
               intent_view.putExtra("section",modelList.get(position).getSection());
               intent_view.putExtra("status",modelList.get(position).getStatus());
               intent_view.putExtra("servicefee",modelList.get(position).getServicefee());
               intent_view.putExtra("shift",modelList.get(position).getShift());
               intent_view.putExtra("likes",modelList.get(position).getLikes());
               intent_view.putExtra("imageProfile",modelList.get(position).getImageProfile());
               context.startActivity(intent_view);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }
    /**
     * notifyDataSetChanged rebinds every visible row because no per-item diff is computed; the
     * list passed in becomes the adapter's own reference.
     */
    public  void setFilteredList(List<Employeess_Model> filteredList){
        this.modelList = filteredList;
        notifyDataSetChanged();
    }
    /**
     * Holds the child views, looked up once when the row is created; section_row maps to the
     * section_container layout id.
     */
    public class MyViewHolder  extends RecyclerView.ViewHolder {
         TextView name_employees,addDate,status; TextView amount, status_bar;
        LinearLayout section_row;
        CircleImageView image_employees;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            name_employees= itemView.findViewById(R.id.name_employees);
            addDate = itemView.findViewById(R.id.addDate);
            status = itemView.findViewById(R.id.status);
            amount = itemView.findViewById(R.id.amount);
            status_bar = itemView.findViewById(R.id.status_bar);
           section_row = itemView.findViewById(R.id.section_container);
           image_employees =  itemView.findViewById(R.id.image_employees);
        }
    }
}
