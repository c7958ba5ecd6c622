/*
 * Lists an insurance item's attachments as image or PDF tiles and, in edit mode, adds a trailing
 * add-file tile plus a remove icon on each attachment. Binding picks a thumbnail source per
 * attachment: type 0 is an image, loaded from its local file when the URL is empty and from the
 * URL otherwise, and any other type shows a PDF icon. Tapping a tile shows an image preview or PDF
 * fragment on the hosting BaseActivity. Deleting goes through a confirmation dialog that reports
 * position and id to the InsuranceAdapterCallback; the list itself changes only through
 * addAttachment and removeItemAtPosition.
 */
package com.brimelio.homeinsurance.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.adapters.holders.InsuranceAttachmentViewHolder;
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyAttachmentPreviewFragment;
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyPDFPreviewFragment;
import com.brimelio.homeinsurance.helpers.BitmapHelper;
import com.brimelio.homeinsurance.interfaces.insurance.AttachmentPreviewCallback;
import com.brimelio.homeinsurance.interfaces.insurance.InsuranceAdapterCallback;
import com.brimelio.homeinsurance.viewmodels.AttachmentViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.retail.android.R;

public class InsuranceAttachmentAdapter extends RecyclerView.Adapter<InsuranceAttachmentViewHolder> {

    /**
     * Stays this empty list when the constructor gets null; otherwise the caller's list is used
     * directly, so addAttachment and removeItemAtPosition change the caller's list too, and
     * getAttachmentsList returns that same object.
     */
    private List<AttachmentViewModel> attachmentsList = new ArrayList<>();

    private InsuranceAdapterCallback callback;
    /**
     * When true, getItemCount adds one extra position at the end for the add tile, and every
     * attachment row shows its remove icon.
     */
    private boolean editMode;
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder is created;
     * the delete dialog and local bitmap decoding both use it.
     */
    private Context context;

    public InsuranceAttachmentAdapter(List<AttachmentViewModel> attachmentsList,
                                      InsuranceAdapterCallback callback) {
        if (attachmentsList != null) {
            this.attachmentsList = attachmentsList;
        }
        initCallback(callback);
    }

    /**
     * notifyDataSetChanged rebinds all rows, both to show or hide the remove icons and to add or
     * drop the trailing add tile.
     */
    public void updateMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Null is ignored. The item is appended, so in edit mode it lands just before the add tile,
     * which always sits at index attachmentsList.size(); e.g. with 2 attachments the insert is at
     * 2 and the add tile moves to 3.
     */
    public void addAttachment(AttachmentViewModel attachment) {
        if (attachment != null) {
            attachmentsList.add(attachment);
            notifyItemInserted(attachmentsList.size() - 1);
        }
    }

    public List<AttachmentViewModel> getAttachmentsList() {
        return attachmentsList;
    }

    /**
     * position must be a real attachment index from 0 to size minus 1, not the add-tile position,
     * or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItemAtPosition(int position) {
        attachmentsList.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public InsuranceAttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment, parent, false);

        return new InsuranceAttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InsuranceAttachmentViewHolder holder, int position) {

        // Type 0 is a real attachment; type 1 is the trailing add tile, which exists only in edit
        // mode.
        if (getItemViewType(position) == 0) {

            AttachmentViewModel attachment = attachmentsList.get(position);

            holder.textViewTitle.setText(attachment.getTitle());
            holder.removeIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);

            setAttachmentDrawable(holder, attachment);
            setOnDeleteClick(holder, attachment);
        } else {

            // The add tile has no attachment behind it, so only the icon and the click listener
            // are set here.
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(holder.mainView.getContext(),
                    R.drawable.icon_add_file));

            holder.mainView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    callback.onAddNewAttachmentClicked();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last attachment map to type 1; e.g. with 3 attachments in edit mode
        // the count is 4 and position 3 is the add tile.
        return position >= attachmentsList.size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return attachmentsList.size() + (editMode ? 1 : 0);
    }

    /**
     * Type 0 opens the image preview and any other type opens the PDF preview. largeBitmap is
     * passed only for local image files; URL images and PDFs pass null, which makes openPreview
     * use the URL.
     */
    private void setOnItemClick(InsuranceAttachmentViewHolder holder, AttachmentViewModel attachment, Bitmap largeBitmap) {
        holder.mainView.setOnClickListener(view -> {
            if (attachment.getType() == 0) {
                // getAdapterPosition is read at click time, so the preview gets the row's current
                // index rather than the one from binding.
                openPreview(holder.mainView.getContext(), holder.getAdapterPosition(), attachment, largeBitmap);
            } else {
                openPDFAttachment(view.getContext(), attachment.getAttachmentFile(), attachment.getUrl());
            }
        });
    }

