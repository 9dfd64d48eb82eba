/*
 * Binds each ModelMoreApp in the given list to a list_item_back cell, putting the name in the text
 * view and loading the logo through Glide. Each bind attaches a click listener that passes a
 * package name to GetServices.GoToApp. ViewHolder caches the two child views, so binding never
 * looks them up again.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the promoted apps grids on the home and exit screens.
 */
public class List_splas_ViewAdapter extends RecyclerView.Adapter<List_splas_ViewAdapter.ViewHolder> {

    Context AdapterContext;
    List<ModelMoreApp> AdapterList;

    ArrayList<Integer> integers = new ArrayList<>();

    public List_splas_ViewAdapter(List<ModelMoreApp> model, Context context) {
        this.AdapterContext = context;
        this.AdapterList = model;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the cell gets the grid's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_back, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.lblAppName.setText(AdapterList.get(position).getName());

        Glide.with(AdapterContext).load(AdapterList.get(position).getLogo()).placeholder(R.mipmap.ic_loading).into(holder.imgApp);


        // A new listener is set on every bind and replaces the one from the cell's previous
        // position. It reads the package name from Splash.arrayList at the captured position, not
        // from AdapterList.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GetServices.GoToApp(AdapterContext, Splash.arrayList.get(position).getPackage_name());

            }
        });
    }


    @Override
    public int getItemCount() {
        return AdapterList.size();
    }


    @Override
    public long getItemId(int position) {
        // Uses the position as the id; setHasStableIds is never called here, so RecyclerView does
        // not depend on it.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView lblAppName;
        final ImageView imgApp;

        public ViewHolder(View convertView) {
            super(convertView);
            imgApp = convertView.findViewById(R.id.imgLogo);
            lblAppName = convertView.findViewById(R.id.txtName);
        }
    }
}
