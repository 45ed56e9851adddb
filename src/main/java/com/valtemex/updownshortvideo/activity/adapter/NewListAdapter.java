/*
 * Shows PhotosListItem rows in a RecyclerView, each with a title and an image that Glide loads
 * from the item's image string. The adapter holds the caller's own list, not a copy, so the caller
 * changes that list and then notifies the adapter.
 */
package com.valtemex.updownshortvideo.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valtemex.updownshortvideo.R;
import com.valtemex.updownshortvideo.model.PhotosListItem;

import java.util.List;

public class NewListAdapter extends RecyclerView.Adapter<NewListAdapter.ViewHolder> {

    private Context context;
    private List<PhotosListItem> list;

    public NewListAdapter(Context context, List<PhotosListItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params; the
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PhotosListItem item = list.get(position);
        holder.tvTitle.setText(item.title);
        // Glide cancels any earlier load on this recycled ImageView, so a stale image does not
        // land on the new row.
        Glide.with(context).load(item.image).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
