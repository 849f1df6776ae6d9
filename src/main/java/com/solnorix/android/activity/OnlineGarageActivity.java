/*
 * Shows online vehicles on a Baidu map and pages them in with search requests bounded by the
 * visible area. onCreate starts the location client and centers the camera on the selected
 * address. A location fix, a returned search (onActivityResult) or reloadVehicles then resets
 * paging and calls loadVehicles, which turns two screen-corner points and the saved filter
 * parameters into one request for GarageSearchCallback. drawNextVehicles draws the vehicles list
 * onto the map in slices, and offset marks the next undrawn vehicle. The loading flag blocks a
 * second request until stopLoading or onActivityResult clears it. The static helpers take the
 * activity as an argument so the separate listener classes can drive this shared state.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.solnorix.android.state.AppState;
import com.solnorix.android.model.OnlineVehicle;
import com.solnorix.android.model.VehicleDetail;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.AddressComponent;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.RegionSelection;
import com.solnorix.commons.util.Logger;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OnlineGarageActivity
   extends BaseActivity
{
   static String TAG = OnlineGarageActivity.class.getSimpleName();
   private MapView mapView;
   private GeoCoder geoCoder;
   private Button searchButton;
   private Button locateButton;
   private Button operateButton;
   TextView vehicleNumView;
   private TextView modeButton;
   /**
    * Midpoint of the map view in its parent's coordinates, set by onWindowFocusChanged and
    * updateBounds.
    */
   private int centerX, centerY;
   private TextView swiftView;
   private Dialog dialog;
   /**
    * Map view edges inset by 10 px on each side; the top-left and bottom-right inset points are
    * projected to lat/lng to form the search box.
    */
   int mapLeft;
   int mapTop;
   int mapRight;
   int mapBottom;
   Marker marker;
   LatLng boundsStart;
   LatLng boundsEnd;
   /**
    * loadVehicles sends a request only while this is true.
    */
   boolean autoLoad = true;
   boolean fromSearch = false;
   /**
    * While true, drawNextVehicles requests more data once every vehicle has been drawn; after
    * exitListMode it wraps back to the first 20 instead.
    */
   boolean listMode = true;
   boolean mapReady = true;
   /**
    * Sent as ps, so up to 200 vehicles per requested page, which drawNextVehicles then draws 40 at
    * a time.
    */
   int pageSize = 200;
   int pageNumber = 1;
   /**
    * Index into vehicles of the next one drawNextVehicles will draw; reset to 0 together with
    * pageNumber on every new search.
    */
   int offset = 0;
   View tipView;
   BaiduMap baiduMap;
   LatLng cursorLatLng;
   List<OnlineVehicle> vehicles;
   DisplayMetrics displayMetrics;
   MapStatus.Builder mapStatusBuilder;
   Activity thisActivity;
   CountDownTimer refreshTimer;
   LocationClient locationClient;
   Marker selectedMarker;
   InfoWindow infoWindow;
   /**
    * Guard against overlapping requests: loadVehicles sets it and does nothing while it is set.
    */
   boolean loading = false;
   // Set by GarageSearchCallback: false once a page shorter than pageSize has arrived.
   boolean hasMore = true;
   protected DisplayImageOptions displayOptions = WuliuQQApplication.getDisplayOptions();

   /**
    * Fades each image in on its first successful load only.
    */
   protected ImageLoadingListener imageDisplayListener = new FadeInImageListener();

   /**
    * Records each URL it has animated in a static synchronized list, so the 500 ms fade plays once
    * per URL across all instances; a failed load (null bitmap) is neither animated nor recorded.
    */
   private static final class FadeInImageListener extends SimpleImageLoadingListener
   {
      public static List<String> loadedImageUrls = Collections.synchronizedList(new LinkedList<String>());

      @Override
      public final void onLoadingComplete(String imageUri, View imageView, Bitmap resultBitmap)
      {
         if(resultBitmap != null)
         {
            if(!(loadedImageUrls.contains(imageUri)))
            {
               FadeInBitmapDisplayer.animate(((ImageView)imageView), 500);
               loadedImageUrls.add(imageUri);
            }
         }
      }
   }

   /**
    * Looks up the map screen's views and configures the map. thisActivity must already be set,
    * because the Dialog is built on it. The cancel button is reused as the list-mode switch with
    * the caption 列表模式, and the right button is hidden.
    */
   @Override protected final void initViews()
   {
      super.initViews();
      rightButton.setVisibility(View.GONE);
      modeButton = (TextView)findViewById(R.id.cancelButton);
      modeButton.setVisibility(View.VISIBLE);
      modeButton.setText("列表模式");
      dialog = new Dialog(thisActivity, R.style.myDialogTheme);
      mapView = (MapView)findViewById(R.id.mapView);
      locateButton = (Button)findViewById(R.id.btnLocate);
      searchButton = (Button)findViewById(R.id.btnSearch);
      operateButton = (Button)findViewById(R.id.btnOperate);
      vehicleNumView = (TextView)findViewById(R.id.tvVehicleNum);
      swiftView = (TextView)findViewById(R.id.tvSwift);
      baiduMap = mapView.getMap();
      baiduMap.setOnMapLoadedCallback(new GarageMapLoadedListener(this));
      // Zoom is clamped to levels 10–18, so the fixed zoom of 12 used elsewhere lies inside the
      // allowed range.
      baiduMap.setMaxAndMinZoomLevel(18f, 10f);
   }


   /**
    * Wires the buttons and map events to the listener classes, each given this activity so it can
    * call back into the helpers below.
    */
   @Override protected final void initListeners()
   {
      super.initListeners();
      findViewById(R.id.imgChange).setOnClickListener(new RefreshClickListener(this));
      backButton.setOnClickListener(new OnlineGarageBackClickListener(this));
      modeButton.setOnClickListener(new OpenVehicleListClickListener(this));
      operateButton.setOnClickListener(new OpenOperateClickListener(this));
      searchButton.setOnClickListener(new OpenFilterClickListener(this));
      locateButton.setOnClickListener(new LocateClickListener(this));
      baiduMap.setOnMapClickListener(new GarageMapClickListener(this));
      baiduMap.setOnMapStatusChangeListener(new GarageMapStatusListener(this));
      // The tip view is inflated once and its child views are looked up here, then handed to the
      // marker listener, so every marker click works with this one view.
      LayoutInflater inflater = LayoutInflater.from(thisActivity);
      tipView = inflater.inflate(R.layout.online_vehicle_tip, null);
      tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                         ViewGroup.LayoutParams.WRAP_CONTENT));
      ImageView verifyImage = (ImageView)tipView.findViewById(R.id.imgVerify);
      ImageView orderImage = (ImageView)tipView.findViewById(R.id.imgOrder);
      TextView plateNumberText = (TextView)tipView.findViewById(R.id.tvPlateNumber);
      TextView contactText = (TextView)tipView.findViewById(R.id.tvContact);
      TextView lastLocateTimeText = (TextView)tipView.findViewById(R.id.tvLastLocateTime);
      TextView directionText = (TextView)tipView.findViewById(R.id.tvDirection);
      TextView commentText = (TextView)tipView.findViewById(R.id.tvComment);
      TextView locateAddressText = (TextView)tipView.findViewById(R.id.tvLocateAddress);
      Button sendSmsButton = (Button)tipView.findViewById(R.id.btnSendSms);
      Button callButton = (Button)tipView.findViewById(R.id.btnCall);
      ImageView photoImageview = (ImageView)tipView.findViewById(R.id.imgHeader);
      baiduMap.setOnMarkerClickListener(new GarageMarkerClickListener(this,
                                                                      verifyImage,
                                                                      orderImage,
                                                                      commentText,
                                                                      lastLocateTimeText,
                                                                      plateNumberText,
                                                                      contactText,
                                                                      directionText,
                                                                      sendSmsButton,
                                                                      locateAddressText,
                                                                      callButton,
                                                                      photoImageview));
      baiduMap.setOnMapClickListener(new GarageMapClickResetListener(this));
   }


   @Override protected final int getTitleResId()
   {
      return R.string.online_vehicle;
   }


   @Override protected final int getLayoutResId()
   {
      return R.layout.online_garage_layout;
   }


   /**
    * Any result other than RESULT_CANCELED, whatever the request code, is treated as a finished
    * search whose filter sits in AppState.
    */
   @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      super.onActivityResult(requestCode, resultCode, data);
      if(resultCode != RESULT_CANCELED)
      {
         VehicleDetail extras = AppState.getExtras();
         if(extras != null)
         {
            Region category = extras.getCategory();
            // With a category region the camera moves to it at zoom 12; without one, the search
            // covers the current view.
            if(category != null)
            {
               // Region already gives degrees (it converts the table's millionths when set).
               mapStatusBuilder.target(new LatLng(category.getLat(),
                                                  category.getLng()));
               mapStatusBuilder.zoom(12f);
               MapStatusUpdate statusUpdate = MapStatusUpdateFactory
                  .newMapStatus(mapStatusBuilder.build());
               baiduMap.setMapStatus(statusUpdate);
               baiduMap.animateMapStatus(statusUpdate);
            }
            // The inset top-left and bottom-right corners become the first and second arguments of
            // loadVehicles, which reads them as the box's north-west and south-east points.
            LatLng northEast = baiduMap.getProjection().fromScreenLocation(new Point(mapLeft, mapTop));
            LatLng southWest = baiduMap.getProjection().fromScreenLocation(new Point(mapRight, mapBottom));
            // Paging and guard flags are reset first so the request starts at page 1 and is not
            // blocked by an earlier one still marked as loading.
            pageNumber = 1;
            autoLoad = true;
            mapReady = true;
            loading = false;
            offset = 0;
            loadVehicles(northEast, southWest, pageNumber);
            fromSearch = true;
         }
      }
      // Runs for any result code: with no stored filter, the distance tip is blanked.
      if(AppState.getExtras() == null)
      {
         swiftView.setText("");
      }
   }


   /**
    * Leaves a default distance tip with the selected address name in front when there is one (for
    * a name N this gives N;距离:10公里). It then puts an empty VehicleDetail in AppState and clears
    * the shared search parameters before closing, so the previous filter is gone.
    */
   @Override public void onBackPressed()
   {
      String distanceTip = "距离:10公里";
      if(RegionSelection.getSelectedAddress() != null)
      {
         distanceTip = RegionSelection.getSelectedAddress().getName().concat(";" + distanceTip);
      }
      AppState.setDistanceTip(distanceTip);
      VehicleDetail vehicleDetail = new VehicleDetail();
      AppState.setExtras(vehicleDetail);
      AppState.getParams().clear();
      finish();
   }

   /**
    * thisActivity is set before super.onCreate, and baiduMap is used after it. The code therefore
    * needs the base class to run initViews and initListeners inside super.onCreate.
    */
   @Override protected void onCreate(Bundle savedInstanceState) 
   {
      thisActivity = this;
      super.onCreate(savedInstanceState);
      refreshTimer = new GarageCountDownTimer(this);
      mapStatusBuilder = new MapStatus.Builder();
      vehicles = new ArrayList<OnlineVehicle>();
      displayMetrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      locationClient = new LocationClient(this);
      locationClient.registerLocationListener(new OnlineGarageActivity.LocationReceiver());
      LocationClientOption option = new LocationClientOption();
      // GPS is on and coordinates come in bd09ll, Baidu's lat/lng system that the map uses. The
      // scan span is Integer.MAX_VALUE ms, so fixes are not repeated at any short interval.
      option.setOpenGps(true);
      option.setCoorType("bd09ll");
      option.setScanSpan(Integer.MAX_VALUE);
      locationClient.setLocOption(option);
      locationClient.start();
      AddressComponent selectedAddress = RegionSelection.getSelectedAddress();
      UserInfo2 serviceInfo = CallerContext.getServiceInfo();
      // Without service info, the camera keeps its default and no GeoCoder is made; onDestroy
      // checks for that null.
      if(serviceInfo != null)
      {
         Region sourceOfData = RegionCache.getRegion(serviceInfo.getRegionId());
         // Only a selected address sets the target; otherwise only the zoom of 12 is applied to
         // whatever target the builder holds.
         if(selectedAddress != null)
         {
            mapStatusBuilder.target(new LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude()));
         }
         mapStatusBuilder.zoom(12f);
         MapStatusUpdate statusUpdate = MapStatusUpdateFactory
            .newMapStatus(mapStatusBuilder.build());
         baiduMap.setMapStatus(statusUpdate);
         geoCoder = GeoCoder.newInstance();
         geoCoder.setOnGetGeoCodeResultListener(new GarageReverseGeoCodeListener(this, sourceOfData));
      }
   }


   @Override protected void onDestroy() 
   {
      super.onDestroy();
      // Stops location updates and the timer so neither keeps calling back into the finished
      // activity.
      locationClient.stop();
      refreshTimer.cancel();
      if(geoCoder != null)
      {
         geoCoder.destroy();
      }
   }


   /**
    * Handles each location fix by showing it as the map's own-location marker with no heading
    * (direction -1) and panning there. It then starts a new search from page 1.
    */
   public final class LocationReceiver
      implements BDLocationListener
   {
      @Override public final void onReceiveLocation(BDLocation loc)
      {
         if(loc != null && mapView != null)
         {
            Logger.debug(TAG, "onReceiveLocation");
            try
            {
               BaiduMap map = mapView.getMap();
               if(map != null)
               {
                  map.setMyLocationEnabled(true);

                  MyLocationConfiguration configuration =
                     new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                  map.setMyLocationConfigeration(configuration);

                  MyLocationData locationData =
                     new MyLocationData.Builder().accuracy(loc.getRadius())
                        .direction(-1).latitude(loc.getLatitude()).longitude(loc.getLongitude())
                        .build();
                  map.setMyLocationData(locationData);

                  MapStatusUpdate statusUpdate =
                     MapStatusUpdateFactory.newLatLng(new LatLng(loc.getLatitude(),
                                                                 loc.getLongitude()));
                  map.animateMapStatus(statusUpdate);

               }
               // The search uses boundsStart and boundsEnd and is skipped while another request is
               // loading. Any exception in this handler is logged, not thrown.
               pageNumber = 1;
               offset = 0;
               fromSearch = true;
               mapReady = true;
               if(!loading)
               {
                  loadVehicles(boundsStart, boundsEnd, pageNumber);
               }
            }
            catch(Exception ex)
            {
               Logger.error(TAG, ex.toString());
            }
         }
      }

      @Override public final void onReceivePoi(BDLocation bdLocation)
      {

      }
   }

   /**
    * Recomputes the inset edges on each focus change: for a view spanning x 0–1080, mapLeft is 10,
    * mapRight is 1070 and centerX is 540.
    */
   @Override public void onWindowFocusChanged(boolean hasFocus) 
   {
      super.onWindowFocusChanged(hasFocus);
      int[] location = new int[2];
      mapView.getLocationOnScreen(location);
      int left = mapView.getLeft();
      int right = mapView.getRight();
      int bottom = mapView.getBottom();
      int top = mapView.getTop();
      mapLeft = left + 10;
      mapTop = top + 10;
      mapRight = right - 10;
      mapBottom = bottom - 10;
      centerX = (right + left) / 2;
      centerY = (bottom + top) / 2;
   }


   /**
    * Sends one search request for the box between the two points, unless one is already loading.
    * The first point (the screen's top-left) gives the largest latitude and smallest longitude,
    * and the second (bottom-right) gives the smallest latitude and largest longitude. For example,
    * (31.3, 121.3) and (31.1, 121.6) ask for lat 31.1–31.3 and lng 121.3–121.6.
    */
   final void loadVehicles(LatLng northEast, LatLng southWest, int pageNumber)
   {
      if(!loading)
      {
         refreshTimer.start();
         loading = true;
         if(autoLoad)
         {
            HashMap<String, Object> params = new HashMap<String, Object>();
            Map<String, Object> searchParams = AppState.getParams();
            // Saved search filters are copied in, except lat, lng and calcDistance. These are
            // removed from the map AppState returns before copying, so only the visible box bounds
            // the area.
            if(!searchParams.isEmpty())
            {
               if(searchParams.containsKey("lat"))
               {
                  searchParams.remove("lat");
               }
               if(searchParams.containsKey("lng"))
               {
                  searchParams.remove("lng");
               }
               if(searchParams.containsKey("calcDistance"))
               {
                  searchParams.remove("calcDistance");
               }
               params.putAll(searchParams);
            }

            params.put("ps", pageSize);
            params.put("pn", pageNumber);
            params.put("maxLat", northEast.latitude);
            params.put("maxLng", southWest.longitude);
            params.put("minLat", southWest.latitude);
            params.put("minLng", northEast.longitude);
            swiftView.setText(AppState.getDistanceTip());
            // GarageSearchCallback receives the parameters; loading stays set until stopLoading or
            // a reset path clears it.
            new GarageSearchCallback(this, thisActivity).execute(new RequestParams[]
                                                             {
               new RequestParams(params)
                                                             });
         }
      }
   }


   // Closes the vehicle tip (the info window built from tipView).
   final void hideTipView()
   {
      baiduMap.hideInfoWindow();
   }


   // This map screen has no vehicle list container of its own (the list is OnlineVehicleListActivity),
   // so there is nothing to hide here.
   final void hideVehicleListContainer()
   {
   }


   // The list-mode switch goes back to its initial caption.
   final void resetListToggle()
   {
      modeButton.setText("列表模式");
   }


   /**
    * From now on, drawNextVehicles wraps to the first 20 vehicles instead of requesting more.
    */
   final void exitListMode()
   {
      listMode = false;
   }


   // Clears the in-flight guard, so the next loadVehicles call sends its request.
   final void stopLoading()
   {
      loading = false;
   }


   /**
    * Starts paging over: page 1 for the next request, and drawing from the first vehicle.
    */
   static void resetPageNumber(OnlineGarageActivity activity)
   {
      activity.pageNumber = 1;
      activity.offset = 0;
   }


   /**
    * After this, the next drawNextVehicles call finds offset at or past the size and either
    * reloads or wraps.
    */
   static void clearVehicles(OnlineGarageActivity activity)
   {
      activity.vehicles.clear();
   }


   // Re-reads the map area's edges (inset by 10 px) and center, as onWindowFocusChanged does.
   static void updateBounds(OnlineGarageActivity activity)
   {
      MapView view = activity.mapView;
      activity.mapLeft = view.getLeft() + 10;
      activity.mapTop = view.getTop() + 10;
      activity.mapRight = view.getRight() - 10;
      activity.mapBottom = view.getBottom() - 10;
      activity.centerX = (view.getRight() + view.getLeft()) / 2;
      activity.centerY = (view.getBottom() + view.getTop()) / 2;
   }


   // Reloads the visible area from page 1 as a new search.
   static void reloadVehicles(OnlineGarageActivity activity)
   {
      LatLng topLeft = activity.baiduMap.getProjection()
         .fromScreenLocation(new Point(activity.mapLeft, activity.mapTop));
      LatLng bottomRight = activity.baiduMap.getProjection()
         .fromScreenLocation(new Point(activity.mapRight, activity.mapBottom));
      if(topLeft != null && bottomRight != null)
      {
         resetPageNumber(activity);
         activity.fromSearch = true;
         activity.mapReady = true;
         activity.loadVehicles(topLeft, bottomRight, activity.pageNumber);
      }
   }


   // 在地图上显示下一批车辆；已全部显示时重新请求或从头显示
   static void drawNextVehicles(OnlineGarageActivity activity)
   {
      // Draws windows of 40: with 100 vehicles, successive calls draw 0–39, 40–79 and then the
      // tail 80–99, leaving offset at 100.
      int end = activity.offset + 40;
      List<OnlineVehicle> page = new ArrayList<OnlineVehicle>();
      if(end < activity.vehicles.size() && activity.offset < activity.vehicles.size())
      {
         // page is a view backed by vehicles, so vehicles must not change structurally while the
         // loop below runs.
         page = activity.vehicles.subList(activity.offset, end);
         activity.baiduMap.clear();
      }
      else if(end <= activity.vehicles.size() && end != activity.vehicles.size()
         || activity.offset >= activity.vehicles.size())
      {
         // Reached when offset is at or past the list size, meaning every vehicle has been drawn
         // or the list was emptied. If either corner cannot be projected, nothing is drawn and
         // offset stays.
         LatLng topLeft = activity.baiduMap.getProjection()
            .fromScreenLocation(new Point(activity.mapLeft, activity.mapTop));
         LatLng bottomRight = activity.baiduMap.getProjection()
            .fromScreenLocation(new Point(activity.mapRight, activity.mapBottom));
         if(topLeft != null && bottomRight != null)
         {
            // In list mode, a request for the current page replaces drawing. page stays empty and
            // offset does not move, so later calls land here again until the list is longer than
            // offset.
            if(activity.listMode)
            {
               activity.mapReady = false;
               activity.loadVehicles(topLeft, bottomRight, activity.pageNumber);
               activity.fromSearch = false;
               Toast.makeText(activity.thisActivity, "正在加载数据，请稍后再试!", Toast.LENGTH_LONG).show();
            }
            else
            {
               // Otherwise drawing wraps: offset returns to 0 and up to 20 vehicles are drawn, for
               // example all 15 when the list holds 15.
               activity.baiduMap.clear();
               if(activity.offset + 19 <= activity.vehicles.size()
                  || activity.offset >= activity.vehicles.size())
               {
                  activity.offset = 0;
                  int firstEnd = activity.offset + 20;
                  if(firstEnd < activity.vehicles.size())
                  {
                     page = activity.vehicles.subList(activity.offset, firstEnd);
                  }
                  else
                  {
                     page = activity.vehicles.subList(activity.offset, activity.vehicles.size());
                  }
               }
               else
               {
                  page = activity.vehicles.subList(activity.offset, activity.vehicles.size());
               }
            }
         }
      }
      else
      {
         // The tail, where 40 or fewer vehicles remain from offset; a list of exactly 40 with
         // offset 0 is drawn whole here.
         page = activity.vehicles.subList(activity.offset, activity.vehicles.size());
         activity.baiduMap.clear();
      }
      Logger.debug(TAG, "onlineVehicles.size()" + page.size());
      for(OnlineVehicle vehicle : page)
      {
         LatLng position = new LatLng(vehicle.getLatitude(), vehicle.getLongitude());
         BitmapDescriptor icon;
         // A vehicle with Reservation status gets the order icon; every other status gets the car
         // icon.
         if(vehicle.getStatus().name().equals(OnlineVehicle.Status.Reservation.name()))
         {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.btn_order_normal);
         }
         else
         {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.btn_car_normal);
         }
         // The marker carries the vehicle's fields in its extra-info bundle, under keys that match
         // those OnlineVehicleDetailsActivity.onCreate reads from its intent extras.
         Bundle bundle = new Bundle();
         bundle.putLong("vehicleLocationId", vehicle.getVehicleLocationId());
         bundle.putLong("bindId", vehicle.getBindId());
         bundle.putLong("userId", vehicle.getUserId());
         bundle.putInt("audited", vehicle.getAudited());
         bundle.putLong("lastLocateTime", vehicle.getLastLocateTime());
         bundle.putString("plateNumber", vehicle.getPlateNumber());
         bundle.putLong("vehicleId", vehicle.getVehicleId());
         ArrayList<String> mobiles = new ArrayList<String>();
         // Copied into an ArrayList because putStringArrayList accepts only that type.
         mobiles.addAll(vehicle.getMobiles());
         bundle.putStringArrayList("mobiles", mobiles);
         bundle.putString("comment", vehicle.getComment());
         bundle.putString("contact", vehicle.getContact());
         bundle.putString("boxStructure", vehicle.getBoxStructure());
         bundle.putString("trailerAxleType", vehicle.getTrailerAxleType());
         bundle.putString("lastAddress", vehicle.getLastAddress());
         bundle.putString("attachmentFolderUrl", vehicle.getAttachmentFolderUrl());
         bundle.putString("destinationsName", vehicle.getDestinationsName());
         bundle.putString("status", vehicle.getStatus().name());
         bundle.putString("comment", vehicle.getComment());
         bundle.putBoolean("hasFullShotPhoto", vehicle.hasFullShotPhoto());
         bundle.putBoolean("hasVehicleBehind", vehicle.hasVehicleBehind());
         bundle.putBoolean("hasVehicleSide", vehicle.hasVehicleSide());
         bundle.putInt("type", vehicle.getType());
         MarkerOptions options = new MarkerOptions().position(position).extraInfo(bundle).icon(icon);
         activity.baiduMap.addOverlay(options);
      }
      // Advances by the number of vehicles drawn. After a tail, offset reaches the list size, which
      // selects the reload or wrap branch on the next call.
      if(page.size() > 0)
      {
         activity.offset += page.size();
      }
   }

}
