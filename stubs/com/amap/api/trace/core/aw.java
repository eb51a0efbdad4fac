// Stand-in for the map SDK's trace client (see aq): the base of its tasks; a() does the work.
package com.amap.api.trace.core;

abstract class aw {
  public abstract void a();
}
