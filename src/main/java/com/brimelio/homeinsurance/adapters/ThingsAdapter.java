/*
 * Binds a sectioned, sticky-header device list from a ThingsViewModel: section and item counts
 * come live from thingsData.getSections(), every section gets a header while shouldHeaderBeShown
 * is true, and no section gets a footer. onBindItemViewHolder splits items two ways. The three
 * smartcam sensor types fill a sensor layout with an event flipper, and every other type fills a
 * generic row from the item view model's title, icon, description and status getters. The sensor
 * branch finds the key attribute and the online attribute in the item state, then hands them to
 * small helpers that turn attribute values into icons, texts and colour resources. The water
 * sensor instead goes through getSenseLeakStatusFromAttributes, which builds temperature and
 * humidity lines plus one flipper entry per recognised alert.
 */
package com.brimelio.homeinsurance.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.adapters.holders.SectionHeaderViewHolder;
import com.brimelio.homeinsurance.adapters.holders.ThingItemViewHolder;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;
import com.brimelio.homeinsurance.viewmodels.device.SectionThingViewModel;
import com.brimelio.homeinsurance.viewmodels.device.ThingsViewModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import uk.co.elnero.android.core_android.ui.events_flipper.LeakEventItemData;
import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.retail.android.R;

public class ThingsAdapter extends SectioningAdapter {

      /**
       * Source of every count and bind; the adapter reads it on each call rather than copying it,
       * so a change to it is only drawn after a notify call such as the one in updateThing.
       */
      private ThingsViewModel thingsData;
      private TenantManager tenantManager;
      /**
       * When true, every header shows the total device count instead of its own section title.
       */
      private boolean onlySecurityDevices;
      /**
       * Returned for every section by doesSectionHaveHeader; starts true until shouldHeaderBeShown
       * changes it.
       */
      private boolean shouldHeaderBeShown = true;
      /**
       * Constructor context, used to load and tint drawables; the bind methods take their string
       * and colour context from the bound views instead.
       */
      private Context ctx;

      /**
       * Resolved colour ints, not resource ids, filled once by initStatusColours and passed
       * straight to ForegroundColorSpan in the leak status code.
       */
      private int colorNormalStatus = 0;
      private int colorGreenStatus = 0;
      private int colorAmberStatus = 0;
      private int colorRedStatus = 0;
      private int colorBlueStatus = 0;
      private int colorGreyStatus = 0;

      public ThingsAdapter(Context context, ThingsViewModel thingsData,
                           TenantManager tenantManager) {
            this.thingsData = thingsData;
            this.tenantManager = tenantManager;
            initStatusColours(context);
            ctx = context;
      }

      /**
       * Reads the six status colours once in the constructor, so rows don't look them up on every
       * bind.
       */
      private void initStatusColours(Context context) {
            colorNormalStatus = context.getResources().getColor(R.color.status_normal);
            colorGreenStatus = context.getResources().getColor(R.color.status_green);
            colorAmberStatus = context.getResources().getColor(R.color.status_amber);
            colorRedStatus = context.getResources().getColor(R.color.status_red);
            colorBlueStatus = context.getResources().getColor(R.color.status_blue);
            colorGreyStatus = context.getResources().getColor(R.color.status_grey);
      }

      public void updateThing(Thing thing) {
            // The view model places the changed thing and reports which section changed; a
            // negative index means none did, so nothing is redrawn.
            int sectionIndex = thingsData.updateSection(thing);
            if (sectionIndex >= 0) {
                  // Only that section's rows are rebound, not the whole list.
                  notifySectionDataSetChanged(sectionIndex);
            }
      }

      public boolean containsThing(String id) {
            return thingsData.containsThing(id);
      }

      @Override
        public int getNumberOfSections() {
            return thingsData.getSections().size();
      }

      @Override
        public int getNumberOfItemsInSection(int i) {
            return thingsData.getSections().get(i).itemData.size();
      }

      @Override
        public boolean doesSectionHaveHeader(int i) {
            // The flag is global, so every section index gets the same answer.
            return shouldHeaderBeShown;
      }

      @Override
        public boolean doesSectionHaveFooter(int i) {
            return false;
      }

