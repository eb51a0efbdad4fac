package news.chen.yu.ionic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JsPromptResult;

import org.apache.cordova.engine.SystemWebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The app as Cordova joins it; the tests play the launch page's script (which does not run here)
// through Cordova's prompt bridge. Answers are encoded as Cordova sends them: S or F, 1 if the
// callback is kept, the status (1 OK, 7 invalid action, 9 error), the callback id (here the
// action), then the message (s before a string).
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private SystemWebView view;
	private String secret;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (SystemWebView) activity.findViewById(100); // CordovaActivity's id for its WebView
		secret = prompt("", "gap_init:0");
	}

	private String prompt(String message, String defaultValue) {
		JsPromptResult result = new JsPromptResult(r -> { });
		shadowOf(view).getWebChromeClient().onJsPrompt(view, "file:///", message, defaultValue, result);
		return result.getStringResult();
	}

	private String exec(String action, String args) {
		return prompt(args, "gap:[" + secret + ",\"YCAmap\",\"" + action + "\",\"" + action + "\"]");
	}

	private String answerShow(int resultCode, Intent data) {
		exec("show", "[]");
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("news.chen.yu.ionic.YCAmapActivity", started.getAction());
		shadowOf(activity).receiveResult(started, resultCode, data);
		return prompt("0", "gap_poll:" + secret);
	}

	private boolean logged(int priority, String text) {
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
		assertTrue(exec("setApiKey", "[\"\"]").endsWith("F09 setApiKey sExpected one non-empty string argument."));
	}

	@Test
	public void createAndHideAnswerSuccess() {
		assertTrue(exec("create", "[]").endsWith("S01 create sOK"));
		assertTrue(exec("hide", "[]").endsWith("S01 hide sOK"));
	}

	@Test
	public void unknownActionIsRefusedAsInvalid() {
		assertTrue(exec("zoom", "[]").endsWith("F07 zoom sInvalid action"));
	}

	@Test
	public void tappedAnnotationAnswersShowAndTheWatcher() {
		exec("watch", "[]");
		String answers = answerShow(Activity.RESULT_OK, new Intent().putExtra("result", "Home"));
		assertTrue(answers.contains("S11 show sOK"));
		assertTrue(answers.endsWith("S11 watch {\"type\":\"calloutAccessoryControlTapped\",\"annotationId\":\"Home\"}"));
	}

	@Test
	public void afterUnwatchOnlyShowIsAnswered() {
		exec("watch", "[]");
		exec("unwatch", "[]");
		assertTrue(answerShow(Activity.RESULT_OK, new Intent().putExtra("result", "Home")).endsWith("S11 show sOK"));
	}

	@Test
	public void cancelledMapAnswersNothing() {
		exec("watch", "[]");
		assertEquals("", answerShow(Activity.RESULT_CANCELED, null));
	}

	@Test
	public void addImageButtonLogsItsJson() {
		exec("addImageButton", "[\"map\",\"{\\\"title\\\":\\\"Back\\\"}\"]");
		assertTrue(logged(Log.INFO, "{\"title\":\"Back\"}"));
	}

	@Test
	public void addAnnotationLogsItsNameAndBadJsonAsAnError() {
		exec("addAnnotation", "[\"map\",\"{\\\"name\\\":\\\"Home\\\"}\"]");
		assertTrue(logged(Log.DEBUG, "Home"));
		assertFalse(logged(Log.ERROR, "JSONException"));
		exec("addAnnotation", "[\"map\",\"not json\"]");
		assertTrue(logged(Log.ERROR, "JSONException"));
	}
}
