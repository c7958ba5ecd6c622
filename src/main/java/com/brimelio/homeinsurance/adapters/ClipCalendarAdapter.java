package com.brimelio.homeinsurance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brimelio.homeinsurance.adapters.holders.ClipCalendarViewHolder;
import com.brimelio.homeinsurance.interfaces.ClipCalendarCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

/**
 * Calendar view adapter
 */
public class ClipCalendarAdapter extends PagerAdapter {

    /**
     * Pages the pager reports; getCount always returns this, so only the first WEEKS_SHOWN *
     * DAYS_SHOWN entries of days are ever shown (3 * 7 = 21).
     */
    public static int WEEKS_SHOWN = 3;
    /**
     * Each page layout must have at least this many children, because instantiateItem binds child
     * i for i in 0..DAYS_SHOWN-1.
     */
    public static int DAYS_SHOWN = 7;
    /**
     * list of days
     */
    private List<Calendar> days;
    /**
     * List of events to shown with dot
     */
    private List<Calendar> events;
    /**
     * Called when day is clicked
     */
    private ClipCalendarCallback callback;
    /**
     * Keyed by absolute day index (page * DAYS_SHOWN + slot), so page 1 slot 2 is key 9; used to
     * clear other circles when a day is tapped.
     */
    private HashMap<Integer, ClipCalendarViewHolder> holdersMap;
    /**
     * Indicates what day is selected
     */
    private Calendar selectedDay = null;
    /**
     * Indicates what day should be clickable
     */
    private boolean[] shouldDayBeClickable;

    /**
     * A null selectedDay leaves the field null, and the first bind of today's cell then selects
     * it.
     */
    public ClipCalendarAdapter(List<Calendar> days, List<Calendar> events, Calendar selectedDay, ClipCalendarCallback callback) {
        this.days = days;
        this.events = events;
        this.callback = callback;
        if (selectedDay != null) this.selectedDay = selectedDay;
        holdersMap = new HashMap<>();
        initClickabilityList();
    }

    /**
     * Initializing {@link #shouldDayBeClickable} array
     */
    private void initClickabilityList() {
        // Computed once here, so later changes to days or events don't update clickability.
        shouldDayBeClickable = new boolean[days.size()];
        for (int i = 0; i < days.size(); i++) {
            // A day counts as clickable if it has an event, or if it is today and the events list
            // is non-empty.
            boolean isInListMonth = isEventOnList(days.get(i));
            shouldDayBeClickable[i] = isInListMonth;
        }
    }

    /**
     * Check if day has event
     * @param dayToCheck day that is checked
     * @return  True if day has event
     */
    private boolean isEventOnList(Calendar dayToCheck) {
        boolean result = false;
        for (Calendar cal : events) {
            // The today check sits inside the loop, so with an empty events list no day is
            // clickable, today included.
            if (isTheSameDay(cal, dayToCheck) || isTheSameDay(Calendar.getInstance(), dayToCheck)) {
                return true;
            }
        }
        return result;
    }

    @Override
    public int getCount()
    {
        return WEEKS_SHOWN;
    }

