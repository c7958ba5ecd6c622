/*
 * Shows a reorderable list of homes, each row with a title, subtitle, house icon and incident icon
 * taken from a HomeViewModel. The draggable-item library calls onCheckCanStartDrag to decide
 * whether a touch falls on the row's drag handle and onMoveItem to reorder the backing list during
 * a drag. Clicks on a row or its icon go to a HomeListItemCallback together with the position, the
 * home and the current edit flag. setEditEnabled and updateData both rebind all rows.
 */
package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.callbacks.HomeListItemCallback;
import com.brimelio.homeinsurance.adapters.holders.HomeViewHolder;
import com.brimelio.homeinsurance.viewmodels.HomeViewModel;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import java.util.List;

import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.retail.android.R;

public class HomeAdapter extends RecyclerView.Adapter<HomeViewHolder>
        implements DraggableItemAdapter<HomeViewHolder> {
    private boolean isEditEnabled;
    /**
     * This is the same list instance passed to the constructor, so moves and updateData change the
     * caller's list too.
     */
    private List<HomeViewModel> dataVM;
    private HomeListItemCallback itemClickCallback;

    public HomeAdapter(List<HomeViewModel> dataVM, HomeListItemCallback callback) {
        this.itemClickCallback = callback;
        this.dataVM = dataVM;
        // Stable ids come from each view model's getId, which lets the drag library track rows
        // while they move.
        setHasStableIds(true);
    }

    public void setEditEnabled(boolean enabled) {
        isEditEnabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return dataVM.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is reported per item, but onCreateViewHolder inflates the same draggable
        // layout for every type.
        return dataVM.get(position).getItemType();
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // inflate the layout
        View eventView = inflater.inflate(R.layout.list_item_draggable, parent, false);

        return new HomeViewHolder(eventView);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        HomeViewModel item = dataVM.get(position);

        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubTitle());

        // The arrow follows the edit flag, which is why setEditEnabled rebinds every row.
        holder.houseArrow.setVisibility(isEditEnabled ? View.VISIBLE : View.GONE);
        holder.container.setOnClickListener(onItemClick(position, item.getHome()));
        holder.houseIconContainer.setOnClickListener(onItemClick(position, item.getHome()));

        holder.houseIcon.setImageResource(item.getDrawableResources());
        holder.incidentIcon.setImageResource(item.getIncidentIcon());
    }

    @Override
    public int getItemCount() {
        return dataVM.size();
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        // The backing list is reordered before notifying, so the next bind reads items in their
        // new order.
        moveItem(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanStartDrag(HomeViewHolder holder, int position, int x, int y) {
        // x, y --- relative from the itemView's top-left
        View containerView = holder.container;
        View dragHandleView = holder.dragHandle;

        // Touch coordinates are relative to the item view, so the container's position plus its
        // translation, rounded to the nearest pixel by adding 0.5 and truncating, is subtracted to
        // make them relative to the container that holds the drag handle. For example, left 16 and
        // translation 3.6 give an offset of 20, so a touch at x 50 becomes 30.
        final int offsetX = containerView.getLeft() + (int) (ViewCompat.getTranslationX(containerView) + 0.5f);
        final int offsetY = containerView.getTop() + (int) (ViewCompat.getTranslationY(containerView) + 0.5f);

        return hitTest(dragHandleView, x - offsetX, y - offsetY);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(HomeViewHolder holder, int position) {
        // Returning null sets no limit on where the row may be dragged.
        return null;
    }

    private boolean hitTest(View v, int x, int y) {
        final int tx = (int) (ViewCompat.getTranslationX(v) + 0.5f);
        final int ty = (int) (ViewCompat.getTranslationY(v) + 0.5f);
        final int left = v.getLeft() + tx;
        final int right = v.getRight() + tx;
        final int top = v.getTop() + ty;
        final int bottom = v.getBottom() + ty;

        // The bounds are inclusive on all four edges and include the view's translation, so a
        // touch exactly on the handle's right or bottom edge still starts a drag.
        return ((x >= left) && (x <= right) && (y >= top) && (y <= bottom));
    }

    @Override
    public void onItemDragStarted(int position) {

    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {

    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Any drop position is accepted.
        return true;
    }

    private void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        // The item is removed and reinserted at the target index. Moving 0 to 2 in [A, B, C] gives
        // [B, C] and then [B, C, A].
        HomeViewModel item = dataVM.remove(fromPosition);
        dataVM.add(toPosition, item);

    }

    private View.OnClickListener onItemClick(int position, Home home) {
        // The position is captured when the row is bound, but isEditEnabled is read from the field
        // when the click happens.
        return view -> itemClickCallback.onItemClick(view, position, home, isEditEnabled);
    }

    public void updateData(List<HomeViewModel> homeViewModels) {
        // Empties and refills the list in place rather than replacing the reference, keeping the
        // constructor's list as the backing store.
        dataVM.clear();
        dataVM.addAll(homeViewModels);
        notifyDataSetChanged();
    }
}
