/*
 * Binds a list of Home_model items to rows inflated from home_test_row. Glide loads each item's
 * image into the row's ImageView, and the item's work title goes into the TextView. The list is
 * stored by reference, not copied, so its owner can add items and then call notifyDataSetChanged
 * on this adapter to show them.
 */
package com.velveria.shaqaale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velveria.shaqaale.Model.Home_model;
import com.velveria.shaqaale.R;

import java.util.List;

/**
 * Shows one work category per row using the home_test_row layout: its image and its title.
 */
public class Home_Adapter extends RecyclerView.Adapter<Home_Adapter.MyViewHolder> {
    /**
     * This list is shared with whoever built the adapter. getItemCount reads its size on each
     * call, so added items appear only after a notify call.
     */
    List<Home_model> home_modelList;
    private Context context;

    public Home_Adapter(List<Home_model> home_modelList, Context context){
        this.home_modelList = home_modelList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_test_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide loads asynchronously using the adapter's Context. It replaces any earlier load
        // into the same recycled ImageView, so a scrolled row never keeps a stale image.
        Glide.with(context)
                .load(home_modelList.get(position).getImageHomeTest())
                .into(holder.home_tesk);
        holder.home_title.setText(home_modelList.get(position).getTitleWork());
    }

    @Override
    public int getItemCount() {
        return home_modelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView home_tesk;
        TextView home_title;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder, not on every bind, so recycled rows skip
            // findViewById.
            home_tesk = itemView.findViewById(R.id.home_tesk);
            home_title = itemView.findViewById(R.id.home_title);
        }
    }
}
