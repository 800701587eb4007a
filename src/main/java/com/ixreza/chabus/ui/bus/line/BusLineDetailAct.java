/*
 * Shows one bus line as a horizontal list of stations with live bus positions, the distance from
 * the nearest bus to a chosen station, a favorite toggle in the options menu and a refresh button.
 * onCreate gives the adapter the presenter's own station and group collections and asks the
 * presenter to load stations, so later presenter updates need only a notifyDataSetChanged here.
 * refreshBuses sends the position request, and requestRefresh and showRefreshing drive the refresh
 * spinner. The scrolling flag is shared with CenterSmoothScroller, which blocks refreshes
 * mid-scroll and runs one when the scroll stops. Every view lookup goes through findView's cache,
 * so setContentView must run before the first lookup.
 */
package com.ixreza.chabus.ui.bus.line;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.view.ids.ViewIds;
import app.bus.data.BusQueryAction;
import app.bus.data2.BusStatus;
import app.bus.data2.Line;
import app.bus.data2.Station;
import app.timer.PausableTimer;
import app.base.ui.ActivityView;
import app.base.ui.MvpActivity;
import app.bus.line.detail.BusLineDetailPresenter;
import app.bus.line.detail.BusPositionAdapter;
import app.bus.line.detail.LineDetailActListener;
import app.bus.line.detail.LineDetailCallbackHolder;
import app.bus.line.detail.LineDetailClickListener;
import app.bus.line.detail.RefreshLineRunnable;
import app.bus.line.detail.ScrollToStationRunnable;
import app.bus.line.detail.SearchLineCallback;
import app.bus.line.detail.StationsTypeToken;
import app.log.DebugLog;
import app.net.request.ObjectRequest;
import app.net.request.Request;

import com.ixreza.chabus.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activity whose presenter is built in a field initializer with this activity, so it exists before
 * onCreate runs and before any listener below is created.
 */
public final class BusLineDetailAct extends MvpActivity<BusLineDetailPresenter> {

   /**
    * Shared launcher instance; callers use it instead of building the Intent extras themselves.
    */
   public static final BusLineDetailAct.BusLineLauncher launcher = new BusLineDetailAct.BusLineLauncher(null);
   /**
    * Raw map from boxed view id to View, created lazily by findView and kept for the activity's
    * lifetime.
    */
   public HashMap viewCache;
   public BusLineDetailAct.CenterSmoothScroller centerScroller;
   public BusPositionAdapter adapter;
   /**
    * True between CenterSmoothScroller.onStart and onStop; refreshBuses returns at once while it
    * is set.
    */
   public boolean scrolling;
   public Animation refreshAnimation;
   /**
    * Time the spinner last started, in System.currentTimeMillis units; reset to 0 when it is
    * hidden, so a later hide request sees a large elapsed time and is not delayed.
    */
   public long lastRefreshTime;
   /**
    * Guards showRefreshing(true) so repeated calls neither restart the animation nor move
    * lastRefreshTime forward.
    */
   public boolean refreshInProgress;
   public final BusLineDetailPresenter presenter = new BusLineDetailPresenter(this);
   public final View.OnClickListener clickListener = new LineDetailClickListener(this);
   /**
    * Timer built with 6000L and a listener bound to this activity; its state field is checked in
    * refreshBuses and onPause.
    */
   public final PausableTimer refreshTimer = new PausableTimer(6000L, new LineDetailActListener(this));
   /**
    * Shortest time the spinner stays visible, compared against the elapsed time in requestRefresh.
    */
   public final int minRefreshInterval = 2000;

