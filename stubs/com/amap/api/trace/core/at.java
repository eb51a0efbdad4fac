// Stand-in for the map SDK's trace client (see aq): a trace response, the points of the traced line.
package com.amap.api.trace.core;

import java.util.List;

import com.amap.api.maps2d.model.LatLng;

class at {
  final List<LatLng> points;

  at(List<LatLng> points) {
    this.points = points;
  }
}
