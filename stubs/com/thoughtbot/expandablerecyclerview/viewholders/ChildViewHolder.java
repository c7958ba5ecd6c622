// Stand-in for expandablerecyclerview (com.thoughtbot:expandablerecyclerview; the only served
// version, 1.0, is built on the support library, while the app uses AndroidX RecyclerView).
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
