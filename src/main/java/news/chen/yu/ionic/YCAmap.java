/*
 * Cordova plugin that the web page calls by action name to collect map annotations, open a map
 * activity and get taps back. addAnnotation parses JSON into ANNOTATIONS. show packs that list
 * into an intent, launches the activity for a result and stores the show callback. When the
 * activity returns OK, onActivityResult answers the show callback and, if watch registered one,
 * sends the result to the watch callback. show must run before any result arrives, since the
 * result handler replies through the stored callback.
 */
package news.chen.yu.ionic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YCAmap extends CordovaPlugin {
	private CallbackContext WATCH_CALLBACKS = null;
	private CallbackContext SHOW_CALLBACKS = null;
	private JSONArray ANNOTATIONS = new JSONArray();

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		// Only unknown actions return false, telling Cordova the action is unhandled; show,
		// addImageButton, addAnnotation, watch and unwatch return true without answering their
		// callback here.
		boolean result = true;
		Log.d("news.chen.yu.ionic", action);

		if (action.equals("setApiKey")) {
			String key = args.getString(0);
			setApiKey(key, callbackContext);
			callbackContext.success();
		} else if (action.equals("create")) {
			callbackContext.success();
		} else if (action.equals("show")) {
			// The callback is stored rather than answered, so onActivityResult can reply once the
			// map activity returns.
			show();
			this.SHOW_CALLBACKS = callbackContext;
		} else if (action.equals("hide")) {
			callbackContext.success();
		} else if (action.equals("setBounds")) {
			callbackContext.success();
		} else if (action.equals("getBounds")) {
			callbackContext.success();
		} else if (action.equals("addImageButton")) {

			String json = args.getString(1);

			Log.i("news.chen.yu.ionic", json);

		} else if (action.equals("addAnnotation")) {
			// The annotation JSON is the second argument; if parsing fails or it lacks a name, the
			// error is only logged and nothing is stored.
			String json = args.getString(1);

			Log.d("news.chen.yu.ionic", json);
			try {
				JSONObject obj = new JSONObject(json);
				Log.d("news.chen.yu.ionic", obj.getString("name"));
				ANNOTATIONS.put(obj);
			} catch (JSONException e) {
				Log.e("news.chen.yu.ionic", e.toString());
			}
		} else if (action.equals("watch")) {
			// Replaces any earlier watch callback, so only the latest one receives tap events.
			WATCH_CALLBACKS = callbackContext;
		} else if (action.equals("unwatch")) {
			WATCH_CALLBACKS = null;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
	}

	private void setApiKey(String key, CallbackContext callbackContext) {
		// A null or zero-length key goes to error; any other key is echoed back on success.
		if (key != null && key.length() > 0) {
			callbackContext.success(key);
		} else {
			callbackContext.error("Expected one non-empty string argument.");
		}
	}

	private void show() {
		try {
			Log.d("news.chen.yu.ionic", "showing ...");

			// The action string must match an intent filter of the map activity for the start to
			// resolve.
			Intent intent = new Intent("news.chen.yu.ionic.YCAmapActivity");
			// The annotations go as one JSON array string, captured as they stand when show runs.
			intent.putExtra("annotations", ANNOTATIONS.toString());

			// Request code 0; passing this plugin routes the activity's result to its
			// onActivityResult.
			cordova.startActivityForResult(this,
				intent,
				0);
		 	PluginResult resultado = new PluginResult(PluginResult.Status.NO_RESULT);
		 	resultado.setKeepCallback(true);

		} catch (Exception e) {
			Log.e("news.chen.yu.ionic", e.toString());

		}

	}

	private void addButton(String json) {
		Intent intent = new Intent("news.chen.yu.ionic.YCAmapActivity");

		intent.putExtra("button", json);

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {

			Bundle extras = data.getExtras();
			String result = extras.getString("result");

			Log.d("news.chen.yu.ionic", result);
			PluginResult resultado = new PluginResult(PluginResult.Status.OK);
			// keepCallback leaves the page's show callback registered after this OK.
			resultado.setKeepCallback(true);
			this.SHOW_CALLBACKS.sendPluginResult(resultado);//回到客户端页面回调显示之后的回调
			if (this.WATCH_CALLBACKS != null) {
				try {
					JSONObject returnObj = new JSONObject();
					returnObj.put("type", "calloutAccessoryControlTapped");
					// The result extra is forwarded unchanged as the annotationId of a tap event.
					returnObj.put("annotationId", result);
					PluginResult res = new PluginResult(PluginResult.Status.OK, returnObj);
					res.setKeepCallback(true);
					this.WATCH_CALLBACKS.sendPluginResult(res);//annotationId这个key的值result回到客户端方法的回调
				} catch (JSONException e) {
					Log.e("news.chen.yu.ionic", e.toString());

				} catch (Exception e) {
					Log.e("news.chen.yu.ionic", e.toString());
				}

			}

		} else {
			// Any other result, such as back, answers show with an error.
			this.SHOW_CALLBACKS.error("Map closed without a choice.");
			super.onActivityResult(requestCode, resultCode, data);
		}

	}
}
