// Stand-in for the map SDK's trace client, whose trace service can't be reached here:
// it answers a request from the request's own points, and hands the outcome to the listener.
package com.amap.api.trace.core;

import java.util.ArrayList;

class aq {
  at b(ar request, boolean flag) throws h {
    if (request == null || request.points.isEmpty()) {
      throw new h("No points to trace.");
    }
    return new at(new ArrayList<>(request.points));
  }

  static void access$2900(aq client, at response, as listener) {
    listener.onResponse(response);
  }

  static void access$3000(aq client, h error, as listener) {
    listener.onError(error);
  }
}
