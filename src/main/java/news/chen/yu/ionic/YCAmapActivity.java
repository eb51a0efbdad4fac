/*
 * Shows a 2D map with one marker for each entry of the JSON array in the starting intent's
 * "annotations" extra. Tapping a marker's info window sends that marker's title back as the
 * "result" extra with RESULT_OK and closes the screen. Each lifecycle callback passes the same
 * stage on to the MapView.
 */
package news.chen.yu.ionic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YCAmapActivity extends Activity implements AMap.OnInfoWindowClickListener {
	private MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ycamap);
		mapView = findViewById(R.id.map);
		// The MapView must get onCreate with the saved state before getMap is called on it.
		mapView.onCreate(savedInstanceState);
		AMap map = mapView.getMap();
		map.setOnInfoWindowClickListener(this);
		try {
			// Each entry needs name, latitude and longitude; for example
			// {"name":"Home","latitude":39.91,"longitude":116.39} adds one marker titled Home at
			// that point.
			JSONArray annotations = new JSONArray(getIntent().getStringExtra("annotations"));
			for (int i = 0; i < annotations.length(); i++) {
				JSONObject obj = annotations.getJSONObject(i);
				map.addMarker(new MarkerOptions().title(obj.getString("name"))
						.position(new LatLng(obj.getDouble("latitude"), obj.getDouble("longitude"))));
			}
		} catch (JSONException e) {
			// A bad entry stops the loop, so markers added before it stay on the map and the error
			// is only logged.
			Log.e("news.chen.yu.ionic", e.toString());
		}
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// The title is the entry's name, so tapping the Work marker returns "Work".
		setResult(RESULT_OK, new Intent().putExtra("result", marker.getTitle()));
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
}
