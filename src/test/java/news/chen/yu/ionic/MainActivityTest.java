/*
 * Plays the page's side of the Cordova bridge against MainActivity under Robolectric, checking the
 * answers of the YCAmap plugin and the log. Every exec goes through the bridge token from
 * gap_init. Answers that arrive later, after the map screen returns a result, are fetched with
 * gap_poll.
 */
package news.chen.yu.ionic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JsPromptResult;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;

import java.util.List;

import org.apache.cordova.engine.SystemWebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The tests play the page's script through Cordova's prompt bridge. Answers, as Cordova encodes
// them: S or F, 1 if kept, the status (1 OK, 7 invalid action, 9 error), the callback id (here the
// action), the message (s before a string).
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private SystemWebView view;
	private String secret;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (SystemWebView) activity.findViewById(100); // CordovaActivity's id for its WebView
		// Later gap: and gap_poll: prompts must carry the token this init answer returns.
		secret = prompt("", "gap_init:0");
	}

	private String prompt(String message, String defaultValue) {
		// The receiver does nothing; the answer is read back from the result after the chrome
		// client sets it.
		JsPromptResult result = new JsPromptResult(r -> { });
		shadowOf(view).getWebChromeClient().onJsPrompt(view, "file:///", message, defaultValue, result);
		return result.getStringResult();
	}

	private String exec(String action, String args) {
		// The action doubles as the callback id, so an answer ending in "S01 create sOK" belongs
		// to create.
		return prompt(args, "gap:[" + secret + ",\"YCAmap\",\"" + action + "\",\"" + action + "\"]");
	}

	private Intent show() {
		exec("show", "[]");
		// show must start an activity for a result, addressed by the map screen's action name.
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("news.chen.yu.ionic.YCAmapActivity", started.getAction());
		return started;
	}

	private String answer(Intent started, int resultCode, Intent data) {
		shadowOf(activity).receiveResult(started, resultCode, data);
		// The answer arrives after the activity result, so it is fetched from the queue by
		// polling.
		return prompt("0", "gap_poll:" + secret);
	}

	private boolean logged(int priority, String text) {
		// Matches on the package tag, the exact priority and a substring of the message.
		return ShadowLog.getLogsForTag("news.chen.yu.ionic").stream()
				.anyMatch(item -> item.type == priority && item.msg.contains(text));
	}

	@Test
	public void startLoadsTheLaunchPageWithThePluginRegistered() {
		String url = shadowOf(view).getLastLoadedUrl();
		System.out.println("MainActivity loaded " + url);
		assertEquals("file:///android_asset/www/index.html", url);
		assertTrue(view.getCordovaWebView().getPluginManager().getPlugin("YCAmap") instanceof YCAmap);
	}

	@Test
	public void setApiKeyAnswersTheKeyAndRefusesAnEmptyOne() {
		assertTrue(exec("setApiKey", "[\"abc123\"]").endsWith("S01 setApiKey sabc123"));
		// An empty key fails with status 9 and the message as a string.
		assertTrue(exec("setApiKey", "[\"\"]").endsWith("F09 setApiKey sExpected one non-empty string argument."));
	}

	@Test
	public void createHideAndBoundsAnswerSuccess() {
		assertTrue(exec("create", "[]").endsWith("S01 create sOK"));
		assertTrue(exec("hide", "[]").endsWith("S01 hide sOK"));
		assertTrue(exec("setBounds", "[]").endsWith("S01 setBounds sOK"));
		assertTrue(exec("getBounds", "[]").endsWith("S01 getBounds sOK"));
	}

	@Test
	public void unknownActionIsRefusedAsInvalid() {
		assertTrue(exec("zoom", "[]").endsWith("F07 zoom sInvalid action"));
	}

	@Test
	public void markerTappedOnTheMapScreenAnswersShowAndTheWatcher() {
		exec("watch", "[]");
		exec("getBounds", "[]");
		// The annotation JSON travels as a string argument, single quotes included.
		exec("addAnnotation", "['map',\"{'name':'Home','latitude':39.91,'longitude':116.39}\"]");
		exec("addAnnotation", "['map',\"{'name':'Work','latitude':39.92,'longitude':116.41}\"]");
		Intent started = show();
		// Built from a copy of the started intent, so the screen reads the same annotations extra.
		YCAmapActivity screen = Robolectric.buildActivity(YCAmapActivity.class, new Intent(started)).setup().get();
		List<Marker> markers = ((MapView) screen.findViewById(R.id.map)).getMap().getMapScreenMarkers();
		assertEquals(2, markers.size());
		// Index 1 is the second marker added, Work, so Work is the title that comes back.
		screen.onInfoWindowClick(markers.get(1));
		String answers = answer(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertTrue(answers.contains("S11 show sOK"));
		// The watch answer carries a JSON object, so there is no s before the message.
		assertTrue(answers.endsWith("S11 watch {\"type\":\"calloutAccessoryControlTapped\",\"annotationId\":\"Work\"}"));
	}

	@Test
	public void afterUnwatchOnlyShowIsAnswered() {
		exec("watch", "[]");
		exec("unwatch", "[]");
		// After unwatch, the last queued answer belongs to show and not to the watcher.
		assertTrue(answer(show(), Activity.RESULT_OK, new Intent().putExtra("result", "Home")).endsWith("S11 show sOK"));
	}

	@Test
	public void cancelledMapAnswersShowWithAnErrorOnly() {
		exec("watch", "[]");
		// A cancel with no data fails show with status 9, and nothing reaches the watcher after
		// it.
		assertTrue(answer(show(), Activity.RESULT_CANCELED, null).endsWith("F09 show sMap closed without a choice."));
	}

	@Test
	public void addImageButtonLogsItsJson() {
		exec("addImageButton", "['map',\"{'title':'Back'}\"]");
		assertTrue(logged(Log.INFO, "{'title':'Back'}"));
	}

	@Test
	public void addAnnotationLogsBadJsonAsAnError() {
		exec("addAnnotation", "['map','not json']");
		// The JSONException text is logged at error priority under the package tag.
		assertTrue(logged(Log.ERROR, "JSONException"));
	}
}