    /**
     * A null callback is replaced by a no-op implementation, so later calls to
     * onAddNewAttachmentClicked and onItemDeleted need no null checks.
     */
    private void initCallback(InsuranceAdapterCallback callback) {
        if (callback != null) {
            this.callback = callback;
        } else {
            this.callback = new InsuranceAdapterCallback() {
                @Override
                public void onAddNewAttachmentClicked() {
                }

                @Override
                public void onItemDeleted(int position, String attachmentID) {
                }
            };
        }
    }

    private void setOnDeleteClick(InsuranceAttachmentViewHolder holder, AttachmentViewModel attachment) {
        holder.removeIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // shouldCloseCurrent is false because this delete starts from the list row, with
                // no preview open to close.
                showDeleteAttachmentQuestion(context, holder.getAdapterPosition(), attachment.getId(), false);
            }
        });
    }

    private void setAttachmentDrawable(InsuranceAttachmentViewHolder holder,
                                       AttachmentViewModel attachment) {
        if (attachment.getType() == 0) {
            holder.imageView.setImageResource(R.drawable.icon_image);
            RequestManager thumbnailLoader = Glide.with(holder.imageView.getContext());

            // An empty URL selects the local attachment file as the image source.
            if (attachment.getUrl().length() < 1) {
                thumbnailLoader
                        .load(attachment.getAttachmentFile())
                        .into(holder.imageView);

                // The full-size bitmap is decoded now, during binding, and held by the click
                // listener for the preview.
                setOnItemClick(holder, attachment, BitmapHelper.getLargeBitmap(context, attachment.getAttachmentFile().getPath()));
            } else {
                // Remote images use the image icon as placeholder, cache the decoded resource on
                // disk, load at immediate priority without animation, and show a thumbnail at 20%
                // of the target size first.
                thumbnailLoader
                        .load(attachment.getUrl())
                        .placeholder(ContextCompat.getDrawable(holder.mainView.getContext(),
                                R.drawable.icon_image))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.IMMEDIATE)
                        .dontAnimate()
                        .thumbnail(0.2f)
                        .into(holder.imageView);

                setOnItemClick(holder, attachment, null);
            }
        } else {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(holder.mainView.getContext(),
                    R.drawable.icon_pdf));
            setOnItemClick(holder, attachment, null);
        }
    }

    /**
     * Handed to each preview fragment; a delete started in the preview goes through the same
     * confirmation, with shouldCloseCurrent true so the preview is closed afterwards.
     */
    private AttachmentPreviewCallback previewCallback = new AttachmentPreviewCallback() {
        @Override
        public void onAttachmentDelete(int clickedItemPos, String attachmentID) {
            showDeleteAttachmentQuestion(context, clickedItemPos, attachmentID, true);
        }
    };

    private void openPreview(Context context, int position, AttachmentViewModel attachment, Bitmap bitmap) {
        // A null bitmap makes the preview take the attachment URL; a non-null one is handed over
        // directly. The context must be a BaseActivity or the cast throws ClassCastException.
        if (bitmap == null) {
            ((BaseActivity) context)
                    .showFragment(PolicyAttachmentPreviewFragment.newInstance(attachment.getId(),
                            position,
                            attachment.getTitle(),
                            attachment.getUrl(),
                            previewCallback),
                            PolicyAttachmentPreviewFragment.TAG,
                            true);
        } else {
            ((BaseActivity) context)
                    .showFragment(PolicyAttachmentPreviewFragment.newInstance(attachment.getId(),
                            position,
                            attachment.getTitle(),
                            bitmap,
                            previewCallback),
                            PolicyAttachmentPreviewFragment.TAG,
                            true);
        }
    }

    private void openPDFAttachment(Context context, File file, String url) {
        PolicyPDFPreviewFragment fragment;
        // A non-empty URL wins; the local file is used only when the URL is empty.
        if (url.length() > 0) {
            fragment = PolicyPDFPreviewFragment.newInstance(url);
        } else {
            fragment = PolicyPDFPreviewFragment.newInstance(file);
        }
        ((BaseActivity) context).showFragment(fragment,
                PolicyPDFPreviewFragment.TAG,
                true);
    }

    /**
     * The callback runs only when the dialog is confirmed, and the adapter's own list is not
     * touched here.
     */
    private void showDeleteAttachmentQuestion(Context context, int position, String attachmentID, boolean shouldCloseCurrent) {
        DialogHelper.showConfirmationMessage(context,
                context.getString(R.string.insurance_attachment_remove_attachment),
                context.getString(R.string.insurance_attachment_delete_confirm_message),
                (dialog, which) -> {
                    callback.onItemDeleted(position, attachmentID);
                    // When the delete came from the preview, onBackPressed on the hosting activity
                    // closes it after the delete is reported; this cast needs the context to be an
                    // AppCompatActivity.
                    if (shouldCloseCurrent) {
                        ((AppCompatActivity) context).onBackPressed();
                    }
                });
    }
}
