/*
 * Shows a Baidu map with a marker, in one of two modes chosen by the launching intent. A launch
 * from a chat message carries coordinates in extras, and the marker is drawn at once. Any other
 * launch starts a LocationClient to request a fix, and the BaiduLocationListener built with this
 * activity receives it. The MapView gets the activity's lifecycle calls forwarded to it.
 * titleClick either sends the current location back to the chat or just closes the screen.
 */
package cn.syrobex.android.danai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.chat.MainPagerHolder;
import cn.syrobex.android.danai.gesture.MessageSender;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public class BaiduMapActivity extends BaseActivity
{
	private MapView mapView = null;
	private BaiduMap baiduMap = null;
	private LocationClient locationClient = null;
	/**
	 * Built eagerly with this activity, but registered only on the self-locating path.
	 */
	private BDLocationListener locationListener = new BaiduLocationListener(this);
	ProgressDialog progressDialog;
	String locationName;
	double latitude, longitude;
	
	/**
	 * Must run after onCreate has created locationClient. It asks for high accuracy and bd09ll
	 * coordinates to match the map, with a scan span of 0 for a single fix rather than periodic
	 * updates. Address, description and POI list come with the result.
	 */
	private void setLocationOption()
	{
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(0);
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		option.setLocationNotify(true);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(false);
		option.setEnableSimulateGps(false);
		locationClient.setLocOption(option);
	}
	
	final void showLocation(double latitude, double longitude)
	{
		LatLng latLng = new LatLng(latitude, longitude);
		
		// Each call adds another marker overlay; earlier markers are not removed.
		BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_navigation);
		MarkerOptions option = new MarkerOptions().position(latLng).icon(descriptor);
		baiduMap.addOverlay(option);
		
		// Centers on the point at zoom 15.5 with an animated move.
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 15.5f);
		baiduMap.animateMapStatus(mapStatusUpdate);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The SDK is initialized before setContentView because inflating the layout creates the
		// MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_baidu_map);
		
		mapView = (MapView) findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		progressDialog = new ProgressDialog(this);
		TextView titleText = (TextView) findViewById(R.id.baiduMapTitleText);
		TextView locateText = (TextView) findViewById(R.id.baiduMapLocateText);
		Intent intent = getIntent();
		
		// 来自聊天界面
		if (intent.getBooleanExtra("fromMsg", false))
		{
			// These fallback coordinates apply only when the extras are missing.
			latitude = intent.getDoubleExtra("latitude", 39.5427);
			longitude = intent.getDoubleExtra("longitude", 116.2317);
			// When isSend is false, the title changes to show the other side's location. The
			// locate button is hidden on this path in either case, so a location opened from a
			// message is not sent again from here.
			if (!intent.getBooleanExtra("isSend", false))
				titleText.setText("对方位置");
			locateText.setVisibility(View.GONE);
			showLocation(latitude, longitude);
		}
		else
		{
			progressDialog.setMessage("正在定位");
			progressDialog.show();
			
			locationClient = new LocationClient(getApplicationContext());
			locationClient.registerLocationListener(locationListener);
			setLocationOption();
			locationClient.start();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		mapView.onDestroy();
		// locationClient is created only on the self-locating path, hence the null check.
		if (locationClient != null)
			locationClient.stop();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// MapView must have the activity's pause and resume forwarded to it.
		mapView.onPause();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		mapView.onResume();
	}
	
	public void titleClick(View view)
	{
		switch (view.getId())
		{
		case R.id.baiduMapLocateText:
			// Switches the main pager to its first page, sends locationName, latitude and
			// longitude as they stand at click time, then closes. onCreate does not set these
			// fields on this path itself.
			MainPagerHolder.getPager().setCurrentItem(0);
			MessageSender.sendLocation(locationName, latitude, longitude);
			this.finish();
			break;
		case R.id.baiduMapBackButton:
			this.finish();
			break;
		}
	}
}
