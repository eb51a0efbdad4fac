// Stand-in for the map SDK's trace client (see aq): the listener for a response or an error.
package com.amap.api.trace.core;

interface as {
  void onResponse(at response);

  void onError(h error);
}
