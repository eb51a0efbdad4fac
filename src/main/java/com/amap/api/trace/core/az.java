/*
 * Its a() runs a through c.b, then passes the response or h error with b to aq.
 */
package com.amap.api.trace.core;

class az
  extends aw
{
  ar a;
  as b;
  aq c;
  
  @Override
  public void a()
  {
    try
    {
      at response = c.b(a, false);
      aq.access$2900(c, response, b);
    }
    catch (h error)
    {
      aq.access$3000(c, error, b);
    }
  }
}
