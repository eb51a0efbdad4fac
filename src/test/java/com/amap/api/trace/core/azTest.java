/*
 * Runs an az task wired with a request, an aq client and a listener that records what it receives.
 * The tests check that two points come back as a response, and that an empty list comes back as an
 * error.
 */
package com.amap.api.trace.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import com.amap.api.maps2d.model.LatLng;

import org.junit.Test;

public class azTest {
  private at response;
  private h error;

  private void run(ar request) {
    az task = new az();
    task.a = request;
    task.c = new aq();
    task.b = new as() {
      public void onResponse(at answer) { response = answer; }
      public void onError(h failure) { error = failure; }
    };
    task.a();
  }

  @Test
  public void responseReachesTheListener() {
    run(new ar(Arrays.asList(new LatLng(31.23, 121.47), new LatLng(31.24, 121.48))));
    assertEquals(2, response.points.size());
    assertNull(error);
  }

  @Test
  public void errorReachesTheListener() {
    run(new ar(Collections.<LatLng>emptyList()));
    // aq.b throws h with this message for a request without points.
    assertEquals("No points to trace.", error.getMessage());
    assertNull(response);
  }
}
