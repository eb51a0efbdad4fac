// Stand-in for the map SDK's trace client (see aq): the base of its tasks, each of which does its work in a().
package com.amap.api.trace.core;

abstract class aw {
  public abstract void a();
}
