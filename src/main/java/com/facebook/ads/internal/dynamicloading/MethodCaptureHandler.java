/*
 * Proxy invocation handler that stores the last called method, other than toString, in a shared
 * MethodHolder and returns null for every call.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class MethodCaptureHandler implements InvocationHandler {
  public final MethodHolder holder;
  
  public MethodCaptureHandler(MethodHolder holder) {
    this.holder = holder;
  }
  
  // Records the last method called on the proxy, except toString.
  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) {
    if (!"toString".equals(method.getName()))
      this.holder.method = method; 
    // A proxy method with a primitive return type throws NullPointerException on this null.
    return null;
  }
}