    /**
     * Create page view
     * @param container         ViewPager container
     * @param position          position of page
     * @return   Inflated page view
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Called again for a page that is rebuilt, so holders for its seven indices are replaced
        // in holdersMap.
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.clip_calendar_page_item,
                container, false);
        container.addView(layout);
        for (int i = 0; i < DAYS_SHOWN; i++)
        {
            if (holdersMap.containsKey(position * DAYS_SHOWN + i))
            {
                holdersMap.remove(position * DAYS_SHOWN + i);
            }

            // Child order in the page layout maps to day slots, so children must be in weekday
            // order.
            ClipCalendarViewHolder holderToPut = new ClipCalendarViewHolder(layout.getChildAt(i));
            holdersMap.put(position * DAYS_SHOWN + i, holderToPut);
            onBindViewHolder(holderToPut, position * DAYS_SHOWN + i);
        }

        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((ViewGroup) object);
    }

    /**
     * Called by instantiateItem({@link #instantiateItem(ViewGroup, int)}) to fill view for each day
     * @param holder             View Holder to bind
     * @param position           Position that is binded
     */
    private void onBindViewHolder(ClipCalendarViewHolder holder, final int position) {
        // Indices past the end of days leave the cell unbound, with its layout defaults.
        if (days.size() > position) {
            final Calendar today = Calendar.getInstance();
            holder.dayOfMonth.setText(String.format("%d", days.get(position).get(Calendar.DAY_OF_MONTH)));
            // if this item is currently selected, set circle outline and font color
            if (selectedDay != null && isTheSameDay(selectedDay, days.get(position))) {
                holder.dayCircle.setVisibility(View.VISIBLE);
                holder.dayOfMonth.setTextColor(holder.dayOfMonth.getResources().getColor(R.color.clipDateSelectedColor));
            }
            else {
                holder.dayCircle.setVisibility(View.INVISIBLE);
                holder.dayOfMonth.setTextColor(holder.dayOfMonth.getResources().getColor(R.color.clipDateUnselectedColor));
            }
            // Overrides the colour set above: non-clickable days always use the plain text colour,
            // even when selected.
            if (!shouldBeClickable(position)) {
                holder.dayOfMonth.setTextColor(holder.dayOfMonth.getResources().getColor(R.color.calendar_view_day_text_color));
            } else if (!isTheSameDay(selectedDay, days.get(position))) {
                holder.dayOfMonth.setTextColor(holder.dayOfMonth.getResources().getColor(R.color.clipDateUnselectedColor));
            }
            holder.dayLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The position is captured at bind time, so the click uses the day index this
                    // cell was built for.
                    if (shouldBeClickable(position)) {
                        // set currently selected item
                        selectedDay = days.get(position);
                        // notify callback
                        callback.getDate(days.get(position));
                        // make circle around selected item
                        holder.dayCircle.setVisibility(View.VISIBLE);
                        holder.dayOfMonth.setTextColor(holder.dayOfMonth.getResources().getColor(R.color.clipDateSelectedColor));
                        // hide circle around past selected item
                        for (ClipCalendarViewHolder vh: holdersMap.values())
                        {
                            // Only holders still in holdersMap are cleared; a selected day on a
                            // page that is then rebuilt gets its circle from selectedDay at bind.
                            if (vh != null && holder != vh)
                            {
                                vh.dayCircle.setVisibility(View.INVISIBLE);
                                vh.dayOfMonth.setTextColor(holder.dayOfMonth.getResources().getColor(R.color.clipDateUnselectedColor));
                            }
                        }
                    }
                }
            });

            //
            //  handle events
            //
            for (Calendar cal : events) {
                // The dot is shown on the first match and hidden otherwise; with an empty events
                // list the dot keeps its layout visibility.
                if (isTheSameDay(cal, days.get(position))) {
                    holder.eventDot.setVisibility(View.VISIBLE);
                    break;
                }
                else {
                    holder.eventDot.setVisibility(View.GONE);
                }
            }
            // Today is selected only when nothing was selected before, so the first bound cell for
            // today wins.
            if (selectedDay == null) {
                if (isTheSameDay(today, days.get(position))) {
                    selectedDay = days.get(position);
                    holder.dayCircle.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Tells if the day is clickable
     * @param position  position of the day
     * @return          true if day is clickable
     */
    private boolean shouldBeClickable(int position)
    {
        // Positions outside the array count as not clickable instead of throwing.
        if (shouldDayBeClickable.length > position)
        {
            return shouldDayBeClickable[position];
        }
        else
        {
            return false;
        }
    }

    /**
     * Tells if both Calendars represents the same day
     * @param calendar1 first calendar
     * @param calendar2 second calendar
     * @return  true if both calendar represents same day
     */
    private boolean isTheSameDay(Calendar calendar1, Calendar calendar2) {
        // Compares calendar fields only, so time of day is ignored; either argument null gives
        // false.
        return calendar1 != null && calendar2 != null && calendar1.get(Calendar.DAY_OF_MONTH) ==
                calendar2.get(Calendar.DAY_OF_MONTH) && calendar1.get(Calendar.MONTH) ==
                calendar2.get(Calendar.MONTH) && calendar1.get(Calendar.YEAR) ==
                calendar2.get(Calendar.YEAR);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o)
    {
        // The page object returned by instantiateItem is the view itself.
        return view == o;
    }
}
