/*
 * Shows room names in a RecyclerView, drawing a checked circle on the row whose name equals
 * choseRoom and an unchecked circle on the others. If no matching row has been bound by the time
 * the last row binds, the last row is drawn checked instead. Tapping a row passes its name, its
 * position and a flag to the callback; the flag is true when the shown text equals otherRoomName,
 * ignoring case.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.holders.RoostRoomItemViewHolder;
import com.brimelio.homeinsurance.callbacks.RoostRoomItemCallback;

import java.util.List;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class RoostRoomItemAdapter extends RecyclerView.Adapter<RoostRoomItemViewHolder> {

    private List<String> rooms;
    private RoostRoomItemCallback callback;
    private String choseRoom;
    /**
     * Set when a row matching choseRoom is bound and never cleared here, so it reflects every bind
     * so far rather than only the current pass.
     */
    private boolean isChecked = false;
    private String otherRoomName;

    public RoostRoomItemAdapter(List<String> rooms, String choseRoom, String otherRoomName, RoostRoomItemCallback callback) {
        this.rooms = rooms;
        this.choseRoom = choseRoom;
        this.callback = callback;
        this.otherRoomName = otherRoomName;
    }

    @Override
    public RoostRoomItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roost_flood_sensor_room, parent, false);
        return new RoostRoomItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RoostRoomItemViewHolder holder, int position) {
        holder.roomName.setText(rooms.get(position));

        // The match is exact and case-sensitive: with choseRoom "Kitchen", only the row reading
        // "Kitchen" is ticked, not one reading "kitchen".
        if (rooms.get(position).equals(choseRoom)) {
            ImageView roomCircle = holder.roomCircle;
            roomCircle.setImageDrawable(roomCircle.getContext().getDrawable(R.drawable.roost_circle_checked));
            isChecked = true;
        } else {
            ImageView roomCircle = holder.roomCircle;
            roomCircle.setImageDrawable(roomCircle.getContext().getDrawable(R.drawable.roost_circle_unchecked));
        }

        // Set the last room in the list as the one ticked if no other room has been set.
        if (position == getItemCount() - 1 && !isChecked) {
            ImageView roomCircle = holder.roomCircle;
            roomCircle.setImageDrawable(roomCircle.getContext().getDrawable(R.drawable.roost_circle_checked));
        }

        holder.roomItem.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The last argument compares the displayed text case-insensitively, unlike the
                // choseRoom match above.
                callback.onItemClick(
                        rooms.get(position),
                        position,
                        holder.roomName.getText().toString().equalsIgnoreCase(otherRoomName)
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }
}