      @Override
        public ThingItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Every item inflates list_things, which holds both the sensor and the generic layout;
            // onBindItemViewHolder decides which one is visible.
            View item = inflater.inflate(R.layout.list_things, parent, false);
            return new ThingItemViewHolder(item);
      }

      @Override
      public SectionHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View header = inflater.inflate(R.layout.lists_header, parent, false);
            return new SectionHeaderViewHolder(header);
      }

      @Override
      public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
            // Ghost headers are empty full-width views with wrap-content height, used by the
            // sectioning adapter as header placeholders.
            View space = new View(parent.getContext());
            space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new GhostHeaderViewHolder(space);
      }

      @SuppressLint("SetTextI18n")
      @Override
      public void onBindItemViewHolder(ItemViewHolder vh, int sectionIndex, int itemIndex, int itemType) {
            // The cast relies on onCreateItemViewHolder returning a ThingItemViewHolder for every
            // item type.
            ThingItemViewHolder holder = (ThingItemViewHolder) vh;
            // Strings and colours below use this view context, while drawables use the stored ctx.
            Context context = holder.textViewTitle.getContext();
            // Every itemData entry must be a SectionThingViewModel for this cast to hold.
            SectionThingViewModel item = (SectionThingViewModel) thingsData.getSections().get(sectionIndex).itemData.get(itemIndex);
            // Only these three exact type strings take the sensor layout; any other type, smartcam
            // or not, gets the generic row.
            if (item.type.equals("neos.smartcam.motion") || item.type.equals("neos.smartcam.water") || item.type.equals("neos.smartcam.contact")) {
                  holder.otherDeviceLinearLayout.setVisibility(View.GONE);
                  holder.senseDeviceLinearLayout.setVisibility(View.VISIBLE);
                  holder.senseDeviceLinearLayout.setOnClickListener(item.getItemClick());
                  holder.tv_device.setText(item.getTitle());
                  // keyAttribute stays null and isOffline stays false unless state, summary, the
                  // summary's key attribute id and the attribute list are all present; a device
                  // with no online attribute therefore counts as online.
                  Attribute keyAttribute = null;
                  boolean isOffline = false;
                  if (item.state != null && item.state.getSummary() != null && item.state.getSummary().getKeyAttribute() != null &&
                          item.state.getAttributes() != null) {
                        for (Attribute attribute : item.state.getAttributes()) {
                              // The key attribute is the one whose id equals the summary's key
                              // attribute id; if several match, the last one wins.
                              if (attribute.getId().equals(item.state.getSummary().getKeyAttribute()))
                                    keyAttribute = attribute;
                              // parseBoolean accepts "true" in any case; any other value,
                              // including null, parses as false and marks the sensor offline.
                              if (attribute.getId().equals("online"))
                                    isOffline = !Boolean.parseBoolean(attribute.getValue());
                        }
                  }

                  // Each sensor case fills this list and hands it to the flipper: motion and
                  // contact add one entry, water adds one per alert or a single all-clear.
                  ArrayList<LeakEventItemData> events = new ArrayList<>();

                  switch (item.type) {
                        case "neos.smartcam.motion":
                              holder.iv_device.setImageResource(R.drawable.sense_motion);
                              Drawable[] motionDrawables = new Drawable[1];
                              // Fallback icon, chosen only when ctx is null.
                              motionDrawables[0] = ContextCompat.getDrawable(this.ctx,
                                      isOffline ? R.drawable.circle_grey : R.drawable.success_tick);
                              // Online, this gives the accent-tinted tick when the key attribute
                              // is missing or "false", otherwise the red person icon; offline, it
                              // gives the grey circle.
                              Drawable motionIcon = (this.ctx != null ?
                                      (isOffline ? ContextCompat.getDrawable(this.ctx, R.drawable.circle_grey) : getMotionStatusDrawable(keyAttribute)) :
                                      motionDrawables[0]);
                              // The whole text is coloured grey when offline, otherwise by
                              // getTextColorFromAttribute, whose colour resource id is resolved
                              // here by ContextCompat.getColor.
                              SpannableString motionStatusString = (new SpannableString(isOffline ? context.getString(R.string.sensor_offline) : getMotionStatus(context, keyAttribute)));
                              motionStatusString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                                      isOffline ? R.color.status_grey :
                                              getTextColorFromAttribute(keyAttribute))),
                                      0, motionStatusString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                              holder.tv_last_update.setVisibility(View.VISIBLE);
                              // For example, a key value of "FALSE" lowercases to "false" and
                              // shows motion-cleared, while "true" or a null value shows
                              // motion-detected.
                              holder.tv_last_update.setText(isOffline ? "-" : getMotionEventStatus(context, keyAttribute));
                              holder.tv_temp.setVisibility(View.GONE);
                              holder.tv_time.setVisibility(View.VISIBLE);
                              holder.tv_humidity.setVisibility(View.GONE);
                              // Shows "-" when offline or when there is no key attribute;
                              // otherwise it shows the key attribute's timestamp as HH:mm:ss, or
                              // "" if that timestamp is empty or fails to parse.
                              holder.tv_time.setText(isOffline ? "-" : keyAttribute != null ? getTimeFromAttribute(keyAttribute.realmGet$timestamp()) : "-");
                              events.add(new LeakEventItemData(motionIcon, motionStatusString));
                              holder.eventFlipper.setEvents(events);
                              break;
                        case "neos.smartcam.contact":
                              holder.iv_device.setImageResource(R.drawable.sense_contact);
                              Drawable[] contactDrawables = new Drawable[1];
                              contactDrawables[0] = ContextCompat.getDrawable(this.ctx, R.drawable.circle_grey);
                              // Offline gives the grey circle; online, the icon comes from
                              // getContactStatusDrawable.
                              Drawable contactIcon = (this.ctx != null ?
                                      (isOffline ? ContextCompat.getDrawable(this.ctx, R.drawable.circle_grey) : getContactStatusDrawable(keyAttribute)) :
                                      contactDrawables[0]);
                              SpannableString contactStatusString = (new SpannableString(isOffline ? context.getString(R.string.sensor_offline) : getContactStatus(context, keyAttribute)));
                              // When online the contact text is always accent-coloured, whatever
                              // the open or closed state.
                              contactStatusString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                                      isOffline ? R.color.status_grey : R.color.colorAccent2)),
                                      0, contactStatusString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                              holder.tv_last_update.setVisibility(View.VISIBLE);
                              // The same open or closed wording fills both the flipper entry and
                              // the last-update line; with no key attribute both are empty.
                              holder.tv_last_update.setText(isOffline ? "-" : getContactStatus(context, keyAttribute));
                              holder.tv_temp.setVisibility(View.GONE);
                              holder.tv_time.setVisibility(View.VISIBLE);
                              holder.tv_humidity.setVisibility(View.GONE);
                              holder.tv_time.setText(isOffline ? "-" : keyAttribute != null ? getTimeFromAttribute(keyAttribute.realmGet$timestamp()) : "-");
                              events.add(new LeakEventItemData(contactIcon, contactStatusString));
                              holder.eventFlipper.setEvents(events);
                              break;
                        // The water sensor uses the summary's human text as the all-clear wording
                        // and the summary's alert ids to pick flipper entries.
                        case "neos.smartcam.water":
                              // A missing state or summary gives no lines and the all-clear entry.
                              LeakStatus leakStatus = getSenseLeakStatusFromAttributes(context,
                                      item.state != null && item.state.getSummary() != null ? item.state.getSummary().getHuman() : "",
                                      item.state != null ? item.state.getAttributes() : null,
                                      item.state != null && item.state.getSummary() != null ? item.state.getSummary().getAllAlerts() : null);
                              holder.iv_device.setImageResource(R.drawable.sense_leak);
                              // Offline replaces the computed flipper content with a single grey
                              // entry; both lists are replaced together, so their sizes still
                              // match for the loop below.
                              if (isOffline) {
                                    SpannableString offlineString = (new SpannableString(context.getString(R.string.sensor_offline)));
                                    offlineString.setSpan(new ForegroundColorSpan(colorGreyStatus),
                                            0, offlineString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    leakStatus.statusTexts = Collections.singletonList(offlineString);
                                    leakStatus.statusImageResources = Collections.singletonList(ContextCompat.getDrawable(this.ctx, R.drawable.circle_grey));
                              }
                              // The water sensor shows temperature and humidity in tv_temp and
                              // tv_humidity instead of the last-update and time lines.
                              holder.tv_last_update.setVisibility(View.GONE);
                              holder.tv_temp.setVisibility(View.VISIBLE);
                              holder.tv_time.setVisibility(View.GONE);
                              holder.tv_humidity.setVisibility(View.VISIBLE);
                              holder.tv_temp.setText(isOffline ? "-" : leakStatus.firstLine);
                              holder.tv_humidity.setText(isOffline ? "-" : leakStatus.secondLine);
                              // Icons and texts are paired by index; every path that fills these
                              // lists adds to both together, so the sizes are equal.
                              for (int i = 0; i < leakStatus.statusImageResources.size(); i++) {
                                    events.add(new LeakEventItemData(leakStatus.statusImageResources.get(i), leakStatus.statusTexts.get(i)));
                              }
                              holder.eventFlipper.setEvents(events);
                              break;
                        default:
                              Glide.with(context).load(item.getIcon()).into(holder.iv_device);
                  }

                  // The room name is set for all three sensor types after the switch.
                  holder.tv_location.setText(item.roomName);
            } else {
                  // Generic row: one status colour resource tints the status text, the colour bar
                  // background and the status icon alike.
                  holder.otherDeviceLinearLayout.setVisibility(View.VISIBLE);
                  holder.senseDeviceLinearLayout.setVisibility(View.GONE);
                  holder.otherDeviceLinearLayout.setOnClickListener(item.getItemClick());
                  holder.textViewTitle.setText(item.getTitle());
                  Glide.with(context).load(item.getIcon()).into(holder.imageView);
                  // Only for the app variant that FlavorsUtils checks is the device icon also
                  // tinted with colorItem.
                  if (FlavorsUtils.INSTANCE.isANWBAppVariant())
                        holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorItem));
                  holder.textViewDesc.setText(item.getDesc());
                  holder.textViewStatus.setText(item.getStatusName());
                  holder.textViewStatus.setTextColor(ContextCompat.getColor(context, item.getStatusColor()));
                  holder.statusColor.setBackgroundResource(item.getStatusColor());
                  holder.deviceStatusIcon.setColorFilter(ContextCompat.getColor(context, item.getStatusColor()));
                  holder.deviceStatusIcon.setImageResource(item.getStatusIcon());
                  holder.deviceStatusIcon.setVisibility(item.isStatusIconVisible() ? View.VISIBLE : View.GONE);
            }


      }

      /**
       * A missing attribute or a value of "false" in any case gives the accent-tinted tick; any
       * other value, including null, gives the untinted red person icon.
       */
      private Drawable getMotionStatusDrawable(Attribute attribute) {
            Drawable drawable = paintDrawable(R.drawable.success_tick);
            if (attribute == null)
                  return drawable;
            else
                  return (attribute.getValue() != null && attribute.getValue().toLowerCase().equals("false")) ?
                          drawable : ctx.getDrawable(R.drawable.person_red);
      }

      /**
       * Returns a colour resource id, not a colour: accent for a missing attribute or "false", red
       * otherwise.
       */
      private int getTextColorFromAttribute(Attribute attribute) {
            if (attribute == null) return R.color.colorAccent2;
            else return (attribute.getValue() != null && attribute.getValue().toLowerCase().equals("false")) ?
                    R.color.colorAccent2 : R.color.colorRed;
      }

      /**
       * A missing attribute gives the tick; a value of "false" in any case gives circle_full, and
       * any other value, including null, gives circle_empty, all tinted with the accent colour.
       */
      private Drawable getContactStatusDrawable(Attribute attribute) {
            Drawable defaultIcon = paintDrawable(R.drawable.success_tick);
            Drawable openIcon = paintDrawable(R.drawable.circle_full);
            Drawable closedIcon = paintDrawable(R.drawable.circle_empty);
            if (attribute == null)
                  return defaultIcon;
            else
                  return (attribute.getValue() != null && attribute.getValue().toLowerCase().equals("false")) ?
                          openIcon : closedIcon;
      }

      /**
       * SRC_ATOP keeps the drawable's transparent areas and paints the accent colour over its
       * opaque pixels; the method returns null when ctx is null.
       */
      private Drawable paintDrawable(int resId) {
            if (ctx != null) {
                  Drawable res = ctx.getDrawable(resId);
                  res.setTintMode(PorterDuff.Mode.SRC_ATOP);
                  res.setTint(ContextCompat.getColor(ctx, R.color.colorAccent2));
                  return res;
            }

            return null;
      }

      /**
       * Gives all-clear for a missing attribute or a "false" value, and motion-detected for
       * anything else, including a null value.
       */
      private String getMotionStatus(Context context, Attribute attribute) {
            if (attribute == null)
                  return context.getString(R.string.motion_sensor_all_clear);
            else
                  return (attribute.getValue() != null && attribute.getValue().toLowerCase().equals("false")) ?
                          context.getString(R.string.motion_sensor_all_clear) :
                          context.getString(R.string.motion_sensor_motion_detected);
      }

      /**
       * Uses the same test as getMotionStatus, but the false case reads motion-cleared rather than
       * all-clear.
       */
      private String getMotionEventStatus(Context context, Attribute attribute) {
            if (attribute == null)
                  return context.getString(R.string.motion_sensor_motion_cleared);
            else
                  return (attribute.getValue() != null && attribute.getValue().toLowerCase().equals("false")) ?
                          context.getString(R.string.motion_sensor_motion_cleared) :
                          context.getString(R.string.motion_sensor_motion_detected);
      }

      /**
       * Gives an empty string for a missing attribute, closed for "false" in any case, and open
       * for any other value, including null.
       */
      private String getContactStatus(Context context, Attribute attribute) {
            if (attribute == null)
                  return "";
            else
                  return (attribute.getValue() != null && attribute.getValue().toLowerCase().equals("false")) ?
                          context.getString(R.string.contact_sensor_closed) :
                          context.getString(R.string.contact_sensor_open);
      }

      /**
       * Here leakStatus is the all-clear wording, attributes is the state's attribute list and
       * keyAttrs holds the alert ids. Temperature and humidity attributes first become "label:
       * value" lines. Each alert id is then matched to an attribute whose icon name picks the
       * alert kind, which adds a coloured flipper entry and recolours the value part of the
       * matching line. If no entry was added, a single green all-clear entry with the tick is
       * used.
       */
      private LeakStatus getSenseLeakStatusFromAttributes(Context context, String leakStatus,
                                                          List<Attribute> attributes, List<String> keyAttrs) {
            Attribute temperature = null;
            Attribute humidity = null;
            LeakStatus status = new LeakStatus();
            ArrayList<Drawable> statusImages = new ArrayList<>();
            ArrayList<Spannable> statusTexts = new ArrayList<>();

            // If either list is null, no lines or alert entries are built, and the result falls
            // through to the all-clear entry.
            if (attributes != null && keyAttrs != null) {
                  for (Attribute attribute : attributes) {
                        // Ids are compared in lowercase; if several attributes share an id, the
                        // last one wins.
                        switch (attribute.getId().toLowerCase()) {
                              case "temperature":
                                    temperature = attribute;
                                    break;
                              case "humidity":
                                    humidity = attribute;
                                    break;
                        }
                  }
                  String tempStr = context.getString(R.string.leak_status_temp);
                  String humidStr = context.getString(R.string.leak_status_humidity);
                  // Each line is the localized label, ": " and the human-readable value; for
                  // example, a label "Temperature" with a value "21°C" gives "Temperature: 21°C".
                  if (temperature != null) {
                        // If no temperature attribute exists, firstLine stays empty. A later
                        // temperature alert then leaves it uncoloured.
                        status.firstLine = new SpannableString(tempStr + ": " + temperature.getHuman());
                  }
                  if (humidity != null) {
                        status.secondLine = new SpannableString(humidStr + ": " + humidity.getHuman());
                  }

                  // Alerts are handled in keyAttrs order, so flipper entries follow that order;
                  // each alert id is compared with the lowercased attribute id, so only lowercase
                  // alert ids can match.
                  for (String attrId : keyAttrs) {
                        for (Attribute attribute : attributes) {
                              if (attribute.getId().toLowerCase().equals(attrId)) {
                                    // The icon name decides the alert kind; a matching attribute
                                    // whose icon fits none of the five patterns adds nothing.
                                    String icon = attribute.getIcon();
                                    SpannableString tempText = new SpannableString(attribute.getHuman());
                                    if (icon.contains("temperature-low")) {
                                          if (temperature != null) {
                                                // The split point is the label length plus 2 for ":
                                                // ", so an 11-character label colours 0 to 13 normal
                                                // and 13 to the end blue, which tints only the
                                                // value.
                                                status.firstLine.setSpan(new ForegroundColorSpan(colorNormalStatus),
                                                        0, tempStr.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                status.firstLine.setSpan(new ForegroundColorSpan(colorBlueStatus),
                                                        tempStr.length() + 2, status.firstLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                          }
                                          tempText.setSpan(new ForegroundColorSpan(colorBlueStatus),
                                                  0, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                          statusImages.add(ContextCompat.getDrawable(ctx, R.drawable.temp_cold));
                                          statusTexts.add(tempText);
                                    } else if (icon.contains("temperature-high")) {
                                          if (temperature != null) {
                                                status.firstLine.setSpan(new ForegroundColorSpan(colorNormalStatus),
                                                        0, tempStr.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                status.firstLine.setSpan(new ForegroundColorSpan(colorAmberStatus),
                                                        tempStr.length() + 2, status.firstLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                          }
                                          tempText.setSpan(new ForegroundColorSpan(colorAmberStatus),
                                                  0, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                          statusImages.add(ContextCompat.getDrawable(ctx, R.drawable.temp_hot));
                                          statusTexts.add(tempText);
                                    } else if (icon.contains("humidity-low")) {
                                          // Low and high humidity both use red, while temperature
                                          // uses blue for low and amber for high.
                                          if (humidity != null) {
                                                status.secondLine.setSpan(new ForegroundColorSpan(colorNormalStatus),
                                                        0, humidStr.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                status.secondLine.setSpan(new ForegroundColorSpan(colorRedStatus),
                                                        humidStr.length() + 2, status.secondLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                          }
                                          tempText.setSpan(new ForegroundColorSpan(colorRedStatus),
                                                  0, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                          statusImages.add(ContextCompat.getDrawable(ctx, R.drawable.humidity_low));
                                          statusTexts.add(tempText);
                                    } else if (icon.contains("humidity-high")) {
                                          if (humidity != null) {
                                                status.secondLine.setSpan(new ForegroundColorSpan(colorNormalStatus),
                                                        0, humidStr.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                status.secondLine.setSpan(new ForegroundColorSpan(colorRedStatus),
                                                        humidStr.length() + 2, status.secondLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                          }
                                          tempText.setSpan(new ForegroundColorSpan(colorRedStatus),
                                                  0, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                          statusImages.add(ContextCompat.getDrawable(ctx, R.drawable.humidity_high));
                                          statusTexts.add(tempText);
                                    } else if (icon.contains("leak-warning")) {
                                          tempText.setSpan(new ForegroundColorSpan(colorRedStatus),
                                                  0, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                          statusImages.add(ContextCompat.getDrawable(ctx, R.drawable.leak));
                                          statusTexts.add(tempText);
                                    }
                                    // only the first attribute matching the alert id is considered
                                    break;
                              }
                        }
                  }
            }
            // Reached when no alert matched a known icon, including when a list was null; the
            // summary text becomes one green entry with the accent tick.
            if (statusImages.isEmpty()) {
                  status.statusLine = new SpannableString(leakStatus);
                  status.statusLine.setSpan(new ForegroundColorSpan(colorGreenStatus),
                          0, status.statusLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  statusImages.add(paintDrawable(R.drawable.success_tick));
                  statusTexts.add(status.statusLine);
            }

            status.statusImageResources = statusImages;
            status.statusTexts = statusTexts;

            return status;
      }

      /**
       * Parses an ISO 8601 timestamp and formats it as hours, minutes and seconds with the
       * tenant's formatter; null, empty or unparseable input gives "".
       */
      private String getTimeFromAttribute(String date) {
            if (date != null && !date.isEmpty()) {
                  Date dateTime = DateHelper.dateFromStringISO8601(date);
                  if (dateTime != null)
                        return tenantManager.getTimeFormatter("HH:mm:ss").format(dateTime);
            }
            return "";
      }

      @SuppressLint("SetTextI18n")
      @Override
      public void onBindHeaderViewHolder(HeaderViewHolder vh, int headerIndex, int headerType) {
            String title;
            // Headers are indexed like sections, one header per section.
            HeaderData data = thingsData.getSections().get(headerIndex);
            SectionHeaderViewHolder holder = (SectionHeaderViewHolder) vh;
            Context ctx = holder.titleTextView.getContext();
            title = data.titleText;
            // With onlySecurityDevices set, every header shows the item count across all sections
            // in place of its own title; otherwise a null or empty title falls back to the
            // unknown-header string.
            if (onlySecurityDevices)
            {
                  title = String.format(ctx.getString(R.string.device_list_unknown_header_x_devices), thingsData.getAllItemsSize());
            }
            else if (title == null || title.length() < 1) {
                  title = ctx.getString(R.string.device_list_unknown_header);
            }
            holder.titleTextView.setText(title);
      }

      /**
       * Only stores the flag; headers that are already shown change only after the adapter is
       * notified.
       */
      public void shouldHeaderBeShown(Boolean shouldHeader){
            this.shouldHeaderBeShown = shouldHeader;
      }

      /**
       * Result of the water sensor helper: the three lines start as empty spannables so setText
       * never gets null, and the image and text lists are filled together and read by matching
       * index.
       */
      private static class LeakStatus {
            Spannable firstLine = new SpannableString("");
            Spannable secondLine = new SpannableString("");
            Spannable statusLine = new SpannableString("");
            List<Drawable> statusImageResources;
            List<Spannable> statusTexts;
      }
}