   /**
    * Looks the id up in the cache first and calls findViewById only on a miss. A null result is
    * stored too, but a stored null reads the same as a miss, so it is looked up again next time.
    * Cached views go stale if the layout's views are ever replaced.
    */
   public View findView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public BusLineDetailPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must come before the first findView call, or findViewById would return null for the
      // toolbar.
      this.setContentView(R.layout.act_bus_line_detail);
      this.setSupportActionBar((Toolbar)this.findView(ViewIds.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      ActionBar actionBar2 = this.getSupportActionBar();
      if(actionBar2 != null) {
         actionBar2.setDisplayShowHomeEnabled(true);
      }

      // The title is null when the presenter holds no intent line.
      Line intentLine = this.getPresenter().intentLine;
      this.setTitle(intentLine != null?intentLine.getName():null);
      this.centerScroller = new BusLineDetailAct.CenterSmoothScroller(this);
      RecyclerView stationList = (RecyclerView)this.findView(ViewIds.bus_station_rv);
      // Stations run left to right.
      stationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      // Same RecyclerView as above, served from the cache.
      RecyclerView animatedList = (RecyclerView)this.findView(ViewIds.bus_station_rv);
      if(animatedList != null) {
         // Turning off change animations stops the cross-fade on each item rebind; the cast works
         // only if the list still uses a SimpleItemAnimator.
         RecyclerView.ItemAnimator itemAnimator = animatedList.getItemAnimator();
         if(itemAnimator != null) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
         }
      }

      // The adapter reads the presenter's collections directly, so it sees their contents as they
      // change.
      this.adapter = new BusPositionAdapter(this, this.getPresenter().stations, this.getPresenter().stationGroups);
      RecyclerView adapterList = (RecyclerView)this.findView(ViewIds.bus_station_rv);
      adapterList.setAdapter(this.adapter);
      ((LinearLayout)this.findView(ViewIds.bottom_location_btn)).setOnClickListener(this.clickListener);
      ((ImageView)this.findView(ViewIds.top_change_btn)).setOnClickListener(this.clickListener);
      ((LinearLayout)this.findView(ViewIds.bottom_change_btn)).setOnClickListener(this.clickListener);
      ((LinearLayout)this.findView(ViewIds.bottom_refresh_btn)).setOnClickListener(this.clickListener);
      BusPositionAdapter positionAdapter = this.adapter;
      if(positionAdapter != null) {
         // Installed after setAdapter; any adapter callback fired before this point has no
         // listener.
         positionAdapter.listener = new LineDetailCallbackHolder(this);
      }

      // Runs last, once the list, adapter and click listeners are ready to show the result.
      this.getPresenter().loadStations();
   }

   @SuppressLint("SetTextI18n")
   public final void bindLine(Line line, boolean enableChangeBtn) {
      // Makes the menu be rebuilt, so onPrepareOptionsMenu reads the current favorite state again.
      this.invalidateOptionsMenu();
      // Both branches change the same four views: the top button is shown or removed, the bottom
      // icon and label get the normal or the disabled color, and the bottom button's clickability
      // is set to match.
      if(enableChangeBtn) {
         ImageView topChangeBtn = (ImageView)this.findView(ViewIds.top_change_btn);
         if(topChangeBtn != null) {
            topChangeBtn.setVisibility(View.VISIBLE);
         }

         ImageView changeImg = (ImageView)this.findView(ViewIds.bottom_change_img);
         int color = ContextCompat.getColor(this, R.color.text_color_normal);
         if(changeImg != null) {
            Drawable tint = changeImg.getDrawable();
            if(tint != null) {
               // The drawable is wrapped first so the tint applies on all API levels.
               DrawableCompat.setTint(DrawableCompat.wrap(tint), color);
            }
         }

         TextView changeTv = (TextView)this.findView(ViewIds.bottom_change_tv);
         if(changeTv != null) {
            changeTv.setTextColor(ContextCompat.getColor(this, R.color.text_color_normal));
         }

         LinearLayout changeBtn = (LinearLayout)this.findView(ViewIds.bottom_change_btn);
         if(changeBtn != null) {
            changeBtn.setClickable(true);
         }
      } else {
         ImageView topChangeBtn = (ImageView)this.findView(ViewIds.top_change_btn);
         if(topChangeBtn != null) {
            topChangeBtn.setVisibility(View.GONE);
         }

         ImageView changeImg = (ImageView)this.findView(ViewIds.bottom_change_img);
         int color = ContextCompat.getColor(this, R.color.text_color_unable);
         if(changeImg != null) {
            Drawable tint = changeImg.getDrawable();
            if(tint != null) {
               DrawableCompat.setTint(DrawableCompat.wrap(tint), color);
            }
         }

         TextView changeTv = (TextView)this.findView(ViewIds.bottom_change_tv);
         if(changeTv != null) {
            changeTv.setTextColor(ContextCompat.getColor(this, R.color.text_color_unable));
         }

         LinearLayout changeBtn = (LinearLayout)this.findView(ViewIds.bottom_change_btn);
         if(changeBtn != null) {
            changeBtn.setClickable(false);
         }
      }

      // With no line, the route and time fields are emptied and given the disabled color as a
      // solid background, so they show as blank bars instead of vanishing.
      if(line == null) {
         TextView fromToTv = (TextView)this.findView(ViewIds.line_from_to_tv);
         if(fromToTv != null) {
            fromToTv.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_unable));
         }

