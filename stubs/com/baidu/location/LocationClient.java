// Stand-in for the Baidu location SDK's LocationClient, written for this project: the fix is the
// newest last known location of Android's LocationManager over the providers the option allows,
// its address comes from android.location.Geocoder; with no fix the type is TypeCriteriaException.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
	private final Context context;
	private final Geocoder geocoder;
	/** The main looper, so start() also works from a thread without one. */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private volatile boolean started;
	private final Runnable locate = new Runnable() {
		@Override
		public void run() {
			if (!started)
				return;
			BDLocation location = fix();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
				listener.onReceiveLocation(location);
			if (started && option.scanSpan >= 1000)
				handler.postDelayed(this, option.scanSpan);
		}
	};

	public LocationClient(Context context) {
		this.context = context;
		geocoder = new Geocoder(context, Locale.getDefault());
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** Listeners hear the fix on the main thread, after start() has returned. */
	public void start() {
		if (!started) {
			started = true;
			handler.post(locate);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(locate);
	}

	@SuppressWarnings("deprecation")
	private BDLocation fix() {
		BDLocation result = new BDLocation();
		Location best = null;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : manager.getAllProviders()) {
			if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider))
				continue;
			try {
				Location l = manager.getLastKnownLocation(provider);
				if (l != null && (option.enableSimulateGps || !l.isFromMockProvider())
						&& (best == null || l.getTime() > best.getTime()))
					best = l;
			} catch (SecurityException e) {
				// no permission for this provider: it gives no fix
			}
		}
		if (best == null) {
			result.locType = BDLocation.TypeCriteriaException;
			return result;
		}
		if (LocationManager.GPS_PROVIDER.equals(best.getProvider()))
			result.locType = BDLocation.TypeGpsLocation;
		else if (LocationManager.NETWORK_PROVIDER.equals(best.getProvider()))
			result.locType = BDLocation.TypeNetWorkLocation;
		else
			result.locType = BDLocation.TypeOffLineLocation;
		result.latitude = best.getLatitude();
		result.longitude = best.getLongitude();
		if (option.needAddress && Geocoder.isPresent()) {
			try {
				List<Address> found = geocoder.getFromLocation(result.latitude, result.longitude, 1);
				if (found != null && !found.isEmpty()) {
					StringBuilder address = new StringBuilder();
					for (int i = 0; i <= found.get(0).getMaxAddressLineIndex(); i++)
						address.append(i == 0 ? "" : " ").append(found.get(0).getAddressLine(i));
					result.addrStr = address.toString();
				}
			} catch (IOException e) {
				// no geocoder service reachable: the fix goes without an address
			}
		}
		return result;
	}
}
