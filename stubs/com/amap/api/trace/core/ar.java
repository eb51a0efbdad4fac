// Stand-in for the map SDK's trace client (see aq): a trace request, the points of one line.
package com.amap.api.trace.core;

import java.util.List;

import com.amap.api.maps2d.model.LatLng;

class ar {
  final List<LatLng> points;

  ar(List<LatLng> points) {
    this.points = points;
  }
}