         TextView fromToTextTv = (TextView)this.findView(ViewIds.line_from_to_tv);
         if(fromToTextTv != null) {
            fromToTextTv.setText(null);
         }

         TextView timeTv = (TextView)this.findView(ViewIds.line_time_tv);
         if(timeTv != null) {
            timeTv.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_unable));
         }

         TextView timeTextTv = (TextView)this.findView(ViewIds.line_time_tv);
         if(timeTextTv != null) {
            timeTextTv.setText(null);
         }
      } else {
         View fromToTv = (TextView)this.findView(ViewIds.line_from_to_tv);
         if(fromToTv != null) {
            // setBackground exists only from API 16 (JELLY_BEAN); older devices use the deprecated
            // setBackgroundDrawable.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
               fromToTv.setBackground(null);
            } else {
               fromToTv.setBackgroundDrawable(null);
            }
         }

         TextView fromToTextTv = (TextView)this.findView(ViewIds.line_from_to_tv);
         if(fromToTextTv != null) {
            // Shows the origin and destination joined by an arrow; a null name prints as the text
            // null.
            fromToTextTv.setText(line.getFromStation() + " -> " + line.getToStation());
         }

         View timeTv = (TextView)this.findView(ViewIds.line_time_tv);
         if(timeTv != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
               timeTv.setBackground(null);
            } else {
               timeTv.setBackgroundDrawable(null);
            }
         }

         TextView timeTextTv = (TextView)this.findView(ViewIds.line_time_tv);
         if(timeTextTv != null) {
            // Joins the begin and end times with fixed prefix characters and a middle dot.
            timeTextTv.setText("\u9996 " + line.getBeginTime() + " \u00b7 \u672b " + line.getEndTime());
         }
      }

   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu_collect, menu);
      return true;
   }

   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      MenuItem favItem = menu != null?menu.findItem(R.id.collect):null;
      MenuItem unFavItem = menu != null?menu.findItem(R.id.collected):null;
      // Exactly one of the two items is visible: the collected item when the line is a favorite,
      // the collect item otherwise.
      if(this.getPresenter().isFavorite()) {
         if(unFavItem != null) {
            unFavItem.setVisible(true);
         }

         if(favItem != null) {
            favItem.setVisible(false);
         }
      } else {
         if(unFavItem != null) {
            unFavItem.setVisible(false);
         }

         if(favItem != null) {
            favItem.setVisible(true);
         }
      }

      return true;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Each return to the foreground asks for fresh positions, unless a scroll is in progress.
      this.refreshBuses();
   }

   @Override
   public void onPause() {
      super.onPause();
      // The timer is paused only when its state equals 2; any other state is left alone.
      if(this.refreshTimer.state == 2) {
         this.refreshTimer.pause();
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Stopped here so the timer's listener is not left holding this destroyed activity.
      this.refreshTimer.stop();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // A null item gives a null id and falls through to return true without doing anything.
      Integer itemId = item != null?item.getItemId():null;
      if(itemId == null || itemId.intValue() != android.R.id.home) {
         if(itemId == null || itemId.intValue() != R.id.collect) {
            if(itemId == null || itemId.intValue() != R.id.collected) {
               return true;
            }

            this.getPresenter().removeFavorite();
         } else {
            this.getPresenter().addFavorite();
         }

         // Shown for both the add and the remove path, so the menu swaps items after the
         // presenter's favorite state changes.
         this.invalidateOptionsMenu();
      } else {
         this.onBackPressed();
      }

      // Returns true for every item, including unknown ones, so super never handles a selection.
      return true;
   }

   /**
    * The presenter's request steps run inline here. Skipped entirely while a scroll is running;
    * CenterSmoothScroller.onStop calls this again once the scroll ends.
    */
   public final void refreshBuses() {
      if(this.scrolling) {
         return;
      }

      // When the timer's state is neither -1 nor 2, the timer is started and no request is sent on
      // this call.
      if(this.refreshTimer.state != -1 && this.refreshTimer.state != 2) {
         this.refreshTimer.start();
         return;
      }

      // Shows the spinner at once, before the checks below, so each exit path must end with a call
      // that hides it.
      this.requestRefresh(true);
      BusLineDetailPresenter detailPresenter = this.getPresenter();
      if(!detailPresenter.stationsLoaded) {
         DebugLog.warn(detailPresenter, "不允许加载公交位置");
         // showLoadError(null) hides the spinner (after the minimum interval) and shows no
         // message.
         detailPresenter.view.showLoadError(null);
      } else {
         String line = detailPresenter.currentLine != null?detailPresenter.currentLine.getName():null;
         String station = detailPresenter.currentLine != null?detailPresenter.currentLine.getFromStation():null;
         // The request needs both the line name and its origin station. If either is missing, an
         // argument error is shown instead.
         if(line != null && station != null) {
            // LinkedHashMap keeps the parameters in insertion order, lineName then fromStation.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("lineName", line);
            params.put("fromStation", station);
            Request client = detailPresenter.request(BusQueryAction.GetBusPosition, params, new StationsTypeToken());
            SearchLineCallback callback = new SearchLineCallback(detailPresenter);
            ObjectRequest objectRequest = (ObjectRequest)client;
            // The listener is set before start so the response cannot arrive with no callback
            // attached; the cast requires request to return an ObjectRequest.
            objectRequest.listener = callback;
            // Kept on the presenter as its pending request.
            detailPresenter.pendingRequest = client;
            objectRequest.start();
         } else {
            BusLineDetailAct activity = detailPresenter.view;
            activity.showLoadError(activity.resolveString(R.string.arguments_error));
         }
      }
   }

   /**
    * Rebinds every row, moves the selection and then asks for fresh positions.
    */
   public final void onStationSelected(String station) {
      RecyclerView stationList = (RecyclerView)this.findView(ViewIds.bus_station_rv);
      if(stationList != null) {
         RecyclerView.Adapter stationAdapter = stationList.getAdapter();
         if(stationAdapter != null) {
            stationAdapter.notifyDataSetChanged();
         }
      }

      this.selectStation(station);
      this.refreshBuses();
   }

   /**
    * Stores the selection on the presenter and adapter, then scrolls to the station's position.
    * With no adapter on the list the presenter's selection is cleared and nothing scrolls.
    */
   public final void selectStation(String station) {
      RecyclerView stationList = (RecyclerView)this.findView(ViewIds.bus_station_rv);
      BusPositionAdapter positionAdapter = (BusPositionAdapter)(stationList != null?stationList.getAdapter():null);
      if(positionAdapter == null) {
         this.getPresenter().selectedStation = null;
         return;
      }

      this.getPresenter().selectedStation = station;
      // Compares with areEqual so null selections match, and rebinds only when the selection
      // changes.
      if(!Intrinsics.areEqual(positionAdapter.selectedStation, station)) {
         positionAdapter.selectedStation = station;
         positionAdapter.notifyDataSetChanged();
      }

      BusLineDetailPresenter detailPresenter = this.getPresenter();
      Iterator<Station> iterator = detailPresenter.stations.iterator();
      int index = 0;
      int nameIndex = 0;
      // Linear search for the first station whose name equals the selection. It ends at -1 when
      // there is no match, which includes a null selection.
      while(true) {
         if(!iterator.hasNext()) {
            nameIndex = -1;
            break;
         }

         if(Intrinsics.areEqual(iterator.next().getName(), detailPresenter.selectedStation)) {
            break;
         }

         ++nameIndex;
      }

      // Example: stations A, B, C with an unknown selection, A having no buses and B having two;
      // the fallback index is 1. If no station has buses it ends at -1 and no scroll happens.
      if(nameIndex < 0) {
         // Fall back to the first station that has buses
         int size = detailPresenter.stations.size();
         while(true) {
            if(index >= size) {
               index = -1;
               break;
            }

            Station current = CollectionsKt.getOrNull(detailPresenter.stations, index);
            Collection buses = detailPresenter.stationGroups.getStations(current != null?current.getName():null);
            if(buses != null && !buses.isEmpty()) {
               break;
            }

            ++index;
         }
      } else {
         index = nameIndex;
      }

      if(index >= 0) {
         ViewGroup group = (RecyclerView)this.findView(ViewIds.bus_station_rv);
         if(group != null) {
            // Posted so the scroll runs after the layout pass caused by the rebind above.
            group.post(new ScrollToStationRunnable(this, index));
         }
      }

   }

   /**
    * Hides the spinner, honoring the minimum display time, rebinds all rows and recomputes the bus
    * summary.
    */
   public final void refreshStationList() {
      this.requestRefresh(false);
      RecyclerView stationList = (RecyclerView)this.findView(ViewIds.bus_station_rv);
      if(stationList != null) {
         RecyclerView.Adapter stationAdapter = stationList.getAdapter();
         if(stationAdapter != null) {
            stationAdapter.notifyDataSetChanged();
         }
      }

      this.updateBusInfo(false);
   }

   @SuppressLint("SetTextI18n")
   public final void updateBusInfo(boolean clear) {
      BusLineDetailPresenter.IndexedStation busDistance = null;
      if(clear) {
         TextView countTv = (TextView)this.findView(ViewIds.bus_station_count_tv);
         if(countTv != null) {
            countTv.setText(null);
         }

         TextView plateTv = (TextView)this.findView(ViewIds.bus_plate_tv);
         if(plateTv != null) {
            plateTv.setText(null);
         }

         this.refreshTimer.pause();
         this.refreshTimer.reset();
         return;
      }

      if(this.getPresenter().selectedStation != null) {
         BusLineDetailPresenter detailPresenter = this.getPresenter();
         String selected = detailPresenter.selectedStation;
         if(selected != null) {
            int selectedIndex = 0;
            int distance = -1;
            Iterator<Station> iterator = detailPresenter.stations.iterator();
            // Finds the selected station's index the same way selectStation does; -1 means the
            // name is not in the list.
            while(true) {
               if(!iterator.hasNext()) {
                  selectedIndex = -1;
                  break;
               }

               if(Intrinsics.areEqual(iterator.next().getName(), selected)) {
                  break;
               }

               ++selectedIndex;
            }

            if(selectedIndex >= 0) {
               // Search backwards from the selected station for the nearest bus
               int stationIndex = selectedIndex;
               BusStatus bus;
               // At each station it takes the first bus whose last position is "5" and the first
               // whose last position is "8". An "8" bus counts only at stations before the
               // selected one; a "5" bus counts anywhere. Where both count, the "8" bus wins.
               // Example: with the selection at index 4, a station at index 4 holding only an "8"
               // bus is skipped, and an "8" bus at index 2 gives a distance of 2.
               while(true) {
                  if(stationIndex < 0) {
                     bus = null;
                     break;
                  }

                  Station current = CollectionsKt.getOrNull(detailPresenter.stations, stationIndex);
                  String name = current != null?current.getName():null;
                  Iterable buses = detailPresenter.stationGroups.getStations(name);
                  BusStatus status5Bus = null;
                  if(buses != null) {
                     for(Object item : buses) {
                        if(Intrinsics.areEqual(((BusStatus)item).getLastPosition(), "5")) {
                           status5Bus = (BusStatus)item;
                           break;
                        }
                     }
                  }

                  bus = null;
                  if(buses != null) {
                     for(Object item : buses) {
                        if(Intrinsics.areEqual(((BusStatus)item).getLastPosition(), "8")) {
                           bus = (BusStatus)item;
                           break;
                        }
                     }
                  }

                  // Moves to the previous station when nothing here qualifies. Passing index 0
                  // ends the walk with no bus.
                  if(status5Bus == null && (bus == null || stationIndex >= selectedIndex)) {
                     --stationIndex;
                     continue;
                  }

                  if(stationIndex >= selectedIndex || bus == null) {
                     bus = status5Bus;
                  }

                  distance = selectedIndex - stationIndex;
                  break;
               }

               // A bus found at the selected station itself gives distance 0.
               if(bus != null && distance >= 0) {
                  busDistance = new BusLineDetailPresenter.IndexedStation(distance, bus);
               }
            }
         }

         if(busDistance != null) {
            // Distance is never negative here, so this branch covers a bus at the selected station
            // and shows the fixed bus_in_stations text. Any other distance is shown as the number
            // followed by a fixed suffix.
            if(busDistance.index <= 0) {
               TextView countTv = (TextView)this.findView(ViewIds.bus_station_count_tv);
               if(countTv != null) {
                  countTv.setText(R.string.bus_in_stations);
               }
            } else {
               TextView countTv = (TextView)this.findView(ViewIds.bus_station_count_tv);
               if(countTv != null) {
                  countTv.setText(busDistance.index + "站");
               }
            }

            TextView plateTv = (TextView)this.findView(ViewIds.bus_plate_tv);
            if(plateTv != null) {
               BusStatus busStatus = busDistance.station;
               String plate;
               // A missing bus or bus number shows as "--".
               if(busStatus == null || (plate = busStatus.getBusNumber()) == null) {
                  plate = "--";
               }

               plateTv.setText(plate);
            }
         } else {
            TextView countTv = (TextView)this.findView(ViewIds.bus_station_count_tv);
            if(countTv != null) {
               countTv.setText(R.string.waiting_bus);
            }

            TextView plateTv = (TextView)this.findView(ViewIds.bus_plate_tv);
            if(plateTv != null) {
               plateTv.setText("--");
            }
         }
      } else {
         // Counts every bus in the groups, not one station's buses; zero shows as "--".
         int size = this.getPresenter().stationGroups.buses.size();
         if(size > 0) {
            TextView countTv = (TextView)this.findView(ViewIds.bus_station_count_tv);
            if(countTv != null) {
               countTv.setText("共" + size + "辆车");
            }
         } else {
            TextView countTv = (TextView)this.findView(ViewIds.bus_station_count_tv);
            if(countTv != null) {
               countTv.setText("--");
            }
         }

         TextView plateTv = (TextView)this.findView(ViewIds.bus_plate_tv);
         if(plateTv != null) {
            plateTv.setText(R.string.plz_select_station);
         }
      }

   }

   /**
    * An immediate request always shows the spinner. A hide request arriving less than
    * minRefreshInterval after the spinner started posts a RefreshLineRunnable for the remaining
    * time and returns. Example: a hide 500 ms after start is posted with a 1500 ms delay. If the
    * refresh image is missing, the early return leaves the spinner as it is.
    */
   public final void requestRefresh(boolean immediate) {
      boolean showRefresh;
      if(immediate) {
         showRefresh = true;
      } else {
         long timeout = System.currentTimeMillis() - this.lastRefreshTime;
         if(timeout < (long)this.minRefreshInterval) {
            ImageView refreshImg = (ImageView)this.findView(ViewIds.bottom_refresh_img);
            if(refreshImg != null) {
               refreshImg.postDelayed(new RefreshLineRunnable(this), (long)this.minRefreshInterval - timeout);
            }

            return;
         }

         showRefresh = false;
      }

      this.showRefreshing(showRefresh);
   }

   /**
    * Every error path hides the spinner through the minimum-interval check; a null message shows
    * no text.
    */
   public final void showLoadError(String message) {
      this.requestRefresh(false);
      if(message != null) {
         this.showMessage(message);
      }

   }

   /**
    * Showing disables the button, swaps in the refreshing label, restarts the rotation and stamps
    * lastRefreshTime. Hiding undoes each step and clears both state fields.
    */
   public final void showRefreshing(boolean visibility) {
      if(visibility) {
         if(!this.refreshInProgress) {
            this.refreshInProgress = true;
            LinearLayout refreshBtn = (LinearLayout)this.findView(ViewIds.bottom_refresh_btn);
            if(refreshBtn != null) {
               refreshBtn.setClickable(false);
            }

            TextView refreshTv = (TextView)this.findView(ViewIds.bottom_refresh_tv);
            if(refreshTv != null) {
               refreshTv.setText(R.string.refreshing);
            }

            ImageView refreshImg = (ImageView)this.findView(ViewIds.bottom_refresh_img);
            if(refreshImg != null) {
               // The old animation is cleared before starting so the rotation restarts from its
               // beginning.
               refreshImg.clearAnimation();
            }

            if(this.refreshAnimation == null) {
               // Loaded once and reused on later refreshes.
               this.refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.home_refresh_btn);
            }

            ImageView animatedImg = (ImageView)this.findView(ViewIds.bottom_refresh_img);
            if(animatedImg != null) {
               animatedImg.startAnimation(this.refreshAnimation);
            }

            this.lastRefreshTime = System.currentTimeMillis();
         }
      } else {
         LinearLayout refreshBtn = (LinearLayout)this.findView(ViewIds.bottom_refresh_btn);
         if(refreshBtn != null) {
            refreshBtn.setClickable(true);
         }

         TextView refreshTv = (TextView)this.findView(ViewIds.bottom_refresh_tv);
         if(refreshTv != null) {
            refreshTv.setText(R.string.refresh);
         }

         ImageView refreshImg = (ImageView)this.findView(ViewIds.bottom_refresh_img);
         if(refreshImg != null) {
            refreshImg.clearAnimation();
         }

         this.lastRefreshTime = 0L;
         this.refreshInProgress = false;
      }

   }

   public static final class BusLineLauncher {
      /**
       * Does nothing when from or its context is null. Otherwise it puts the line, boarding
       * station and history flag under the keys "line", "station" and "add_history" and starts
       * this activity.
       */
      public final void launch(ActivityView from, Line line, String boardingStation, boolean addSearch) {
         if(from != null) {
            Context context = from.getContext();
            if(context != null) {
               Intent intent = new Intent(context, BusLineDetailAct.class);
               intent.putExtra("line", line);
               intent.putExtra("station", boardingStation);
               intent.putExtra("add_history", addSearch);
               from.startActivity(intent);
            }
         }

      }

      /**
       * Default-argument helper: bit 8 of mask marks the fourth parameter as omitted, which forces
       * addSearch to false; the other bits are ignored.
       */
      public static void launch$default(BusLineDetailAct.BusLineLauncher launcher, ActivityView from, Line line, String boardingStation, boolean addSearch, int mask) {
         launcher.launch(from, line, boardingStation, (mask & 8) != 0 ? false : addSearch);
      }

      /**
       * Takes an unused marker argument; the static launcher field passes null.
       */
      public BusLineLauncher(DefaultConstructorMarker marker) {
      }
   }

   // Scrolls the selected station to the center of the list
   public final class CenterSmoothScroller extends LinearSmoothScroller {
      /**
       * Raises the shared flag so refreshBuses does nothing until onStop clears it.
       */
      @Override
      public void onStart() {
         BusLineDetailAct.this.scrolling = true;
      }

      /**
       * Any distance under 5000 pixels takes a fixed 200 ms, so short and medium jumps last the
       * same; longer ones use the base class timing. Example: dx 300 gives 200.
       */
      @Override
      public int calculateTimeForScrolling(int dx) {
         return dx >= 5000?super.calculateTimeForScrolling(dx):200;
      }

      /**
       * Returns the shift that puts the item's center on the box's center, ignoring
       * snapPreference. Example: box 0 to 1000 and view 100 to 300 give 500 - 200 = 300.
       */
      @Override
      public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
         return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
      }

      /**
       * Clears the base class's interim target fields, then drops the scrolling flag before
       * calling refreshBuses, which would otherwise return early.
       */
      @Override
      public void onStop() {
         mInterimTargetDy = 0;
         mInterimTargetDx = 0;
         mTargetVector = null;
         BusLineDetailAct.this.scrolling = false;
         BusLineDetailAct.this.refreshBuses();
      }

      public CenterSmoothScroller(Context context) {
         super(context);
      }
   }
}
