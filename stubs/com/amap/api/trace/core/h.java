// Stand-in for the map SDK's trace client (see aq): the error of a trace request.
package com.amap.api.trace.core;

class h extends Exception {
  h(String message) {
    super(message);
  }
}
