/*
 * Flattens sections into one run of adapter positions. A subclass reports counts and header and
 * footer flags and supplies the create and bind hooks. buildSectionIndex turns those answers into
 * a cached list that gives each section's first position and length. getItemCount rebuilds that
 * list on every call; view-type lookup and binding then search it for the section holding a
 * position and read the row's kind from its offset. Every hook gets user type 0.
 */
package com.brimelio.homeinsurance.utils.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of sections: each section is an optional header, its items and an
 * optional footer, laid out one after the other. Subclasses describe the sections and create and
 * bind the holders of each kind.
 */
public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    /**
     * View types returned by getItemViewType; onCreateViewHolder picks the hook from them, and any
     * other value makes an item holder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled in by onBindViewHolder before the bind hook runs, so a hook may read getSection
         * and getNumberOfItemsInSection.
         */
        private int section;
        private int numberOfItemsInSection;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }

        public int getNumberOfItemsInSection() {
            return numberOfItemsInSection;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        private int positionInSection;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public int getPositionInSection() {
            return positionInSection;
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class Section {
        /**
         * First adapter position of the section, whether that row is a header or an item.
         */
        int adapterPosition;
        int numberOfItems;
        boolean hasHeader;
        boolean hasFooter;

        /**
         * Rows the section fills: e.g. 3 items with a header and a footer make 5.
         */
        int length() {
            return numberOfItems + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
        }
    }

    private final List<Section> sections = new ArrayList<>();
    private int totalCount;
    private boolean indexBuilt;

    public int getNumberOfSections() {
        // The base answers describe no sections, so an adapter that overrides nothing is empty.
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        // A subclass must override the create hook of every row kind its sections produce, since
        // these defaults return null.
        return null;
    }

    /**
     * Kept for subclasses written for pinned headers; the sections here scroll with their headers.
     */
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return null;
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    public void notifyAllSectionsDataSetChanged() {
        indexBuilt = false;
        notifyDataSetChanged();
    }

    public void notifySectionDataSetChanged(int sectionIndex) {
        // Rebuilds the index and rebinds everything, not only the given section.
        indexBuilt = false;
        notifyDataSetChanged();
    }

    public void notifySectionItemChanged(int sectionIndex, int itemIndex) {
        buildSectionIndex();
        if (sectionIndex < 0 || sectionIndex >= sections.size()) {
            return;
        }
        Section section = sections.get(sectionIndex);
        if (itemIndex < 0 || itemIndex >= section.numberOfItems) {
            return;
        }
        // Skips the header row if there is one: a section starting at 3 with a header puts item 0
        // at position 4.
        notifyItemChanged(section.adapterPosition + (section.hasHeader ? 1 : 0) + itemIndex);
    }

    private void buildSectionIndex() {
        if (indexBuilt) {
            return;
        }
        sections.clear();
        // Positions are handed out in section order: e.g. a section with a header and 2 items
        // takes 0 to 2, the next with a header, 1 item and a footer takes 3 to 5, and totalCount
        // ends at 6.
        int position = 0;
        for (int i = 0; i < getNumberOfSections(); i++) {
            Section section = new Section();
            section.adapterPosition = position;
            section.numberOfItems = getNumberOfItemsInSection(i);
            section.hasHeader = doesSectionHaveHeader(i);
            section.hasFooter = doesSectionHaveFooter(i);
            sections.add(section);
            position += section.length();
        }
        totalCount = position;
        indexBuilt = true;
    }

    /**
     * The section holding the adapter position, or -1.
     */
    public int getSectionForAdapterPosition(int adapterPosition) {
        buildSectionIndex();
        // Linear search over the sections; a position below 0 or at or past totalCount matches
        // none and gives -1.
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            if (adapterPosition >= section.adapterPosition
                    && adapterPosition < section.adapterPosition + section.length()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Clearing the flag makes every count request ask the subclass again, so the index follows
        // data that changed even without a notify call.
        indexBuilt = false;
        buildSectionIndex();
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        int sectionIndex = getSectionForAdapterPosition(position);
        // The position must lie in 0..getItemCount()-1; otherwise -1 comes back and sections.get
        // throws.
        Section section = sections.get(sectionIndex);
        int offset = position - section.adapterPosition;
        if (section.hasHeader && offset == 0) {
            return TYPE_HEADER;
        }
        // The footer is the last row of its section: in the example above, position 5 is offset 2
        // of the second section, whose length is 3, so it is the footer.
        if (section.hasFooter && offset == section.length() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int sectionIndex = getSectionForAdapterPosition(position);
        Section section = sections.get(sectionIndex);
        holder.section = sectionIndex;
        holder.numberOfItemsInSection = section.numberOfItems;
        // The holder's own view type, set when it was created, picks the bind hook, so each cast
        // matches the holder class made for that type.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, sectionIndex, 0);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, sectionIndex, 0);
                break;
            default:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // E.g. position 2, in a section that starts at 0 with a header, is item 1.
                int itemIndex = position - section.adapterPosition - (section.hasHeader ? 1 : 0);
                itemHolder.positionInSection = itemIndex;
                onBindItemViewHolder(itemHolder, sectionIndex, itemIndex, 0);
                break;
        }
    }
}
