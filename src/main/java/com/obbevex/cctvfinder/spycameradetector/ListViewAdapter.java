/*
 * BaseAdapter that shows each promoted app as a row holding its name and a logo loaded through
 * Glide. It reads from the list passed in, which it keeps by reference.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    Context AdapterContext;
    List<ModelMoreApp> AdapterList;
    ArrayList<Integer> integers=new ArrayList<>();


    public ListViewAdapter(List<ModelMoreApp> model, Context context) {

        this.AdapterContext = context;
        this.AdapterList = model;

    }

    public int getCount() {
        return this.AdapterList.size();
    }

    public Object getItem(int position) {
        return this.AdapterList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an id matches the same app only while the list order
        // stays the same.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses a recycled row when one is given. New rows are inflated with no parent, so the
        // root layout params of list_item_home are not applied.
        if (view == null)
            view = ((LayoutInflater) AdapterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_home, null);

        ImageView imageView = view.findViewById(R.id.app_logo);
        TextView txtname = view.findViewById(R.id.tv_appname);

        txtname.setText(AdapterList.get(position).getName());

        // Glide shows the loading placeholder until the logo arrives, and loading into a recycled
        // ImageView replaces any request still pending on it.
        Glide.with(AdapterContext)
                .load(AdapterList.get(position).getLogo())
                .placeholder(R.mipmap.ic_loading)
                .into(imageView);

        return view;
    }
}
